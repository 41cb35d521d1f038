/*
 * Activity subclass whose onCreate does nothing beyond calling the AppCompatActivity
 * implementation.
 */
package com.talvonex.autostartapp.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}
