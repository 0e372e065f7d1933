// Stand-in for the Play billing client, which is not rebuilt here: an owned product.
package com.android.billingclient.api;

public class Purchase {
    private final String sku, type;

    Purchase(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
