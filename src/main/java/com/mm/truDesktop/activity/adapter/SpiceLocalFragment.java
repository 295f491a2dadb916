/*
 * Shows and edits three input and cursor checkboxes of the connection selected in
 * MainConfigurationActivity. When the view is created, updateViewFromSelected copies the bean's
 * D-pad arrow, D-pad rotation and local cursor flags into the checkboxes. updateSelectedFromView
 * copies the checked states into a bean that the caller passes.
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

public class SpiceLocalFragment extends Fragment {


    /**
     * Host activity, set in onAttach, that supplies the selected connection to
     * updateViewFromSelected.
     */
    private MainConfigurationActivity mCallback;
    @BindView(R.id.checkboxUseDpadAsArrows)
    CheckBox checkboxUseDpadAsArrows;

    @BindView(R.id.checkboxRotateDpad)
    CheckBox checkboxRotateDpad;

    @BindView(R.id.checkboxUseLocalCursor)
    CheckBox checkboxLocalCursor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.spice_config_local_fragment, container, false);
        // The checkboxes must be bound before they are filled. onAttach has already run, so
        // mCallback is set.
        ButterKnife.bind(this, result);
        updateViewFromSelected();
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }


    public void updateViewFromSelected(){

        ConnectionBean connectionBean = mCallback.getSelected();
        // With no selected connection, the checkboxes keep their layout defaults.
        if(connectionBean == null){
            return;
        }


        checkboxUseDpadAsArrows.setChecked(connectionBean.getUseDpadAsArrows());
        checkboxRotateDpad.setChecked(connectionBean.getRotateDpad());
        checkboxLocalCursor.setChecked(connectionBean.getUseLocalCursor());
    }


    public void updateSelectedFromView(ConnectionBean connectionBean){

        // All three flags are written unconditionally, so after the call the bean matches the
        // checkboxes exactly.
        connectionBean.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
        connectionBean.setRotateDpad(checkboxRotateDpad.isChecked());
        connectionBean.setUseLocalCursor(checkboxLocalCursor.isChecked());
    }



}
