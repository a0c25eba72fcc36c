/*
 * Feeds a server list screen with one header row, one row per PageItem and one footer row. View
 * types 0, 1 and 2 select the header, server and footer layouts. Each server row shows an icon, a
 * name and, for VIP users, a colored latency readout. Tapping a row is handled by a
 * ServerClickListener bound to that row's PageItem.
 */
package net.lorrivel;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.vpn.unblock.free.vpnmaster.R;

import java.util.ArrayList;

import app.ui.servers.ServerListActivity;

public class ServerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setItems is called; while null the adapter still reports two rows.
     */
    private ArrayList<PageItem> items;
    final ServerListActivity context;

    public ServerAdapter(final ServerListActivity context) {
        this.context = context;
    }

    /**
     * Zero hides the readout; otherwise the value plus PING_UNIT is shown and colored by band:
     * under 119, under 359, or higher. For 200, the first test fails and the second passes, so the
     * row gets f6 and color j4.
     */
    private void bindPing(ServerViewHolder holder, int ping) {
        if (ping == 0) {
            holder.pingLayout.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
        } else {
            holder.pingLayout.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.pingText.setText(ping +Constants.PING_UNIT);
            if (ping < 119) {
                holder.signalIcon.setImageResource(R.drawable.f5);
                holder.pingText.setTextColor(ContextCompat.getColor(context, R.color.j3));
            } else if (ping < 359) {
                holder.signalIcon.setImageResource(R.drawable.f6);
                holder.pingText.setTextColor(ContextCompat.getColor(context, R.color.j4));
            } else {
                holder.signalIcon.setImageResource(R.drawable.f7);
                holder.pingText.setTextColor(ContextCompat.getColor(context, R.color.j5));
            }
        }
    }

    /**
     * Two extra rows for header and footer: 5 items give 7 rows, positions 0 to 6.
     */
    @Override
    public int getItemCount() {
        if (items == null) {
            return 2;
        }
        return items.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {

        // With no list both rows are footers. Otherwise the last position is tested first, so with
        // an empty list position 0 is the header and position 1 the footer.
        if (items == null) {
            return 2;
        } else {
            if (position == (getItemCount() - 1)) {
                return 2;
            } else {
                if (position == 0) {
                    return 0;
                }
                return 1;
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).titleLayout.setVisibility(View.GONE);
            ((HeaderViewHolder) holder).hintLayout.setVisibility(View.GONE);
        } else if (holder instanceof ServerViewHolder) {
            // Subtracting one skips the header, so position 1 binds items.get(0).
            PageItem page = items.get(position - 1);
            String iconUrl = page.getUrl();
            // An empty or null URL skips loading and leaves the icon view as it is.
            if (!TextUtils.isEmpty(iconUrl)) {
                Picasso.with(context).load(iconUrl).into(((ServerViewHolder) holder).iconView);
            }
            ((ServerViewHolder) holder).nameView.setText(page.getAuthor());
            if (UserManager.getInstance().isVip()) {
                ((ServerViewHolder) holder).pingLayout.setVisibility(View.VISIBLE);
                ((ServerViewHolder) holder).statusText.setVisibility(View.GONE);
                // The row's ping value comes from getPages(), and bindPing hides the readout again
                // when it is 0.
                bindPing(((ServerViewHolder) holder), page.getPages());
            } else {
                ((ServerViewHolder) holder).pingLayout.setVisibility(View.GONE);
                ((ServerViewHolder) holder).statusText.setVisibility(View.GONE);
            }

            // Checked after bindPing so that hiding the readout overrides whatever bindPing set.
            if (ServerListActivity.isPingHidden(context)) {
                ((ServerViewHolder) holder).pingLayout.setVisibility(View.GONE);
            }

            ((ServerViewHolder) holder).rippleButton.setOnRippleCompleteListener(new ServerClickListener(this,page));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Types match getItemViewType: 0 header, 2 footer, anything else a server row.
        if (viewType == 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.bh, parent, false);
            holder = new HeaderViewHolder(this,view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.bg, parent, false);
            holder = new FooterViewHolder(this,view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.bj, parent, false);
            holder = new ServerViewHolder(this,view);
        }
        return holder;
    }

    public void setItems(ArrayList<PageItem> items) {
        this.items = items;
        // Rebinds every row; passing null returns to the two-footer state.
        notifyDataSetChanged();
    }
}
