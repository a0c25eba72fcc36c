package net.lorrivel;

import android.view.View;

import com.flash.vpn.MyApp;

import premium.ui.SubscribeActivity;

public class PlanThreeClickListener implements View.OnClickListener {
    final SubscribeActivity activity;

    public PlanThreeClickListener(SubscribeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The plan is recorded before the flow starts so that PlanResultListener can attribute the
        // result. 8888 is the request code for the billing flow.
        SubscribeActivity.setSelectedPlan(activity, 3);
        MyApp.logEvent(Constants.EVENT_CLICK_PLAN_3);
        SubscribeActivity.getBillingHelper(activity).launchPurchaseFlow(activity, Constants.SKU_PLAN_3, 8888, activity.purchaseFinishedListener);

    }
}
