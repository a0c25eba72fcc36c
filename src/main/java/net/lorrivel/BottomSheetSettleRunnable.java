/*
 * Runs a bottom sheet's settle animation one frame at a time, then sets the behavior's target
 * state.
 */
package net.lorrivel;

import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.view.ViewCompat;
import android.view.View;

public class BottomSheetSettleRunnable implements Runnable {
    final BottomSheetBehavior behavior;

    private final View view;

    private final int state;

    public BottomSheetSettleRunnable(BottomSheetBehavior behavior, View view, int state) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
    }

    @Override
    public void run() {
        // Reposts itself for the next animation frame while the drag helper is still settling;
        // with no helper, or once settling ends, the final state is applied.
        if (behavior.mViewDragHelper != null && behavior.mViewDragHelper.continueSettling(true)) {
            ViewCompat.postOnAnimation(view, this);
        } else {
            behavior.setStateInternal(state);
        }
    }
}
