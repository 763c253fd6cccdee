/*
 * Walks the app screen by screen and prints each screen's view tree, plus, through ShadowLog,
 * whatever it logs. Each next() takes the activity started by the step before it, so the order is
 * fixed. Splash must finish before home is taken, and the button click must come before the tips
 * list. Each tile needs two seconds of looper time before its tip screen is taken. Without these
 * steps the queue is empty and launch fails on a null intent.
 */
package com.obledex.fnmods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start, not a test: does the launcher's part. It serves the stand-in config (with
 * networkAd from -DnetworkAd when given), starts the manifest's launcher activity, lets the splash
 * run to the home screen, taps its button and each tile, and prints what each screen shows and logs.
 */
public class Start extends AppRun {

    @Test
    public void start() throws Exception {
        String networkAd = System.getProperty("networkAd");
        // Put in before the first app() call, so the app reads the override.
        if (networkAd != null) ads().put("networkAd", networkAd);
        // Robolectric then echoes every android.util.Log call to standard output.
        ShadowLog.stream = System.out;
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        splash splash = launch(intent);
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        TextView loading = splash.findViewById(R.id.loading);
        // Each pass waits for the bar to rise past the last value seen, and the loop ends once the
        // bar reaches 100; for example, a bar climbing in steps of 5 takes 20 passes.
        for (int shown = 0; shown < 100; shown = bar.getProgress()) {
            // A copy, because the lambda needs an effectively final value.
            int progress = shown;
            waitFor(() -> bar.getProgress() > progress);
            System.out.println("splash: progressBar " + bar.getProgress() + ", loading \"" + loading.getText() + "\"");
        }
        waitFor(splash::isFinishing);
        System.out.println("splash finished: " + splash.isFinishing());
        MainActivity home = next();
        print(home);
        home.findViewById(R.id.button).performClick();
        lestips tips = next();
        print(tips);
        for (int tile : new int[] {R.id.imageView2, R.id.imageView1, R.id.imageView3,
                R.id.imageView4, R.id.imageView5, R.id.imageView6}) {
            System.out.println("tap " + app().getResources().getResourceEntryName(tile));
            tips.findViewById(tile).performClick();
            System.out.println("loading dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
            // idleFor(Duration) moves the main looper's clock on two seconds, which ScreensTest
            // expects before the tip screen is started.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            print(next());
        }
    }

    static void print(Activity activity) {
        // Gives images and ads that load in the background a second to arrive before the dump.
        idleFor(1000);
        System.out.println("== " + activity.getClass().getSimpleName());
        // Starts at android.R.id.content, so only the activity's own layout is printed.
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
    }

    static void print(View view, String indent) {
        String line = view.getClass().getSimpleName();
        // A view without an id prints only its class; an id prints as its entry name, such as
        // "button".
        if (view.getId() != View.NO_ID) line += " " + view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) line += ": \"" + ((TextView) view).getText() + "\"";
        if (view instanceof ImageView) {
            BitmapDrawable drawable = (BitmapDrawable) ((ImageView) view).getDrawable();
            Bitmap bitmap = drawable == null ? null : drawable.getBitmap();
            // Prints pixel (0,0) without alpha as six hex digits; for example, opaque red
            // 0xFFFF0000 prints ": image #FF0000".
            line += bitmap == null ? ": no image" : String.format(": image #%06X", bitmap.getPixel(0, 0) & 0xFFFFFF);
        }
        System.out.println(indent + line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Each level of children is indented two more spaces.
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }
}
