/*
 * Checks, for each value of networkAd, which banner fills R.id.banner and which native ad fills
 * native_ad_container, and that opening a tip shows an interstitial and asks for the next one.
 * Each test sets ADS keys through ads() before the app is first made. tips() then runs the looper
 * until the config and the ad callbacks have arrived. Each expected text is an ad class's fixed
 * words plus its id, such as "AdMob banner " + "admob-banner".
 */
package com.obledex.fnmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Banner, native ad and interstitial under each network, on the ad stand-ins. */
public class AdsTest extends AppRun {

    /** The tips list once the config under networkAd has been read and its ads have loaded. */
    static lestips tips(String networkAd) throws Exception {
        // Set before configured() makes the app, which is when the value is read.
        ads().put("networkAd", networkAd);
        configured();
        // Lets the interstitial loads begun with the config answer before the screen opens.
        idleFor(300);
        lestips tips = launch(new Intent(app(), lestips.class));
        // Lets the banner and the native ad requested by the new screen answer.
        idleFor(300);
        return tips;
    }

    /** The texts a screen's container shows, one view deep: banner text, or native title and body. */
    static String shown(Activity activity, int container) {
        ViewGroup group = activity.findViewById(container);
        // Exactly one child is required, so a load that stacked a second view fails here, and so
        // does one that never arrived.
        assertEquals(1, group.getChildCount());
        // Both banner classes are TextViews added directly; a native ad is the inflated layout,
        // read as title then body, for example "AdMob native ad" + " " + "admob-native".
        if (group.getChildAt(0) instanceof TextView) return ((TextView) group.getChildAt(0)).getText().toString();
        ViewGroup adView = (ViewGroup) group.getChildAt(0);
        return ((TextView) adView.getChildAt(0)).getText() + " " + ((TextView) adView.getChildAt(1)).getText();
    }

    @Test
    public void admobPlacesTheAdmobBannerAndNativeAd() throws Exception {
        lestips tips = tips("admob");
        assertEquals("AdMob banner admob-banner", shown(tips, R.id.banner));
        assertEquals("AdMob native ad admob-native", shown(tips, R.id.native_ad_container));
    }

    @Test
    public void facebookPlacesTheFacebookBannerAndNativeAd() throws Exception {
        lestips tips = tips("facebook");
        assertEquals("Facebook banner facebook-banner", shown(tips, R.id.banner));
        assertEquals("Facebook native ad facebook-native", shown(tips, R.id.native_ad_container));
    }

    @Test
    public void badrPlacesOneNetworksBannerAndNativeAd() throws Exception {
        lestips tips = tips("badr");
        // Either network passes, so the test does not pin which one badr picks.
        assertTrue(Arrays.asList("AdMob banner admob-banner", "Facebook banner facebook-banner")
                .contains(shown(tips, R.id.banner)));
        assertTrue(Arrays.asList("AdMob native ad admob-native", "Facebook native ad facebook-native")
                .contains(shown(tips, R.id.native_ad_container)));
    }

    @Test
    public void admobInterstitialIsShownThenTheNextIsAsked() throws Exception {
        tips("admob");
        // One AdMob interstitial is loaded at start, opening a tip shows it, and after 300 ms a
        // second load is logged.
        assertEquals(1, Collections.frequency(logs("MyApplication"), "onAdLoaded"));
        launch(ScreensTest.tip(1));
        assertEquals(Arrays.asList("Interstitial shown: admob-interstitial"), logs("AdMob"));
        idleFor(300);
        assertEquals(2, Collections.frequency(logs("MyApplication"), "onAdLoaded"));
    }

    @Test
    public void facebookInterstitialIsShownThenLoadedAgain() throws Exception {
        tips("facebook");
        // The load count is taken as a baseline rather than fixed, and exactly one more load is
        // expected after the show.
        int loads = Collections.frequency(logs("myAd"), "Interstitial Facebook Loaded");
        launch(ScreensTest.tip(1));
        assertEquals(Arrays.asList("Interstitial shown: facebook-interstitial"), logs("AudienceNetwork"));
        idleFor(300);
        assertEquals(loads + 1, Collections.frequency(logs("myAd"), "Interstitial Facebook Loaded"));
        launch(ScreensTest.tip(2));
        // There are two show logs, so the second tip also shows an interstitial.
        assertEquals(2, logs("AudienceNetwork").size());
    }

    @Test
    public void withoutAConfigTheScreensOpenWithNoAds() throws Exception {
        // Points the config at none.json before the app exists, so its read fails.
        System.setProperty("fnmods.config", System.getProperty("fnmods.config").replace("fdn.json", "none.json"));
        app();
        idleFor(500);
        lestips tips = launch(new Intent(app(), lestips.class));
        DataDesc screen = launch(ScreensTest.tip(1));
        assertEquals(0, ((ViewGroup) tips.findViewById(R.id.banner)).getChildCount());
        assertEquals(0, ((ViewGroup) screen.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void emptyIdsFailToLoadAndTheScreensStillWork() throws Exception {
        // Empty ids for all three ad types, put before tips() makes the app.
        for (String key : new String[] {"banner_id", "Interstitial_id", "Nativeads_id"}) ads().put(key, "");
        lestips tips = tips("admob");
        assertTrue(logs("MyApplication").contains("No ad unit id"));
        // The banner view is still added, but its text is never set.
        assertEquals("", shown(tips, R.id.banner));
        assertEquals(0, ((ViewGroup) tips.findViewById(R.id.native_ad_container)).getChildCount());
        DataDesc screen = launch(ScreensTest.tip(3));
        assertEquals(ads().getString("Text_title3"), ((TextView) screen.findViewById(R.id.txttitle)).getText().toString());
        // With no interstitial loaded, opening a tip logs this line under "TAG" and shows nothing.
        assertTrue(logs("TAG").contains("The interstitial ad wasn't ready yet."));
        assertTrue(logs("AdMob").isEmpty());
    }
}
