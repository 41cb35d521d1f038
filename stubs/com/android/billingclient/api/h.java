package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchases listener: a code and the purchases it concerns.
 */
public interface h {

    void a(int responseCode, List<g> purchases);
}
