/*
 * Checks how the config read fills MyApplication's fields and which networks' interstitials load
 * for each networkAd value. loaded() turns the two interstitial load logs into one of "admob ",
 * "facebook", "admob facebook" or "". The expectations say the match on networkAd ignores case and
 * that any other value loads nothing.
 */
package com.obledex.fnmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The config read at start, and the networks it builds ads for. */
public class ConfigTest extends AppRun {

    /** Which networks' interstitials the app loaded at start. */
    static String loaded(String networkAd) throws Exception {
        // Put in before the first app() call, which happens inside the wait below, so the new app
        // reads the value.
        ads().put("networkAd", networkAd);
        assertTrue(waitFor(() -> !app().checkNetworkAd.isEmpty()));
        idleFor(300);
        // The trailing space makes both networks together read "admob facebook".
        return (logs("MyApplication").contains("onAdLoaded") ? "admob " : "")
                + (logs("myAd").contains("Interstitial Facebook Loaded") ? "facebook" : "");
    }

    @Test
    public void fillsTheFieldsAndBuildsTheNamedNetworkIgnoringCase() throws Exception {
        assertEquals("admob ", loaded("AdMob"));
        MyApplication app = app();
        assertEquals("AdMob", app.checkNetworkAd);
        assertEquals(ads().getString("banner_id"), MyApplication.bannerID);
        assertEquals(ads().getString("Interstitial_id"), MyApplication.InterstitialID);
        assertEquals(ads().getString("Nativeads_id"), app.NativeadsID);
        assertEquals(ads().getString("Nativeads_idf"), app.Nativeadsf);
        assertEquals(ads().getString("Img6"), MyApplication.imageUrl6);
        assertEquals(ads().getString("Text_tips6"), MyApplication.Texttips6);
        assertEquals(ads().getString("Text_title6"), MyApplication.Texttitle6);
    }

    @Test
    public void facebookBuildsFacebookOnly() throws Exception {
        assertEquals("facebook", loaded("FACEBOOK"));
    }

    @Test
    public void badrBuildsBoth() throws Exception {
        assertEquals("admob facebook", loaded("Badr"));
    }

    @Test
    public void anotherValueBuildsNone() throws Exception {
        assertEquals("", loaded("unity"));
    }

    @Test
    public void aMissingKeyLeavesTheFieldsAfterItUnsetAndAsksNoAds() throws Exception {
        // Without Img3, the test expects the fields read before it to be set, the fields from it
        // onward (Texttitle1 included) to stay null, and no ad to be asked for.
        ads().remove("Img3");
        assertEquals("", loaded("admob"));
        assertEquals(ads().getString("Img2"), MyApplication.imageUrl2);
        assertNull(MyApplication.imageUrl3);
        assertNull(MyApplication.Texttitle1);
    }

    @Test
    public void aFailedRequestLeavesEveryFieldAsItWas() throws Exception {
        // Swaps the config file for none.json before app() makes the app, so the read fails.
        System.setProperty("fnmods.config", System.getProperty("fnmods.config").replace("fdn.json", "none.json"));
        MyApplication app = app();
        idleFor(1000);
        // checkNetworkAd keeps its empty starting value, and the statics stay as serveConfig
        // nulled them.
        assertEquals("", app.checkNetworkAd);
        assertNull(MyApplication.bannerID);
    }
}
