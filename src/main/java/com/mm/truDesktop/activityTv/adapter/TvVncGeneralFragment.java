/*
 * Edits the general settings of the connection held by TvMainConfigurationActivity: address, port,
 * credentials, SSH fields, connection and OS type, and the repeater. The activity is stored in
 * onAttach, which runs before onCreateView, so updateViewFromSelected can read the activity's
 * selected ConnectionBean while the view is built. updateSelectedFromView writes the widgets back
 * into that same bean. Connection type picks go through onConnectionTypeSelected, which shows or
 * hides widget groups and sets hints for each type. The X11 and repeater buttons hand off to
 * dialogs that the activity shows.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class TvVncGeneralFragment extends Fragment {
    
    /**
     * True only after updateRepeaterInfo was called with a repeater in use; updateSelectedFromView
     * reads it to decide whether the shown repeater ID is saved and the repeater turned on.
     */
    private boolean repeaterTextSet;

    // Selected OS type.
    private int selectedOsType;

    // Type of this connection
    private int selectedConnType;
    @BindView(R.id.textNickname) public EditText textNickname; // Connection nickname
    @BindView(R.id.textIP)  EditText ipText;
    @BindView(R.id.textPORT)  EditText portText;
    @BindView(R.id.textUsername)  EditText textUsername;
    @BindView(R.id.textPASSWORD)  EditText passwordText;
    @BindView(R.id.textRepeaterId) TextView repeaterText;
    @BindView(R.id.sshCaption) TextView sshCaption; // SSH Tunnel text
    @BindView(R.id.sshServerEntry) LinearLayout sshServerEntry;
    @BindView(R.id.sshServer)  EditText sshServer;            // SSH Address entry field
    @BindView(R.id.sshPort)  EditText  sshPort;             // SSH Port
    @BindView(R.id.sshCredentials) LinearLayout sshCredentials;
    @BindView(R.id.sshUser) EditText sshUser;              // SSH User
    @BindView(R.id.sshPassword) EditText sshPassword;          // SSH Password
    @BindView(R.id.layoutUseSshPubkey) LinearLayout layoutUseSshPubkey;
    @BindView(R.id.sshPassphrase)  EditText sshPassphrase;        // SSH passphrase entry field
    @BindView(R.id.checkboxUseSshPubkey)    CheckBox checkboxUseSshPubkey; // Use SSH public key checkbox
    @BindView(R.id.layoutUseX11Vnc) LinearLayout layoutUseX11Vnc;
    @BindView(R.id.buttonCustomizeX11Vnc) Button buttonCustomizeX11Vnc;
    @BindView(R.id.autoXStatus) TextView autoXStatus;             // Automatic X session status
    @BindView(R.id.textVncConnection) TextView textVncConnection;       // VNC address and port
    @BindView(R.id.checkboxKeepPassword) CheckBox checkboxKeepPassword; // Keep password
    @BindView(R.id.connectionType) Spinner connectionType;
    @BindView(R.id.osType) Spinner osType;
    @BindView(R.id.repeaterEntry)    LinearLayout repeaterEntry;
    @BindView(R.id.buttonRepeater) Button repeaterButton;

    /**
     * The host activity, set in onAttach; the handlers and both update methods call it directly,
     * so they need the fragment to be attached.
     */
    private TvMainConfigurationActivity mCallback;

    /**
     * Passes the spinner position on as the connection type, so spinner positions must line up
     * with the type codes that updateViewFromSelected reads from the bean.
     */
    @OnItemSelected(R.id.connectionType) void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        onConnectionTypeSelected(parent, view, pos, id);
    }
    /**
     * Only records the position; it reaches the bean in updateSelectedFromView.
     */
    @OnItemSelected(R.id.osType) void onOsTypeItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        selectedOsType = pos;
    }

    @OnClick(R.id.buttonGeneratePubkey) void submit() {
        generatePubkey();
    }

    /**
     * Copies the form into the selected connection first, so the bean holds the current entries
     * before the activity shows the dialog.
     */
    @OnClick (R.id.buttonCustomizeX11Vnc) void onCustomizeX11Vnc() {
        mCallback.updateSelectedFromView();
        mCallback.showDialog(R.layout.auto_x_customize);
    }

    @OnClick(R.id.buttonRepeater) void repeatonClick() {
        mCallback.showDialog(R.layout.repeater_dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.vnc_config_general_fragment_tv, container, false);
        ButterKnife.bind(this, contentView);
        updateViewFromSelected();
        // When the root view itself gains focus, focus moves on to the connection type spinner so
        // that it lands on a control the user can change.
        contentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    connectionType.requestFocus();
                }
            }
        });
        return contentView;
    }

    private void setUpFocus(int type) {
    }

    /**
     * Sets the title as soon as the fragment is attached; a failed cast is rethrown with the
     * activity's name in the message.
     */
    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (TvMainConfigurationActivity)activity;
            if (mCallback != null) {
                String formatted = getResources().getString(R.string.vnc_config_tv, getResources().getString(R.string.general));
                mCallback.setTitleViewText(formatted);

            }
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TvMainConfigurationActivity");
        }
    }

    // Get the connection type selected from the spinner.
    private void onConnectionTypeSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Re-enabled on every pick, so leaving type 2, which disables the OS spinner below,
        // unlocks it again; a position outside 0 to 6 matches no branch and changes nothing else.
        selectedConnType = pos;
        osType.setEnabled(true);
        setUpFocus(selectedConnType);
        if (selectedConnType == 1) {
            setVisibilityOfSshWidgets(View.VISIBLE);
            setVisibilityOfUltraVncWidgets(View.GONE);
            // An empty address becomes localhost for type 1, the only branch that shows the SSH
            // server fields; an address that is already typed is kept.
            if (ipText.getText().toString().equals(""))
                ipText.setText("localhost");
            ipText.setHint(R.string.address_caption_hint_tunneled);
            textUsername.setHint(R.string.username_hint_optional);
        } else if (selectedConnType == 3) {
            setVisibilityOfSshWidgets(View.GONE);
            setVisibilityOfUltraVncWidgets(View.VISIBLE);
            ipText.setHint(R.string.address_caption_hint);
            textUsername.setHint(R.string.username_hint);
            repeaterEntry.setVisibility(View.VISIBLE);
        } else if (selectedConnType == 0 ||
                selectedConnType == 2 ||
                selectedConnType == 4 ||
                selectedConnType == 6) {
            setVisibilityOfSshWidgets(View.GONE);
            setVisibilityOfUltraVncWidgets(View.GONE);
            ipText.setHint(R.string.address_caption_hint);
            textUsername.setHint(R.string.username_hint_optional);

            // Lock the operating system spinner for this connection type.
            if (selectedConnType == 2) {
                // Type 2 pins the OS spinner at position 1 and keeps it disabled until another
                // type is picked.
                osType.setSelection(1);
                osType.setEnabled(false);
            }
        } else if (selectedConnType == 5) {
            setVisibilityOfSshWidgets(View.GONE);
            // Type 5 hides the SSH widgets and the repeater row directly, and it unchecks
            // keep-password when the password field is empty.
            textUsername.setVisibility(View.VISIBLE);
            repeaterEntry.setVisibility(View.GONE);
            if (passwordText != null && passwordText.getText().toString().equals(""))
                checkboxKeepPassword.setChecked(false);
            ipText.setHint(R.string.address_caption_hint);
            textUsername.setHint(R.string.username_hint_vencrypt);
        }
    }
    private void setVisibilityOfSshWidgets(int visibility) {
        sshCredentials.setVisibility(visibility);
        sshCaption.setVisibility(visibility);
        layoutUseSshPubkey.setVisibility(visibility);
        layoutUseX11Vnc.setVisibility(visibility);
        sshServerEntry.setVisibility(visibility);
    }
    private void setVisibilityOfUltraVncWidgets(int visibility) {
        repeaterEntry.setVisibility(visibility);
    }

    // Updating UI regarding UltraVNC repeater usage.
    public void updateRepeaterInfo(boolean useRepeater, String repeaterId) {
        if (useRepeater) {
            repeaterText.setText(repeaterId);
            repeaterTextSet = true;
            ipText.setHint(R.string.repeater_caption_hint);
        } else {
            try {
                repeaterText.setText(getText(R.string.repeater_empty_text));
            } catch (Exception e) {}
            repeaterTextSet = false;
            ipText.setHint(R.string.address_caption_hint);
        }
    }

    /**
     * Copies the form into the connection and saves it, then starts key generation with the stored
     * private key. The activity starts it, so its onActivityResult gets request code 1.
     */
    private void generatePubkey() {
        mCallback.updateSelectedFromView();
        // Save the connection before starting key generation.
        mCallback.getSelected().saveAndWriteRecent(false);
        Intent intent = new Intent(mCallback, GeneratePubkeyActivity.class);
        intent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
        mCallback.startActivityForResult(intent, 1);
    }

    /**
     * Loads the selected bean into every widget, and returns with the form untouched when nothing
     * is selected. Setting the connection type spinner leads to onConnectionTypeSelected, which
     * then adjusts the widget groups.
     */
    public void updateViewFromSelected() {
        ConnectionBean selected = mCallback.getSelected();
        if (selected == null)
            return;

        selectedConnType = selected.getConnectionType();
        connectionType.setSelection(selectedConnType);

        selectedOsType = selected.getOsType();
        osType.setSelection(selectedOsType);

        sshServer.setText(selected.getSshServer());
        sshPort.setText(Integer.toString(selected.getSshPort()));
        sshUser.setText(selected.getSshUser());
        sshPassword.setText(selected.getSshPassword());
        sshPassphrase.setText(selected.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(selected.getUseSshPubKey());

        // For type 1, an empty stored address is shown as localhost, matching what
        // onConnectionTypeSelected does.
        if (selectedConnType == 1 &&
                selected.getAddress().equals(""))
            ipText.setText("localhost");
        else
            ipText.setText(selected.getAddress());

        // With type 1 and auto X enabled, the VNC address, port, user and password widgets are
        // hidden and the status says auto X is on. Any other case shows them again, so both
        // branches must list the same widgets.
        if (selectedConnType == 1 && selected.getAutoXEnabled()) {
            ipText.setVisibility(View.GONE);
            portText.setVisibility(View.GONE);
            textUsername.setVisibility(View.GONE);
            passwordText.setVisibility(View.GONE);
            checkboxKeepPassword.setVisibility(View.GONE);
            textVncConnection.setVisibility(View.GONE);
            autoXStatus.setText(R.string.auto_x_enabled);
        } else {
            ipText.setVisibility(View.VISIBLE);
            portText.setVisibility(View.VISIBLE);
            textUsername.setVisibility(View.VISIBLE);
            passwordText.setVisibility(View.VISIBLE);
            checkboxKeepPassword.setVisibility(View.VISIBLE);
            textVncConnection.setVisibility(View.VISIBLE);
            autoXStatus.setText(R.string.auto_x_disabled);
        }

        // Only a bean with an ID above 0 fills the port, so for an unsaved connection the port
        // field keeps the text the layout gave it.
        if (selected.get_Id() > 0)
            portText.setText(Integer.toString(selected.getPort()));

        // The password is shown when it is kept or when it is non-empty; the checkbox takes the
        // keep flag alone.
        if (selected.getKeepPassword() || selected.getPassword().length() > 0)
            passwordText.setText(selected.getPassword());
        checkboxKeepPassword.setChecked(selected.getKeepPassword());
        textNickname.setText(selected.getNickname());
        textUsername.setText(selected.getUserName());
        // Also sets repeaterTextSet, which decides the repeater fields on the next
        // updateSelectedFromView.
        updateRepeaterInfo(selected.getUseRepeater(), selected.getRepeaterId());

        mCallback.setListViewOnFocus();
    }

    /**
     * Writes every widget into the selected bean without saving it; generatePubkey, for example,
     * saves right after calling the activity's copy of this step.
     */
    public void updateSelectedFromView() {
        ConnectionBean selected = mCallback.getSelected();

        selected.setConnectionType(selectedConnType);
        selected.setOsType(selectedOsType);

        selected.setAddress(ipText.getText().toString());
        // Each port is parsed on its own: one that is not a number keeps its earlier value.
        try {
            selected.setPort(Integer.parseInt(portText.getText().toString()));
        } catch (NumberFormatException e) {}
        try {
            selected.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException e) {}

        selected.setNickname(textNickname.getText().toString());
        selected.setSshServer(sshServer.getText().toString());
        selected.setSshUser(sshUser.getText().toString());
        // The SSH password is always stored with keep set to false, whatever is entered.
        selected.setKeepSshPassword(false);
        selected.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        selected.setSshPassPhrase(sshPassphrase.getText().toString());
        selected.setSshPassword(sshPassword.getText().toString());

        selected.setUserName(textUsername.getText().toString());
        selected.setPassword(passwordText.getText().toString());
        selected.setKeepPassword(checkboxKeepPassword.isChecked());
        // When no repeater is set, the stored repeater ID is left as it was and only the use flag
        // is cleared.
        if (repeaterTextSet) {
            selected.setRepeaterId(repeaterText.getText().toString());
            selected.setUseRepeater(true);
        } else {
            selected.setUseRepeater(false);
        }
    }

    /**
     * True when both the address and port fields are non-empty. The port is not checked to be a
     * number, so "abc" passes here, while updateSelectedFromView then keeps the old port.
     */
    public boolean isConnectable() {
        return ipText.getText().length() != 0 && portText.getText().length() != 0;
    }

    /**
     * Sets the same title text that onAttach sets, and does nothing before the fragment is
     * attached.
     */
    public void setTitle() {
        if (mCallback != null) {
            String formatted = getResources().getString(R.string.vnc_config_tv, getResources().getString(R.string.general));
            mCallback.setTitleViewText(formatted);

        }
    }

 
}
