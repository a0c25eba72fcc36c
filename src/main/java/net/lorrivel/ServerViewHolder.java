/*
 * Server row holder for ServerAdapter that resolves each child view once at construction. The
 * fields stay package-visible, so the adapter's bind code reads and toggles them directly.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import ui.RippleButton;

class ServerViewHolder extends RecyclerView.ViewHolder {
    final ServerAdapter adapter;
    RippleButton rippleButton;
    ImageView iconView;
    TextView nameView;
    LinearLayout pingLayout;
    ImageView signalIcon;
    TextView pingText;
    TextView statusText;

    public ServerViewHolder(ServerAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        // rippleButton gets a fresh ServerClickListener on every bind; pingLayout, signalIcon,
        // pingText and statusText are shown, hidden or filled by the adapter's ping logic.
        rippleButton = itemView.findViewById(R.id.hh);
        iconView = itemView.findViewById(R.id.hi);
        nameView = itemView.findViewById(R.id.hj);
        pingLayout = itemView.findViewById(R.id.hk);
        signalIcon = itemView.findViewById(R.id.hl);
        pingText = itemView.findViewById(R.id.hm);
        statusText = itemView.findViewById(R.id.hn);
    }
}
