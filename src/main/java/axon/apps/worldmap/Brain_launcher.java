/*
 * Launcher screen that sends the user to two part lists and a settings screen. Each button click
 * logs a Firebase Analytics event and then starts its target activity, passing the static
 * isPremium flag as an intent extra. The ad SDK is started only when isPremium is false. The
 * billing manager is created in onCreate and released in onDestroy. Banner pause, resume and
 * destroy calls are forwarded only when adView is non-null.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import axon.apps.worldmap.ad.axonAdManager;
import axon.apps.worldmap.billing.axonBillingManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;

public class Brain_launcher extends Activity  {

	public static Boolean isPremium;
	private axonBillingManager AxonBillingManager;
	private axonAdManager AxonAdManager;
	private AdView adView;
	private FirebaseAnalytics mFirebaseAnalytics;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_launcher);

        AxonAdManager = new axonAdManager();
		AxonBillingManager = new axonBillingManager(this,true);

		// The ad SDK is set up only for non-premium users, using the app id held by the ad
		// manager.
		if (!isPremium){
            // Init Ad Start
            MobileAds.initialize(getApplicationContext(), AxonAdManager.appId);
            // Init Ad Stop
        }

		// These intents are built once and shared by the listeners; putExtra overwrites the
		// earlier value, so each launch carries the flag as it stands at click time.
		final Intent brainparts = new Intent(getApplicationContext(), BrainPartsList.class);
		final Intent thematic = new Intent(getApplicationContext(), BrainPartsListSecond.class);
		final Intent settings = new Intent(getApplicationContext(), Brain_settings.class);
		Button brainPartsbtn = (Button) findViewById(R.id.action_button);
		Button thematicbtn = (Button) findViewById(R.id.action_button2);


		brainPartsbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle params = new Bundle();
				params.putString("action_name", "Personel Life");
				// mFirebaseAnalytics is assigned at the end of onCreate, which runs before any
				// click can reach this listener, so the field is set by the time this runs.
				mFirebaseAnalytics.logEvent("Launcher_btn__historical", params);

				 brainparts.putExtra("isPremium",isPremium);
				startActivity(brainparts);
			}
		});
		thematicbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle params = new Bundle();
				params.putString("action_name", "Personel Life");
				mFirebaseAnalytics.logEvent("Launcher_btn__thematic", params);

				thematic.putExtra("isPremium",isPremium);
				startActivity(thematic);
			}			
		});
		Button btnSettings = (Button)findViewById(R.id.action_button3);
		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                 Bundle params = new Bundle();
				 params.putString("action_name", "Settings");
				 mFirebaseAnalytics.logEvent("Launcher_btn__settings", params);
				settings.putExtra("isPremium",isPremium);
				startActivity(settings);
			}			
		});		
		// This image button opens the same settings screen as btnSettings but logs a different
		// event name, so the two entry points can be told apart in analytics.
		ImageButton imageButton = (ImageButton)findViewById(R.id.imageButton1);
		imageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle params = new Bundle();
				params.putString("action_name", "Settings");
				mFirebaseAnalytics.logEvent("Actionbar_btn__settings", params);
				settings.putExtra("isPremium",isPremium);
				startActivity(settings);				
				
			}
		});	
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

	}

	@Override
	public void onRestart(){
		// When the user comes back to this screen, the footer ad container is hidden if isPremium
		// is true; this happens before super.onRestart().
		if(isPremium){AxonAdManager.setAdBannerVisibility(findViewById(R.id.footerAdContainer),View.GONE);}
		super.onRestart();
	}



	@Override
	public void onResume(){
		super.onResume();
		if(adView!=null){adView.resume();}
	}

	@Override
	public void onPause(){
		if(adView!=null){adView.pause();}
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// The billing manager and any banner are released before the framework tears down the
		// activity.
		if(AxonBillingManager!=null){AxonBillingManager.destroy();}
		if(adView!=null){adView.destroy();}
		super.onDestroy();

}

}
