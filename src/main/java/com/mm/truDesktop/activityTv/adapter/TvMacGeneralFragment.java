/*
 * Mirrors the host activity's selected ConnectionBean into this tab's widgets and back. onAttach
 * stores the host as mCallback and sets the title, and onCreateView binds the views and fills them
 * from the connection, so attach must come first. updateSelectedFromView writes the widgets back.
 * The repeater choice arrives through updateRepeaterInfo and is held in repeaterTextSet until the
 * next save. Both buttons ask the host to show a dialog by its layout resource id.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

/**
 * General tab of the Mac connection setup on TV: address, credentials, SSH tunnel, automatic X
 * session and repeater of the connection selected in the host activity.
 */
public class TvMacGeneralFragment extends Fragment {

    @BindView(R.id.sshCredentials)
    LinearLayout sshCredentials;

    @BindView(R.id.sshServer)
    EditText sshServer;

    @BindView(R.id.sshPort)
    EditText sshPort;

    @BindView(R.id.sshUser)
    EditText sshUser;

    @BindView(R.id.sshPassword)
    EditText sshPassword;

    @BindView(R.id.sshPassphrase)
    EditText sshPassphrase;

    @BindView(R.id.textNickname)
    public EditText textNickname;

    @BindView(R.id.textIP)
    EditText ipText;

    @BindView(R.id.textPORT)
    EditText portText;

    @BindView(R.id.textUsername)
    EditText textUsername;

    @BindView(R.id.textPASSWORD)
    EditText passwordText;

    @BindView(R.id.buttonRepeater)
    Button repeaterButton;

    @BindView(R.id.repeaterEntry)
    LinearLayout repeaterEntry;

    @BindView(R.id.textRepeaterId)
    TextView repeaterText;

    @BindView(R.id.checkboxKeepPassword)
    CheckBox checkboxKeepPassword;

    @BindView(R.id.buttonCustomizeX11Vnc)
    Button buttonCustomizeX11Vnc;

    @BindView(R.id.sshCaption)
    TextView sshCaption;

    @BindView(R.id.checkboxUseSshPubkey)
    CheckBox checkboxUseSshPubkey;

    @BindView(R.id.layoutUseSshPubkey)
    LinearLayout layoutUseSshPubkey;

    @BindView(R.id.layoutUseX11Vnc)
    LinearLayout layoutUseX11Vnc;

    @BindView(R.id.autoXStatus)
    TextView autoXStatus;

    @BindView(R.id.textVncConnection)
    TextView textVncConnection;

    @BindView(R.id.sshServerEntry)
    LinearLayout sshServerEntry;

    /**
     * Set in onAttach. Every other method dereferences it, so none of them may run before the
     * fragment is attached.
     */
    private TvMainConfigurationActivity mCallback;
    /**
     * Written only by updateRepeaterInfo and read only by updateSelectedFromView: true means a
     * repeater is in use.
     */
    private boolean repeaterTextSet;

    @OnClick(R.id.buttonCustomizeX11Vnc) void onCustomizeX11Vnc() {
        // Copies the on-screen edits into the selected connection first, so it holds the current
        // values when the dialog opens.
        mCallback.updateSelectedFromView();
        mCallback.showDialog(R.layout.auto_x_customize);
    }

    @OnClick(R.id.buttonRepeater) void repeatonClick() {
        mCallback.showDialog(R.layout.repeater_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_general_fragment_tv, container, false);
        // Binding has to come before the fill, because updateViewFromSelected writes into the
        // bound fields.
        ButterKnife.bind(this, view);
        updateViewFromSelected();
        return view;
    }

    /**
     * The host must be a TvMainConfigurationActivity; this first page sets the screen title.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (TvMainConfigurationActivity) activity;
            setTitle();
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement TvMainConfigurationActivity");
        }
    }

    /**
     * Passes the repeater result on to the page. The flag, not the label text, decides what gets
     * saved.
     */
    public void updateRepeaterInfo(boolean useRepeater, String repeaterId) {
        if (useRepeater) {
            repeaterText.setText(repeaterId);
            repeaterTextSet = true;
            ipText.setHint(R.string.repeater_caption_hint);
        } else {
            try {
                // Any exception from reading the placeholder text is ignored, so the flag and the
                // hint below are still reset.
                repeaterText.setText(getText(R.string.repeater_empty_text));
            } catch (Exception e) {}
            repeaterTextSet = false;
            ipText.setHint(R.string.mac_address_caption_hint);
        }
    }

    public void updateViewFromSelected() {
        ConnectionBean mConnection = mCallback.getSelected();
        // With no selected connection yet, the widgets keep the values from the layout.
        if (mConnection == null) return;

        sshServer.setText(mConnection.getSshServer());
        sshPort.setText(Integer.toString(mConnection.getSshPort()));
        sshUser.setText(mConnection.getSshUser());
        sshPassword.setText(mConnection.getSshPassword());
        sshPassphrase.setText(mConnection.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(mConnection.getUseSshPubKey());

        ipText.setText(mConnection.getAddress());
        // The status always shows disabled, whatever the connection holds.
        autoXStatus.setText(R.string.auto_x_disabled);
        portText.setText(Integer.toString(mConnection.getPort()));
        // An empty password with keepPassword false leaves the field as inflated. A non-empty one
        // is shown even when it is not kept.
        if (mConnection.getKeepPassword() || mConnection.getPassword().length() > 0)
            passwordText.setText(mConnection.getPassword());
        checkboxKeepPassword.setChecked(mConnection.getKeepPassword());
        textNickname.setText(mConnection.getNickname());
        textUsername.setText(mConnection.getUserName());
        // Restores the repeater label and repeaterTextSet from the stored values, so a save made
        // without opening the repeater dialog keeps the stored choice.
        updateRepeaterInfo(mConnection.getUseRepeater(), mConnection.getRepeaterId());

        mCallback.setListViewOnFocus();
    }

    /**
     * Copies every widget back into the selected connection; the connection type and OS type are
     * fixed values written on each save.
     */
    public void updateSelectedFromView() {
        ConnectionBean connection = mCallback.getSelected();

        connection.setConnectionType(2);
        connection.setOsType(1);
        connection.setAddress(ipText.getText().toString());
        // Each port is parsed on its own: one that is not a number keeps its earlier value.
        try {
            connection.setPort(Integer.parseInt(portText.getText().toString()));
        } catch (NumberFormatException nfe) {}
        try {
            connection.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException nfe) {}
        connection.setNickname(textNickname.getText().toString());
        connection.setSshServer(sshServer.getText().toString());
        connection.setSshUser(sshUser.getText().toString());
        // The SSH password is always marked as not kept, but the typed value is still written by
        // setSshPassword below.
        connection.setKeepSshPassword(false);
        connection.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        connection.setSshPassPhrase(sshPassphrase.getText().toString());
        connection.setSshPassword(sshPassword.getText().toString());
        connection.setUserName(textUsername.getText().toString());
        connection.setPassword(passwordText.getText().toString());
        connection.setKeepPassword(checkboxKeepPassword.isChecked());
        if (repeaterTextSet) {
            connection.setRepeaterId(repeaterText.getText().toString());
            connection.setUseRepeater(true);
        } else {
            connection.setUseRepeater(false);
        }
    }

    public boolean isConnectable() {
        // Only checks that both fields are non-empty. A port such as "abc" passes here, even
        // though the save keeps the earlier port.
        return ipText.getText().length() != 0 && portText.getText().length() != 0;
    }

    public void setTitle() {
        // Before attach mCallback is null and the title is left alone.
        if (mCallback != null) {
            // Fills the mac_config_tv format with the "general" string to build the title of this
            // tab.
            String formatted = getResources().getString(
                    R.string.mac_config_tv, getResources().getString(R.string.general));
            mCallback.setTitleViewText(formatted);
        }
    }
}
