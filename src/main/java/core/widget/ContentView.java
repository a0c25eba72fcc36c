/*
 * A FrameLayout with only the constructor that XML inflation calls, taking the layout's
 * attributes.
 */
package core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The container that InflatedLayout holds. */
public class ContentView extends FrameLayout {
    public ContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
