package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vpn.unblock.free.vpnmaster.R;

import ui.RippleButton;

/**
 * Looks up a server row's views once, when the row is created. Each cast must match the view type
 * in the layout, otherwise construction throws ClassCastException.
 */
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
        rippleButton = (RippleButton) itemView.findViewById(R.id.hh);
        iconView = (ImageView) itemView.findViewById(R.id.hi);
        nameView = (TextView) itemView.findViewById(R.id.hj);
        pingLayout = (LinearLayout) itemView.findViewById(R.id.hk);
        signalIcon = (ImageView) itemView.findViewById(R.id.hl);
        pingText = (TextView) itemView.findViewById(R.id.hm);
        statusText = (TextView) itemView.findViewById(R.id.hn);
    }
}
