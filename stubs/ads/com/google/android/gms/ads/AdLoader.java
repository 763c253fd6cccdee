package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): loads native ads. */
public class AdLoader {

    private String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    public void loadAd(AdRequest adRequest) {
        StandIn.load(adUnitId, () -> nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId)),
                adListener::onAdFailedToLoad);
    }

    public static class Builder {
        private final AdLoader adLoader = new AdLoader();

        /**
         * The context is not kept, unlike the SDK's builder, which loads ads through it.
         */
        public Builder(Context context, String adUnitId) {
            adLoader.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            adLoader.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adLoader.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return adLoader;
        }
    }
}
