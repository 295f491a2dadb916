package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;
import com.mm.truDesktop.util.Utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a CA certificate file (PEM text) into the selected connection; the editor's save stores
 * it.
 */
public class ImportTlsCaDialog extends Dialog {
    private GenericMainFragmentActivity configurationActivity;
    private EditText textCaCertPath;

    public ImportTlsCaDialog(GenericMainFragmentActivity configurationActivity) {
        super(configurationActivity);
        setOwnerActivity(configurationActivity);
        this.configurationActivity = configurationActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.import_tls_ca_dialog);
        setTitle(R.string.import_tls_ca);
        textCaCertPath = (EditText) findViewById(R.id.textCaCertPath);
        findViewById(R.id.buttonImportCa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(textCaCertPath.getText().toString());
                try {
                    DataInputStream in = new DataInputStream(new FileInputStream(file));
                    byte[] cert = new byte[(int) file.length()];
                    try {
                        in.readFully(cert);
                    } finally {
                        in.close();
                    }
                    configurationActivity.getSelected().setCaCert(new String(cert, "UTF-8"));
                    dismiss();
                } catch (IOException e) {
                    Log.i("ImportTlsCaDialog", "I/O error reading the CA certificate", e);
                    Utils.showErrorMessage(getContext(), "I/O error reading the CA certificate:" + e.getMessage());
                }
            }
        });
        findViewById(R.id.buttonImportCaCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
