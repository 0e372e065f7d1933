package com.android.billingclient.api;

import java.util.Collections;

/**
 * Test code alone: the store stand-in records a paid purchase and reports it to the app's
 * listener, as the store does when a user pays.
 */
public class PaidStore {

    public static void pay(String sku, PurchasesUpdatedListener listener) {
        Purchase purchase = new Purchase(sku, BillingClient.INAPP);
        BillingClient.owned.add(purchase);
        listener.onPurchasesUpdated(BillingClient.OK, Collections.singletonList(purchase));
    }

    public static void clear() {
        BillingClient.owned.clear();
    }
}
