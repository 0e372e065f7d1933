/*
 * Screen that offers a single premium purchase. It reads isPremium from the launching intent into
 * its own static field. When the flag is set, it hides the buy button and the continue text and
 * shows the premium user info. A click on the buy button starts the billing purchase flow for the
 * SKU at index 0 and logs an analytics event. The billing manager lives from onCreate until
 * onDestroy.
 */
package axon.apps.worldmap;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import axon.apps.worldmap.billing.axonBillingManager;
import axon.apps.worldmap.billing.axonSkuManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public class Premium extends Activity {
	private axonBillingManager AxonBillingManager;
	private axonSkuManager AxonSkuManager;
	private FirebaseAnalytics mFirebaseAnalytics;
	public static Boolean isPremium; // set isPremium state from parent activity

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_brain_premium);

		 //get param isPremium from parent activity
		Bundle extras = getIntent().getExtras();
		// Bundle.getBoolean returns false when the key is absent, so a caller that omits the extra
		// gets the non-premium layout with the buy button shown.
		isPremium = extras.getBoolean("isPremium");
		AxonBillingManager = new axonBillingManager(this, false);
		AxonSkuManager = new axonSkuManager();

		final Button button = (Button) findViewById(R.id.premium_button);
		final TextView textView = (TextView) findViewById(R.id.tab_continue);
		final LinearLayout userInfoLayout = (LinearLayout) findViewById(R.id.premium_user_info);
		if(isPremium){
			button.setVisibility(View.GONE);
			textView.setVisibility(View.GONE);
			userInfoLayout.setVisibility(View.VISIBLE);
		}
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "inapp" type marks a one-time in-app product rather than a subscription; the
				// SKU at index 0 is the one that is bought.
				AxonBillingManager.startPurchaseFlow(AxonSkuManager.getSku(0), "inapp");
				// Create the interaction analytics event here.
				Bundle params = new Bundle();
				params.putString("action_name", "Buy Remove Ads");
				mFirebaseAnalytics.logEvent("Premium_btn__removeAds", params);
			}
		});
		// Obtain the FirebaseAnalytics instance.
		mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	@Override
	public void onDestroy() {
		if(AxonBillingManager!=null){AxonBillingManager.destroy();}
		super.onDestroy();

	}

}
