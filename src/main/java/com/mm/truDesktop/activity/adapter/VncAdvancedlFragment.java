/*
 * Advanced VNC settings tab that copies the color model, view-only flag, Hextile preference and
 * full-screen flag between the activity's selected ConnectionBean and four bound widgets. The
 * Android lifecycle runs onAttach before onCreateView, so the activity is stored first.
 * onCreateView then binds the views, fills the color spinner and loads the stored values.
 * updateSelectedFromView later writes the widget state into a bean passed in by the caller.
 */
package com.mm.truDesktop.activity.adapter;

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
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.color.COLORMODEL;
import com.mm.truDesktop.db.ConnectionBean;

public class VncAdvancedlFragment extends Fragment  {

	/**
	 * Set in onAttach and read by updateViewFromSelected to reach the selected connection.
	 */
	private MainConfigurationActivity mCallback;

	@BindView(R.id.colorformat)Spinner colorSpinner;
 	@BindView(R.id.checkboxViewOnly)CheckBox checkboxViewOnly;
 	@BindView(R.id.checkboxPreferHextile)CheckBox checkboxPreferHextile;
	@BindView(R.id.fullscreenSwitch)Switch fullScreenSwitch;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.vnc_config_advanced_fragment, container, false);
		// Binding has to come before the next two calls, since both use the bound widgets.
		ButterKnife.bind(this, layout);
		// The adapter is installed before the values are loaded, so the selection index set later
		// has items to point at.
		initializeColoeModel();
		updateViewFromSelected();
		return layout;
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

	public void updateViewFromSelected () {
		ConnectionBean mSelected = mCallback.getSelected();
		if (mSelected == null)
			return;	
		// Set the Color Model
		COLORMODEL colorModel = COLORMODEL.valueOf(mSelected.getColorModel());
		// Spinner positions follow the values() order, so the index of the matching constant is
		// the position to select. If nothing matches, the spinner keeps its current selection.
		COLORMODEL[] color_model_entries = COLORMODEL.values();
		for (int i = 0; i < color_model_entries.length; i++) {
			if (color_model_entries[i] == colorModel) {
				colorSpinner.setSelection(i);
				break;
			}
		}

		// Set the Checkboxes
		checkboxViewOnly.setChecked(mSelected.getViewOnly());
		// Only the stored encoding 5 checks the box; any other value, such as the default 7,
		// leaves it unchecked.
		checkboxPreferHextile.setChecked(mSelected.getPrefEncoding() == 5);
		// Any nonzero force-full value shows as on.
		fullScreenSwitch.setChecked(mSelected.getForceFull() != 0L);
	}

    private void initializeColoeModel(){
	    // Initialize the colorModel Spinner with available colors.
        COLORMODEL color_model_entries[] = COLORMODEL.values();
        ArrayAdapter<COLORMODEL> colorAdapter = new ArrayAdapter<COLORMODEL>(
                getContext(),
                R.layout.connection_list_entry,
                color_model_entries);
        colorSpinner.setAdapter(colorAdapter);
        // Position 0 is a placeholder until updateViewFromSelected selects the stored model.
        colorSpinner.setSelection(0);
    }
	
	/**
	 * Updates the passed object based on the current selection.
	 */
	public void updateSelectedFromView (ConnectionBean selected) {


		// Read in the selected Color Model.
		String color_model = ((COLORMODEL)colorSpinner.getSelectedItem())
				.nameString();
		selected.setColorModel(color_model);
		selected.setViewOnly(checkboxViewOnly.isChecked());

		// 5 prefers Hextile, 7 is the default encoding choice
		int prefEncoding;
		if (checkboxPreferHextile.isChecked())
			prefEncoding = 5;
		else
			prefEncoding = 7;
		selected.setPrefEncoding(prefEncoding);
		// Stored as 1 or 0, which matches the nonzero test used when loading.
		selected.setForceFull(fullScreenSwitch.isChecked() ? 1L : 0L);
	}

}
