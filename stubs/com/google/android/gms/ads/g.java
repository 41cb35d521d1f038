package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial ad: no ad network is reached; a load makes it ready
 * and showing it reports it closed at once.
 */
public class g {

    private boolean loaded;
    private a_2 adListener;

    public g(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(c_2 adRequest) {
        loaded = true;
    }

    public boolean a() {
        return loaded;
    }

    public void a(a_2 adListener) {
        this.adListener = adListener;
    }

    public void b() {
        loaded = false;
        if (adListener != null) {
            adListener.c();
        }
    }
}
