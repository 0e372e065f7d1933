/*
 * Shows one map image in a zoomable PhotoView, chosen from the target and position extras sent by
 * the two list screens, with the title extra as header. Non-premium users get a banner ad and an
 * unlock panel. The settings and unlock buttons open their screens and log analytics events, and a
 * page-view event is logged each time the screen is created.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.worldmap.ad.axonAdManager;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class BrainViewer extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private axonAdManager AxonAdManager;
    public LinearLayout unlockPremium;
    private AdView adView;
    public static Boolean isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_viewer);
        TextView header_text = (TextView) findViewById(R.id.header_text);

        PhotoView photoV = (PhotoView) findViewById(R.id.imageViewer);
        Bundle extras = getIntent().getExtras();
        // Title and target are both read from the extras; target chooses which switch below runs.
        String title = extras.getString("title");
        String sTarget = extras.getString("target");
        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);

        header_text.setText(title);
/* Historical Maps*/
        if(sTarget.equals("historicalmaps")) {
            // Cases follow the historical list order, e.g. position 3 is the fourth title; a
            // position outside 0 to 4, or an unknown target, sets no image, leaving the view as
            // the layout defines it.
            switch (extras.getInt("position")) {
                case 0:
                    photoV.setImageResource(R.drawable.sifir);
                    break;
                case 1:
                    photoV.setImageResource(R.drawable.bir);
                    break;
                case 2:
                    photoV.setImageResource(R.drawable.iki);
                    break;
                case 3:
                    photoV.setImageResource(R.drawable.uc);
                    break;
                case 4:
                    photoV.setImageResource(R.drawable.dort);
                    break;
            }
        }
/* Thematic Maps*/
        else if(sTarget.equals("thematicmaps")) {
            // Eight cases for the eight thematic titles; for example "Time Zones" arrives as
            // position 6.
            switch (extras.getInt("position")) {
                case 0:
                    photoV.setImageResource(R.drawable.t_sifir);
                    break;
                case 1:
                    photoV.setImageResource(R.drawable.t_bir);
                    break;
                case 2:
                    photoV.setImageResource(R.drawable.t_iki);
                    break;
                case 3:
                    photoV.setImageResource(R.drawable.t_uc);
                    break;
                case 4:
                    photoV.setImageResource(R.drawable.t_dort);
                    break;
                case 5:
                    photoV.setImageResource(R.drawable.t_bes);
                    break;
                case 6:
                    photoV.setImageResource(R.drawable.t_alti);
                    break;
                case 7:
                    photoV.setImageResource(R.drawable.t_yedi);
                    break;
            }
        }

        // Stored in the static field, so it holds the flag passed by whichever list screen
        // launched this viewer.
        isPremium = extras.getBoolean("isPremium");
        AxonAdManager = new axonAdManager();
        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        unlockPremium.setVisibility(View.GONE);

        if (!isPremium){
            View adLayout = findViewById(R.id.admob);
            // Uses the banner ad unit the manager returns for index 2, placed in the admob
            // container that onRestart hides for premium users.
            AxonAdManager.renderBannerAd(this, adLayout, AxonAdManager.getAdUnit(2));

            unlockPremium.setVisibility(View.VISIBLE);
            Button unlockPremiumButton = (Button) findViewById(R.id.unlock_premium_button);
            unlockPremiumButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", "Buy Remove Ads");
                    // Runs only on a click, after onCreate has assigned mFirebaseAnalytics.
                    mFirebaseAnalytics.logEvent("Detail_btn__unlock_premium", bundle);
                    Intent go = new Intent(getApplicationContext(), Premium.class);
                    go.putExtra("isPremium", isPremium);
                    startActivity(go);
                }
            });
        }

        ImageButton settingsButton = (ImageButton) findViewById(R.id.imageButton1);
        settingsButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("action_name", "Settings");
                mFirebaseAnalytics.logEvent("Actionbar_btn__settings", bundle);
                settings.putExtra("isPremium", isPremium);
                startActivity(settings);
            }
        });



        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must follow getInstance just above; logged once per creation, not on resume or restart.
        Bundle bundle = new Bundle();
        bundle.putString("action_name", "DetailPageView");
        mFirebaseAnalytics.logEvent("Detail_PageView", bundle);

    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Hides the banner and unlock panel if isPremium reads true when the user returns; this
        // screen has no interstitial to show.
        if (isPremium) { /*AdMob*/
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admob), View.GONE);
        }

        if (unlockPremium != null && isPremium){
            unlockPremium.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume(){
        super.onResume();
        // Resume the AdView.
        if (adView != null)
            adView.resume();

        if (unlockPremium != null && isPremium){
            unlockPremium.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause(){
        // Pause the AdView.
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Destroy the AdView.
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }
}
