package com.android.billingclient.api;

/**
 * Stand-in for Play Billing's purchase flow parameters: a product id and its type.
 */
public class e {

    private String productId;
    private String skuType;

    public static Builder h() {
        return new Builder();
    }

    public static class Builder {

        private final e params = new e();

        public Builder a(String productId) {
            params.productId = productId;
            return this;
        }

        public Builder b(String skuType) {
            params.skuType = skuType;
            return this;
        }

        public e a() {
            return params;
        }
    }
}
