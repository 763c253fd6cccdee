package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): why a load failed. */
public class LoadAdError {

    private final String message;

    public LoadAdError(String message) {
        // Only a message; AdMob's adds code and domain.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
