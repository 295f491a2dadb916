/*
 * Shows and edits three local-input options for the connection held by the host configuration
 * activity: D-pad as arrow keys, D-pad rotation and local cursor. onAttach captures the host as
 * mCallback, and onCreateView inflates the layout, binds the check boxes and fills them from the
 * selected ConnectionBean. updateSelectedFromView copies the box states back into that same bean.
 * mCallback is cleared on detach, so both update methods must run only while the fragment is
 * attached; setTitle checks this itself.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.app.Activity;
import android.content.res.Resources;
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

public class TvRdpLocalFragment extends Fragment {
	
	/**
	 * Host activity, set in onAttach and cleared in onDetach; it supplies the selected connection
	 * and the title view.
	 */
	private TvMainConfigurationActivity mCallback;
	
	@BindView(R.id.checkboxUseDpadAsArrows) CheckBox checkboxUseDpadAsArrows;
	@BindView(R.id.checkboxRotateDpad) CheckBox checkboxRotateDpad;
	@BindView(R.id.checkboxUseLocalCursor) CheckBox checkboxLocalCursor;
  
  	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.rdp_config_local_fragment_tv, container, false);
        // Binding must come before the update, because the check boxes stay null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, v);
		updateViewFromSelected();
    	return v;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

    	// This makes sure that the host activity has implemented the callback interface
    	// If not, it throws an exception
    	try {
      		// The cast itself is the check; a failure is rethrown with a message naming the
      		// activity.
      		mCallback = (TvMainConfigurationActivity) activity;
    	} catch (ClassCastException e) {
      		throw new ClassCastException(activity.toString()
          			+ " must implement TvMainConfigurationActivity");
    	}
  	}

	@Override
	public void onDetach() {
		super.onDetach();
		mCallback = null;
	}

  	public void updateViewFromSelected() {
    	ConnectionBean selected = mCallback.getSelected();

		// With no connection selected, the check boxes keep whatever state the layout gives them.
		if (selected == null)
			return;
    	
		checkboxUseDpadAsArrows.setChecked(selected.getUseDpadAsArrows());
		checkboxRotateDpad.setChecked(selected.getRotateDpad());
		checkboxLocalCursor.setChecked(selected.getUseLocalCursor());

  	}
  	
  	public void updateSelectedFromView() {
    	// This direction has no null check, so a connection must be selected before calling it.
    	ConnectionBean selected = mCallback.getSelected();

		selected.setUseDpadAsArrows(checkboxUseDpadAsArrows.isChecked());
		selected.setRotateDpad(checkboxRotateDpad.isChecked());
		selected.setUseLocalCursor(checkboxLocalCursor.isChecked());
  	}

	public void setTitle() {
		if (mCallback != null) {
			Resources resources = getResources();
			// The title is the RDP configuration format string filled with the localized word for
			// this tab.
			String postTitle = resources.getString(R.string.rdp_config_tv, resources.getString(R.string.local));
			mCallback.setTitleViewText(postTitle);
		}
	}
}
