// Stand-in for the billing library (not served to this build): no store is reached; it answers unpaid
// unless a test has called StandInStore.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Setup answers OK only when a test has opened the store; otherwise billing is unavailable. */
    public void startConnection(BillingClientStateListener stateListener) {
        connected = StandInStore.isOpen();
        BillingResult result = new BillingResult(connected ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        handler.post(() -> stateListener.onBillingSetupFinished(result));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        if (connected) {
            for (QueryProductDetailsParams.Product product : params.getProductList()) {
                ProductDetails details = StandInStore.findProduct(product.getProductId(), product.getProductType());
                if (details != null) found.add(details);
            }
        }
        BillingResult result = new BillingResult(connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
        handler.post(() -> responseListener.onProductDetailsResponse(result, found));
    }

    /** Completes the purchase only when a test has granted it; otherwise the user "cancels". */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED);
        List<Purchase> bought = new ArrayList<>();
        for (BillingFlowParams.ProductDetailsParams p : params.getProductDetailsParamsList()) {
            Purchase purchase = StandInStore.findPurchase(p.getProductDetails().getProductId());
            if (purchase != null) bought.add(purchase);
        }
        BillingResult result = new BillingResult(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        handler.post(() -> {
            if (listener != null) listener.onPurchasesUpdated(result, bought.isEmpty() ? null : bought);
        });
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean known = connected && StandInStore.acknowledge(params.getPurchaseToken());
        BillingResult result = new BillingResult(known ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE);
        handler.post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        boolean open = StandInStore.isOpen();
        List<Purchase> owned = open ? StandInStore.purchasesOfType(params.getProductType()) : Collections.emptyList();
        BillingResult result = new BillingResult(open ? BillingResponseCode.OK : BillingResponseCode.BILLING_UNAVAILABLE);
        handler.post(() -> responseListener.onQueryPurchasesResponse(result, owned));
    }
}
