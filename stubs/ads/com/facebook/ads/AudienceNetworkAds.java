package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): nothing to set up. */
public class AudienceNetworkAds {

    /**
     * Does nothing here; in the SDK this call starts its setup.
     */
    public static void initialize(Context context) {
    }
}
