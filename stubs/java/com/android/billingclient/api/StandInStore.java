// Stand-in for the billing library (not served to this build): no store is reached; it answers unpaid
// unless a test has called StandInStore.
// This class is that test hook: nothing in the app calls it, so the app always runs unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class StandInStore {

    private static final List<ProductDetails> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();

    private StandInStore() {
    }

    /** Test hook: the store offers a subscription with one offer at the given price. */
    public static synchronized void offerSubscription(String productId, String formattedPrice) {
        products.add(new ProductDetails(productId, BillingClient.ProductType.SUBS, formattedPrice));
    }

    /** Test hook: the user owns the product (a purchased, not yet acknowledged subscription). */
    public static synchronized void grantPurchase(String productId) {
        purchases.add(new Purchase(productId, BillingClient.ProductType.SUBS, "token-" + productId + "-" + purchases.size(),
                "GPA.standin-" + purchases.size(), System.currentTimeMillis()));
    }

    /** Test hook: back to no store (unpaid). */
    public static synchronized void reset() {
        products.clear();
        purchases.clear();
    }

    static synchronized boolean isOpen() {
        return !products.isEmpty() || !purchases.isEmpty();
    }

    static synchronized ProductDetails findProduct(String productId, String type) {
        for (ProductDetails p : products)
            if (p.getProductId().equals(productId) && p.getProductType().equals(type)) return p;
        return null;
    }

    static synchronized Purchase findPurchase(String productId) {
        for (Purchase p : purchases)
            if (p.getProductId().equals(productId)) return p;
        return null;
    }

    static synchronized List<Purchase> purchasesOfType(String type) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase p : purchases)
            if (p.getType().equals(type)) found.add(p);
        return found;
    }

    static synchronized boolean acknowledge(String token) {
        for (Purchase p : purchases)
            if (p.getPurchaseToken().equals(token)) {
                p.acknowledged = true;
                return true;
            }
        return false;
    }
}
