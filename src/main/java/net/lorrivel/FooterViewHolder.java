package net.lorrivel;

import android.view.View;

/**
 * The footer row has nothing to bind; it keeps only the adapter.
 */
class FooterViewHolder extends RecyclerItemHolder {
    final ServerAdapter adapter;
    public FooterViewHolder(ServerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
    }
}
