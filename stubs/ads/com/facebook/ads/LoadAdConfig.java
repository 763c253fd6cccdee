package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): the load config an ad builds,
 * which answers its loads later on the main thread, as the SDK does. */
public class LoadAdConfig {

    AdListener listener;

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    /** Runs loaded and reports it for a non-empty placement id; reports an error for a null or empty one. */
    void load(Ad ad, String placementId, Runnable loaded) {
        later(() -> {
            if (placementId == null || placementId.isEmpty()) {
                if (listener != null) listener.onError(ad, new AdError("No placement id"));
            } else {
                // Any non-empty id succeeds here, unlike the SDK, whose loads can fail for lack of
                // fill or network.
                loaded.run();
                if (listener != null) listener.onAdLoaded(ad);
            }
        });
    }

    static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
