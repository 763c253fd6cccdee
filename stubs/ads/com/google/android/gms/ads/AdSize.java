package com.google.android.gms.ads;

/** Stand-in for the AdMob SDK (ad services are not rebuilt here): banner sizes. */
public class AdSize {

    /**
     * Only BANNER, without dimensions, unlike the SDK.
     */
    public static final AdSize BANNER = new AdSize();
}
