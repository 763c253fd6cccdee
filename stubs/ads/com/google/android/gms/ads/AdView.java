package com.google.android.gms.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): a banner that shows no creative,
 * only a text naming the ad unit it loaded. */
public class AdView extends TextView {

    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here; the SDK requires it before loadAd, which otherwise throws.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        StandIn.load(adUnitId, () -> {
            setText("AdMob banner " + adUnitId);
            if (adListener != null) adListener.onAdLoaded();
        }, error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }
}
