package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): answers loads and shows later on the main thread, as the SDK does. */
public final class StandIn {

    /** Runs loaded for a non-empty ad unit id, failed for a null or empty one. */
    public static void load(String adUnitId, Runnable loaded, Consumer<LoadAdError> failed) {
        later(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                failed.accept(new LoadAdError("No ad unit id"));
            } else {
                loaded.run();
            }
        });
    }

    public static void later(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
