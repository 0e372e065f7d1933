// Stand-in for the ads service, which is not rebuilt here: the callback of a finished load.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
