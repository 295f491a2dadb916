/*
 * Shows and edits the UseDpadAsArrows, RotateDpad and UseLocalCursor flags of the connection that
 * the hosting MainConfigurationActivity returns from getSelected. onAttach stores the host, and
 * onCreateView then binds the three checkboxes and fills them from that connection.
 * updateSelectedFromView writes their states back.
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

public class RdpLocalFragment extends Fragment {
    @BindView(R.id.checkboxUseDpadAsArrows)
    CheckBox checkboxUseDpadAsArrows;
    @BindView(R.id.checkboxRotateDpad)
    CheckBox checkboxRotateDpad;
    @BindView(R.id.checkboxUseLocalCursor)
    CheckBox checkboxLocalCursor;
    /**
     * Assigned in onAttach, before onCreateView reads the connection through it.
     */
    private MainConfigurationActivity mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rdp_config_local_fragment, container, false);
        ButterKnife.bind(this, view);

        updateViewFromSelected();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Fills the fields from the selected connection, if there is one.
     */
    public void updateViewFromSelected() {
        ConnectionBean mSelected = mCallback.getSelected();

        // With no selected connection the boxes keep the states the layout gives them.
        if (mSelected == null)
            return;


        checkboxUseDpadAsArrows.setChecked(mSelected.getUseDpadAsArrows());
        checkboxRotateDpad.setChecked(mSelected.getRotateDpad());
        checkboxLocalCursor.setChecked(mSelected.getUseLocalCursor());


    }

    /**
     * Requires a selected connection: the three flags are copied from the boxes unconditionally.
     */
    public void updateSelectedFromView() {
        ConnectionBean mSelected = mCallback.getSelected();

        mSelected.setUseDpadAsArrows(checkboxUseDpadAsArrows
                .isChecked());
        mSelected.setRotateDpad(checkboxRotateDpad.isChecked());
        mSelected.setUseLocalCursor(checkboxLocalCursor.isChecked());
    }
}
