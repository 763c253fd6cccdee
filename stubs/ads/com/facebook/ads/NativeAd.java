package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): a native ad with no creative;
 * its texts name the placement it was loaded for. */
public class NativeAd implements Ad {

    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        config.load(this, placementId, () -> {
        });
    }

    /**
     * A fixed headline here; the SDK returns the loaded ad's own.
     */
    public String getAdHeadline() {
        return "Facebook native ad";
    }

    public String getAdBodyText() {
        return placementId;
    }
}
