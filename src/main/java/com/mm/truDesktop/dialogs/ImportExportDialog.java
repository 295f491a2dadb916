/*
 * Shows two editable paths and runs the settings transfer through Utils against the activity's
 * Database. Export reads the database and writes the file, and Import reads the file and writes
 * into the database. A successful run closes the dialog; a failure caught as IOException or
 * SAXException goes to errorNotify instead.
 */
package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;
import com.mm.truDesktop.util.Utils;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

/**
 * The editors' settings export to an XML file and import back, as on the home screen. Both path
 * fields start as settings.xml inside the export directory on external storage.
 */
public class ImportExportDialog extends Dialog {
    private GenericMainFragmentActivity configurationActivity;
    private EditText textLoadUrl;
    private EditText textSaveUrl;

    public ImportExportDialog(GenericMainFragmentActivity configurationActivity) {
        super(configurationActivity);
        setOwnerActivity(configurationActivity);
        this.configurationActivity = configurationActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.importexport);
        setTitle(R.string.import_export_settings);
        textLoadUrl = (EditText) findViewById(R.id.textImportUrl);
        textSaveUrl = (EditText) findViewById(R.id.textExportPath);
        // The default path is the relative export path from Utils placed under the root of
        // external storage.
        File externalFilesDir = new File(Environment.getExternalStorageDirectory(),
                Utils.getExportFilePath(configurationActivity.getApplicationContext()));
        // Makes any missing folders so a first export has somewhere to write; its false result
        // when the folders already exist is ignored.
        externalFilesDir.mkdirs();
        File settingsFile = new File(externalFilesDir, "settings.xml");
        textSaveUrl.setText(settingsFile.getPath());
        // Both fields get the same default, so an export followed by an import with no edits reads
        // back the file just written.
        textLoadUrl.setText(settingsFile.getPath());

        findViewById(R.id.buttonExport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Export only reads, so it asks for the readable database; the path is
                    // whatever the field holds when the button is pressed.
                    Utils.exportSettingsToXml(textSaveUrl.getText().toString(), configurationActivity.getDatabase().getReadableDatabase());
                    dismiss();
                } catch (IOException e) {
                    errorNotify("I/O Exception exporting config", e);
                } catch (SAXException e) {
                    errorNotify("XML Exception exporting config", e);
                }
            }
        });
        findViewById(R.id.buttonImport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Import writes rows, so it needs the writable database.
                    Utils.importSettingsFromXml(textLoadUrl.getText().toString(), configurationActivity.getDatabase().getWritableDatabase());
                    dismiss();
                } catch (IOException e) {
                    errorNotify("I/O error reading configuration", e);
                } catch (SAXException e) {
                    errorNotify("XML or format error reading configuration", e);
                }
            }
        });
    }

    /**
     * Logs the stack trace and shows the message followed by the exception text; the dialog stays
     * open so the path can be corrected.
     */
    private void errorNotify(String message, Throwable t) {
        Log.i("ImportExportDialog", message, t);
        Utils.showErrorMessage(getContext(), message + ":" + t.getMessage());
    }
}
