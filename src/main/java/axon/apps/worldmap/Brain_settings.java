/*
 * Shows settings and, when the launching intent says the user has not paid, an unlock panel. The
 * panel's button logs an analytics event and opens Premium with the same flag. The flag is static:
 * onCreate overwrites it from the intent, and the billing manager can set it to true from outside.
 * That lets onResume hide the panel when a purchase finished while this screen was covered.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Settings screen. Non-premium users get the unlock panel, whose button opens Premium.
 */
public class Brain_settings extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;
    public LinearLayout unlockPremium;
    public static Boolean isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_settings);
        isPremium = getIntent().getExtras().getBoolean("isPremium");
        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        // Hidden first so a premium user never sees the panel; only the unpaid branch below makes
        // it visible.
        unlockPremium.setVisibility(View.GONE);

        if (!isPremium) {
            unlockPremium.setVisibility(View.VISIBLE);
            Button unlockPremiumButton = (Button) findViewById(R.id.unlock_premium_button);
            unlockPremiumButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", "Buy Remove Ads");
                    // The analytics field is assigned at the end of onCreate, and this runs only
                    // on a click, after that assignment.
                    mFirebaseAnalytics.logEvent("Settings_btn__unlock_premium", bundle);
                    Intent go = new Intent(getApplicationContext(), Premium.class);
                    go.putExtra("isPremium", isPremium);
                    startActivity(go);
                }
            });
        }

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isPremium) {
            unlockPremium.setVisibility(View.GONE);
        }
    }
}
