/*
 * Edits the local input options of the connection held by the host TvMainConfigurationActivity:
 * D-pad as arrows, D-pad rotation and local cursor. onCreateView binds the three checkboxes and
 * fills them from the selected ConnectionBean. updateSelectedFromView writes their states back, so
 * it needs the view to be created and a selected connection to exist. onAttach sets mCallback, and
 * it runs before onCreateView.
 */
package com.mm.truDesktop.activityTv.adapter;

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
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class TvMacLocalFragment extends Fragment {
    private TvMainConfigurationActivity mCallback;
    @BindView(R.id.checkboxUseDpadAsArrows)
    CheckBox checkboxUseDpadAsArrows;
    @BindView(R.id.checkboxRotateDpad)
    CheckBox checkboxRotateDpad;
    @BindView(R.id.checkboxUseLocalCursor)
    CheckBox checkboxLocalCursor;

    public TvMacLocalFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_local_fragment, container, false);
        ButterKnife.bind(this, view);

        updateViewFromSelected();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that is not a TvMainConfigurationActivity fails here with a message that
            // names it.
            this.mCallback = (TvMainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TvMainConfigurationActivity");
        }
    }

    public void updateViewFromSelected() {
        ConnectionBean selected;

        selected = mCallback.getSelected();
        // With no selection, all three checkboxes keep the state from the layout.
        if (selected == null)
            return;

        checkboxUseDpadAsArrows.setChecked(selected.getUseDpadAsArrows());
        checkboxRotateDpad.setChecked(selected.getRotateDpad());
        checkboxLocalCursor.setChecked(selected.getUseLocalCursor());
    }


    public void updateSelectedFromView() {
        // Unlike the read path, this has no null check and assumes getSelected returns a
        // connection.
        ConnectionBean selected = mCallback.getSelected();

        selected.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
        selected.setRotateDpad(checkboxRotateDpad.isChecked());
        selected.setUseLocalCursor(checkboxLocalCursor.isChecked());
    }

    public void setTitle() {
        // Before attach there is no host to receive the title, so nothing happens.
        if (mCallback != null) {

            String formatted = getResources().getString(
                    R.string.mac_config_tv, getResources().getString(R.string.local));
            mCallback.setTitleViewText(formatted);
        }
    }

}
