/*
 * Draws a translucent circle that grows from the view's centre after a click, then notifies a
 * listener. performClick starts a ValueAnimator whose updates store the radius and invalidate, and
 * onDraw paints a circle of that radius. The end callback sets the radius to zero before calling
 * the listener, so the circle is already cleared when the listener runs.
 */
package ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lorrivel.RippleCompleteListener;

/**
 * A tap target that plays a short ripple from its centre, then tells its listener.
 */
public class RippleButton extends FrameLayout {
    /**
     * Time for one ripple to grow from zero to the corner-reaching radius.
     */
    private static final long RIPPLE_MILLIS = 200L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;
    private RippleCompleteListener listener;

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips onDraw by default, and without this line the ripple would never be
        // painted.
        setWillNotDraw(false);
        setClickable(true);
        // An alpha of 0x33 over black gives a faint grey, painted beneath the children because
        // onDraw runs before they draw.
        paint.setColor(0x33000000);
    }

    public void setOnRippleCompleteListener(RippleCompleteListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        // Half the diagonal reaches the corners from the centre. For example, a 300×400 view gives
        // hypot 500, so the radius ends at 250.
        ValueAnimator ripple = ValueAnimator.ofFloat(0f, (float) Math.hypot(getWidth(), getHeight()) / 2);
        ripple.setDuration(RIPPLE_MILLIS);
        ripple.addUpdateListener(animation -> {
            radius = (Float) animation.getAnimatedValue();
            invalidate();
        });
        ripple.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0f;
                invalidate();
                if (listener != null) {
                    listener.onComplete(RippleButton.this);
                }
            }
        });
        ripple.start();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is zero outside a ripple, so nothing is painted then.
        if (radius > 0f) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        }
    }
}
