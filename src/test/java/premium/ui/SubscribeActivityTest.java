/*
 * Checks the subscribe screen's plan buttons, close button and terms link. Each test builds a
 * fresh SubscribeActivity and clears ShadowLog, so only log lines from that test's clicks are
 * compared, and logged collects one tag's messages in order. The billing helper answers each
 * purchase at once, unpaid unless answerPaid(true) was called, so one click logs both the plan
 * click and the purchase outcome under Analytics.
 */
package premium.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import far.pages.InfoActivity;

import java.util.ArrayList;
import java.util.List;

import net.lorrivel.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SubscribeActivityTest {
    private SubscribeActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(SubscribeActivity.class).setup().get();
        // Clearing after setup drops anything the activity logged while starting, so each expected
        // list begins with the click.
        ShadowLog.clear();
    }

    private static List<String> logged(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void aPlanButtonStartsTheBillingFlowAndLogsTheUnpaidAnswer() {
        activity.findViewById(R.id.plan_3).performClick();
        // The billing helper logs the plan's SKU with request code 8888. Analytics gets the plan's
        // click event, then its failure event, because the answer was unpaid.
        assertEquals(List.of("purchase flow " + Constants.SKU_PLAN_3 + " request 8888"), logged("BillingHelper"));
        assertEquals(List.of(Constants.EVENT_CLICK_PLAN_3, Constants.EVENT_PURCHASE_FAILED_3), logged("Analytics"));
    }

    @Test
    public void aPaidAnswerLogsThePlansSuccess() {
        // Switching this activity's billing helper to paid before the click makes plan_12 log its
        // success event in place of the failure one.
        SubscribeActivity.getBillingHelper(activity).answerPaid(true);
        activity.findViewById(R.id.plan_12).performClick();
        assertEquals(List.of(Constants.EVENT_CLICK_PLAN_12, Constants.EVENT_PURCHASE_SUCCESS_12), logged("Analytics"));
    }

    @Test
    public void closeFinishesTheScreen() {
        // The view with id hv is the close control, and clicking it finishes the screen.
        activity.findViewById(R.id.hv).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theInfoLinkOpensTheTerms() {
        activity.findViewById(R.id.terms_link).performClick();
        Intent started = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), started.getComponent().getClassName());

        // The started intent is handed to InfoActivity as its launch intent, and the text shown
        // must equal the terms_text string.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, started).setup().get();
        TextView terms = info.findViewById(R.id.terms_text);
        assertEquals(info.getString(R.string.terms_text), terms.getText().toString());
    }
}
