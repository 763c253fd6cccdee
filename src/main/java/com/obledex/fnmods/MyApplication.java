/*
 * Fetches a JSON config when the process starts, stores ad unit IDs and six tips' titles, texts
 * and image URLs, then preloads banner and interstitial ads from the network the config names.
 * Activities later call setBannerAd, ShowNativead and showInterstitial, which dispatch on
 * checkNetworkAd: "admob" uses Google Mobile Ads, "facebook" uses Audience Network, and "badr"
 * preloads both and picks one at random for each placement. All state sits in this one application
 * object and is written from Volley and ad SDK callbacks, so a screen that asks for ads before
 * those callbacks run finds nothing loaded and places nothing.
 */
package com.obledex.fnmods;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends Application {

    private final String TAG = MyApplication.class.getSimpleName();

    /**
     * Set by the load callback and cleared on load failure or once shown; null means no AdMob
     * interstitial is ready.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Built once in buildAdRequestAdMob and then moved between screens' containers by
     * setBannerAdmob.
     */
    private AdView adView;

    /**
     * Static so activities can read them through the class; each stays null until the config
     * response is parsed.
     */
    public static String bannerID, InterstitialID, Texttips1, Texttips2, Texttips3,
            Texttips4, Texttips5, Texttips6,
            imageUrl1, imageUrl2, imageUrl3, imageUrl4, imageUrl5, imageUrl6,
            Texttitle1, Texttitle2, Texttitle3, Texttitle4, Texttitle5, Texttitle6;

    /**
     * NativeadsID goes to the AdMob native loader and Nativeadsf to the Audience Network native
     * loader; both come from the config.
     */
    String NativeadsID;
    String Nativeadsf;


    /**
     * Created in RequestFacebookAd and reused by every later screen.
     */
    private com.facebook.ads.AdView mAdViewFacebook;
    private com.facebook.ads.InterstitialAd mInterstitialFacebook;


    // Empty until the config names a network, so a screen opened before then, or after the
    // request failed, matches no network and places no ads.
    String checkNetworkAd = "";


    /**
     * Each name is compared case-insensitively with the config's networkAd value.
     */
    String AdMob="admob" ;
    String Facebook="facebook";
    public String  Badr="badr";


    /**
     * The load listeners add the banner here once it loads, each checking it for null first.
     */
    RelativeLayout bannerView;

    public String url;

    {
        // The instance initializer runs during construction, so url is already set when onCreate
        // calls getServerAds.
        // The system property fnmods.config points the request at another host, such as the
        // stand-in config server.
        url = System.getProperty("fnmods.config", "https://config.example/m8.3/1/fdn.json");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The request is asynchronous, so onCreate returns at once and the fields fill in later.
        getServerAds();
    }




    public void getServerAds(){

        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

        JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Every key sits under the "ADS" object. getString throws
                            // JSONException for a missing key, which ends parsing there: if "Img3"
                            // is missing, checkNetworkAd and the IDs are already set but later
                            // fields stay null and no ads are preloaded.
                            JSONObject jsonObject = response.getJSONObject("ADS");

                            bannerID = jsonObject.getString("banner_id");
                            InterstitialID = jsonObject.getString("Interstitial_id");

                            String  Banner_idf= jsonObject.getString("banner_idf");
                            String Interstitial_idf= jsonObject.getString("Interstitial_idf");
                            // This value chooses the branch here and in every later banner, native
                            // and interstitial call.
                            checkNetworkAd= jsonObject.getString("networkAd");
                            Nativeadsf= jsonObject.getString("Nativeads_idf");
                            NativeadsID= jsonObject.getString("Nativeads_id");

                            imageUrl1 = jsonObject.getString("Img1");
                            imageUrl2 = jsonObject.getString("Img2");
                            imageUrl3 = jsonObject.getString("Img3");
                            imageUrl4 = jsonObject.getString("Img4");
                            imageUrl5 = jsonObject.getString("Img5");
                            imageUrl6 = jsonObject.getString("Img6");

                            Texttips1 = jsonObject.getString("Text_tips1");
                            Texttips2 = jsonObject.getString("Text_tips2");
                            Texttips3 = jsonObject.getString("Text_tips3");
                            Texttips4 = jsonObject.getString("Text_tips4");
                            Texttips5 = jsonObject.getString("Text_tips5");
                            Texttips6 = jsonObject.getString("Text_tips6");

                            Texttitle1 = jsonObject.getString("Text_title1");
                            Texttitle2 = jsonObject.getString("Text_title2");
                            Texttitle3 = jsonObject.getString("Text_title3");
                            Texttitle4 = jsonObject.getString("Text_title4");
                            Texttitle5 = jsonObject.getString("Text_title5");
                            Texttitle6 = jsonObject.getString("Text_title6");

                            Log.d(TAG, "Nativeadsf: "+Nativeadsf);
                            Log.d(TAG, "NativeadsID: "+NativeadsID);


                            // Each branch catches its own exceptions so a failing SDK setup is
                            // only logged; in the "badr" branch a throw from the AdMob setup also
                            // skips the Audience Network setup.
                            if(checkNetworkAd.equalsIgnoreCase(AdMob)){
                                try {
                                    buildAdRequestAdMob(bannerID,InterstitialID,NativeadsID);
                                }catch (Exception ignore){
                                    setLog("Somthing wrong about AdMob Request cause : "+ignore);
                                }

                            }else if(checkNetworkAd.equalsIgnoreCase(Facebook)) {
                                try {
                                    RequestFacebookAd(Banner_idf, Interstitial_idf,Nativeadsf);
                                }catch (Exception ignore){
                                    setLog("Somthing wrong about Facebook Request cause : "+ignore);
                                }
                            }else if(checkNetworkAd.equalsIgnoreCase(Badr)){
                                try {

                                    buildAdRequestAdMob(bannerID,InterstitialID,NativeadsID);
                                    RequestFacebookAd(Banner_idf, Interstitial_idf,Nativeadsf);

                                }catch (Exception ignore){
                                    setLog("Somthing wrong about Facebook & admob Request cause : "+ignore);
                                }
                            }


                        } catch (JSONException e) {
                            // A malformed or incomplete response is only printed; fields parsed
                            // before the failure keep their new values.
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        // Adding the request starts it; Volley delivers the response to the listener on the main
        // thread.
        requestQueue.add(jsonRequest);

    }



    //ADMOB
    public void buildAdRequestAdMob(String bannerIdextr,String InterstitialIdext,String NativeadsIdext){

        //--------------Banner-----------------------------
        adView = new AdView(this );
        // Keeping one banner view lets setBannerAdmob move the same loaded ad into each new screen
        // instead of loading one per screen.
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerIdextr);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener(){
            public void onAdLoaded() {

                if (bannerView != null) {
                    bannerView.addView(adView);
                }

            }
        });

        //------------Interstitial------------------------------------

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        // The result arrives later through the callback, which stores or clears mInterstitialAd.
        InterstitialAd.load(this,InterstitialIdext, adRequestInterstitial, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd= interstitialAd;
                Log.i(TAG, "onAdLoaded");

            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(TAG, loadAdError.getMessage());
                mInterstitialAd= null;


            }
        });

        // The load above is asynchronous, so no ad may be present yet
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                @Override
                public void onAdDismissedFullScreenContent() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing on show means the next showInterstitial waits for a fresh load.
                    mInterstitialAd = null;
                }
            });
        }
    }



public void BuildinterAdmob(){

    // Uses the static InterstitialID from the config, so this works only after the response was
    // parsed.
    AdRequest adRequestInterstitial = new AdRequest.Builder().build();
    InterstitialAd.load(this,InterstitialID, adRequestInterstitial, new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            mInterstitialAd= interstitialAd;
            Log.i(TAG, "onAdLoaded");

        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i(TAG, loadAdError.getMessage());
            mInterstitialAd= null;


        }
    });

    // The load above completes later, so this callback goes on the ad that mInterstitialAd held
    // when the method was called.
    mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
        @Override
        public void onAdDismissedFullScreenContent() {
        }

        @Override
        public void onAdShowedFullScreenContent() {
            mInterstitialAd = null;

        }
    });
}






    //FACEBOOK
    public void RequestFacebookAd(String BannerId, String Interstitial_id,String Nativeadsf){


        // The SDK is initialized before any Audience Network ad object is created.
        AudienceNetworkAds.initialize(this);
        mAdViewFacebook= new com.facebook.ads.AdView(this, BannerId, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        mAdViewFacebook.loadAd();

        // This load carries the listener; on success it calls setBannerAd when bannerView is set,
        // which dispatches on checkNetworkAd and under "badr" may place the AdMob banner instead.
        mAdViewFacebook.loadAd(mAdViewFacebook.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                setLog("Banner Facebook on Failed Loaded");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                setLog("Banner Facebook on Loaded");
                if(null != bannerView)setBannerAd(bannerView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        }).build());


        mInterstitialFacebook = new com.facebook.ads.InterstitialAd(this, Interstitial_id);
        mInterstitialFacebook.loadAd(mInterstitialFacebook.buildLoadAdConfig().withAdListener(new com.facebook.ads.InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                setLog("Interstitial Facebook on Failed Loaded");
            }

            @Override
            public void onAdLoaded(Ad ad) {
                setLog("Interstitial Facebook Loaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Reloading on both display and dismissal keeps another interstitial loading for
                // the next screen.
                mInterstitialFacebook.loadAd();

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                mInterstitialFacebook.loadAd();


            }
        }).build());
        mInterstitialFacebook.loadAd();
    }








    public void showInterstitial(AppCompatActivity mactivity){

        // Nothing is shown when no ad for the chosen network has loaded yet.
        buildInterstitial(mactivity);
    }



    private void setNativeRandom(int numbrand, NativeAdLayout nativeAdLayout, LinearLayout adView, NativeAd nativeAd,  Activity mactivity){

        // generate only returns 0 or 1, so one of these two cases always runs; 0 asks Ads_utils
        // for an AdMob native ad and 1 for an Audience Network one.
        switch (numbrand){
            case 0:
                new Ads_utils(mactivity).admob_native_ads(true,mactivity,NativeadsID);
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Interstitial Random 0 : admob");
                }
                break;
            case 1:
                new Ads_utils(mactivity).loadNativeAd(nativeAdLayout,adView,nativeAd,mactivity,Nativeadsf);
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Interstitial Random 1 : facebook");
                }
                break;

        }

    }



    public void setBannerAd(RelativeLayout relativeLayout ){
                    buildBanner(relativeLayout);
    }


    public void ShowNativead(NativeAdLayout nativeAdLayout, LinearLayout adView, NativeAd nativeAd,  Activity mactivity){

                    buildnative(nativeAdLayout,adView,nativeAd,mactivity);

    }





    private void buildnative(NativeAdLayout nativeAdLayout, LinearLayout adView,NativeAd nativeAd,  Activity mactivity){

        // An empty or unrecognised network name places no native ad.
        if (checkNetworkAd.equalsIgnoreCase(AdMob)) {
            setShownativeAdmob(mactivity);
        } else if(checkNetworkAd.equalsIgnoreCase(Facebook)){

            setShownativeFacebook(nativeAdLayout,adView,nativeAd,mactivity);

        }else if(checkNetworkAd.equalsIgnoreCase(Badr)){

            setNativeRandom(generate(),nativeAdLayout,adView,nativeAd,mactivity);

        }

    }




    private void setShownativeAdmob( Activity mactivity){
        new Ads_utils(mactivity).admob_native_ads(true,mactivity,NativeadsID);
    }


    private void setShownativeFacebook(NativeAdLayout nativeAdLayout, LinearLayout adView,NativeAd nativeAd,  Activity mactivity){
        new Ads_utils(mactivity).loadNativeAd(nativeAdLayout,adView,nativeAd,mactivity,Nativeadsf);
    }


    private void setShowInterstitialAdmob(AppCompatActivity mactivity) {
        // After showing, a new load starts at once so a later screen can show another ad; with no
        // ad ready the call only logs.
        if (mInterstitialAd != null) {
            mInterstitialAd.show(mactivity);
            BuildinterAdmob();
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    // FACEBOOK ADS
    private void setShowInterstitialFacebook(){

        // Shows only after the Audience Network interstitial reports it has loaded; otherwise
        // nothing happens.
        if (mInterstitialFacebook != null && mInterstitialFacebook.isAdLoaded()) {
            mInterstitialFacebook.show();
        }
    }



    private void setInterstitialRandom(int numbrand,AppCompatActivity mactivity){

        // Each call draws afresh, so consecutive tip screens may show interstitials from different
        // networks.
        switch (numbrand){
            case 0:
                setShowInterstitialAdmob(mactivity);
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Interstitial Random 0 : admob");
                }
                break;
            case 1:
                setShowInterstitialFacebook();
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Interstitial Random 1 : facebook");
                }
                break;

        }

    }



    private void setBannerRandom(int num, RelativeLayout relativeLayout){

        // The choice is made per container, so two screens can show banners from different
        // networks.
        switch (num){
            case 0:
                setBannerAdmob(relativeLayout);
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Banner Random 0 : admob");
                }
                break;
            case 1:
                setBannerFacebook(relativeLayout);
                if (com.facebook.ads.BuildConfig.DEBUG) {
                    Log.d("AdDebug", "Banner Random 1 : facebook");
                }
                break;

        }


    }





    private void setBannerAdmob(RelativeLayout relativeLayout){
        // adView is null when the AdMob setup never ran, for example when the config named
        // "facebook"; the container is then left untouched.
        if (adView==null) return;
        // A view can have only one parent, so the shared banner is detached from the previous
        // screen's container before addView, which would otherwise throw IllegalStateException.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }

        // Clears any banner this container held before.
        relativeLayout.removeAllViews();
        relativeLayout.addView(adView);
        relativeLayout.invalidate();
    }

    private void setBannerFacebook(RelativeLayout relativeLayout){

        // Same steps as setBannerAdmob, for the shared Audience Network banner.
        if (mAdViewFacebook==null) return;
        if (mAdViewFacebook.getParent() != null) {
            ((ViewGroup) mAdViewFacebook.getParent()).removeView(mAdViewFacebook);
        }
        relativeLayout.removeAllViews();
        relativeLayout.addView(mAdViewFacebook);
        relativeLayout.invalidate();
    }





        private void buildBanner(RelativeLayout relativeLayout ) {


            // An empty or unrecognised network name places no banner.
            if (checkNetworkAd.equalsIgnoreCase(AdMob)) {
                setBannerAdmob(relativeLayout);
            } else if(checkNetworkAd.equalsIgnoreCase(Facebook)){
                setBannerFacebook(relativeLayout);
            }else if(checkNetworkAd.equalsIgnoreCase(Badr)){
                setBannerRandom(generate(),relativeLayout);
            }

        }





    private void buildInterstitial(AppCompatActivity mactivity){



        // An empty or unrecognised network name shows no interstitial.
        if (checkNetworkAd.equalsIgnoreCase(AdMob)) {
            setShowInterstitialAdmob(mactivity);
        } else if(checkNetworkAd.equalsIgnoreCase(Facebook)){
            setShowInterstitialFacebook();
        }else if(checkNetworkAd.equalsIgnoreCase(Badr)){
            setInterstitialRandom(generate(),mactivity);
        }

    }




    private void setLog(String string){
        // All ad setup messages share the "myAd" log tag.
        Log.d("myAd",string);
    }


    // 0 picks AdMob, 1 picks Facebook
    private int generate(){
        Random random = new Random();
        // nextInt(2) returns 0 or 1 with equal odds, so each "badr" placement goes to either
        // network about half the time.
        return random.nextInt(2);
    }


}
