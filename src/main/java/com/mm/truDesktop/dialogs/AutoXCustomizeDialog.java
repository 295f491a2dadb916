package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;

/**
 * Turns the selected connection's automatic X session on or off. OK writes it into the connection
 * and shows it on the General tab; the editor's save stores it.
 */
public class AutoXCustomizeDialog extends Dialog {
    private GenericMainFragmentActivity configurationActivity;
    private CheckBox checkboxAutoX;

    public AutoXCustomizeDialog(GenericMainFragmentActivity configurationActivity) {
        super(configurationActivity);
        setOwnerActivity(configurationActivity);
        this.configurationActivity = configurationActivity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_x_customize);
        setTitle(R.string.customize_auto_x);
        checkboxAutoX = (CheckBox) findViewById(R.id.checkboxAutoX);
        findViewById(R.id.buttonAutoXOk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                configurationActivity.getSelected().setAutoXEnabled(checkboxAutoX.isChecked());
                configurationActivity.updateViewFromSelected();
                dismiss();
            }
        });
        findViewById(R.id.buttonAutoXCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * showDialog reuses this dialog, so each showing starts from the connection.
     */
    @Override
    protected void onStart() {
        super.onStart();
        checkboxAutoX.setChecked(configurationActivity.getSelected().getAutoXEnabled());
    }
}
