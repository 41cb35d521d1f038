/*
 * Shows the splash layout, waits 500 ms on a handler, then opens HomeScreen and finishes itself;
 * onDestroy clears that handler so that leaving early cancels the pending jump.
 */
package com.talvonex.autostartapp.screens;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.talvonex.autostartapp.R;
import com.talvonex.autostartapp.activity.BaseActivity;

public class SplashScreen extends BaseActivity {
    private Handler handler = new Handler();

    /**
     * Move to home screen
     */
    private void scheduleHomeNavigation() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(SplashScreen.this, HomeScreen.class));
                // Finishing takes the splash off the back stack, so Back on the home screen does
                // not return here.
                finish();
            }
        }, 500);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        scheduleHomeNavigation();
    }

    @Override
    protected void onDestroy() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
