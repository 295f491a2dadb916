/*
 * Edits one saved connection in three tabs held by MacTabsPagerAdapter, and saves it or connects
 * to it. It sets the layout and the connection id around super.onCreate, as the base requires, and
 * then builds the tabs. updateViewFromSelected and updateSelectedFromView copy between selected
 * and each tab fragment that exists yet. onActivityResult stores the SSH key pair returned for
 * request code 1.
 */
package com.mm.truDesktop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.adapter.MacTabsPagerAdapter;

/**
 * Configuration screen for one saved connection, saved with remote type 5. The auto X, repeater
 * and import/export dialogs come from the base.
 */
public class MacConfig extends MainConfigurationActivity {
    private static final String TAG = "MacConfig";
    /**
     * Tab i selects page i of MacTabsPagerAdapter, so the order here must follow the adapter's
     * pages.
     */
    protected String[] tabs = {
            "General",
            "Advanced",
            "Local"
    };

    @Override
    public void onCreate(Bundle icicle) {
        // The editor is built only when the licensing service allows a launch for the full licence
        // uri. The title and logo lines below run either way.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            // layoutID must be set before super.onCreate, which passes it to setContentView.
            layoutID = R.layout.activity_config_main;
            super.onCreate(icicle);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Read after super.onCreate but before onStart, where the base loads the
                // connection. A missing extra leaves 0, which makes the base start a new
                // connection.
                connection_id = extras.getLong("ConnectionInfo");
            }
            initializeTab(new MacTabsPagerAdapter(getSupportFragmentManager()), tabs);
        }
        setTitle(getString(R.string.mac_config));
        getActionBar().setLogo(R.mipmap.ic_remote_mac);
        getActionBar().setDisplayUseLogoEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected EditText getTextNickName() {
        return ((MacTabsPagerAdapter)this.viewPager.getAdapter()).getMacGeneralFragment().textNickname;
    }

    @Override
    public void updateViewFromSelected() {
        final MacTabsPagerAdapter adapter = ((MacTabsPagerAdapter)this.viewPager.getAdapter());
        // onStart calls this before the pager has created the pages, so any fragment may still be
        // null and is then skipped.
        if (adapter != null && this.selected != null) {
            if(adapter.getMacGeneralFragment() !=  null) {
                adapter.getMacGeneralFragment().updateViewFromSelected();
            }
            if(adapter.getMacAdvancedlFragment() !=  null) {
                adapter.getMacAdvancedlFragment().updateViewFromSelected();
            }
            if(adapter.getMacLocalFragment() !=  null) {
                adapter.getMacLocalFragment().updateViewFromSelected();
            }
        }
    }

    @Override
    public void updateSelectedFromView() {
        final MacTabsPagerAdapter adapter = ((MacTabsPagerAdapter)this.viewPager.getAdapter());
        if (adapter != null && this.selected != null) {
            if(adapter.getMacGeneralFragment() !=  null) {
                adapter.getMacGeneralFragment().updateSelectedFromView(selected);
            }
            if(adapter.getMacAdvancedlFragment() !=  null) {
                adapter.getMacAdvancedlFragment().updateSelectedFromView(selected);
            }
            if(adapter.getMacLocalFragment() !=  null) {
                adapter.getMacLocalFragment().updateSelectedFromView(selected);
            }
        }
    }

    @Override
    protected void connect() {
        final MacTabsPagerAdapter adapter = ((MacTabsPagerAdapter)this.viewPager.getAdapter());
        if (adapter.getMacGeneralFragment() != null && adapter.getMacGeneralFragment().isConnectable()) {
            canvasStart();
        } else {
            Toast.makeText(getApplicationContext(), R.string.vnc_server_empty, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void save(Boolean finishAfter)  {
        // Tab values are copied into selected first, so the save stores what is on screen.
        // Fragments not yet created leave their fields as loaded.
        updateSelectedFromView();
        // Type 5 is set on every save, and RemoteCanvasActivity maps it to its RCA_Connected_MAC
        // state.
        selected.set_remoteType(5);
        selected.saveAndWriteRecent(false);
        if (finishAfter) {
            MacConfig.this.finish();
        }
    }

    @Override
    public void updateRepeaterInfo(boolean addressAssigned, String repeaterId) {
        final MacTabsPagerAdapter adapter = ((MacTabsPagerAdapter)this.viewPager.getAdapter());
        if (adapter.getMacGeneralFragment() != null){
            adapter.getMacGeneralFragment().updateRepeaterInfo(addressAssigned, repeaterId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1: SSH key generation/import
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle stuff = intent.getExtras();
                String newPrivKey = (String)stuff.get("PrivateKey");
                // The toast shows only for a key that is non-empty and differs from the stored
                // one. The key pair is stored and saved either way.
                if (!newPrivKey.equals(selected.getSshPrivKey()) && newPrivKey.length() != 0) {
                    Toast.makeText(getBaseContext(), "New key generated/imported successfully. Tap 'Generate/Export Key'  button to share, copy to clipboard, or export the public key now.", Toast.LENGTH_LONG).show();
                }
                selected.setSshPrivKey(newPrivKey);
                selected.setSshPubKey((String)stuff.get("PublicKey"));
                selected.saveAndWriteRecent(false);
            } else {
                Log.i(TAG, "The user cancelled SSH key generation.");
            }
        }
    }
}
