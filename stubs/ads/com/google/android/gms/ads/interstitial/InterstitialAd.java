package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.StandIn;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): an interstitial with no creative;
 * show() logs the ad unit it shows and reports through the callback set. */
public class InterstitialAd {

    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // Context and request are ignored.
        StandIn.load(adUnitId, () -> loadCallback.onAdLoaded(new InterstitialAd(adUnitId)),
                loadCallback::onAdFailedToLoad);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The activity may be null: nothing is drawn. */
    public void show(Activity activity) {
        Log.i("AdMob", "Interstitial shown: " + adUnitId);
        // Only the shown callback fires; AdMob also reports dismissal when the user closes the ad.
        StandIn.later(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
        });
    }
}
