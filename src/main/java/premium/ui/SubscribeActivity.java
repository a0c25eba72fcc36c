/*
 * Connects each plan button to a listener that records the plan in months, logs the click and
 * starts a purchase with the shared BillingHelper. Every result then reaches the one
 * PlanResultListener, which reads selectedPlan to choose the event to log. The static accessors
 * let those listeners reach the private fields.
 */
package premium.ui;

import android.os.Bundle;

import com.vpn.unblock.free.vpnmaster.R;

import net.lorrivel.BillingHelper;
import net.lorrivel.CloseClickListener;
import net.lorrivel.PlanOneClickListener;
import net.lorrivel.PlanResultListener;
import net.lorrivel.PlanThreeClickListener;
import net.lorrivel.PlanTwelveClickListener;
import net.lorrivel.StartActivityClickListener;
import net.lorrivel.ToolbarActivity;

/**
 * Sells the VIP plans: one button for each plan, a close control and a link to the terms.
 */
public class SubscribeActivity extends ToolbarActivity {

    /**
     * Created together with the activity; all three plan listeners pass it to launchPurchaseFlow,
     * so they share it.
     */
    public PlanResultListener purchaseFinishedListener = new PlanResultListener(this);

    private BillingHelper billingHelper = new BillingHelper();

    /** The plan of the last button tapped, in months. */
    private int selectedPlan;

    /**
     * This must run before launchPurchaseFlow, as the plan listeners do, or the result is logged
     * under the previous plan; the plan is 0 until a button is tapped, and 0 logs nothing.
     */
    public static void setSelectedPlan(SubscribeActivity activity, int plan) {
        activity.selectedPlan = plan;
    }

    public static int getSelectedPlan(SubscribeActivity activity) {
        return activity.selectedPlan;
    }

    public static BillingHelper getBillingHelper(SubscribeActivity activity) {
        return activity.billingHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe);
        attachHost(this);
        setTitle(getString(R.string.subscribe_title));
        setActionText(getString(R.string.close), new CloseClickListener(this));
        findViewById(R.id.plan_1).setOnClickListener(new PlanOneClickListener(this));
        findViewById(R.id.plan_3).setOnClickListener(new PlanThreeClickListener(this));
        findViewById(R.id.plan_12).setOnClickListener(new PlanTwelveClickListener(this));
        findViewById(R.id.terms_link).setOnClickListener(new StartActivityClickListener(this));
    }
}
