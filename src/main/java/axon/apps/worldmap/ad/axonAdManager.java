package axon.apps.worldmap.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The app's ad ids, and the banners the screens put into their ad containers. The ids are the
 * published test ids of the ads service.
 */
public class axonAdManager {
    public String appId = "ca-app-pub-3940256099942544~3347511713";

    public AdRequest getAdRequestInstance() {
        return new AdRequest();
    }

    /** 1: the lists' interstitial, 2: the viewer's banner, 3: the lists' banner. */
    public String getAdUnit(int kind) {
        switch (kind) {
            case 1:
                return "ca-app-pub-3940256099942544/1033173712";
            case 2:
                return "ca-app-pub-3940256099942544/6300978111";
            case 3:
                return "ca-app-pub-3940256099942544/9214589741";
        }
        return null;
    }

    public void renderBannerAd(Activity activity, View adLayout, String adUnit) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(adUnit);
        ((ViewGroup) adLayout).addView(adView);
        adView.loadAd(getAdRequestInstance());
    }

    public void setAdBannerVisibility(View adLayout, int visibility) {
        adLayout.setVisibility(visibility);
    }
}
