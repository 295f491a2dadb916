/*
 * Shows a dialog with one text field and OK and Cancel buttons, owned by the editor that opened
 * it. The editor is kept in a field because the OK listener, set up in onCreate, calls back into
 * it after construction.
 */
package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;

/**
 * Takes a repeater id and hands it to the editor's updateRepeaterInfo; an empty id turns the
 * repeater off.
 */
public class RepeaterDialog extends Dialog {
    private GenericMainFragmentActivity configurationActivity;
    private EditText textRepeaterInfo;

    public RepeaterDialog(GenericMainFragmentActivity configurationActivity) {
        super(configurationActivity);
        setOwnerActivity(configurationActivity);
        this.configurationActivity = configurationActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.repeater_dialog);
        setTitle(R.string.repeater_caption_hint);
        textRepeaterInfo = (EditText) findViewById(R.id.textRepeaterInfo);
        findViewById(R.id.buttonRepeaterOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String repeaterId = textRepeaterInfo.getText().toString();
                // The flag is true exactly when the text is not empty, so "ID:1234" passes (true,
                // "ID:1234") and an empty field passes (false, ""). The text is not trimmed, so a
                // lone space still counts as an id.
                configurationActivity.updateRepeaterInfo(repeaterId.length() != 0, repeaterId);
                dismiss();
            }
        });
        findViewById(R.id.buttonRepeaterCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
