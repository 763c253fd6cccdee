package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): what an interstitial reports once shown. */
public abstract class FullScreenContentCallback {

    /**
     * Unlike AdMob's, which also has failed-to-show, impression and click hooks.
     */
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
