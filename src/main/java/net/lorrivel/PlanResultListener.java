/*
 * Logs one purchase outcome event when the billing flow reports back. Success or failure picks the
 * event family, and the plan number the SubscribeActivity holds picks the event within it: 1, 3 or
 * 12.
 */
package net.lorrivel;

import com.flash.vpn.MyApp;

import premium.ui.SubscribeActivity;

public class PlanResultListener implements PurchaseFinishedListener {
    final SubscribeActivity activity;

    public PlanResultListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseFinished(PurchaseResult result, Purchase purchase) {
        if (result.isSuccess()) {
            // The plan is read when the result arrives, not captured at launch; any value other
            // than 1, 3 or 12 logs nothing.
            if (SubscribeActivity.getSelectedPlan(activity) == 1) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_SUCCESS_1);
            } else if (SubscribeActivity.getSelectedPlan(activity) == 3) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_SUCCESS_3);
            } else if (SubscribeActivity.getSelectedPlan(activity) == 12) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_SUCCESS_12);
            }
        } else {
            if (SubscribeActivity.getSelectedPlan(activity) == 1) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_FAILED_1);
            } else if (SubscribeActivity.getSelectedPlan(activity) == 3) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_FAILED_3);
            } else if (SubscribeActivity.getSelectedPlan(activity) == 12) {
                MyApp.logEvent(Constants.EVENT_PURCHASE_FAILED_12);
            }
        }
    }
}
