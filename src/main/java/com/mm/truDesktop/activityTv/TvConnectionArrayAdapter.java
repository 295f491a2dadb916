/*
 * Feeds the TV home screen's RecyclerView with saved connections and tracks one selected row,
 * which is drawn through the row view's selected state. Clicking a row moves the selection, and
 * the old and new positions are rebound so only one row shows as selected. Each row's edit icon
 * opens the config screen that matches the connection's remoteType code. Its delete icon asks for
 * confirmation, deletes the row from the database, then drops it from the adapter's own list. The
 * constructor copies the given items into a separate list, so later changes to the caller's list
 * do not reach the adapter.
 */
package com.mm.truDesktop.activityTv;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.util.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TvConnectionArrayAdapter extends RecyclerView.Adapter<TvConnectionArrayAdapter.RecycleViewHolder> {
    private final int mLayoutResourceId;
    private final TvHomeActivity tvHomeActivity;
    private final RecyclerView mRecyclerView;
    /**
     * Index into mItems of the highlighted row; starts at 0 and is changed only by row clicks and
     * tryMoveSelection.
     */
    private int selectedItem = 0;
    private ArrayList<ConnectionBean> mNewItems;
    private List<ConnectionBean> mItems;

    public TvConnectionArrayAdapter(final TvHomeActivity tvHomeActivity, int layoutResourceId, ArrayList<ConnectionBean> items, RecyclerView recyclerView) {
        int index = 0;
        this.tvHomeActivity = tvHomeActivity;
        this.mNewItems = items;
        this.mRecyclerView = recyclerView;

        mLayoutResourceId = layoutResourceId;
        Iterator<ConnectionBean> it = mNewItems.iterator();
        // Filled in the caller's order, so the running index passed to addItem always equals the
        // new item's position.
        mItems = new ArrayList<ConnectionBean>(mNewItems.size());
        while (it.hasNext()) {
            addItem(it.next(), index);
            index++;
        }
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Returns false for every key, so no key event is consumed here and the default handling
        // still runs.
        recyclerView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
    }

    /**
     * direction is a position offset such as -1 or +1. With 3 items and selectedItem 2, direction
     * +1 gives 3, which is out of range, so nothing changes and false is returned.
     */
    private boolean tryMoveSelection(RecyclerView.LayoutManager lm, int direction) {
        int tryFocusItem = selectedItem + direction;

        // If still within valid bounds, move the selection, notify to redraw, and scroll
        if (tryFocusItem >= 0 && tryFocusItem < getItemCount()) {
            // The old position is notified before the index changes so that row rebinds as
            // unselected; the new one is then notified so it rebinds as selected.
            notifyItemChanged(selectedItem);
            selectedItem = tryFocusItem;
            notifyItemChanged(selectedItem);
            lm.scrollToPosition(selectedItem);
            return true;
        }

        return false;
    }

    /**
     * Always appends at the end; position is used only for the insert notification, so callers
     * must pass the current size.
     */
    private void addItem(ConnectionBean bean, int position) {
        mItems.add(bean);
        notifyItemInserted(position);
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(tvHomeActivity).inflate(mLayoutResourceId, viewGroup, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, final int position) {
        ConnectionBean connectionBean = mItems.get(position);
        holder.label.setText(connectionBean.getNickname());
        holder.hostname.setText(connectionBean.getAddress());
        // The bean is stored on the holder so the click listeners read whichever connection the
        // recycled holder shows at click time, not the one it showed when the listener was
        // created.
        holder.connectionBean = connectionBean;
        updateRemoteLogo(holder, connectionBean);
        // Listeners are set again on every bind, replacing the ones from the holder's previous
        // row.
        setupOnClick(holder);
        holder.itemView.setSelected(selectedItem == position);
    }

    private void setupOnClick(final RecycleViewHolder holder) {

        holder.edit_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long connectionId = holder.connectionBean.get_Id();
                Intent configIntent = null;
                // Type codes map to config screens: 1 to TvRdpConfig, 2 to TvVncConfig, 5 to
                // TvMacConfig, 3 to SpiceConfig; any other code leaves configIntent null and shows
                // the toast instead.
                if (holder.connectionBean.get_remoteType() == 1) {
                    configIntent = new Intent(tvHomeActivity, TvRdpConfig.class);

                } else if (holder.connectionBean.get_remoteType() == 2) {
                    configIntent = new Intent(tvHomeActivity, TvVncConfig.class);
                } else if (holder.connectionBean.get_remoteType() == 5) {
                    configIntent = new Intent(tvHomeActivity, TvMacConfig.class);
                } else if (holder.connectionBean.get_remoteType() == 3) {
                    configIntent = new Intent(tvHomeActivity, SpiceConfig.class);
                }

                if (configIntent != null) {
                    configIntent.putExtra(TvHomeActivity.PARAM_CONNECTION_REFERENCE, connectionId);
                    tvHomeActivity.startActivity(configIntent);
                } else {
                    Toast.makeText(tvHomeActivity, "Remote protocol not supported", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.delete_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.showYesNoPrompt(tvHomeActivity, "Delete?", "Delete " + holder.connectionBean.getNickname() + "?", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The id is read before the delete so remove can still locate the row in
                        // mItems afterwards.
                        long id = holder.connectionBean.get_Id();
                        holder.connectionBean.Gen_delete(tvHomeActivity.database.getWritableDatabase());
                        tvHomeActivity.database.close();
                        remove(id);
                    }
                }, null);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Linear search by id; removes the first match and notifies its index. An id that is not in
     * the list changes nothing.
     */
    public void remove(long _id) {
        for (int i = 0; i < getItemCount(); i++) {
            ConnectionBean connection = mItems.get(i);
            if (connection.get_Id() == _id) {
                mItems.remove(connection);
                notifyItemRemoved(i);
                return;
            }

        }
    }

    /**
     * Uses the same type codes as the edit click to pick the protocol icon.
     */
    private void updateRemoteLogo(RecycleViewHolder holder, ConnectionBean connection) {
        if (connection.get_remoteType() == 1) {
            holder.remote_proto_icon.setImageResource(R.mipmap.ic_remote_rdp);
        } else if (connection.get_remoteType() == 2) {
            holder.remote_proto_icon.setImageResource(R.mipmap.ic_remote_vnc);
        } else if (connection.get_remoteType() == 5) {
            holder.remote_proto_icon.setImageResource(R.mipmap.ic_remote_mac);
        } else if (connection.get_remoteType() == 3) {
            holder.remote_proto_icon.setImageResource(R.mipmap.ic_remote_spice);
        }
    }

    /**
     * A null connection is ignored. The bean is saved as recent before launching, and its values
     * travel to RemoteCanvasActivity as one intent extra.
     */
    protected void startConnection(ConnectionBean connection) {
        if (connection == null) {
            return;
        }
        if (Utils.getMemoryInfo(tvHomeActivity).lowMemory) {
            System.gc();
        }
        connection.setContext(tvHomeActivity);
        connection.saveAndWriteRecent(false);
        // Initialize the canvas activity
        Intent intent = new Intent(tvHomeActivity, RemoteCanvasActivity.class);
        intent.putExtra("com.iiordanov.VNC.CONNECTION", connection.Gen_getValues());
        tvHomeActivity.startActivity(intent);
    }

    /**
     * An inner class, so its row click listener can update the adapter's selectedItem and send
     * change notifications.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {

        private static final String TAG = "RecycleViewHolder";
        public ConnectionBean connectionBean;
        public final TextView label, hostname;
        public final ImageView remote_proto_icon;
        public final ImageView edit_icon;
        private final ImageView delete_icon;

        public RecycleViewHolder(final View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyItemChanged(selectedItem);
                    // getChildPosition turns the clicked row view into its adapter position, and
                    // that position becomes the new selection.
                    selectedItem = mRecyclerView.getChildPosition(view);
                    notifyItemChanged(selectedItem);
                }
            });
            label = (TextView) itemView.findViewById(R.id.bookmark_home_label);
            hostname = (TextView) itemView.findViewById(R.id.bookmark_home_hostname);
            remote_proto_icon = (ImageView) itemView.findViewById(R.id.remote_proto_icon);
            edit_icon = (ImageView) itemView.findViewById(R.id.bookmark_home_icon_edit);
            delete_icon = (ImageView) itemView.findViewById(R.id.bookmark_home_icon_delete);
        }

    }
}
