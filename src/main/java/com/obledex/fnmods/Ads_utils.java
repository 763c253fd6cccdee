/*
 * Puts a network's native ad into a screen's container. admob_native_ads asks AdMob through an
 * AdLoader, loadNativeAd asks Facebook, and each load's success callback passes the headline and
 * body to showTexts. The constructor's activity only supplies the inflater, while each call's
 * activity makes the request and, for AdMob, holds the container. Nothing is stored between calls,
 * and a failed load is only logged, so the container keeps what it had.
 */
package com.obledex.fnmods;

import android.app.Activity;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/**
 * Loads a native ad from AdMob or Facebook and, once it has loaded, shows its texts in the
 * screen's native_ad_container.
 */
public class Ads_utils {

    /**
     * Failures are logged under "Ads_utils".
     */
    private final String TAG = Ads_utils.class.getSimpleName();

    Activity activity;

    public Ads_utils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Loads an AdMob native ad for nativeAdUnitId. When show is true, the loaded ad replaces what
     * the screen's native_ad_container holds.
     */
    public void admob_native_ads(final boolean show, final Activity mactivity, String nativeAdUnitId) {
        // With show false, the ad is still requested and loaded but never displayed.
        AdLoader adLoader = new AdLoader.Builder(mactivity, nativeAdUnitId)
                .forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd nativeAd) {
                        if (show) {
                            // mactivity's current layout must hold native_ad_container; a null
                            // container would make showTexts throw.
                            showTexts(mactivity.findViewById(R.id.native_ad_container),
                                    nativeAd.getHeadline(), nativeAd.getBody());
                        }
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, "AdMob native failed: " + loadAdError.getMessage());
                    }
                })
                .build();
        // Returns at once; the listeners above run when the load answers.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a Facebook native ad for placementId and shows it in nativeAdLayout. The callers pass
     * null for adView and nativeAd: both are made here.
     */
    public void loadNativeAd(final NativeAdLayout nativeAdLayout, LinearLayout adView, NativeAd nativeAd,
                             Activity mactivity, String placementId) {
        // Final so the listener below can read its headline and body after the load.
        final NativeAd facebookAd = new NativeAd(mactivity, placementId);
        facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.i(TAG, "Facebook native failed: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // nativeAdLayout is the container here, so it must not be null when the load
                // succeeds.
                showTexts(nativeAdLayout, facebookAd.getAdHeadline(), facebookAd.getAdBodyText());
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());
    }

    // Inflates the native ad layout into the container, in place of what it held before.
    private void showTexts(ViewGroup container, String title, String body) {
        // Clearing first means a second loaded ad replaces the first instead of stacking; AdsTest
        // checks this by expecting exactly one child.
        container.removeAllViews();
        // Inflated with attachToRoot false, so the container's layout params apply while the texts
        // are set before addView; the layout's root must be a LinearLayout, or the cast throws.
        LinearLayout adView = (LinearLayout) activity.getLayoutInflater()
                .inflate(R.layout.native_ad_layout, container, false);
        ((TextView) adView.findViewById(R.id.native_ad_title)).setText(title);
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(body);
        container.addView(adView);
    }
}
