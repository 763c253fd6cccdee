/*
 * Exercises the screens in the order a user meets them: splash, home, the lestips list and the
 * DataDesc tip screens. Images are compared by the colour of pixel (0,0), set against the same
 * pixel of the img<n>.png file that is served. TILES and IMAGES pair with tip numbers by index, so
 * entry n-1 belongs to tip n. Every test except the splash test calls configured() first.
 */
package com.obledex.fnmods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Splash, home, tips list and tip screen, on the stand-in config. */
public class ScreensTest extends AppRun {

    /**
     * Index n-1 is the tile for tip n, so imageView2 opens tip 1.
     */
    static final int[] TILES = {R.id.imageView2, R.id.imageView1, R.id.imageView3,
            R.id.imageView4, R.id.imageView5, R.id.imageView6};
    /**
     * Index n-1 is the view that shows tip n's image.
     */
    static final int[] IMAGES = {R.id.imageVie2w2, R.id.imageView12, R.id.imageView32,
            R.id.imageView34, R.id.imageView35, R.id.imageView46};

    /** The colour an image view shows, or -1 for none. */
    static int colour(Activity activity, int id) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable();
        // Reads pixel (0,0) as ARGB; opaque white is also -1, so an image that is white at that
        // pixel would read as none.
        return drawable == null ? -1 : drawable.getBitmap().getPixel(0, 0);
    }

    /** The colour of the served image of tip n. */
    static int served(int n) {
        // The path is relative to the working directory, so the run must start in the directory
        // that holds stubs.
        return BitmapFactory.decodeFile("stubs/server/config/img" + n + ".png").getPixel(0, 0);
    }

    static Intent tip(int n) {
        // The tip number travels as the "numbtip" extra.
        return new Intent(app(), DataDesc.class).putExtra("numbtip", n);
    }

    @Test
    public void splashFillsTheBarThenOpensHome() throws Exception {
        splash splash = launch(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        ProgressBar bar = splash.findViewById(R.id.progressBar);
        TextView loading = splash.findViewById(R.id.loading);
        for (int shown = 0; shown < 100; shown = bar.getProgress()) {
            int progress = shown;
            // Each rise must land on a multiple of 5, with a text of "Loading  " (two spaces) plus
            // the number, for example "Loading  35".
            assertTrue(waitFor(() -> bar.getProgress() > progress));
            assertEquals(0, bar.getProgress() % 5);
            assertEquals("Loading  " + bar.getProgress(), loading.getText().toString());
        }
        assertTrue(waitFor(splash::isFinishing));
        assertEquals(100, bar.getProgress());
        // Home only appears as the next started activity once splash is finishing.
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void homeButtonOpensTheTipsList() throws Exception {
        configured();
        MainActivity home = launch(new Intent(app(), MainActivity.class));
        home.findViewById(R.id.button).performClick();
        assertTrue(next() instanceof lestips);
    }

    @Test
    public void tilesShowTheirImagesAndOpenTheirTips() throws Exception {
        configured();
        lestips tips = launch(new Intent(app(), lestips.class));
        for (int n = 1; n <= 6; n++) {
            int image = IMAGES[n - 1];
            // Images arrive asynchronously, so each one is awaited before its colour is compared.
            assertTrue(waitFor(() -> colour(tips, image) != -1));
            assertEquals(served(n), colour(tips, image));
        }
        for (int n = 1; n <= 2; n++) {
            tips.findViewById(TILES[n - 1]).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            // At 1990 ms after the click nothing has started; 10 ms more, 2000 ms in all, must
            // close the dialog and start DataDesc.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1990));
            assertNull(shadowOf(app()).peekNextStartedActivity());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            Intent started = shadowOf(app()).getNextStartedActivity();
            assertEquals(DataDesc.class.getName(), started.getComponent().getClassName());
            assertEquals(n, started.getIntExtra("numbtip", 0));
        }
    }

    @Test
    public void tipScreenShowsItsTipAndNoNumberKeepsTheLayout() throws Exception {
        configured();
        for (int n = 1; n <= 6; n++) {
            DataDesc screen = launch(tip(n));
            assertEquals(ads().getString("Text_title" + n), ((TextView) screen.findViewById(R.id.txttitle)).getText().toString());
            assertEquals(ads().getString("Text_tips" + n), ((TextView) screen.findViewById(R.id.txtdesc)).getText().toString());
            assertTrue(waitFor(() -> colour(screen, R.id.imageView16) != -1));
            assertEquals(served(n), colour(screen, R.id.imageView16));
        }
        // With no numbtip extra, the screen must keep its layout's title, an empty text and no
        // image.
        DataDesc screen = launch(new Intent(app(), DataDesc.class));
        // Gives any image load half a second, so the -1 below means none came.
        idleFor(500);
        assertEquals(app().getString(R.string.tip), ((TextView) screen.findViewById(R.id.txttitle)).getText().toString());
        assertEquals("", ((TextView) screen.findViewById(R.id.txtdesc)).getText().toString());
        assertEquals(-1, colour(screen, R.id.imageView16));
    }
}
