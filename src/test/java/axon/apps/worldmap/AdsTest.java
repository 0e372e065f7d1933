/*
 * Checks the ads an unpaid run shows. In each map list, the first row tap shows the loaded
 * interstitial and the following taps do not, and the twelfth tap reloads it. On both lists and
 * the viewer, the screens put their own banner unit into their ad container and keep the unlock
 * panel visible, and that panel opens Premium unpaid.
 */
package axon.apps.worldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import axon.apps.worldmap.ad.axonAdManager;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final String[] lists = {"action_button", "action_button2"};

    @Test
    public void listsShowALoadedInterstitialOnceAndReloadItEveryTwelveTaps() throws Exception {
        for (String list : lists) {
            // Each list gets a cleared log and a fresh launch, so its show counts start at zero.
            ShadowLog.clear();
            Start app = new Start();
            app.launch();
            app.tap(list);
            for (int tap = 1; tap <= 12; tap++) {
                app.tap("mainlist:0");
                // The count is taken before going back, and it stays at one through all twelve
                // taps: only the first tap showed the ad.
                assertEquals(1, Start.logged("InterstitialAd", "show " + new axonAdManager().getAdUnit(1)));
                app.tap("back");
            }
            // The twelfth tap reloaded it, and coming back shows the new one.
            assertEquals(2, Start.logged("InterstitialAd", "show"));
            app.tap("mainlist:0");
            // The reloaded ad was already shown on the return, so this further row tap adds no
            // show.
            assertEquals(2, Start.logged("InterstitialAd", "show"));
        }
    }

    @Test
    public void unpaidScreensShowTheirBannerAndAnUnlockPanelThatOpensPremium() throws Exception {
        Start app = new Start();
        app.launch();
        for (String list : lists) {
            // Lists use banner unit 3 in their list container, and the viewer uses unit 2 in its
            // own container.
            assertBanner(app.tap(list), R.id.admoblist, 3);
            assertBanner(app.tap("mainlist:0"), R.id.admob, 2);
            Activity premium = app.tap("unlock_premium_button");
            assertEquals(Premium.class, premium.getClass());
            assertFalse(premium.getIntent().getBooleanExtra("isPremium", true));
            // Three backs leave Premium, the viewer and the list, so the launcher's next list
            // button is on screen.
            app.tap("back");
            app.tap("back");
            app.tap("back");
        }
    }

    private static void assertBanner(Activity screen, int container, int unit) {
        ViewGroup ads = screen.findViewById(container);
        assertEquals(new axonAdManager().getAdUnit(unit), ((AdView) ads.getChildAt(0)).getAdUnitId());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.unlock_premium).getVisibility());
    }
}
