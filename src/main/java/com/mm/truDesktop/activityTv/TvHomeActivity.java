/*
 * Drives the TV home screen: it owns the Database helper, loads every saved connection into a
 * sorted list and hands that list to a ConnectFragment. The fragment calls back into connect,
 * editConnection and deleteConnection with positions in that list. Those positions index this
 * activity's connections field, so the fragment must be showing the same list; refreshListView
 * replaces the field and pushes the new list to the fragment together. Each resume first checks
 * the license; only if launching is allowed is the list reloaded and the fragment shown.
 */
package com.mm.truDesktop.activityTv;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.activityTv.fragment.ConnectFragment;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;
import com.mm.truDesktop.util.LicensingService;
import com.mm.truDesktop.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import net.sqlcipher.database.SQLiteDatabase;

public class TvHomeActivity extends Activity {
    /**
     * Intent extra key under which config screens receive the id of the connection to edit.
     */
    public static final String PARAM_CONNECTION_REFERENCE = "ConnectionInfo";
    private static final String TAG = "TvHomeActivity";
    protected Database database;
    LicensingService licensingService = LicensingService.getInstance();
    private ArrayList<ConnectionBean> connections;
    private ConnectionBean selectedConnection = null;
    private boolean isConnecting = false;

    private ConnectFragment connectFragment;
    private final String currentFragment = "CURRENT_FRAGMENT";

    public TvHomeActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            // The start timestamp is saved before anything else; an IOException is only printed
            // and the activity still starts.
            licensingService.saveStartTimeStamp(getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bookmark_home_tv);
        // Shared with refreshListView, deleteConnection and the adapter through package access,
        // and closed in onDestroy.
        database = new Database(this);

        Log.i(TAG, "Max HeapSize: " + Runtime.getRuntime().maxMemory());
        Log.i(TAG, "App data folder: " + getFilesDir().toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.v(TAG, "TvHomeActivity.onResume");

        // If launching is allowed, the list is reloaded first so the new fragment gets current
        // rows. Each resume builds a fresh fragment that replaces the container's contents.
        // Without a purchase the remaining trial time is toasted; with one, the notification is
        // cancelled. If launching is not allowed, the trial-expired path runs and no list is
        // shown.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {

            refreshListView(false);
            connectFragment = new ConnectFragment();
            connectFragment.setParent(this);
            connectFragment.setConnectionList(connections);
            getFragmentManager().beginTransaction().replace(R.id.listViewHomeBookmarksTv, connectFragment, currentFragment).commit();

            if (!licensingService.isLicensePurchased(licensingService.get_FULL_LICENSE_URI(), getApplicationContext())) {
                Toast.makeText(getApplicationContext(), licensingService.timeRemaining(getApplicationContext()), Toast.LENGTH_LONG).show();
            } else {
                licensingService.cancelNotification(getApplicationContext());
            }
        } else {
            licensingService.trialExpired(getApplicationContext(), this);
            licensingService.notifyTrialExpired(getApplicationContext());
        }
    }

    public Database getDatabaseHelper() {
        return database;
    }

    /**
     * Reads all rows of CONNECTION_BEAN into a new list, sorts it by ConnectionBean's natural
     * order and closes the database. The fragment gets the new list only if it already exists,
     * which is not the case before the first resume creates it.
     */
    public void refreshListView(boolean refreshRadiosOnWifiConnect) {
        Log.i(TAG, "refreshListView called");
        SQLiteDatabase db = database.getReadableDatabase();
        connections = new ArrayList<ConnectionBean>();
        ConnectionBean.getAll(db, "CONNECTION_BEAN", connections, ConnectionBean.newInstance);
        Collections.sort(connections);
        database.close();
        if (connectFragment != null) {
            connectFragment.setConnectionList(connections);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.v(TAG, "HomeActivity.onPause");
        if (connectFragment != null) {
            // The fragment drops its list while paused; onResume reloads the list and gives it a
            // new one.
            connectFragment.setConnectionList(null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + intent);
        super.onActivityResult(requestCode, resultCode, intent);

    }

    private boolean isMasterPasswordEnabled() {
        return getSharedPreferences("generalSettings", Context.MODE_PRIVATE).getBoolean("masterPasswordEnabled", false);
    }

    @Override
    protected void onDestroy() {
        if (database != null) {
            database.close();
        }
        System.gc();
        super.onDestroy();
    }

    public void addVncConnection() {
        startActivity(new Intent(getApplicationContext(), TvVncConfig.class));
    }

    public void addRdpConnection() {
        startActivity(new Intent(getApplicationContext(), TvRdpConfig.class));
    }

    public void addMacConnection() {
        startActivity(new Intent(getApplicationContext(), TvMacConfig.class));
    }

    public void addSpiceConnection() {
        startActivity(new Intent(getApplicationContext(), SpiceConfig.class));
    }

    public void connect(int position) {
        // position comes from the fragment and must be valid in connections; an out-of-range value
        // throws.
        ConnectionBean selected = connections.get(position);
        selected.setContext(this);
        selected.saveAndWriteRecent(false);
        // Initialize the canvas activity
        Intent intent = new Intent(this, RemoteCanvasActivity.class);
        intent.putExtra("com.iiordanov.VNC.CONNECTION", selected.Gen_getValues());
        this.startActivity(intent);
    }

    public void editConnection(int remoteType, int connectionId) {
        Intent configIntent = null;
        if (remoteType == 1) {
            configIntent = new Intent(this, TvRdpConfig.class);

        } else if (remoteType == 2) {
            configIntent = new Intent(this, TvVncConfig.class);
        } else if (remoteType == 5) {
            configIntent = new Intent(this, TvMacConfig.class);
        } else if (remoteType == 3) {
            configIntent = new Intent(this, SpiceConfig.class);
        }

        if (configIntent != null) {
            // The int id is boxed to a Long so the config screen can read it back with getLong.
            configIntent.putExtra(PARAM_CONNECTION_REFERENCE, Long.valueOf(connectionId));
            startActivity(configIntent);
        } else {
            Toast.makeText(this, "Remote protocol not supported", Toast.LENGTH_LONG).show();
        }
    }

    public void deleteConnection(int position) {
        // A final local that shadows the field, so the dialog callback deletes the connection that
        // was chosen when the prompt opened.
        final ConnectionBean selectedConnection = connections.get(position);
        Utils.showYesNoPrompt(this, "Delete?", "Delete " + selectedConnection.getNickname() + "?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Reloads the list after deleting, so positions handed to the fragment match the
                // rows that remain.
                selectedConnection.Gen_delete(database.getWritableDatabase());
                database.close();
                // Requery to update list.
                refreshListView(true);
            }
        }, null);
    }
}
