package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' ad listener under its short name.
 */
public abstract class a_2 extends AdListener {
}
