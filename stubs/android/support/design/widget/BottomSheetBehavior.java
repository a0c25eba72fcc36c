// Stand-in for the design library's BottomSheetBehavior: the served one keeps mViewDragHelper and
// setStateInternal package-private, so BottomSheetSettleRunnable can't reach them there. It holds
// just those two; mViewDragHelper is the support library's real ViewDragHelper.
package android.support.design.widget;

import android.support.v4.widget.ViewDragHelper;
import android.view.View;

public class BottomSheetBehavior<V extends View> {
    public ViewDragHelper mViewDragHelper;

    private int state;

    public void setStateInternal(int state) {
        this.state = state;
    }
}
