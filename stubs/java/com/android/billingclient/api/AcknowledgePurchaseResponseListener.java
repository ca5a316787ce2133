// Stand-in for the billing library (not served to this build): no store is reached; it answers unpaid
// unless a test has called StandInStore.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
