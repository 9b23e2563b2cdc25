// Stand-in for Google Play Billing (not served): hears purchases made through the client (none here).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Object> purchases);
}
