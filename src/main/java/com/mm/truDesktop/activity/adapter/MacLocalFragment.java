/*
 * Shows and edits three input options of the selected connection: D-pad as arrow keys, D-pad
 * rotation and local cursor. onAttach stores the host MainConfigurationActivity. onCreateView
 * binds the checkboxes and copies the host's selected ConnectionBean into them.
 * updateSelectedFromView writes the three checkbox states into a bean the caller passes in.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class MacLocalFragment extends Fragment {

    @BindView(R.id.checkboxUseDpadAsArrows)
     CheckBox checkboxUseDpadAsArrows;

    @BindView(R.id.checkboxRotateDpad)
    CheckBox checkboxRotateDpad;

    @BindView(R.id.checkboxUseLocalCursor)
    CheckBox checkboxLocalCursor;

    private MainConfigurationActivity mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_local_fragment, container, false);
        ButterKnife.bind(this, view);
        updateViewFromSelected();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        // The host must be a MainConfigurationActivity. Any other activity causes a new
        // ClassCastException with the activity named in its message.
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    public void updateViewFromSelected()
    {
        ConnectionBean mConnection = mCallback.getSelected();
        // With no selected connection, the checkboxes keep their layout defaults.
        if (mConnection == null) return;

        checkboxUseDpadAsArrows.setChecked(mConnection.getUseDpadAsArrows());
        checkboxRotateDpad.setChecked(mConnection.getRotateDpad());
        checkboxLocalCursor.setChecked(mConnection.getUseLocalCursor());
    }

    /**
     * Each checkbox maps one-to-one to a boolean on the bean, so saving and then reloading gives
     * back the same three states.
     */
    public void updateSelectedFromView(ConnectionBean connection)
    {
        connection.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
        connection.setRotateDpad(checkboxRotateDpad.isChecked());
        connection.setUseLocalCursor(checkboxLocalCursor.isChecked());
    }
}
