package com.facebook.ads;

/** Stand-in for the Audience Network SDK (ad services are not rebuilt here): a release build. */
public final class BuildConfig {

    public static final boolean DEBUG = false;
}
