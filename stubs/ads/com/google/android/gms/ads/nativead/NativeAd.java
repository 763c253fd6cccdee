package com.google.android.gms.ads.nativead;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): a native ad with no creative;
 * its texts name the ad unit it was loaded for. */
public class NativeAd {

    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        // Fixed here; AdMob returns the served ad's headline.
        return "AdMob native ad";
    }

    public String getBody() {
        return adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
