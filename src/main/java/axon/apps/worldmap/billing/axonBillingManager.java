/*
 * Connects to the store and turns a premium purchase into the premium flag of each screen class.
 * When asked to query, the constructor clears the launcher flag, then passes the owned in-app
 * purchases through the same handler a finished purchase flow reaches. An owned premium product
 * and a just-bought one therefore take the same path. Any response code other than OK leaves every
 * flag as it was.
 */
package axon.apps.worldmap.billing;

import android.app.Activity;

import axon.apps.worldmap.BrainPartsList;
import axon.apps.worldmap.BrainPartsListSecond;
import axon.apps.worldmap.BrainViewer;
import axon.apps.worldmap.Brain_launcher;
import axon.apps.worldmap.Brain_settings;
import axon.apps.worldmap.Premium;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

/**
 * Connects to the store. With queryPurchases it reads the owned purchases before the constructor
 * returns and sets Brain_launcher.isPremium from them; a purchase of the premium SKU, owned or
 * just bought, makes every screen premium.
 */
public class axonBillingManager implements PurchasesUpdatedListener {
    private final Activity mActivity;
    private final BillingClient mBillingClient;

    public axonBillingManager(Activity activity, boolean queryPurchases) {
        mActivity = activity;
        mBillingClient = new BillingClient(activity, this);
        if (queryPurchases) {
            // Cleared first so that, if the store reports no premium purchase, the launcher starts
            // unpaid.
            Brain_launcher.isPremium = false;
            onPurchasesUpdated(BillingClient.OK, mBillingClient.queryPurchases(BillingClient.INAPP));
        }
    }

    public void startPurchaseFlow(String skuId, String billingType) {
        mBillingClient.launchBillingFlow(mActivity, skuId, billingType);
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A flow the user leaves reports a non-OK code with a null list, so this return also keeps
        // the loop off null.
        if (responseCode != BillingClient.OK) {
            return;
        }
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(new axonSkuManager().getSku(0))) {
                Brain_launcher.isPremium = BrainPartsList.isPremium = BrainPartsListSecond.isPremium = true;
                BrainViewer.isPremium = Premium.isPremium = Brain_settings.isPremium = true;
            }
        }
    }

    public void destroy() {
        mBillingClient.endConnection();
    }
}
