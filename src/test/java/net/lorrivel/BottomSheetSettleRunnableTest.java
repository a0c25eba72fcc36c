/*
 * Checks BottomSheetSettleRunnable against a real ViewDragHelper on a laid-out 100×100 view in a
 * FrameLayout. The behavior subclass records each state passed to setStateInternal instead of
 * applying it. After smoothSlideViewTo starts a settle towards top 400, one run of the runnable
 * must set no state while the slide is in progress. Once the looper runs the reposted frames for
 * two seconds, exactly state 4 is recorded and the view rests at 400.
 */
package net.lorrivel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.widget.ViewDragHelper;
import android.view.View;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BottomSheetSettleRunnableTest {

    @Test
    public void repostsWhileSettlingThenSetsTheState() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        View sheet = new View(activity);
        parent.addView(sheet, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        // Idling lets layout run, so the sheet has real bounds before it slides.
        shadowOf(Looper.getMainLooper()).idle();

        final List<Integer> states = new ArrayList<Integer>();
        BottomSheetBehavior<View> behavior = new BottomSheetBehavior<View>() {
            @Override
            public void setStateInternal(int state) {
                states.add(state);
            }
        };
        behavior.mViewDragHelper = ViewDragHelper.create(parent, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Capturing any view lets the helper move the sheet.
                return true;
            }
        });
        // True means a settle began, because the target differs from the current top.
        assertTrue(behavior.mViewDragHelper.smoothSlideViewTo(sheet, 0, 400));

        new BottomSheetSettleRunnable(behavior, sheet, 4).run();
        // The first run finds the helper still settling, so it reposts itself instead of setting
        // the state.
        assertTrue(states.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(4), states);
        assertEquals(400, sheet.getTop());
    }
}
