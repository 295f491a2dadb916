/*
 * VNC variant of the TV configuration screen, set up like the RDP one but using
 * TvVncTabsPagerAdapter and its fragments. onCreate runs only when the licence check passes, sets
 * the layout and three tab names, and reads the connection id from the intent. The two update
 * methods copy data between the selected ConnectionBean and whichever tab fragments exist. save
 * stores the bean as remote type 2, and repeater details go only to the general tab.
 */
package com.mm.truDesktop.activityTv;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.adapter.TvVncTabsPagerAdapter;

public class TvVncConfig extends TvMainConfigurationActivity {

	private static final String TAG = "TvVncConfig";

	@Override
	protected EditText getTextNickName() {
		// Throws if the general tab fragment has not been created yet.
		return ((TvVncTabsPagerAdapter)viewPager.getAdapter()).getVncGeneralFragment().textNickname;
	}


	@Override
	public void pageSelected(int position) {
		((TvVncTabsPagerAdapter)viewPager.getAdapter()).pageSelected(position);

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// When the licence check fails, no layout, tabs or pager are set up.
		if (licensingService.shouldLaunch(getApplicationContext(),
				licensingService.get_FULL_LICENSE_URI())) {
			// Set before super.onCreate so the parent setup can use them.
			this.layoutID = R.layout.activity_config_main_tv;
			tabs = new String[] {"General", "Advanced", "Local"};

			super.onCreate(savedInstanceState);
			Bundle extras = getIntent().getExtras();
			if (extras != null) {
				// A missing key gives 0 from getLong; without extras the previous connection_id is
				// kept.
				connection_id = extras.getLong(TvHomeActivity.PARAM_CONNECTION_REFERENCE);
			}
			// Runs after super.onCreate so the pager view can be found.
			initializeTab(new TvVncTabsPagerAdapter(getSupportFragmentManager()
					), tabs);
		}
	}


	@Override
	public void updateViewFromSelected() {
		TvVncTabsPagerAdapter mAdapter = (TvVncTabsPagerAdapter)viewPager.getAdapter();
		// Fragments the pager has not created yet are skipped; they are not filled here.
		if(mAdapter == null) return;
		if (selected != null) {
			if(mAdapter.getVncGeneralFragment() != null) mAdapter.getVncGeneralFragment().updateViewFromSelected();
			if(mAdapter.getVncAdvancedlFragment() != null) mAdapter.getVncAdvancedlFragment().updateViewFromSelected();
			if(mAdapter.getVncLocalFragment() != null) mAdapter.getVncLocalFragment().updateViewFromSelected();
		}
	}

	@Override
	public void updateSelectedFromView() {
		TvVncTabsPagerAdapter mAdapter = (TvVncTabsPagerAdapter)viewPager.getAdapter();
		if(mAdapter == null) return;
		if (this.selected != null) {
			// Every existing tab writes its fields into the selected bean; with no bean selected
			// nothing happens.
			if(mAdapter.getVncGeneralFragment() != null) mAdapter.getVncGeneralFragment().updateSelectedFromView();
			if(mAdapter.getVncAdvancedlFragment() != null) mAdapter.getVncAdvancedlFragment().updateSelectedFromView();
			if(mAdapter.getVncLocalFragment() != null) mAdapter.getVncLocalFragment().updateSelectedFromView();
		}
	}
	
	@Override
	protected void connect() {
		TvVncTabsPagerAdapter mAdapter = (TvVncTabsPagerAdapter)viewPager.getAdapter();
		if(mAdapter.getVncGeneralFragment() != null) {
			// The general tab alone decides whether to start the canvas; otherwise the
			// vnc_server_empty message is shown.
			if (mAdapter.getVncGeneralFragment().isConnectable()) {
				canvasStart();
			} else {
				Toast.makeText(getApplicationContext(), R.string.vnc_server_empty,
						Toast.LENGTH_LONG).show();
			}
		}else{
			Toast.makeText(getApplicationContext(), R.string.vnc_server_empty,
					Toast.LENGTH_LONG).show();
		}

	}
	

	@Override
	protected void save(Boolean finishAfter) {
		// Pulls the current edits into the bean before persisting.
		updateSelectedFromView();
	
		// Type 2 is stored for this screen, against 1 for RDP.
		this.selected.set_remoteType(2);
		this.selected.saveAndWriteRecent(false);
		if (finishAfter) {
			finish();
		}
	}

	@Override
	public void updateRepeaterInfo(boolean addressAssigned, String repeaterId) {
		// Repeater details are only shown on the general tab; if that fragment does not exist yet,
		// they are dropped.
		TvVncTabsPagerAdapter mAdapter = (TvVncTabsPagerAdapter)viewPager.getAdapter();
		if(mAdapter.getVncGeneralFragment() != null) mAdapter.getVncGeneralFragment().updateRepeaterInfo(addressAssigned, repeaterId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent returnIntent) {
		super.onActivityResult(requestCode, resultCode, returnIntent);
		switch (requestCode) {
		// Result of the SSH key screen, identified by request code 1.
		case 1:
			if (resultCode == RESULT_OK) {
				Bundle bundle = returnIntent.getExtras();
				String privK = (String) bundle.get("PrivateKey");
				// Example: an empty key or one equal to the stored key shows no toast, but both
				// keys are still saved below.
				if(!privK.equals(selected.getSshPrivKey()) && 
						privK.length() != 0){
					Toast.makeText(getBaseContext(),"New key generated/imported successfully. Tap 'Generate/Export Key'" +
							" "+ " button to share, copy to clipboard, or export the public key now.", Toast.LENGTH_LONG ).show();
				}
				selected.setSshPrivKey(privK);
				selected.setSshPubKey((String) bundle.get("PublicKey"));
				selected.saveAndWriteRecent(false);				

			} else {
				// A cancelled result leaves the stored keys unchanged.
				Log.i(TAG, "The user cancelled SSH key generation.");
			}
			break;
		}
	}
}
