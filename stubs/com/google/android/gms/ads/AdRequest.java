// Stand-in for the ads service, which is not rebuilt here: a request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
}
