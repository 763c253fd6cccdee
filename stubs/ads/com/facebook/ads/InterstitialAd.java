package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): an interstitial with no creative;
 * show() logs the placement it shows and reports it displayed to the listener. */
public class InterstitialAd implements Ad {

    private final String placementId;
    private LoadAdConfig config = new LoadAdConfig();
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        loadAd();
    }

    public void loadAd() {
        config.load(this, placementId, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
        Log.i("AudienceNetwork", "Interstitial shown: " + placementId);
        // Only onInterstitialDisplayed is posted; onInterstitialDismissed, which the SDK sends
        // when the ad is closed, never comes.
        LoadAdConfig.later(() -> {
            if (config.listener instanceof InterstitialAdListener) {
                ((InterstitialAdListener) config.listener).onInterstitialDisplayed(this);
            }
        });
    }
}
