/*
 * A RelativeLayout that, when built, inflates the R.layout.ay resource, keeps the view with id
 * R.id.gf in content, and adds the inflated view as a child. Each constructor chains to the
 * three-argument one, so inflation runs however the view is created.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.vpn.unblock.free.vpnmaster.R;

import core.widget.ContentView;

public class InflatedLayout extends RelativeLayout {
    private ContentView content;
    private Context context;
    public InflatedLayout(Context context){
        this(context,null);
    }
    public InflatedLayout(Context context, AttributeSet attrs){
        this(context,attrs,-1);
    }
    public InflatedLayout(Context context,AttributeSet attrs,int defStyle){
        super(context, attrs, defStyle);
        this.context = context;
        // Must run after context is assigned, because inflateViews reads that field.
        inflateViews();
    }

    // Inflates the child layout and attaches it to this container.
    private void inflateViews() {
        // With a null parent, the root's layout attributes are ignored, so addView gives it
        // RelativeLayout's default layout params.
        View v = View.inflate(context, R.layout.ay, null);
        // findViewById returns null if that id is not in the layout.
        content = v.findViewById(R.id.gf);
        addView(v);
    }
}
