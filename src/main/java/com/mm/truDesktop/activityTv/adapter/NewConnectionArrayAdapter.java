/*
 * Shows saved connections as a list, one row per ConnectionBean. getView inflates a new row or
 * reuses an old one, binds this adapter's four view fields to that row with ButterKnife, fills in
 * the nickname and address, sets the protocol icon, and wires the edit icon to the config activity
 * that matches the connection's remote type. The bound fields belong to the adapter, so they point
 * at whichever row was bound last. Each getView call must therefore rebind before it touches them.
 * addItems, replaceItems and remove(long) change the backing list through ArrayAdapter's add,
 * clear and remove.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MacConfig;
import com.mm.truDesktop.activity.RdpConfig;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.activity.VncConfig;
import com.mm.truDesktop.db.ConnectionBean;

import java.util.List;

public class NewConnectionArrayAdapter extends ArrayAdapter<ConnectionBean> {

    /**
     * Assigned on each getView call by ButterKnife.bind(this, row), so these fields only hold the
     * views of the row bound most recently.
     */
    @BindView(R.id.bookmark_home_label)
    TextView label;
    @BindView(R.id.bookmark_home_hostname)
    TextView hostname;
    @BindView(R.id.remote_proto_icon)
    ImageView remote_proto_icon;
    @BindView(R.id.bookmark_home_icon_edit)
    ImageView edit_icon;

    public NewConnectionArrayAdapter(Context context, int resource, List<ConnectionBean> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so a new one is inflated; otherwise
        // the old row is reused and refilled below.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.bookmark_home_list_item, null);
        }
        ButterKnife.bind(this, convertView);
        final ConnectionBean connection = getItem(position);
        label.setText(connection.getNickname());
        hostname.setText(connection.getAddress());
        updateRemoteLogo(connection);
        edit_icon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Edit: open the configuration screen matching the remote type
                long _id = connection.get_Id();
                // Stays null for any remote type other than 1, 2, 3 or 5, which shows the toast
                // instead of starting an activity.
                Intent i = null;
                if (connection.get_remoteType() == 1) {
                    i = new Intent(getContext(), RdpConfig.class);
                } else if (connection.get_remoteType() == 2) {
                    i = new Intent(getContext(), VncConfig.class);
                } else if (connection.get_remoteType() == 5) {
                    i = new Intent(getContext(), MacConfig.class);
                } else if (connection.get_remoteType() == 3) {
                    i = new Intent(getContext(), SpiceConfig.class);
                }

                if (i != null) {
                    // The target activity receives only the connection id under the ConnectionInfo
                    // key, not the bean itself.
                    i.putExtra("ConnectionInfo", _id);
                    getContext().startActivity(i);
                } else {
                    Toast.makeText(getContext(), "Remote protocol not supported", Toast.LENGTH_LONG).show();
                }
            }
        });

        return convertView;
    }

    /**
     * Maps the remote type to an icon using the same four cases as the edit listener; for any
     * other type no image is set on the row's icon.
     */
    private void updateRemoteLogo(ConnectionBean connection) {
        if (connection.get_remoteType() == 1) {

            remote_proto_icon.setImageResource(R.mipmap.ic_remote_rdp);
        } else if (connection.get_remoteType() == 2) {

            remote_proto_icon.setImageResource(R.mipmap.ic_remote_vnc);
        } else if (connection.get_remoteType() == 5) {

            remote_proto_icon.setImageResource(R.mipmap.ic_remote_mac);
        } else if (connection.get_remoteType() == 3) {
            remote_proto_icon.setImageResource(R.mipmap.ic_remote_spice);
        }

    }

    public void addItems(List<ConnectionBean> connList) {
        for (ConnectionBean conn : connList) {
            add(conn);
        }
    }

    public void replaceItems(List<ConnectionBean> connList) {
        clear();
        for (ConnectionBean conn : connList) {
            add(conn);
        }
    }
    /**
     * Removes the first item whose id equals id and stops there; if no item matches, the list is
     * left unchanged.
     */
    public void remove(long id) {
        for (int i = 0; i < getCount(); i++) {
            ConnectionBean Item = getItem(i);
            if (Item.get_Id() == id) {
                remove(Item);
                return;
            }
        }
    }

}
