/*
 * Edits the RDP connection held by the host MainConfigurationActivity. onCreateView binds the
 * widgets and fills them from the selected ConnectionBean, and updateSelectedFromView writes them
 * back. The spinner position is used directly as the connection type; choosing 1 shows the SSH
 * widgets and puts "localhost" into an empty address. isConnectable only checks that the address
 * and port fields are non-empty. onAttach has to run before the view is built, because both update
 * methods reach the selection through the host.
 */
package com.mm.truDesktop.activity.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.iiordanov.pubkeygenerator.GeneratePubkeyActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

/**
 * The RDP General tab: address, port, credentials, domain, and the SSH tunnel fields shown for
 * connection type 1. It works on the host's selected connection.
 */
public class RdpGeneralFragment extends Fragment {

    @BindView(R.id.connectionType)
    Spinner connectionType;
    /**
     * Cached spinner position, set by onItemSelected and by updateViewFromSelected. On save this
     * value is written as the connection type, not read again from the spinner.
     */
    private int selectedConnType;
    @BindView(R.id.textNickname)
    public EditText textNickname;
    @BindView(R.id.textUsername)
    EditText textUsername;
    @BindView(R.id.textIP)
    EditText ipText;
    @BindView(R.id.textPASSWORD)
    EditText passwordText;
    @BindView(R.id.rdpDomain)
    EditText rdpDomain;
    @BindView(R.id.textPORT)
    EditText portText;
    @BindView(R.id.checkboxKeepPassword)
    CheckBox checkboxKeepPassword;
    @BindView(R.id.sshCaption)
    TextView sshCaption;
    @BindView(R.id.checkboxUseSshPubkey)
    CheckBox checkboxUseSshPubkey;
    @BindView(R.id.sshCredentials)
    LinearLayout sshCredentials;
    @BindView(R.id.layoutUseSshPubkey)
    LinearLayout layoutUseSshPubkey;
    @BindView(R.id.sshServerEntry)
    LinearLayout sshServerEntry;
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

    /**
     * Set in onAttach and null before it; every read of the selected connection goes through this
     * host.
     */
    private MainConfigurationActivity mCallback;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.rdp_config_general_fragment, container, false);
        ButterKnife.bind(this, v);
        // onAttach runs before onCreateView, so mCallback is already set when the freshly bound
        // widgets are filled here.
        updateViewFromSelected();
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host is cast only once, here; every later call through mCallback depends on it.
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @OnItemSelected(R.id.connectionType)
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        selectedConnType = position;
        // 0: plain RDP, 1: RDP over SSH
        if (selectedConnType == 0) {
            setVisibilityOfSshWidgets(View.GONE);
        } else if (selectedConnType == 1) {
            setVisibilityOfSshWidgets(View.VISIBLE);
            if (ipText.getText().toString().equals("")) {
                ipText.setText("localhost");
            }
        }
    }

    /**
     * The four SSH containers are toggled together. GONE removes them from the layout, so plain
     * RDP leaves no empty gap.
     */
    private void setVisibilityOfSshWidgets (int visibility) {
        sshCredentials.setVisibility(visibility);
        sshCaption.setVisibility(visibility);
        layoutUseSshPubkey.setVisibility(visibility);
        sshServerEntry.setVisibility(visibility);
    }

    @OnClick(R.id.buttonGeneratePubkey)
    void submit() {
        // Save everything before launching the key generator
        mCallback.updateSelectedFromView();
        mCallback.getSelected().saveAndWriteRecent(false);
        Intent intent = new Intent(mCallback, GeneratePubkeyActivity.class);
        // The generator gets the connection's stored private key under the extra "PrivateKey".
        intent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
        // Started from the activity, whose onActivityResult stores the key (request code 1).
        mCallback.startActivityForResult(intent, 1);
    }

    public void updateViewFromSelected () {
        ConnectionBean selected = mCallback.getSelected();
        // With no selection every widget keeps its layout default, and nothing here touches the
        // spinner or the cached type.
        if (selected == null) {
            return;
        }
        selectedConnType = selected.getConnectionType();
        // When the spinner reports this selection, onItemSelected sets the SSH widgets' visibility
        // for the loaded type.
        connectionType.setSelection(selectedConnType);
        sshServer.setText(selected.getSshServer());
        sshPort.setText(Integer.toString(selected.getSshPort()));
        sshUser.setText(selected.getSshUser());
        sshPassword.setText(selected.getSshPassword());
        sshPassphrase.setText(selected.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(selected.getUseSshPubKey());
        // This is the same default as in onItemSelected, but only the field changes; the stored
        // address stays empty until updateSelectedFromView saves it.
        if (selectedConnType == 1 && selected.getAddress().equals("")) {
            ipText.setText("localhost");
        } else {
            ipText.setText(selected.getAddress());
        }
        // Only saved records (id > 0) fill the port, so new ones keep the layout's RDP port.
        if (selected.get_Id() > 0)
            portText.setText(Integer.toString(selected.getPort()));
        // The password field is filled only if the password is kept or non-empty. For example,
        // keepPassword false with password "" leaves whatever the field already held.
        if (selected.getKeepPassword() || selected.getPassword().length() > 0)
            passwordText.setText(selected.getPassword());
        checkboxKeepPassword.setChecked(selected.getKeepPassword());
        textNickname.setText(selected.getNickname());
        textUsername.setText(selected.getUserName());
        rdpDomain.setText(selected.getRdpDomain());
    }

    public void updateSelectedFromView () {
        ConnectionBean selected = mCallback.getSelected();
        // The cached type is written, so a spinner change and a reload both end up here.
        selected.setConnectionType(selectedConnType);
        selected.setAddress(ipText.getText().toString());
        // One try covers both ports, so an invalid main port also skips the SSH port.
        try {
            selected.setPort(Integer.parseInt(portText.getText().toString()));
            selected.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException e) {
        }
        selected.setNickname(textNickname.getText().toString());
        selected.setSshServer(sshServer.getText().toString());
        selected.setSshUser(sshUser.getText().toString());
        // The SSH password is never marked as kept, whatever the widgets show.
        selected.setKeepSshPassword(false);
        selected.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        selected.setSshPassPhrase(sshPassphrase.getText().toString());
        selected.setSshPassword(sshPassword.getText().toString());
        selected.setUserName(textUsername.getText().toString());
        selected.setRdpDomain(rdpDomain.getText().toString());
        selected.setPassword(passwordText.getText().toString());
        selected.setKeepPassword(checkboxKeepPassword.isChecked());
    }

    public boolean isConnectable () {
        // Only the lengths are checked: a port of "abc" passes here, but it then fails to parse in
        // updateSelectedFromView.
        return !(ipText.getText().length() == 0 || portText.getText().length() == 0);
    }
}
