package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics kit that Fabric is started with; it reports nothing.
 */
public class Crashlytics {
}
