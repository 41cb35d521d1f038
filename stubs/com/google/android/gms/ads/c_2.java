package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request under its short name, with its builder a_2.
 */
public class c_2 extends AdRequest {

    public static class a_2 {

        public a_2 b(String testDeviceId) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
