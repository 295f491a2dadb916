/*
 * Edits the advanced options of the connection held by the host TvMainConfigurationActivity:
 * colour model, view-only mode, preferred encoding and forced full screen. onCreateView binds the
 * views, fills the colour spinner, then copies the selected ConnectionBean into the views;
 * updateSelectedFromView copies the view states back. Spinner positions follow
 * COLORMODEL.values(), so the spinner adapter and the lookup in updateViewFromSelected must keep
 * the same order. onAttach sets mCallback before onCreateView runs, and both update methods read
 * the connection through it.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;
import com.mm.truDesktop.color.COLORMODEL;
import com.mm.truDesktop.db.ConnectionBean;

public class TvMacAdvancedlFragment extends Fragment {
    @BindView(R.id.checkboxViewOnly)
    CheckBox checkboxViewOnly;
    @BindView(R.id.checkboxPreferHextile)
    CheckBox checkboxPreferHextile;
    @BindView(R.id.colorformat)
    Spinner colorSpinner;

    @BindView(R.id.fullscreenSwitch)
    Switch fullScreenSwitch;

    private TvMainConfigurationActivity mCallback;

    public TvMacAdvancedlFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_advanced_fragment_tv, container, false);

        ButterKnife.bind(this, view);

        // The adapter must be set before updateViewFromSelected, or setSelection would point into
        // an empty spinner.
        initializeColoeModel();
        updateViewFromSelected();

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // This cast is the only check that the host provides getSelected and setTitleViewText;
            // a host of any other type fails attach with this message.
            this.mCallback = (TvMainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TvMainConfigurationActivity");
        }
    }

    public void updateViewFromSelected() {
        ConnectionBean selected;

        selected = mCallback.getSelected();
        // With no selected connection, the views keep the defaults from initializeColoeModel and
        // the layout.
        if (selected == null)
            return;

        COLORMODEL colorModel = COLORMODEL.valueOf(selected.getColorModel());
        COLORMODEL[] colorModels = COLORMODEL.values();
        // Finds the index of the stored model in values() order, which is also the spinner's
        // order; for example, a model at index 2 selects the third spinner entry.
        for (int i = 0; i < colorModels.length; i++) {
            if (colorModels[i] == colorModel) {
                colorSpinner.setSelection(i);
                break;
            }
        }

        checkboxViewOnly.setChecked(selected.getViewOnly());
        // encoding 5 is hextile
        checkboxPreferHextile.setChecked(selected.getPrefEncoding() == 5);
        // Any nonzero stored value shows as on, while updateSelectedFromView writes only 1 or 0.
        fullScreenSwitch.setChecked(selected.getForceFull() != 0);
    }

    private void initializeColoeModel() {
        COLORMODEL[] colorModels = COLORMODEL.values();
        ArrayAdapter<COLORMODEL> colorSpinnerAdapter = new ArrayAdapter<>(this.getContext(),
                R.layout.connection_list_entry, colorModels);
        colorSpinner.setAdapter(colorSpinnerAdapter);
        colorSpinner.setSelection(0);
    }

    public void updateSelectedFromView() {
        // There is no null check here, so a selected connection and bound views must both exist
        // before this is called.
        ConnectionBean selected = mCallback.getSelected();

        COLORMODEL colorModel = (COLORMODEL) colorSpinner.getSelectedItem();
        selected.setColorModel(colorModel.nameString());

        selected.setViewOnly(checkboxViewOnly.isChecked());

        if (checkboxPreferHextile.isChecked())
            selected.setPrefEncoding(5);
        else
            selected.setPrefEncoding(7);

        selected.setForceFull(fullScreenSwitch.isChecked() ? 1L : 0L);
    }

    public void setTitle() {
        // Skips setting the title while no activity is attached.
        if (mCallback != null) {
            String formatted = getResources().getString(
                    R.string.mac_config_tv, getResources().getString(R.string.advanced));
            mCallback.setTitleViewText(formatted);
        }
    }
}
