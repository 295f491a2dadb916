/*
 * Reads one certificate from the file at the typed path, re-encodes it and stores the text in the
 * selected connection through setCaCert, then confirms with a toast and closes. A missing file or
 * an unparsable certificate is logged and shown as an error, and the dialog stays open.
 */
package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;
import com.mm.truDesktop.util.Utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;

/**
 * Reads a CA certificate file (PEM or DER) into the selected SPICE connection, Base64 encoded; the
 * editor's save stores it.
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
                try {
                    // FileInputStream throws FileNotFoundException, an IOException, when the path
                    // does not exist or cannot be opened; the catch below reports it.
                    InputStream in = new FileInputStream(textCaCertPath.getText().toString());
                    try {
                        // An X.509 CertificateFactory accepts both DER bytes and PEM text, so
                        // either file form works; only the first certificate in the stream is
                        // read.
                        Certificate cert = CertificateFactory.getInstance("X.509").generateCertificate(in);
                        // getEncoded returns DER whatever the input form, and NO_WRAP keeps the
                        // Base64 on one line, so PEM and DER files of the same certificate store
                        // the same string.
                        configurationActivity.getSelected().setCaCert(Base64.encodeToString(cert.getEncoded(), Base64.NO_WRAP));
                    } finally {
                        // Closed in finally so the stream is released when parsing throws as well.
                        in.close();
                    }
                    Toast.makeText(configurationActivity, R.string.ca_cert_read, Toast.LENGTH_LONG).show();
                    dismiss();
                } catch (IOException | CertificateException e) {
                    Log.i("ImportTlsCaDialog", "Error reading the CA certificate", e);
                    Utils.showErrorMessage(getContext(), "Error reading the CA certificate:" + e.getMessage());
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
