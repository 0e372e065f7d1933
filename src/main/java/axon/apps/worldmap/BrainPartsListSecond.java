/*
 * Shows a fixed list of eight thematic map titles and opens the viewer for the tapped row, sending
 * "thematicmaps" as target plus the row index, title, click count and premium flag. Non-premium
 * users also see a banner, an unlock panel and an interstitial ad. A loaded flag set by the ad
 * listener and a shown flag set on display keep each loaded interstitial to one showing, either on
 * a tap or on restart. After twelve taps the counter and flags reset and another ad is requested.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import axon.apps.worldmap.ad.axonAdManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class BrainPartsListSecond extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd interstitial;
    public Boolean isInterstitialLoaded, isInterstitialShow;
    private axonAdManager AxonAdManager;
    public LinearLayout unlockPremium;
    private AdView adView;
    public Integer totalClicks;
    /**
     * Static and shared by all instances of this activity; each onCreate replaces it with the
     * launching intent's value.
     */
    public static Boolean isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_parts_list);
        isInterstitialShow = isInterstitialLoaded = false;
        // Requires extras on the launching intent; the isPremium value read here gates every ad
        // setup below.
        isPremium = getIntent().getExtras().getBoolean("isPremium");
        AxonAdManager = new axonAdManager();
        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        unlockPremium.setVisibility(View.GONE);
        AdRequest adRequest = AxonAdManager.getAdRequestInstance();

        // Premium users never get an interstitial object, which is why every later use checks
        // !isPremium first.
        if (!isPremium) {

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AxonAdManager.getAdUnit(1));
            interstitial.loadAd(adRequest);
            displayInterstitial();
        }

        TextView headerText = (TextView) findViewById(R.id.header_text);
        String textString = "Thematic Maps";
        headerText.setText(textString);

        // Built once and reused; each tap overwrites the same extra keys before starting the
        // viewer, so no stale row is sent.
        final Intent brainviewer = new Intent(getApplicationContext(), BrainViewer.class);
        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
        // Row index is the only link to the image: "Time Zones" is row 6 and the viewer's
        // thematicmaps case 6 shows its drawable, so reordering here needs the same change there.
        String[] listString = {"Physical & Political","Topographical", "Low Error Map", "Population density (people per km2)", "Anthropogenic CO2 emission", "Index by country", "Time Zones", "Country Map"};

        List<AxListItems> axlistitems = new ArrayList<>();

        for (String aListString : listString) {
            axlistitems.add(new AxListItems(aListString, ""));
        }

        ListView mainList = (ListView)findViewById(R.id.mainlist);
        mainList.setAdapter(new AxListAdapter(this, axlistitems));
        mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                totalClicks++;
                String key = axlistitems.get(position).getItemString();
                brainviewer.putExtra("position", position);
                brainviewer.putExtra("target", "thematicmaps");
                brainviewer.putExtra("title", key);
                brainviewer.putExtra("totalcliks", totalClicks);
                brainviewer.putExtra("isPremium", isPremium);
                startActivity(brainviewer);

                if (!isPremium) {
                    // Shows only after the load callback has set the loaded flag and only once per
                    // load; taps during loading count but show nothing.
                    if (isInterstitialLoaded && !isInterstitialShow)
                    {
                        isInterstitialShow = true;
                        interstitial.show();
                    }
                    // Reload the interstitial every 12 clicks
                    if (totalClicks == 12){
                        // Example: taps 1 to 11 just increment; tap 12 sets the counter to 0,
                        // clears both flags and asks for a new ad with the same request.
                        totalClicks = 0;
                        isInterstitialLoaded = isInterstitialShow = false;
                        interstitial.loadAd(adRequest);
                        displayInterstitial();
                    }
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
            }
        });
        totalClicks = 0;



        if (!isPremium){
            View adLayout = findViewById(R.id.admoblist);
            AxonAdManager.renderBannerAd(this, adLayout, AxonAdManager.getAdUnit(3));
            unlockPremium.setVisibility(View.VISIBLE);
            Button unlockPremiumButton = (Button) findViewById(R.id.unlock_premium_button);
            unlockPremiumButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("action_name", "Buy Remove Ads");
                    // Runs only on a click, after onCreate has assigned mFirebaseAnalytics at its
                    // end.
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
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Covers an ad that finished loading after the last tap: it is shown once when the user
        // comes back, then the shown flag blocks repeats.
        if (!isPremium && isInterstitialLoaded && !isInterstitialShow) {
            isInterstitialShow = true;
            interstitial.show();
        }

        // Undoes the non-premium setup from onCreate if isPremium reads true when the activity
        // restarts.
        if (isPremium) { /*AdMob*/
            AxonAdManager.setAdBannerVisibility(findViewById(R.id.admoblist), View.GONE);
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

    public void displayInterstitial() {

        // Sets the listener that flips the loaded flag once the requested ad arrives; it is called
        // right after each loadAd.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isInterstitialLoaded = true;
            }
        });
    }
}
