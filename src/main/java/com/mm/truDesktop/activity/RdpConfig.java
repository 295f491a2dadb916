/*
 * A configuration screen for one RDP connection, built on MainConfigurationActivity with three
 * fragment tabs supplied by RdpTabsPagerAdapter. Data moves between the selected connection record
 * and the tabs through updateViewFromSelected and updateSelectedFromView, and each of these
 * forwards to every tab fragment that currently exists. Saving first pulls the views into
 * selected, then sets the remote type to 1 and persists the record. Connecting starts the canvas
 * only when the general tab reports it is connectable. A result for request code 1 stores the
 * returned SSH key pair on selected.
 */
package com.mm.truDesktop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.adapter.RdpTabsPagerAdapter;

public class RdpConfig extends MainConfigurationActivity {

    private static final String TAG = "RdpConfig";
    /**
     * These are the tab titles passed to initializeTab, in pager order.
     */
    protected String[] tabs = {
            "General",
            "Advanced",
            "Local"
    };

    @Override
    public void onCreate(Bundle icicle) {
        // If shouldLaunch returns false, the layout, the extras and the tabs are all skipped, but
        // the title and action bar below are still set.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            // The layout field is assigned before the base onCreate runs, so the value is already
            // in place when that method executes.
            layoutID = R.layout.activity_config_main;
            super.onCreate(icicle);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The ConnectionInfo extra holds the id of the connection to edit. With no extras,
                // connection_id keeps whatever value it had.
                connection_id = extras.getLong("ConnectionInfo");
            }
            initializeTab(new RdpTabsPagerAdapter(getSupportFragmentManager()), tabs);
        }
        setTitle(getString(R.string.rdp_config));
        getActionBar().setLogo(R.mipmap.ic_remote_rdp);
        getActionBar().setDisplayUseLogoEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected EditText getTextNickName() {
        // This assumes the pager already has its adapter and that the general fragment exists;
        // otherwise the call fails with a NullPointerException.
        return ((RdpTabsPagerAdapter)this.viewPager.getAdapter()).getRdpGeneralFragment().textNickname;
    }

    @Override
    public void updateViewFromSelected() {
        final RdpTabsPagerAdapter adapter = ((RdpTabsPagerAdapter)this.viewPager.getAdapter());
        // Nothing happens before the adapter is set or while no connection is selected. Each
        // fragment is null-checked on its own, so only the tabs that exist are refreshed.
        if (adapter != null && this.selected != null) {
            if(adapter.getRdpGeneralFragment() !=  null) {
                adapter.getRdpGeneralFragment().updateViewFromSelected();
            }
            if(adapter.getRdpAdvancedlFragment() !=  null) {
                adapter.getRdpAdvancedlFragment().updateViewFromSelected();
            }
            if(adapter.getRdpLocalFragment() !=  null) {
                adapter.getRdpLocalFragment().updateViewFromSelected();
            }
        }
    }

    @Override
    public void updateSelectedFromView() {
        final RdpTabsPagerAdapter adapter = ((RdpTabsPagerAdapter)this.viewPager.getAdapter());
        // This is the reverse of updateViewFromSelected: each existing fragment copies its field
        // values into the selected record.
        if (adapter != null && this.selected != null) {
            if(adapter.getRdpGeneralFragment() !=  null) {
                adapter.getRdpGeneralFragment().updateSelectedFromView();
            }
            if(adapter.getRdpAdvancedlFragment() !=  null) {
                adapter.getRdpAdvancedlFragment().updateSelectedFromView();
            }
            if(adapter.getRdpLocalFragment() !=  null) {
                adapter.getRdpLocalFragment().updateSelectedFromView();
            }
        }
    }

    @Override
    protected void connect() {
        final RdpTabsPagerAdapter adapter = ((RdpTabsPagerAdapter)this.viewPager.getAdapter());
        // A missing general fragment and one that is not connectable both lead to the same
        // server-empty toast; only a connectable one starts the canvas.
        if (adapter.getRdpGeneralFragment() != null){
            if (adapter.getRdpGeneralFragment().isConnectable()) {
                canvasStart();
            } else {
                Toast.makeText(getApplicationContext(), R.string.rdp_server_empty, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.rdp_server_empty, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void save(Boolean finishAfter)  {
        // The views are copied into selected first, so the saved record matches what is on screen.
        updateSelectedFromView();
        // Every save writes remote type 1, whatever type the record held before.
        selected.set_remoteType(1);
        selected.saveAndWriteRecent(false);
        // finishAfter is a boxed Boolean, so passing null would throw here when it is unboxed.
        if (finishAfter) {
            RdpConfig.this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1: SSH key generation/import
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the result intent is expected to carry PrivateKey and PublicKey
                // string extras.
                Bundle stuff = intent.getExtras();
                String newPrivKey = (String)stuff.get("PrivateKey");
                // The toast appears only for a non-empty key that differs from the stored one. The
                // key is stored and saved in every case: if stored "abc" and returned "abc", there
                // is no toast but the record is still saved, and an empty key replaces the stored
                // one.
                if (!newPrivKey.equals(selected.getSshPrivKey()) && newPrivKey.length() != 0) {
                    Toast.makeText(getBaseContext(), "New key generated/imported successfully. Tap 'Generate/Export Key'  button to share, copy to clipboard, or export the public key now.", Toast.LENGTH_LONG).show();
                }
                selected.setSshPrivKey(newPrivKey);
                selected.setSshPubKey((String)stuff.get("PublicKey"));
                selected.saveAndWriteRecent(false);
            } else {
                // Any other result code only logs, and selected is left unchanged.
                Log.i(TAG, "The user cancelled SSH key generation.");
            }
        }
    }
}
