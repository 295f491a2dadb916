/*
 * Shows and edits three local input options of the connection selected in the hosting
 * MainConfigurationActivity: the D-pad as arrow keys, D-pad rotation and the local cursor.
 * onAttach stores the activity, and onCreateView binds the checkboxes and loads them from the
 * selection. updateSelectedFromView copies the checkbox states back into a given connection.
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

public class VncLocalFragment extends Fragment {
	@BindView(R.id.checkboxUseDpadAsArrows)
	CheckBox checkboxUseDpadAsArrows;
	@BindView(R.id.checkboxRotateDpad)
	CheckBox checkboxRotateDpad;
	@BindView(R.id.checkboxUseLocalCursor)
	CheckBox checkboxLocalCursor;
	private MainConfigurationActivity mCallback;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.vnc_config_local_fragment,
				container, false);
		ButterKnife.bind(this, v);
		// Relies on mCallback, which onAttach sets before the view is created; a call before
		// attachment would dereference null.
		updateViewFromSelected();
		return v;
	}

	/*
	 * The hosting Activity must be a MainConfigurationActivity, which supplies
	 * the selected connection
	 */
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

	public void updateViewFromSelected() {
		ConnectionBean selected = mCallback.getSelected();
		// With no selected connection, the checkboxes keep their layout defaults.
		if (selected == null)
			return;
		checkboxUseDpadAsArrows.setChecked(selected.getUseDpadAsArrows());
		checkboxRotateDpad.setChecked(selected.getRotateDpad());
		checkboxLocalCursor.setChecked(selected.getUseLocalCursor());
	}

	/**
	 * Needs the view to have been created, because the checkbox fields stay null until
	 * ButterKnife.bind runs in onCreateView.
	 */
	public void updateSelectedFromView(ConnectionBean selected) {

		selected.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
		selected.setRotateDpad(checkboxRotateDpad.isChecked());
		selected.setUseLocalCursor(checkboxLocalCursor.isChecked());
	}
}
