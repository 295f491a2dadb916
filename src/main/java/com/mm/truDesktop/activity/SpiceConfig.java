/*
 * A configuration screen for one SPICE connection, built on MainConfigurationActivity with three
 * fragment tabs from SpiceTabsPagerAdapter. Record and views are kept in step through
 * updateViewFromSelected and updateSelectedFromView, which forward to each tab fragment that
 * exists; when reading the views, the fragments receive selected directly. Saving copies the views
 * into selected, sets remote type 3 and persists the record. Connecting is allowed only when the
 * general tab reports it is connectable. The screen also supplies the import/export and TLS CA
 * import dialogs, adds a menu item for the CA import, and stores SSH keys returned under request
 * code 1.
 */
package com.mm.truDesktop.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.adapter.SpiceTabsPagerAdapter;
import com.mm.truDesktop.dialogs.ImportExportDialog;
import com.mm.truDesktop.dialogs.ImportTlsCaDialog;

public class SpiceConfig extends MainConfigurationActivity {

    private static final String TAG = "SpiceConfig";
    /**
     * These are the tab titles handed to initializeTab, in pager order.
     */
    protected String[] tabs = {
            "General",
            "Advanced",
            "Local"
    };

    @Override
    public void onCreate(Bundle icicle) {
        // When shouldLaunch returns false, the layout, extras and tabs are skipped, while the
        // title and action bar are still set below.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            // The layout field is assigned before the base onCreate runs, so that method can
            // already see the value.
            layoutID = R.layout.activity_config_main;
            super.onCreate(icicle);
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // The ConnectionInfo extra selects the connection to edit. Without extras,
                // connection_id is left as it was.
                connection_id = extras.getLong("ConnectionInfo");
            }
            initializeTab(new SpiceTabsPagerAdapter(getSupportFragmentManager()), tabs);
        }
        setTitle(getString(R.string.spice_config));
        getActionBar().setLogo(R.mipmap.ic_remote_spice);
        getActionBar().setDisplayUseLogoEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    protected EditText getTextNickName() {
        // This relies on the adapter and its general fragment both existing; if either is null,
        // the call throws.
        return ((SpiceTabsPagerAdapter)this.viewPager.getAdapter()).getSpiceGeneralFragment().textNickname;
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog ids here are layout resource ids. The menu item added below uses
        // import_tls_ca_dialog as its id, which matches one of these cases. Any other id returns
        // null.
        switch (id) {
            case R.layout.importexport:
                return new ImportExportDialog(this);
            case R.layout.import_tls_ca_dialog:
                return new ImportTlsCaDialog(this);
        }
        return null;
    }

    /**
     * Adds the CA certificate import to the base's menu; the item id is its dialog id.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added before the base method runs, so the base receives a menu that already
        // contains it.
        menu.add(Menu.NONE, R.layout.import_tls_ca_dialog, Menu.NONE, R.string.import_tls_ca);
        return super.onCreateOptionsMenu(menu);
    }

    private Dialog createHelpDialog() {
        // The close button's listener does nothing itself; AlertDialog dismisses the dialog when
        // one of its buttons is clicked.
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.main_screen_help_text)
                .setPositiveButton(R.string.close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        return;
                    }
                })
                .setView(new ListView(this))
                .create();

        // The window's current attributes are copied and then changed to full width and content
        // height, so that only the size differs.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The dialog is shown before the attributes are applied, so it is already on screen when
        // it is returned and callers should not show it again.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        return dialog;
    }

    @Override
    public void updateViewFromSelected() {
        final SpiceTabsPagerAdapter adapter = ((SpiceTabsPagerAdapter)this.viewPager.getAdapter());
        // Without an adapter or a selected connection nothing is refreshed. Each fragment is
        // checked separately, so only the tabs that exist are updated.
        if (adapter != null && this.selected != null) {
            if(adapter.getSpiceGeneralFragment() !=  null) {
                adapter.getSpiceGeneralFragment().updateViewFromSelected();
            }
            if(adapter.getSpiceAdvancedlFragment() !=  null) {
                adapter.getSpiceAdvancedlFragment().updateViewFromSelected();
            }
            if(adapter.getSpiceLocalFragment() !=  null) {
                adapter.getSpiceLocalFragment().updateViewFromSelected();
            }
        }
    }

    @Override
    public void updateSelectedFromView() {
        final SpiceTabsPagerAdapter adapter = ((SpiceTabsPagerAdapter)this.viewPager.getAdapter());
        // The selected record is passed in explicitly, and each existing fragment writes its own
        // fields into it.
        if (adapter != null && this.selected != null) {
            if(adapter.getSpiceGeneralFragment() !=  null) {
                adapter.getSpiceGeneralFragment().updateSelectedFromView(selected);
            }
            if(adapter.getSpiceAdvancedlFragment() !=  null) {
                adapter.getSpiceAdvancedlFragment().updateSelectedFromView(selected);
            }
            if(adapter.getSpiceLocalFragment() !=  null) {
                adapter.getSpiceLocalFragment().updateSelectedFromView(selected);
            }
        }
    }

    @Override
    protected void connect() {
        final SpiceTabsPagerAdapter adapter = ((SpiceTabsPagerAdapter)this.viewPager.getAdapter());
        // A missing general fragment and a non-connectable one both give the server-empty toast;
        // only a connectable general fragment starts the canvas.
        if (adapter.getSpiceGeneralFragment() != null){
            if (adapter.getSpiceGeneralFragment().isConnectable()) {
                canvasStart();
            } else {
                Toast.makeText(getApplicationContext(), R.string.spice_server_empty, Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), R.string.spice_server_empty, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void save(Boolean finishAfter)  {
        // The views are copied into selected before saving, so the persisted record matches the
        // screen.
        updateSelectedFromView();
        // Every save from this screen writes remote type 3 over the record's previous type.
        selected.set_remoteType(3);
        selected.saveAndWriteRecent(false);
        // A null finishAfter would throw here when the Boolean is unboxed.
        if (finishAfter) {
            SpiceConfig.this.finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1: SSH key generation/import
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // On success, the PrivateKey and PublicKey extras are read as strings from the
                // result intent.
                Bundle stuff = intent.getExtras();
                String newPrivKey = (String)stuff.get("PrivateKey");
                // The toast is shown only for a non-empty key that differs from the stored one.
                // The key is still stored and saved when it is unchanged or empty, and an empty
                // key replaces the previous one.
                if (!newPrivKey.equals(selected.getSshPrivKey()) && newPrivKey.length() != 0) {
                    Toast.makeText(getBaseContext(), "New key generated/imported successfully. Tap 'Generate/Export Key'  button to share, copy to clipboard, or export the public key now.", Toast.LENGTH_LONG).show();
                }
                selected.setSshPrivKey(newPrivKey);
                selected.setSshPubKey((String)stuff.get("PublicKey"));
                selected.saveAndWriteRecent(false);
            } else {
                // Any other result code is only logged, and selected keeps its keys.
                Log.i(TAG, "The user cancelled SSH key generation.");
            }
        }
    }

}
