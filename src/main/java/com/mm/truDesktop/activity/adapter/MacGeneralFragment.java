/*
 * Shows and edits the general settings of the selected connection: address, port, user, password,
 * SSH server and credentials, and repeater id. onAttach stores the host MainConfigurationActivity.
 * onCreateView fills the bound widgets from the host's selected ConnectionBean, and
 * updateSelectedFromView writes them back into a bean the caller passes in. Three click handlers
 * forward to the host: two open dialogs, and one saves the bean and starts GeneratePubkeyActivity.
 * The repeater state lives in repeaterTextSet, which updateRepeaterInfo sets and
 * updateSelectedFromView reads.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.content.Intent;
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

import com.iiordanov.pubkeygenerator.GeneratePubkeyActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class MacGeneralFragment extends Fragment {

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
     * Host activity, set in onAttach. All reads of the selected connection and every dialog or
     * activity launch go through it.
     */
    private MainConfigurationActivity mCallback;
    /**
     * True when repeaterText shows a real repeater id rather than the placeholder text.
     * updateSelectedFromView saves the id only in that case, so the placeholder is never stored as
     * an id.
     */
    private boolean repeaterTextSet;


    @OnClick(R.id.buttonGeneratePubkey) void submit() {
        generatePubkey();
    }

    @OnClick(R.id.buttonCustomizeX11Vnc) void onCustomizeX11Vnc()
    {
        // Calls the host's updateSelectedFromView before opening the customise dialog, so the host
        // gathers the current widget values first.
        mCallback.updateSelectedFromView();
        mCallback.showDialog(R.layout.auto_x_customize);
    }

    @OnClick(R.id.buttonRepeater) void repeatonClick() {
        mCallback.showDialog(R.layout.repeater_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.mac_config_general_fragment, container, false);
        ButterKnife.bind(this, view);
        updateViewFromSelected();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Applies one visibility value, such as View.GONE, to all five SSH containers and captions
     * together.
     */
    private void setVisibilityOfSshWidgets (int visibility) {
        sshCredentials.setVisibility(visibility);
        sshCaption.setVisibility(visibility);
        layoutUseSshPubkey.setVisibility(visibility);
        layoutUseX11Vnc.setVisibility(visibility);
        sshServerEntry.setVisibility(visibility);
    }

    private void setVisibilityOfUltraVncWidgets (int visibility) {
        repeaterEntry.setVisibility(visibility);
    }

    /**
     * Besides the text, this also switches the IP field's hint between the repeater hint and the
     * address hint.
     */
    public void updateRepeaterInfo(boolean useRepeater, String repeaterId) {
        if (useRepeater) {
            repeaterText.setText(repeaterId);
            repeaterTextSet = true;
            ipText.setHint(R.string.repeater_caption_hint);
        } else {
            repeaterText.setText(this.getText(R.string.repeater_empty_text));
            repeaterTextSet = false;
            ipText.setHint(R.string.mac_address_caption_hint);
        }
    }

    /**
     * Saves before launching, so the key activity gets the private key of the current settings;
     * the activity starts it, so its onActivityResult gets the result with request code 1.
     */
    private void generatePubkey() {
        mCallback.updateSelectedFromView();
        mCallback.getSelected().saveAndWriteRecent(false);
        Intent intent = new Intent(mCallback, GeneratePubkeyActivity.class);
        intent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
        mCallback.startActivityForResult(intent, 1);
    }

    public void updateViewFromSelected()
    {
        ConnectionBean mConnection = mCallback.getSelected();
        // With no selected connection, the widgets keep whatever they already show.
        if (mConnection == null) return;

        sshServer.setText(mConnection.getSshServer());
        sshPort.setText(Integer.toString(mConnection.getSshPort()));
        sshUser.setText(mConnection.getSshUser());
        sshPassword.setText(mConnection.getSshPassword());
        sshPassphrase.setText(mConnection.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(mConnection.getUseSshPubKey());

        ipText.setText(mConnection.getAddress());
        // Each refresh forces the address and credential widgets to be visible and resets the
        // auto-X status, whatever state earlier code left.
        ipText.setVisibility(View.VISIBLE);

        portText.setVisibility(View.VISIBLE);
        textUsername.setVisibility(View.VISIBLE);
        passwordText.setVisibility(View.VISIBLE);
        checkboxKeepPassword.setVisibility(View.VISIBLE);

        textVncConnection.setVisibility(View.VISIBLE);

        autoXStatus.setText(R.string.auto_x_disabled);

        portText.setText(Integer.toString(mConnection.getPort()));
        // The password is copied only when it is kept or non-empty. With keepPassword false and an
        // empty stored password, the field keeps its current text.
        if (mConnection.getKeepPassword() ||  mConnection.getPassword().length() > 0)
            passwordText.setText(mConnection.getPassword());

        checkboxKeepPassword.setChecked(mConnection.getKeepPassword());
        textNickname.setText(mConnection.getNickname());
        textUsername.setText(mConnection.getUserName());
        // Runs last and sets repeaterTextSet from the bean, which decides whether the next save
        // keeps the repeater id.
        updateRepeaterInfo(mConnection.getUseRepeater(), mConnection.getRepeaterId());
    }

    public void updateSelectedFromView(ConnectionBean connection)
    {
        // Connection settings
        connection.setConnectionType(2);
        // The connection type and OS type are set to fixed values on every save, whatever the bean
        // held before.
        connection.setOsType(1);
        connection.setAddress(ipText.getText().toString());
        // Both ports are parsed in one try block. If the port text is invalid, the SSH port is
        // skipped too and both keep their old values. For example, port "5900" with an empty SSH
        // port saves 5900 and leaves the SSH port unchanged.
        try {
            connection.setPort(Integer.parseInt(portText.getText().toString()));
            connection.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException nfe) {}
        connection.setNickname(textNickname.getText().toString());
        connection.setSshServer(sshServer.getText().toString());
        connection.setSshUser(sshUser.getText().toString());
        // Keep is always turned off for the SSH password, while the SSH password text is still
        // copied below.
        connection.setKeepSshPassword(false);
        connection.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        connection.setSshPassPhrase(sshPassphrase.getText().toString());
        connection.setSshPassword(sshPassword.getText().toString());
        connection.setUserName(textUsername.getText().toString());
        connection.setPassword(passwordText.getText().toString());
        connection.setKeepPassword(checkboxKeepPassword.isChecked());
        // When no repeater is set, the stored repeater id is left as it was and only the use flag
        // is cleared.
        if (repeaterTextSet) {
            connection.setRepeaterId(repeaterText.getText().toString());
            connection.setUseRepeater(true);
        } else {
            connection.setUseRepeater(false);
        }
    }


    public boolean isConnectable()
    {
        // Only emptiness is checked here. The port text is parsed later in updateSelectedFromView,
        // which keeps the old port if parsing fails.
        return ipText.getText().length() != 0 && portText.getText().length() != 0;
    }
}
