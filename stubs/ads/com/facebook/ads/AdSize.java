package com.facebook.ads;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): banner sizes. */
public class AdSize {

    /**
     * Only this one size, with no dimensions, unlike the SDK.
     */
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
