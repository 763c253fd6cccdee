/*
 * Inflates activity_main and, on each click of R.id.button, starts lestips through an explicit
 * intent built from this activity.
 */
package com.obledex.fnmods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen that splash opens; its one button opens the tips list.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, which returns null until a layout is set, so the listener
        // call below would throw.
        setContentView(R.layout.activity_main);
        findViewById(R.id.button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, lestips.class));
            }
        });
    }
}
