/*
 * Serves a list of ready-made views as pager pages. Each page's object is its view, added to the
 * pager when needed and removed when dropped.
 */
package net.lorrivel;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.vpn.main.VpnMainActivity;

/** The main screen's pages. */
public class MainPagerAdapter extends PagerAdapter {
    final VpnMainActivity activity;
    private List<View> views;

    public MainPagerAdapter(VpnMainActivity activity, List<View> views) {
        this.activity = activity;
        this.views = views;
    }

    /**
     * Notifies right after the swap, so the pager does not keep using a count taken from the old
     * list.
     */
    public static void setViews(MainPagerAdapter adapter, List<View> views) {
        adapter.views = views;
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A view can have only one parent, so it must not already sit in another container when
        // the pager asks for it.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
