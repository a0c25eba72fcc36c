// Stand-in for the billing service's purchase callback: the billing service is not part of this app.
package net.lorrivel;

public interface PurchaseFinishedListener {
    void onPurchaseFinished(PurchaseResult result, Purchase purchase);
}
