package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad request; its builder takes test device ids.
 */
public class AdRequest {

    public static class Builder {

        public Builder addTestDevice(String testDeviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
