package axon.apps.worldmap.billing;

/**
 * The app's in-app product ids; the first is the premium upgrade.
 */
public class axonSkuManager {
    private final String[] skus = {"remove_ads"};

    public String getSku(int index) {
        return skus[index];
    }
}
