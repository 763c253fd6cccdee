/*
 * Runs a splash screen whose background thread raises a shared counter by 5 every 100 ms, posting
 * each step to the main thread to update a progress bar and a "loading" label. After about 20
 * steps, roughly two seconds, it starts MainActivity and finishes itself.
 */
package com.obledex.fnmods;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class splash extends AppCompatActivity {
    /**
     * Written by the worker thread and read by posted runnables when they run, so the label can
     * show a later value than the one current at posting.
     */
    private int counter = 0;
    private ProgressBar progressBar;
    private TextView loading;
    private Handler handler = new Handler();
    private int waited = 100;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splatipsandadvicesh);
        progressBar = findViewById(R.id.progressBar);
        loading = findViewById(R.id.loading);
        setProgress();
    }
    public void setProgress() {
        // The loop sleeps, so it runs off the main thread; views are touched only through the
        // handler.
        new Thread() {
            public void run() {
                try {
                    while (counter < 100) {
                        // Counts 5, 10, 100; the twentieth step reaches 100 and ends the loop
                        // after its sleep.
                        counter += 5;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                progressBar.setProgress(counter);
                                // The label reads the loading string, two spaces, then the number,
                                // such as "… 45".
                                loading.setText(getString(R.string.splash_loading)+" " + " " + counter);
                            }
                        });
                        Thread.sleep(waited);
                    }
                } catch (InterruptedException e) {
                    e.toString();
                } finally {
                    // Always move on to the main screen, even if the loading loop was interrupted
                    Intent next = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(next);
                    // finish removes the splash from the back stack, so Back does not return here.
                    finish();
                }
            }
        }.start();
    }
}
