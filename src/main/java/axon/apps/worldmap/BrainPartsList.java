/*
 * Shows a fixed list of five historical map titles and opens the viewer for the tapped row,
 * passing "historicalmaps", the row index, title, click count and premium flag as extras.
 * Non-premium users also get a banner, an unlock panel and an interstitial. The interstitial uses
 * two flags: the listener set in displayInterstitial marks it loaded, a tap or a restart shows it
 * once and marks it shown, and the twelfth tap resets the counter and both flags and requests a
 * new ad.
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

public class BrainPartsList extends Activity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private InterstitialAd interstitial;
    public Boolean isInterstitialLoaded, isInterstitialShow;
    private axonAdManager AxonAdManager;
    public LinearLayout unlockPremium;
    private AdView adView;
    public Integer totalClicks;
    /**
     * Static, so all instances of this activity share one value; onCreate overwrites it from the
     * launching intent.
     */
    public static Boolean isPremium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_parts_list);
        isInterstitialShow = isInterstitialLoaded = false;
        // The launching intent must carry extras, and its isPremium value decides whether any ad
        // is set up below.
        isPremium = getIntent().getExtras().getBoolean("isPremium");
        AxonAdManager = new axonAdManager();
        unlockPremium = (LinearLayout) findViewById(R.id.unlock_premium);
        unlockPremium.setVisibility(View.GONE);
        AdRequest adRequest = AxonAdManager.getAdRequestInstance();

        // For premium users the interstitial stays null, so each use of it in this class sits
        // behind a !isPremium check.
        if (!isPremium) {

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(AxonAdManager.getAdUnit(1));
            interstitial.loadAd(adRequest);
            displayInterstitial();
        }

        TextView headerText = (TextView) findViewById(R.id.header_text);
        // Both intents are built once and reused on every tap; putExtra replaces the value under
        // an existing key, so each launch carries the latest row.
        final Intent brainviewer = new Intent(getApplicationContext(), BrainViewer.class);
        final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
        String textString = "Historical Maps";
        headerText.setText(textString);

        // Order matters: the viewer picks the image by row index, so these five titles must stay
        // in step with its historicalmaps cases 0 to 4.
        String[] listString = {"Tabula Rogeriana 1154","Piri Reis 1513", "Posidonius 1628", "Claes Janszoon Visscher 1652", "Gerard van Schagen 1689"};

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
                brainviewer.putExtra("target", "historicalmaps");
                brainviewer.putExtra("position", position);
                brainviewer.putExtra("title", key);
                brainviewer.putExtra("totalcliks", totalClicks);
                brainviewer.putExtra("isPremium", isPremium);
                startActivity(brainviewer);

                if (!isPremium) {
                    // Shows only if the load callback has fired and this ad has not been shown
                    // yet; a tap before loading finishes shows nothing, leaving onRestart another
                    // chance.
                    if (isInterstitialLoaded && !isInterstitialShow)
                    {
                        isInterstitialShow = true;
                        interstitial.show();
                    }
                    // Reload the interstitial every 12 clicks
                    if (totalClicks == 12){
                        // Example: taps 1 to 11 only count; on tap 12 the counter returns to 0,
                        // both flags clear, and a fresh ad is requested with the same request
                        // object.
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
                    // Click handlers run only after onCreate has returned, by which point
                    // mFirebaseAnalytics has been assigned at its end.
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

        // Gives a loaded but unshown interstitial its chance when the user returns, for example
        // from the viewer after a tap made before the ad had loaded.
        if (!isPremium && isInterstitialLoaded && !isInterstitialShow) {
            isInterstitialShow = true;
            interstitial.show();
        }

        // onCreate shows the banner and unlock panel only when not premium; these checks hide them
        // if isPremium reads true on restart.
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

        // Attaches the listener whose onAdLoaded sets the loaded flag; it runs right after each
        // loadAd, and taps and restarts read that flag.
        interstitial.setAdListener(new AdListener() {
            public void onAdLoaded() {
                isInterstitialLoaded = true;
            }
        });
    }
}
