/*
 * A ViewPager that adds no behaviour of its own, built through the constructor that layout
 * inflation uses.
 */
package ui.widget.pager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** The main screen's pager. */
public class MainViewPager extends ViewPager {
    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
