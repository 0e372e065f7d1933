/*
 * Checks the launcher of an unpaid run. The ads service is initialized once with the app id. Each
 * of the four launcher buttons opens its screen with the premium extra false and logs its own
 * analytics event once.
 */
package axon.apps.worldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import axon.apps.worldmap.ad.axonAdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private final Start app = new Start();

    @Test
    public void startsUnpaidWithAdsAndEachButtonOpensItsScreenWithItsEvent() throws Exception {
        app.launch();
        assertFalse(Brain_launcher.isPremium);
        assertEquals(1, Start.logged("MobileAds", "initialize " + new axonAdManager().appId));
        String[][] taps = {{"action_button", "BrainPartsList", "Launcher_btn__historical"},
                {"action_button2", "BrainPartsListSecond", "Launcher_btn__thematic"},
                {"action_button3", "Brain_settings", "Launcher_btn__settings"},
                {"imageButton1", "Brain_settings", "Actionbar_btn__settings"}};
        for (String[] tap : taps) {
            Activity screen = app.tap(tap[0]);
            assertEquals(tap[1], screen.getClass().getSimpleName());
            // The default is true, so this fails if the extra is missing as well as if it is true.
            assertFalse(screen.getIntent().getBooleanExtra("isPremium", true));
            assertEquals(1, Start.logged("FirebaseAnalytics", tap[2]));
            app.tap("back");
        }
    }
}
