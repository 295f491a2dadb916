/*
 * Edits the advanced VNC settings of the host activity's selected ConnectionBean: color model,
 * view-only mode, preferred encoding and the forceFull flag. onCreateView binds the widgets, fills
 * the color spinner with every COLORMODEL value in declaration order, then loads the bean into the
 * controls. updateSelectedFromView writes the controls back into the same bean. Spinner positions
 * equal enum ordinals, so loading picks a position by matching the constant and saving reads the
 * selected item.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.app.Activity;
import android.content.res.Resources;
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

public class TvVncAdvancedlFragment extends Fragment {
	
	private TvMainConfigurationActivity mCallback;

	@BindView(R.id.colorformat) Spinner colorSpinner;
	@BindView(R.id.checkboxViewOnly) CheckBox checkboxViewOnly;
	@BindView(R.id.checkboxPreferHextile) CheckBox checkboxPreferHextile;
	@BindView(R.id.fullscreenSwitch) Switch fullScreenSwitch;
  
  	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.vnc_config_advanced_fragment_tv, container, false);
        ButterKnife.bind(this, v);
        // The adapter must be in place before updateViewFromSelected, or setting a spinner
        // position would have no rows to select.
        initializeColoeModel();
		updateViewFromSelected();	
    	return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

    	// This makes sure that the host activity has implemented the callback interface
    	// If not, it throws an exception
    	try {
      		mCallback = (TvMainConfigurationActivity) activity;
    	} catch (ClassCastException e) {
      		throw new ClassCastException(activity.toString()
          			+ " must implement TvMainConfigurationActivity");
    	}
  	}

  	public void updateViewFromSelected() {
    	ConnectionBean selected = mCallback.getSelected();
		
		if (selected == null)
			return;
    	
		// valueOf throws IllegalArgumentException for a stored name that no constant has. The loop
		// then finds the constant's index, so the third constant selects position 2.
		COLORMODEL colorModel = COLORMODEL.valueOf(selected.getColorModel());
		COLORMODEL[] vals = COLORMODEL.values();
		for (int i = 0; i < vals.length; i++) {
			if (vals[i] == colorModel) {
				colorSpinner.setSelection(i);
				break;
			}
		}			
		
		checkboxViewOnly.setChecked(selected.getViewOnly());
		// Only encoding 5 ticks the box; any other stored value leaves it clear, and the next save
		// then writes 7.
		checkboxPreferHextile.setChecked(selected.getPrefEncoding() == 5);
		// Any nonzero forceFull counts as on, while saving only ever writes 1 or 0.
		fullScreenSwitch.setChecked(selected.getForceFull() != 0L);

  	}
  	
	private void initializeColoeModel() {
		COLORMODEL[] colorsArray = COLORMODEL.values();
		// Each row is an enum constant shown through its toString in the connection_list_entry
		// layout.
		ArrayAdapter<COLORMODEL> arrayAdapter = new ArrayAdapter<COLORMODEL>(this.getContext(),  R.layout.connection_list_entry, colorsArray);

		colorSpinner.setAdapter(arrayAdapter);
		// Position 0 is the default until a selected bean overrides it.
		colorSpinner.setSelection(0);
    }
  	
  	public void updateSelectedFromView() {
    	ConnectionBean selected = mCallback.getSelected();

    	// The selected item is the enum constant itself, and the bean stores it through
    	// nameString.
    	selected.setColorModel(((COLORMODEL) colorSpinner.getSelectedItem()).nameString());
		selected.setViewOnly(checkboxViewOnly.isChecked());
		// 5 = prefer Hextile, 7 = default encoding
		if (checkboxPreferHextile.isChecked())
			selected.setPrefEncoding(5);
		else
			selected.setPrefEncoding(7);
		// The switch state is stored as 1 when on and 0 when off.
		selected.setForceFull(fullScreenSwitch.isChecked() ? 1L : 0L);
  	}
  	
  	public void setTitle() {
		// The title is skipped when no host is attached.
		if (mCallback != null) {
			Resources resources = getResources();
			String postTitle = resources.getString(R.string.vnc_config_tv, resources.getString(R.string.advanced));
			mCallback.setTitleViewText(postTitle);
		}
	}
}
