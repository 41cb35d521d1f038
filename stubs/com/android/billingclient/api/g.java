package com.android.billingclient.api;

import java.util.List;

/**
 * Stand-in for Play Billing's purchase: a() is its product id.
 */
public class g {

    private final String productId;

    public g(String productId) {
        this.productId = productId;
    }

    public String a() {
        return productId;
    }

    /**
     * The answer to a purchase query: a() is the list of owned purchases.
     */
    public static class PurchasesResult {

        private final List<g> purchases;

        PurchasesResult(List<g> purchases) {
            this.purchases = purchases;
        }

        public List<g> a() {
            return purchases;
        }
    }
}
