// Stand-in for the billing service's purchase result: the billing service is not part of this app.
package net.lorrivel;

public class PurchaseResult {
    private final boolean success;

    public PurchaseResult(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
