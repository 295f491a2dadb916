package com.mm.truDesktop.activity.bookmark;

import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.mm.network.WifiNsdHelper;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MacConfig;
import com.mm.truDesktop.activity.RdpConfig;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.activity.VncConfig;
import com.mm.truDesktop.activityTv.adapter.NewConnectionArrayAdapter;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;
import com.mm.truDesktop.util.LicensingService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Phone home screen: lists the saved connections through NewConnectionArrayAdapter. A tap on a row
 * connects, its edit icon opens the connection's editor. The options menu adds a connection of each
 * kind, opens the settings import/export and starts the touchpad remote control. The license is
 * checked on every resume, as on the TV home.
 */
public class HomeActivity extends ListActivity {
    private static final String TAG = "HomeActivity";
    protected Database database;
    LicensingService licensingService = LicensingService.getInstance();
    private NewConnectionArrayAdapter connectionAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Records the start time before anything else. An IOException is only printed, and the
        // activity still starts.
        try {
            licensingService.saveStartTimeStamp(getApplicationContext());
        } catch (IOException e) {
            e.printStackTrace();
        }

        super.onCreate(savedInstanceState);
        database = new Database(this);
        connectionAdapter = new NewConnectionArrayAdapter(this, R.layout.bookmark_home_list_item, new ArrayList<ConnectionBean>());
        setListAdapter(connectionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the list, so changes made in the config screens show on return.
        if (licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
            refreshListView(false);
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
     * Loads every row of CONNECTION_BEAN, sorted by ConnectionBean's natural order, into the list.
     */
    public void refreshListView(boolean refreshRadiosOnWifiConnect) {
        Log.i(TAG, "refreshListView called");
        SQLiteDatabase db = database.getReadableDatabase();
        ArrayList<ConnectionBean> connections = new ArrayList<ConnectionBean>();
        ConnectionBean.getAll(db, "CONNECTION_BEAN", connections, ConnectionBean.newInstance);
        Collections.sort(connections);
        database.close();
        connectionAdapter.replaceItems(connections);
    }

    /**
     * A tap connects: the connection is saved as recent before the canvas starts.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        ConnectionBean selected = connectionAdapter.getItem(position);
        selected.setContext(this);
        selected.saveAndWriteRecent(false);
        Intent intent = new Intent(this, RemoteCanvasActivity.class);
        intent.putExtra("com.iiordanov.VNC.CONNECTION", selected.Gen_getValues());
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.home_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.itemAddRdp:
                startActivity(new Intent(this, RdpConfig.class));
                return true;
            case R.id.itemAddVnc:
                startActivity(new Intent(this, VncConfig.class));
                return true;
            case R.id.itemAddSpice:
                startActivity(new Intent(this, SpiceConfig.class));
                return true;
            case R.id.itemAddMac:
                startActivity(new Intent(this, MacConfig.class));
                return true;
            case R.id.itemImportExport:
                showDialog(R.layout.importexport);
                return true;
            case R.id.itemRemoteControl:
                // Discovery starts the touchpad remote control once it finds a remote desktop.
                WifiNsdHelper.getInstance(this).discoverServices();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Dialog ids are layout resource ids, as in the config screens.
        if (id == R.layout.importexport) {
            return new HomeImportExportDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onDestroy() {
        // Guards against onCreate not having run far enough to create the database.
        if (database != null) {
            database.close();
        }
        super.onDestroy();
    }
}
