/*
 * Drives the premium purchase through the screens. A purchase flow the user leaves keeps Premium
 * offering the upgrade and every flag false. A payment reported to the Premium screen's billing
 * manager sets the flag on every screen class. Banners and unlock panels then hide as the back
 * stack unwinds. On the next launch, the owned purchase read from the store keeps ads off from the
 * start. The store's owned list is static, so it is cleared after each test and before each pass.
 */
package axon.apps.worldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import axon.apps.worldmap.billing.axonSkuManager;

import com.android.billingclient.api.PaidStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    private final String premiumSku = new axonSkuManager().getSku(0);

    @After
    public void clearStore() {
        // Otherwise the owned purchases would reach the next test's launch query.
        PaidStore.clear();
    }

    @Test
    public void anUnpaidPurchaseFlowLeavesEverythingLocked() throws Exception {
        Start app = new Start();
        app.launch();
        Activity list = app.tap("action_button");
        Activity premium = app.tap("unlock_premium_button");
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_button).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.tab_continue).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.premium_user_info).getVisibility());

        app.tap("premium_button");
        // The flow is started once, for the premium SKU as an in-app product.
        assertEquals(1, Start.logged("BillingClient", "purchase flow " + premiumSku + " inapp"));
        assertEquals(1, Start.logged("FirebaseAnalytics", "Premium_btn__removeAds"));
        // The flow ended with a non-OK code, so the billing handler returned without touching any
        // flag.
        assertFalse(Premium.isPremium || BrainPartsList.isPremium || Brain_launcher.isPremium);
        app.tap("back");
        assertEquals(View.VISIBLE, list.findViewById(R.id.unlock_premium).getVisibility());
    }

    @Test
    public void aPaidPurchaseMakesEveryScreenPremiumNowAndAtTheNextStart() throws Exception {
        for (String button : new String[] {"action_button", "action_button2"}) {
            PaidStore.clear();
            Start app = new Start();
            app.launch();
            Activity list = app.tap(button);
            Activity viewer = app.tap("mainlist:0");
            Activity premium = app.tap("unlock_premium_button");
            app.tap("premium_button");
            // Reads the Premium activity's private billing manager by reflection and reports a
            // paid purchase to it. This also adds the purchase to the owned list that the next
            // launch queries.
            PaidStore.pay(premiumSku, ReflectionHelpers.getField(premium, "AxonBillingManager"));
            assertTrue(Brain_launcher.isPremium && BrainPartsList.isPremium && BrainPartsListSecond.isPremium
                    && BrainViewer.isPremium && Premium.isPremium);

            // Each back resumes the screen below, and that screen must now hide its own ad
            // container and unlock panel because its static flag is true.
            app.tap("back");
            assertHidden(viewer, R.id.admob);
            app.tap("back");
            assertHidden(list, R.id.admoblist);
            app.tap("back");
            assertEquals(View.GONE, app.screen().findViewById(R.id.footerAdContainer).getVisibility());
        }

        // Clearing the log lets the count below see only the second launch.
        ShadowLog.clear();
        Start next = new Start();
        next.launch();
        assertTrue(Brain_launcher.isPremium);
        // With the premium purchase owned, the launch must not initialize the ads service at all.
        assertEquals(0, Start.logged("MobileAds", "initialize"));
        Activity list = next.tap("action_button");
        // No banner view is even added to the container, beyond the container being hidden.
        assertEquals(0, ((ViewGroup) list.findViewById(R.id.admoblist)).getChildCount());
        assertEquals(View.GONE, list.findViewById(R.id.unlock_premium).getVisibility());

        // The list's unlock panel is gone, so Premium is opened directly, with the flag that is
        // now true.
        Activity premium = next.open(new Intent(list, Premium.class).putExtra("isPremium", Premium.isPremium));
        assertEquals(View.GONE, premium.findViewById(R.id.premium_button).getVisibility());
        assertEquals(View.GONE, premium.findViewById(R.id.tab_continue).getVisibility());
        assertEquals(View.VISIBLE, premium.findViewById(R.id.premium_user_info).getVisibility());
    }

    private static void assertHidden(Activity screen, int adContainer) {
        assertEquals(View.GONE, screen.findViewById(adContainer).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.unlock_premium).getVisibility());
    }
}
