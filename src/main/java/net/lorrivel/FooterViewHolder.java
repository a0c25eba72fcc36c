/*
 * Footer row holder for ServerAdapter; it caches no child views and is never bound.
 */
package net.lorrivel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class FooterViewHolder extends RecyclerView.ViewHolder {
    final ServerAdapter adapter;
    public FooterViewHolder(ServerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
