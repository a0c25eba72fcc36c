/*
 * Header row holder for ServerAdapter that looks up its two layouts once, so each bind can hide
 * them without searching again.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.vpn.unblock.free.vpnmaster.R;

class HeaderViewHolder extends RecyclerView.ViewHolder {

    final ServerAdapter adapter;
    RelativeLayout hintLayout;
    RelativeLayout titleLayout;

    public HeaderViewHolder(ServerAdapter adapter,View itemView) {
        super(itemView);
        this.adapter = adapter;
        // ServerAdapter sets both layouts to GONE on every bind.
        hintLayout = itemView.findViewById(R.id.hf);
        titleLayout = itemView.findViewById(R.id.dx);
    }
}
