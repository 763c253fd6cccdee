/*
 * Shows a screen of six tip tiles whose pictures Glide loads from URLs held statically on
 * MyApplication, with a native ad and a banner placed through the application object. Tapping a
 * tile shows a transparent progress dialog, and after 2000 ms opens DataDesc with that tile's
 * number (1 to 6) under the extra "numbtip" and asks the application to show an interstitial. The
 * single handler field carries these delayed launches, and onDestroy clears it.
 */
package com.obledex.fnmods;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

public class lestips extends AppCompatActivity  implements View.OnClickListener {

    LinearLayout adView;
    ConstraintLayout button;
    ConstraintLayout button2;
    ConstraintLayout button3;
    ConstraintLayout button4;
    ConstraintLayout button5;
    ConstraintLayout button6;
    NativeAd nativeAd;
    /**
     * Reassigned from the application context by each ad helper before use, so it holds a value
     * once any of them has run.
     */
    private MyApplication myApplication;
    AppCompatActivity mactivity;
    ImageView tipImage1, tipImage2, tipImage3, tipImage4, tipImage5, tipImage6;
    /**
     * Every delayed tile launch is posted through this one handler, which lets onDestroy cancel
     * them all with one call.
     */
    private Handler handler = new Handler();




    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_letipsandadvicestips);



             // Ad setup runs between the first lookup and the rest; it needs only the inflated
             // layout, not the tiles.
             button = findViewById(R.id.imageView2);
ShowNativead();
             InitializeAds();
             button.setOnClickListener(this);
             button2 = findViewById(R.id.imageView1);
             button2.setOnClickListener(this);
             button3 = findViewById(R.id.imageView3);
             button3.setOnClickListener(this);
             button4 = findViewById(R.id.imageView4);
             button4.setOnClickListener(this);
             button5 = findViewById(R.id.imageView5);
             button5.setOnClickListener(this);
             button6 = findViewById(R.id.imageView6);
             button6.setOnClickListener(this);


            // The image ids differ from the tile ids that take clicks, so a tap lands on the
            // enclosing ConstraintLayout; Glide.with(this) ties each load to this activity's
            // lifecycle.
            tipImage1 = findViewById(R.id.imageVie2w2);
            Glide.with(this).load(MyApplication.imageUrl1).into(tipImage1);
            tipImage2 = findViewById(R.id.imageView12);
            Glide.with(this).load(MyApplication.imageUrl2).into(tipImage2);
            tipImage3 = findViewById(R.id.imageView32);
            Glide.with(this).load(MyApplication.imageUrl3).into(tipImage3);
            tipImage4 = findViewById(R.id.imageView34);
            Glide.with(this).load(MyApplication.imageUrl4).into(tipImage4);
            tipImage5 = findViewById(R.id.imageView35);
            Glide.with(this).load(MyApplication.imageUrl5).into(tipImage5);
            tipImage6 = findViewById(R.id.imageView46);
Glide.with(this).load(MyApplication.imageUrl6).into(tipImage6);

    }

    @Override
    public void onClick(View v) {
        // Tile ids map to tip numbers as read here, not by id order: imageView1 sends 2 and
        // imageView2 sends 1, while imageView3 to imageView6 send their own digit.
        switch (v.getId()) {
            case R.id.imageView1:
                numbtip(2);

                break;
            case R.id.imageView2:
                numbtip(1);
                break;
            case R.id.imageView3:
                numbtip(3);
                break;
            case R.id.imageView4:
                numbtip(4);

                break;
            case R.id.imageView5:
                numbtip(5);

                break;
            case R.id.imageView6:
                numbtip(6);

                break;

        }
    }

    /**
     * Each tap builds its own dialog and posts its own launch, so two quick taps open DataDesc
     * twice.
     */
    public void numbtip(final int num) {

        final ProgressDialog progressDialog = new ProgressDialog(this);
        // The dialog is shown before its layout is set because ProgressDialog installs its own
        // layout when first shown, which would replace one set earlier.
        progressDialog.show();
        progressDialog.setContentView(R.layout.progtipsandadviceress_dialog);
        // A transparent window background leaves only the custom layout visible.
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent
        );
        // The no-argument Handler posts to the main thread's looper, where this activity is
        // created. onDestroy drops a tap that is still waiting.
        handler.postDelayed(new Runnable() {
            public void run() {

                Intent intent = new Intent(lestips.this, DataDesc.class);
                intent.putExtra("numbtip",num);
                startActivity(intent);
                // The interstitial is requested after DataDesc has been started, and the dialog is
                // dismissed last.
                showInter();
                progressDialog.dismiss();
            }
        }, 2000);
    }







    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void InitializeAds() {
        myApplication = (MyApplication) getApplicationContext();
        RelativeLayout layout=findViewById(R.id.banner);
        myApplication.setBannerAd(layout);
    }
    public void ShowNativead() {
        myApplication = (MyApplication) getApplicationContext();
        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        myApplication.ShowNativead(nativeAdLayout,adView,nativeAd,this);

    }
    private void showInter() {
        myApplication = (MyApplication) getApplicationContext();
        myApplication.showInterstitial(mactivity);

    }


}
