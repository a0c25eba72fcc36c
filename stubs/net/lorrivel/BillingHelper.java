// Stand-in for the billing service's helper: the billing service is not part of this app. Every
// purchase is answered unpaid; only a test's own call to answerPaid makes it answer paid.
package net.lorrivel;

import android.app.Activity;
import android.util.Log;

public class BillingHelper {
    private static final String TAG = "BillingHelper";

    private boolean paid;

    public void answerPaid(boolean paid) {
        this.paid = paid;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode, PurchaseFinishedListener listener) {
        Log.i(TAG, "purchase flow " + sku + " request " + requestCode);
        listener.onPurchaseFinished(new PurchaseResult(paid), paid ? new Purchase() : null);
    }
}
