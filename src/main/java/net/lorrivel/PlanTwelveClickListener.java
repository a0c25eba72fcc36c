package net.lorrivel;

import android.view.View;

import com.flash.vpn.MyApp;

import premium.ui.SubscribeActivity;

public class PlanTwelveClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    public PlanTwelveClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The plan is recorded before the flow starts so that PlanResultListener can attribute the
        // result. 8888 is the request code for the billing flow.
        SubscribeActivity.setSelectedPlan(activity, 12);
        MyApp.logEvent(Constants.EVENT_CLICK_PLAN_12);
        SubscribeActivity.getBillingHelper(activity).launchPurchaseFlow(activity, Constants.SKU_PLAN_12, 8888, activity.purchaseFinishedListener);

    }
}
