// Stand-in for the Play billing client, which no registry here serves and which is not rebuilt:
// the account it answers for owns nothing, and every purchase flow ends unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final String INAPP = "inapp";

    /** The account's purchases as the store records them; nothing outside this package adds one. */
    static final List<Purchase> owned = new ArrayList<>();
    private final PurchasesUpdatedListener listener;

    public BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public List<Purchase> queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.getType().equals(skuType)) {
                purchases.add(purchase);
            }
        }
        return purchases;
    }

    /** The store takes no payment here: the flow reports that the user left it. */
    public void launchBillingFlow(Activity activity, String sku, String skuType) {
        Log.i("BillingClient", "purchase flow " + sku + " " + skuType + ": unpaid");
        listener.onPurchasesUpdated(USER_CANCELED, null);
    }

    public void endConnection() {
    }
}
