package com.mm.truDesktop.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mm.truDesktop.R;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;
import com.mm.truDesktop.dialogs.AutoXCustomizeDialog;
import com.mm.truDesktop.dialogs.ImportExportDialog;
import com.mm.truDesktop.dialogs.RepeaterDialog;
import com.mm.truDesktop.util.LicensingService;

/**
 * Base of every connection editor, phone and TV. A subclass sets layoutID before super.onCreate
 * and connection_id after it; the connection is loaded from connection_id in onStart, before the
 * tab fragments create their views, and is a new one when connection_id is 0.
 */
public abstract class GenericMainFragmentActivity extends FragmentActivity {

    protected ConnectionBean selected;
    protected LicensingService licensingService = LicensingService.getInstance();
    protected int layoutID;
    protected long connection_id;
    private Database database;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutID);
        ButterKnife.bind(this);
        database = new Database(this);
    }

    @Override
    protected void onStart() {
        // Runs once, before super.onStart lets the fragments create their views from selected.
        if (selected == null) {
            selected = new ConnectionBean();
            if (connection_id != 0) {
                selected.Gen_read(database.getReadableDatabase(), connection_id);
            }
            selected.setContext(this);
            updateViewFromSelected();
        }
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        database.close();
        super.onDestroy();
    }

    public ConnectionBean getSelected() {
        return selected;
    }

    public Database getDatabase() {
        return database;
    }

    protected abstract EditText getTextNickName();

    public abstract void updateViewFromSelected();

    public abstract void updateSelectedFromView();

    protected abstract void connect();

    protected abstract void save(Boolean finishAfter);

    /**
     * Saves the connection, then opens it on the remote screen.
     */
    public void canvasStart() {
        save(false);
        Intent intent = new Intent(this, RemoteCanvasActivity.class);
        intent.putExtra("com.iiordanov.VNC.CONNECTION", selected.Gen_getValues());
        startActivity(intent);
    }

    public void hidekeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * The repeater dialog's result; editors whose General tab has a repeater override this.
     */
    public void updateRepeaterInfo(boolean addressAssigned, String repeaterId) {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Ids are layout resource ids, as in the editors that create their own dialogs.
        switch (id) {
            case R.layout.auto_x_customize:
                Dialog dialog = new AutoXCustomizeDialog(this);
                dialog.setCancelable(false);
                return dialog;
            case R.layout.repeater_dialog:
                return new RepeaterDialog(this);
            case R.layout.importexport:
                return new ImportExportDialog(this);
        }
        return null;
    }
}
