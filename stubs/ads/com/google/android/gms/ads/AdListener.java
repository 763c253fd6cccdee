package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): what a banner or native load reports. */
public abstract class AdListener {

    /**
     * Has only two of the SDK's callbacks.
     */
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
