package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's connection listener: a() disconnected, a(int) set up with a code.
 */
public interface d {

    void a();

    void a(int responseCode);
}
