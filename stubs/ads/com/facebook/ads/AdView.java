package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): a banner that shows no creative,
 * only a text naming the placement it loaded. */
public class AdView extends TextView implements Ad {

    private final String placementId;
    private LoadAdConfig config = new LoadAdConfig();

    /**
     * adSize is ignored here, whereas the SDK sizes the banner by it.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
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
        config.load(this, placementId, () -> setText("Facebook banner " + placementId));
    }
}
