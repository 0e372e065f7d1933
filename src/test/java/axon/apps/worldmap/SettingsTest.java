/*
 * Checks that settings, opened from the viewer's action bar button, offers an unpaid user the
 * unlock panel. That panel leads to Premium with the flag false and logs one analytics event. The
 * list's settings button must open settings too. A true flag in the intent hides the panel.
 */
package axon.apps.worldmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void settingsOffersPremiumToUnpaidUsersOnly() throws Exception {
        Start app = new Start();
        app.launch();
        app.tap("action_button");
        app.tap("mainlist:0");
        Activity settings = app.tap("imageButton1");
        assertEquals(Brain_settings.class, settings.getClass());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.unlock_premium).getVisibility());
        Activity premium = app.tap("unlock_premium_button");
        assertEquals(Premium.class, premium.getClass());
        assertFalse(premium.getIntent().getBooleanExtra("isPremium", true));
        assertEquals(1, Start.logged("FirebaseAnalytics", "Settings_btn__unlock_premium"));

        app.tap("back");
        app.tap("back");
        app.tap("back");
        // Three backs leave Premium, settings and the viewer, so this taps the list screen's
        // settings button.
        assertEquals(Brain_settings.class, app.tap("imageButton1").getClass());

        // Opened directly because only the intent's flag decides whether onCreate shows the panel.
        settings = app.open(new Intent(settings, Brain_settings.class).putExtra("isPremium", true));
        assertEquals(View.GONE, settings.findViewById(R.id.unlock_premium).getVisibility());
    }
}
