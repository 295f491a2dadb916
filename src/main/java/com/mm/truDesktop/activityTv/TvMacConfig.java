/*
 * Configuration screen for connections with remoteType 5, split into General, Advanced and Local
 * tabs, each a fragment held by TvMacTabsPagerAdapter. updateViewFromSelected and
 * updateSelectedFromView pass the call on to whichever of those fragments exist. save pulls values
 * from the views into the selected bean, marks it as type 5 and stores it. Setup runs only when
 * the license service allows launching.
 */
package com.mm.truDesktop.activityTv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.adapter.TvMacTabsPagerAdapter;

public class TvMacConfig extends TvMainConfigurationActivity {

    private static final String TAG = "TvMacConfig";

    public TvMacConfig() {
    }

    @Override
    public void pageSelected(int position) {
        ((TvMacTabsPagerAdapter) viewPager.getAdapter()).pageSelected(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // layoutID and tabs are assigned before super.onCreate, so they are already in place while
        // the base class's onCreate runs.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            layoutID = R.layout.activity_config_main_tv;
            tabs = new String[]{"General", "Advanced", "Local"};

            super.onCreate(savedInstanceState);

            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                // Set only when extras exist; getLong gives 0 if the id key is missing.
                connection_id = extras.getLong(TvHomeActivity.PARAM_CONNECTION_REFERENCE);
            }

            initializeTab(new TvMacTabsPagerAdapter(getSupportFragmentManager()), tabs);
        }
    }

    @Override
    public void updateViewFromSelected() {
        TvMacTabsPagerAdapter adapter = (TvMacTabsPagerAdapter) viewPager.getAdapter();
        // Nothing to sync until both the adapter and the selected bean exist. Each fragment is
        // checked separately because the pager may not have created it yet.
        if (adapter == null || selected == null) {
            return;
        }

        if (adapter.getMacGeneralFragment() != null) {
            adapter.getMacGeneralFragment().updateViewFromSelected();
        }
        if (adapter.getMacAdvancedlFragment() != null) {
            adapter.getMacAdvancedlFragment().updateViewFromSelected();
        }
        if (adapter.getMacLocalFragment() != null) {
            adapter.getMacLocalFragment().updateViewFromSelected();
        }
    }

    @Override
    public void updateSelectedFromView() {
        TvMacTabsPagerAdapter adapter = (TvMacTabsPagerAdapter) viewPager.getAdapter();
        if (adapter == null || selected == null) {
            return;
        }
        if (adapter.getMacGeneralFragment() != null) {
            adapter.getMacGeneralFragment().updateSelectedFromView();
        }
        if (adapter.getMacAdvancedlFragment() != null) {
            adapter.getMacAdvancedlFragment().updateSelectedFromView();
        }
        if (adapter.getMacLocalFragment() != null) {
            adapter.getMacLocalFragment().updateSelectedFromView();
        }
    }

    @Override
    protected void connect() {
        TvMacTabsPagerAdapter adapter = (TvMacTabsPagerAdapter) viewPager.getAdapter();
        // Connecting needs the General fragment to exist and report the entry connectable; both
        // failure cases show the same toast.
        if (adapter.getMacGeneralFragment() != null) {
            if (adapter.getMacGeneralFragment().isConnectable()) {
                canvasStart();
            } else {
                Toast.makeText(getApplicationContext(), R.string.vnc_server_empty, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.vnc_server_empty, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void save(Boolean closeAfterSave) {
        // View values are copied into selected first, so the save below stores what the user
        // entered under type 5.
        updateSelectedFromView();
        selected.set_remoteType(5);
        selected.saveAndWriteRecent(false);
        if (closeAfterSave) {
            finish();
        }
    }

    @Override
    public void updateRepeaterInfo(boolean addressAssigned, String repeaterId) {
        TvMacTabsPagerAdapter adapter = (TvMacTabsPagerAdapter) viewPager.getAdapter();
        if (adapter.getMacGeneralFragment() != null) {
            adapter.getMacGeneralFragment().updateRepeaterInfo(addressAssigned, repeaterId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 delivers an SSH key pair. The toast appears only when the new private key
        // is non-empty and differs from the stored one, but the pair is stored and saved in every
        // RESULT_OK case.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle b = data.getExtras();
                String newKey = (String) b.get("PrivateKey");

                if (!newKey.equals(selected.getSshPrivKey()) && newKey.length() != 0) {
                    Toast.makeText(getBaseContext(), "New key generated/imported successfully. Tap 'Generate/Export Key' " +
                                    " button to share, copy to clipboard, or export the public key now.",
                            Toast.LENGTH_LONG).show();
                }
                selected.setSshPrivKey(newKey);
                selected.setSshPubKey((String) b.get("PublicKey"));
                selected.saveAndWriteRecent(false);
            } else {
                /* RESULT_CANCELED */
                Log.i(TAG, "The user cancelled SSH key generation.");
            }
        }
    }

    @Override
    protected void onDestroy() {

        // If the license no longer permits launching when the screen closes, the trial-expired
        // notification is posted.
        if (!licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            licensingService.notifyTrialExpired(getApplicationContext());
        }

        super.onDestroy();
    }

    @Override
    protected EditText getTextNickName() {
        TvMacTabsPagerAdapter fragmentAdapter = (TvMacTabsPagerAdapter) viewPager.getAdapter();
        // Relies on the General fragment already existing; its nickname field is returned
        // directly.
        return fragmentAdapter.getMacGeneralFragment().textNickname;
    }
}
