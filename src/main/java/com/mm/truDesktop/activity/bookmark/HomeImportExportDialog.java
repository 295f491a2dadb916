/*
 * Lets the user export the app's connection settings to an XML file, or import them back, from a
 * dialog owned by a HomeActivity. Both path fields start out pointing at settings.xml inside an
 * export directory on external storage. Export reads through the activity's readable database.
 * Import writes through its writable database and then refreshes the activity's list. A failure is
 * logged and shown to the user, and the dialog stays open so the path can be edited and the action
 * tried again.
 */
package com.mm.truDesktop.activity.bookmark;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mm.truDesktop.R;
import com.mm.truDesktop.util.Utils;

import java.io.File;
import java.io.IOException;

import org.xml.sax.SAXException;

public class HomeImportExportDialog extends Dialog
{
	private EditText _textLoadUrl;
	private EditText _textSaveUrl;
	/**
	 * Kept to reach the activity's database helper and to refresh its list after an import.
	 */
	private HomeActivity _homeActivity;
	
	public HomeImportExportDialog(HomeActivity homeActivity)
	{
		super(homeActivity);
		setOwnerActivity(homeActivity);
		_homeActivity = homeActivity;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.importexport);
		setTitle(R.string.import_export_settings);
		_textLoadUrl = (EditText) findViewById(R.id.textImportUrl);
		_textSaveUrl = (EditText) findViewById(R.id.textExportPath);
		File externalFilesDir = getExternalStorageDir(_homeActivity, null);
		if(externalFilesDir == null)
			return;

		File settingsFile = new File(externalFilesDir, "settings.xml");
        // Export and import both default to the same file, so an export followed by an import
        // round-trips without the user editing either field.
        _textSaveUrl.setText(settingsFile.getPath());
        _textLoadUrl.setText(settingsFile.getPath());
        
        Button buttonExport = (Button) findViewById(R.id.buttonExport);
        buttonExport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					Utils.exportSettingsToXml(_textSaveUrl.getText().toString(), _homeActivity.getDatabaseHelper().getReadableDatabase());
					// The dialog is dismissed only after a successful export; either exception
					// skips this line and leaves the dialog showing.
					dismiss();
				}
				catch (IOException e)
				{
					errorNotify("I/O Exception exporting config", e);
				}
				catch (SAXException e)
				{
					errorNotify("XML Exception exporting config", e);
				}
			}
		});

        Button buttonImport = (Button) findViewById(R.id.buttonImport);
        buttonImport.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				try
				{
					Utils.importSettingsFromXml(_textLoadUrl.getText().toString(), _homeActivity.getDatabaseHelper().getWritableDatabase());
					dismiss();
					// The list is refreshed only after the import has written to the database, so
					// it shows the imported connections.
					_homeActivity.refreshListView(false);
				}
				catch (IOException e)
				{
					errorNotify("I/O error reading configuration", e);
				}
				catch (SAXException e)
				{
					errorNotify("XML or format error reading configuration", e);
				}
			}
		});
    }
	
	private void errorNotify(String message, Throwable t)
	{
		Log.i("HomeImportExportDialog", message, t);
		// The shown text is the caption, a colon, then the exception detail, for example "I/O
		// error reading configuration:" followed by the exception's message.
		Utils.showErrorMessage(getContext(), message + ":" + t.getMessage());
	}
	
	/**
	 * Builds external-storage root / export path from Utils / optional type subfolder; a null type
	 * stops at the export path. Missing directories are created, and the same File is returned
	 * whether or not creation succeeded.
	 */
	public File getExternalStorageDir(HomeActivity homeActivity, String type)
	{
		File externalFilesDir = Environment.getExternalStorageDirectory();
        externalFilesDir = new File(externalFilesDir, Utils.getExportFilePath(homeActivity.getApplicationContext()));
        if (type != null)
            externalFilesDir = new File(externalFilesDir, type);
        externalFilesDir.mkdirs();
        return externalFilesDir;
    }
}
