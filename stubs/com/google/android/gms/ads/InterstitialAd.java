// Stand-in for Google's ad SDK, which is not rebuilt here: the app only declares a field of this type.
package com.google.android.gms.ads;

public class InterstitialAd {
}
