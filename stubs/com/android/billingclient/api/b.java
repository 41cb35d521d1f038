package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for Play Billing's client. No store is reached and it answers unpaid: nothing is owned
 * and a purchase flow reports that the user cancelled. Only a test's own call to
 * setOwnedPurchasesForTest gives it owned purchases.
 */
public class b {

    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static List<String> ownedProductIds = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final h purchasesListener;
    private boolean ready;

    private b(h purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder a(Context context) {
        return new Builder();
    }

    /**
     * For tests only: the product ids that later purchase queries report as owned.
     */
    public static void setOwnedPurchasesForTest(String... productIds) {
        ownedProductIds = new ArrayList<>(Arrays.asList(productIds));
    }

    /**
     * Connects, then reports code 0 to the listener on the main thread.
     */
    public void a(final d listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.a(OK);
            }
        });
    }

    public boolean a() {
        return ready;
    }

    /**
     * Ends the connection: the client is no longer ready and reports nothing more.
     */
    public void b() {
        ready = false;
        handler.removeCallbacksAndMessages(null);
    }

    public g.PurchasesResult a(String skuType) {
        List<g> purchases = new ArrayList<>();
        for (String productId : ownedProductIds) {
            purchases.add(new g(productId));
        }
        return new g.PurchasesResult(purchases);
    }

    public void a(Activity activity, e params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                purchasesListener.a(USER_CANCELED, null);
            }
        });
    }

    public static class Builder {

        private h purchasesListener;

        public Builder a(h purchasesListener) {
            this.purchasesListener = purchasesListener;
            return this;
        }

        public b a() {
            return new b(purchasesListener);
        }
    }
}
