/*
 * Shows and edits the general settings of the connection selected in MainConfigurationActivity,
 * including the SSH tunnel fields. updateViewFromSelected fills the widgets from the selected
 * bean, and updateSelectedFromView writes them into a bean that the caller supplies. The two
 * spinners keep their choices in selectedConnType and selectedOsType. The listeners update these
 * fields, and updateSelectedFromView stores them. Choosing connection type 1 shows the SSH widgets
 * and turns an empty address into localhost, while type 0 hides the SSH widgets. The pubkey button
 * first pushes the screen into the selected bean and saves it, then opens GeneratePubkeyActivity
 * with that bean's private key.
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
 * Implementation of the general options fragment for Spice
 */

public class SpiceGeneralFragment extends Fragment {

    /**
     * Host activity, set in onAttach. It supplies the selected connection and also launches the
     * key generator.
     */
    private MainConfigurationActivity mCallback;

    /**
     * The selected connection type (tunneled or direct)
     */
    private int selectedConnType;

    /**
     * The selected operating system type
     */
    private int selectedOsType;

    private boolean repeaterTextSet;


    @BindView(R.id.connectionType)
    Spinner connectionType;


    @BindView(R.id.osType)
    Spinner osType;

    @BindView(R.id.textNickname)
    public EditText textNickname;


    @BindView(R.id.sshCaption)
    TextView sshCaption;

    @BindView(R.id.sshServerEntry)
    LinearLayout sshServerEntry;

    @BindView(R.id.sshServer)
    EditText sshServer;

    @BindView(R.id.sshPort)
    EditText sshPort;

    @BindView(R.id.sshCredentials)
    LinearLayout sshCredentials;

    @BindView(R.id.sshUser)
    EditText sshUser;

    @BindView(R.id.sshPassword)
    EditText sshPassword;

    @BindView(R.id.layoutUseSshPubkey)
    LinearLayout layoutUseSshPubkey;

    @BindView(R.id.sshPassphrase)
    EditText sshPassphrase;


    @BindView(R.id.checkboxUseSshPubkey)
    CheckBox checkboxUseSshPubkey;

    @BindView(R.id.textSpiceConnection)
    TextView textSpiceConnection;

    @BindView(R.id.textIP)
    EditText ipText;

    @BindView(R.id.textPORT)
    EditText portText;

    @BindView(R.id.textUsername)
    EditText textUsername;

    @BindView(R.id.textPASSWORD)
    EditText passwordText;

    @BindView(R.id.checkboxKeepPassword)
    CheckBox checkboxKeepPassword;

    /**
     * Item Selected Listener for the connection type Spinner.
     * @param parent AdapterView
     * @param view The view
     * @param position The integer position of the selected connection type option.
     * @param id The selected row ID.
     */

    @OnItemSelected(R.id.connectionType)
    void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Forwards to onConnectionTypeSelected, which stores the position and switches the SSH
        // widgets.
        onConnectionTypeSelected(parent, view, position, id);
    }

    @OnItemSelected(R.id.osType)
    void onOsTypeItemSelected(AdapterView<?> parent, View view, int selectedOsType, long id) {
        // The choice is only remembered here. It reaches a bean when updateSelectedFromView runs.
        this.selectedOsType = selectedOsType;
    }

    @OnClick(R.id.buttonGeneratePubkey)
    void submit() {
        // Reached through the debounced click listener that the binding installs.
        generatePubkey();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.spice_config_general_fragment, container, false);
        // Fields must be bound before updateViewFromSelected uses them. onAttach has already run,
        // so mCallback is set.
        ButterKnife.bind(this, result);
        updateViewFromSelected();
        return result;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            mCallback = (MainConfigurationActivity) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    private void onConnectionTypeSelected(AdapterView<?> parent, View view, int selectedConnection, long id) {
        // Stored before branching, so updateSelectedFromView saves the latest position whatever
        // its value.
        selectedConnType = selectedConnection;

        // Re-enabled on each selection, so the OS spinner stays usable after any change of type.
        osType.setEnabled(true);

        // 0 is a direct connection, 1 is tunneled over SSH
        if (selectedConnType == 0) {
            setVisibilityOfSshWidgets(View.GONE);
            ipText.setHint(R.string.address_caption_hint);
            textUsername.setHint(R.string.username_hint_optional);


            if (selectedConnType == 2) {
                osType.setSelection(1);
                osType.setEnabled(false);
            }

        } else if (selectedConnType == 1) {
            setVisibilityOfSshWidgets(View.VISIBLE);

            // Only an empty address is replaced, so an address the user already typed survives
            // switching to type 1.
            if (ipText.getText().toString().equals(""))
                ipText.setText("localhost");

            ipText.setHint(R.string.address_caption_hint_tunneled);
            textUsername.setHint(R.string.username_hint_optional);

        }
    }

    /**
     * The four SSH containers are always toggled together, with a single visibility value.
     */
    private void setVisibilityOfSshWidgets(int visibility){
        sshCredentials.setVisibility(visibility);
        sshCaption.setVisibility(visibility);
        layoutUseSshPubkey.setVisibility(visibility);
        sshServerEntry.setVisibility(visibility);
    }

    private void generatePubkey() {
        // Save the connection, then open the key generator with its private key.
        mCallback.updateSelectedFromView();
        // Runs after mCallback.updateSelectedFromView, so it saves whatever that step wrote into
        // the selected bean.
        mCallback.getSelected().saveAndWriteRecent(false);
        Intent intent = new Intent(mCallback, GeneratePubkeyActivity.class);
        intent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
        // Started from the activity, whose onActivityResult stores the key (request code 1).
        mCallback.startActivityForResult(intent, 1);
    }



    public void updateViewFromSelected(){

        ConnectionBean connectionBean = mCallback.getSelected();
        // With no selected connection, the widgets keep what they already show.
        if(connectionBean == null){
            return;
        }

        // Set the selected connection type
        selectedConnType = connectionBean.getConnectionType();
        // The field is set before the spinner, so it holds the bean's type even before any
        // selection callback arrives. Position N stands for connection type N.
        connectionType.setSelection(selectedConnType);

        //set the selected os type
        selectedOsType = connectionBean.getOsType();
        osType.setSelection(selectedOsType);

        sshServer.setText(connectionBean.getSshServer());
        sshPort.setText(Integer.toString(connectionBean.getSshPort()));
        sshUser.setText(connectionBean.getSshUser());
        sshPassword.setText(connectionBean.getSshPassword());
        sshPassphrase.setText(connectionBean.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(connectionBean.getUseSshPubKey());

        // If a connection is tunneled and there's no address supplied, then display "localhost" as default.
        if (selectedConnType == 1 && connectionBean.getAddress().equals("")) {
            ipText.setText("localhost");
        } else {
            ipText.setText(connectionBean.getAddress());
        }

        // When type 1 has auto-X enabled, the direct address, port, credential and caption widgets
        // are hidden. Every other case shows them.
        if (selectedConnType == 1
                && connectionBean.getAutoXEnabled()) {
            ipText.setVisibility(View.GONE);
            portText.setVisibility(View.GONE);
            textUsername.setVisibility(View.GONE);
            passwordText.setVisibility(View.GONE);
            checkboxKeepPassword.setVisibility(View.GONE);
            textSpiceConnection.setVisibility(View.GONE);
        } else {
            ipText.setVisibility(View.VISIBLE);
            portText.setVisibility(View.VISIBLE);
            textUsername.setVisibility(View.VISIBLE);
            passwordText.setVisibility(View.VISIBLE);
            checkboxKeepPassword.setVisibility(View.VISIBLE);
            textSpiceConnection.setVisibility(View.VISIBLE);
        }

        portText.setText(Integer.toString(connectionBean.getPort()));

        // The field is filled when keep-password is set or a non-empty password is stored.
        // Otherwise its text is left unchanged.
        if (connectionBean.getKeepPassword() || connectionBean.getPassword().length() > 0)
            passwordText.setText(connectionBean.getPassword());

        checkboxKeepPassword.setChecked(connectionBean.getKeepPassword());
        textNickname.setText(connectionBean.getNickname());
        textUsername.setText(connectionBean.getUserName());
    }


    public void updateSelectedFromView(ConnectionBean connectionBean){

        // Uses the remembered spinner values rather than reading the spinners, so they come from
        // the last listener call or from updateViewFromSelected.
        connectionBean.setConnectionType(selectedConnType);
        connectionBean.setOsType(selectedOsType);
        connectionBean.setAddress(ipText.getText().toString());
        try {
            // The port is parsed first. Text such as "abc" throws before the SSH port is read,
            // which leaves both old values. If only the SSH port is bad, the new port is kept.
            connectionBean.setPort(Integer.parseInt(portText.getText().toString()));
            connectionBean.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException e) {
            // Ports were not formatted properly.
        }
        connectionBean.setNickname(textNickname.getText().toString());
        connectionBean.setSshServer(sshServer.getText().toString());
        connectionBean.setSshUser(sshUser.getText().toString());
        // Always set to false here, whatever the bean held, so this flag never comes from the
        // screen.
        connectionBean.setKeepSshPassword(false);
        connectionBean.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        connectionBean.setSshPassPhrase(sshPassphrase.getText().toString());
        connectionBean.setSshPassword(sshPassword.getText().toString());
        connectionBean.setUserName(textUsername.getText().toString());
        // The password is copied whether or not the keep checkbox is ticked, and the checkbox
        // state is stored separately next.
        connectionBean.setPassword(passwordText.getText().toString());
        connectionBean.setKeepPassword(checkboxKeepPassword.isChecked());

    }


    public boolean isConnectable(){
        // Return false if Address field or port field is not filled, true otherwise.
        if (ipText.getText().length() == 0 || portText.getText().length() == 0) {
            // Only emptiness is checked, so a port of "abc" or an address of a single space still
            // counts as connectable.
            return false;
        } else {
            return true;
        }


    }




}
