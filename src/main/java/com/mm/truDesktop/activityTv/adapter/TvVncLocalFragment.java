/*
 * Shows three checkboxes for the selected connection's local input options: D-pad as arrows, D-pad
 * rotation and local cursor. The activity stored in onAttach supplies the ConnectionBean.
 * updateViewFromSelected fills the boxes when the view is created, and updateSelectedFromView
 * copies them back without saving.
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

public class TvVncLocalFragment extends Fragment {


    private TvMainConfigurationActivity mCallback;
    @BindView(R.id.checkboxUseDpadAsArrows) CheckBox checkboxUseDpadAsArrows;
    @BindView(R.id.checkboxRotateDpad) CheckBox checkboxRotateDpad;
    @BindView(R.id.checkboxUseLocalCursor) CheckBox checkboxLocalCursor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.vnc_config_local_fragment, container, false);
        ButterKnife.bind(this, contentView);
        updateViewFromSelected();
        return contentView;
    }
    /**
     * Unlike the general fragment, attaching here does not set the title; setTitle has to be
     * called for that.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (TvMainConfigurationActivity)activity;


        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TvMainConfigurationActivity");
        }
    }
    /**
     * Leaves the boxes as the layout set them when no connection is selected.
     */
    public void updateViewFromSelected() {
        ConnectionBean selected = mCallback.getSelected();
        if (selected == null)
            return;
        checkboxUseDpadAsArrows.setChecked(selected.getUseDpadAsArrows());
        checkboxRotateDpad.setChecked(selected.getRotateDpad());
        checkboxLocalCursor.setChecked(selected.getUseLocalCursor());
    }

    public void updateSelectedFromView() {
        ConnectionBean selected = mCallback.getSelected();
        selected.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
        selected.setRotateDpad(checkboxRotateDpad.isChecked());
        selected.setUseLocalCursor(checkboxLocalCursor.isChecked());
    }

    /**
     * The title uses the local section name, and nothing happens before the fragment is attached.
     */
    public void setTitle() {
        if (mCallback != null) {
            String formatted = getResources().getString(R.string.vnc_config_tv, getResources().getString(R.string.local));
            mCallback.setTitleViewText(formatted);

        }
    }
}
