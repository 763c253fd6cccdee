/*
 * Shows one tip screen: it asks the shared application object to place a banner and a native ad,
 * reads the tip number from the launching intent, and fills the title, description and image from
 * static fields that MyApplication filled from its remote config. For tip numbers 1 to 6 it also
 * asks the application to show an interstitial. All ad state lives in MyApplication, so this
 * activity only passes it containers and references.
 */
package com.obledex.fnmods;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class DataDesc extends AppCompatActivity {
    Intent getintent;
    TextView textView_title,textView_desc;

   private MyApplication  myApplication;

    LinearLayout adView;

    NativeAd nativeAd;

    AppCompatActivity mactivity;


    ImageView tipImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before InitializeAds and ShowNativead, because both look up their
        // containers with findViewById.
        setContentView(R.layout.activitipsandadvicety_guideshowdata);
        InitializeAds();
        ShowNativead();
        getintent=getIntent();
        textView_title=findViewById(R.id.txttitle);
        textView_desc=findViewById(R.id.txtdesc);
        tipImage=findViewById(R.id.imageView16);
        // A missing extra gives 0, which matches no case in showdata, so the screen keeps the
        // layout's own text and requests no interstitial.
        int pos = getintent.getIntExtra("numbtip",0);
        showdata(pos);

    }





    /**
     * Tip numbers 1 to 6 select the matching static fields; for example 3 shows Texttitle3,
     * Texttips3 and the image at imageUrl3. Any other number leaves the views as they are. If the
     * config response has not arrived yet, these fields are still null.
     */
    public void showdata(int numbtip){
        switch (numbtip){
            case 1:

                textView_title.setText(MyApplication.Texttitle1);
                textView_desc.setText(MyApplication.Texttips1);
                Glide.with(this).load(MyApplication.imageUrl1).into(tipImage);
                showInter();
                break;
            case 2:

                textView_title.setText(MyApplication.Texttitle2);
                textView_desc.setText(MyApplication.Texttips2);
                Glide.with(this).load(MyApplication.imageUrl2).into(tipImage);

                showInter();

                break;
            case 3:

                textView_title.setText(MyApplication.Texttitle3);
                textView_desc.setText(MyApplication.Texttips3);
                Glide.with(this).load(MyApplication.imageUrl3).into(tipImage);

                showInter();

                break;
            case 4:

                textView_title.setText(MyApplication.Texttitle4);
                textView_desc.setText(MyApplication.Texttips4);
                Glide.with(this).load(MyApplication.imageUrl4).into(tipImage);
                showInter();

                break;
            case 5:

                textView_title.setText(MyApplication.Texttitle5);
                textView_desc.setText(MyApplication.Texttips5);
                Glide.with(this).load(MyApplication.imageUrl5).into(tipImage);
                showInter();

                break;
            case 6:

                textView_title.setText(MyApplication.Texttitle6);
                textView_desc.setText(MyApplication.Texttips6);
                Glide.with(this).load(MyApplication.imageUrl6).into(tipImage);
                showInter();

                break;
        }

    }


    private void InitializeAds(){
        // The cast throws ClassCastException unless the application object is a MyApplication.
        myApplication=(MyApplication) getApplicationContext();
        RelativeLayout relativeLayout = findViewById(R.id.banner);
        myApplication.setBannerAd(relativeLayout);

    }

    public void ShowNativead(){
        myApplication=(MyApplication) getApplicationContext();
        // MyApplication picks the network that fills this container from the configured network
        // name.
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        myApplication.ShowNativead(nativeAdLayout,adView,nativeAd,this);
    }


    private  void showInter(){
        myApplication=(MyApplication) getApplicationContext();
        myApplication.showInterstitial(mactivity);

    }
}
