/*
 * Provides the general RDP connection page of the TV configuration screen: address, port,
 * credentials, domain, nickname and the optional SSH tunnel settings. It moves values between
 * these widgets and the host activity's selected ConnectionBean in both directions. Spinner
 * position 0 hides the SSH widgets and position 1 shows them. The chosen position also rewires
 * D-pad focus order, because the visible fields change. The host must be attached before the view
 * is created, since updateViewFromSelected and the title code both go through mCallback.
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

public class TvRdpGeneralFragment extends Fragment {
    @BindView(R.id.connectionType)
    Spinner connectionType;

    /**
     * Last connection type known from the bean or the spinner; updateSelectedFromView saves this
     * value rather than reading the spinner again.
     */
    private int selectedConnType;// implemented for spinner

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
     * Host activity, set in onAttach; it holds the bean and receives the title and focus calls.
     */
    private TvMainConfigurationActivity mCallback;

    public TvRdpGeneralFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.rdp_config_general_fragment_tv, container, false);
        ButterKnife.bind(this, v);
        updateViewFromSelected();
        // When the page root itself gains focus, focus moves straight to the connection type
        // spinner, so the D-pad lands on a usable control.
        v.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) connectionType.requestFocus();// pass focus on to the connection type spinner
            }
        });
        return v;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (TvMainConfigurationActivity) activity;
            if (mCallback != null) {
                // The title is set at attach time as well as through setTitle, so the page shows
                // its name on its first display.
                String formatted = getResources().getString(R.string.rdp_config_tv, getResources().getString(
                        R.string.general));
                mCallback.setTitleViewText(formatted);
            }

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement TvMainConfigurationActivity");
        }
    }

    @OnItemSelected(R.id.connectionType)
    void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        onConnectionTypeSelected(adapterView, view, position, id);
    }


    /**
     * Positions other than 0 and 1 only update selectedConnType and leave visibility and focus as
     * they were.
     */
    private void onConnectionTypeSelected(AdapterView<?> parent, View view, int position, long id) {
        selectedConnType = position;
        // 0: plain RDP, 1: RDP over SSH
        if (selectedConnType == 0) {
            setVisibilityOfSshWidgets(View.GONE);
            setUpFocus(selectedConnType);
        } else if (selectedConnType == 1) {
            setVisibilityOfSshWidgets(View.VISIBLE);
            // Default to localhost when no address is given
            if (ipText.getText().toString().equals("")) {
                // An empty address with SSH selected becomes "localhost", so the field is already
                // filled in for a tunnel to the SSH host itself.
                ipText.setText("localhost");
            }
            setUpFocus(selectedConnType);
        }
    }

    /**
     * Next-focus ids set for one type stay on their views until overwritten, so each branch resets
     * the links that differ between the two layouts.
     */
    private void setUpFocus (int connectionType) {
        // Set next-focus up ids which depend on the connection type.
        if (connectionType == 1) {
            textNickname.setNextFocusDownId(R.id.sshServer);
            ipText.setNextFocusUpId(R.id.buttonGeneratePubkey);
            sshServer.setNextFocusUpId(R.id.textNickname);
        } else {
            // Without SSH, down from the nickname skips the hidden SSH block and goes to the
            // address field.
            textNickname.setNextFocusDownId(R.id.textIP);
            ipText.setNextFocusUpId(R.id.textNickname);
            passwordText.setNextFocusUpId(R.id.rdpDomain);
            checkboxKeepPassword.setNextFocusUpId(R.id.textPASSWORD);
        }

        // These links are the same for both types.
        textNickname.setNextFocusUpId(R.id.connectionType);
        passwordText.setNextFocusDownId(R.id.bottomBar);
        checkboxKeepPassword.setNextFocusDownId(R.id.bottomBar);
    }

    private void setVisibilityOfSshWidgets (int visibility) {
        sshCredentials.setVisibility(visibility);
        sshCaption.setVisibility(visibility);
        layoutUseSshPubkey.setVisibility(visibility);
        sshServerEntry.setVisibility(visibility);
    }

    @OnClick(R.id.buttonGeneratePubkey)
    void submit() {
        generatePubkey();
    }

    /**
     * The full form is written into the bean and saved first, so the edits are kept while the key
     * generator activity is open.
     */
    private void generatePubkey () {
        // Save everything before launching the key generator
        mCallback.updateSelectedFromView();
        mCallback.getSelected().saveAndWriteRecent(false);
        Intent pubkeyIntent = new Intent(mCallback, GeneratePubkeyActivity.class);
        // The existing private key goes along under "PrivateKey" for the generator to use.
        pubkeyIntent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
        // Started from the activity, whose onActivityResult stores the key (request code 1).
        mCallback.startActivityForResult(pubkeyIntent, 1);
    }

    /**
     * Fills every widget from the selected bean and returns early if there is none; it also
     * decides which direct-connection fields are shown.
     */
    @SuppressWarnings("SuspiciousNameCombination")
    public void updateViewFromSelected () {
        ConnectionBean selected = mCallback.getSelected();
        if (selected == null) {
            return;
        }
        // Setting the spinner here can fire onItemSelected later, which then reapplies visibility
        // and focus for this type.
        selectedConnType = selected.getConnectionType();
        connectionType.setSelection(selectedConnType);
        sshServer.setText(selected.getSshServer());
        sshPort.setText(Integer.toString(selected.getSshPort()));
        sshUser.setText(selected.getSshUser());
        sshPassword.setText(selected.getSshPassword());
        sshPassphrase.setText(selected.getSshPassPhrase());
        checkboxUseSshPubkey.setChecked(selected.getUseSshPubKey());
        if (selectedConnType == 1 &&
                selected.getAddress().equals("")) {
            ipText.setText("localhost");
        } else {
            ipText.setText(selected.getAddress());
        }
        // With SSH and the bean's auto-X flag on, the address, port, user name and password fields
        // are hidden; any other case shows them.
        if (selectedConnType == 1 &&
                selected.getAutoXEnabled()) {
            ipText.setVisibility(View.GONE);
            portText.setVisibility(View.GONE);
            textUsername.setVisibility(View.GONE);
            passwordText.setVisibility(View.GONE);
            checkboxKeepPassword.setVisibility(View.GONE);
        } else {
            ipText.setVisibility(View.VISIBLE);
            portText.setVisibility(View.VISIBLE);
            textUsername.setVisibility(View.VISIBLE);
            passwordText.setVisibility(View.VISIBLE);
            checkboxKeepPassword.setVisibility(View.VISIBLE);
        }
        // The port is filled in only for a bean whose id is above 0; otherwise the field keeps its
        // layout default text.
        if (selected.get_Id() > 0)
            portText.setText(Integer.toString(selected.getPort()));
        // A stored password is shown even when "keep password" is off, as long as the bean has a
        // non-empty one.
        if (selected.getKeepPassword() || selected.getPassword().length() > 0)
            passwordText.setText(selected.getPassword());
        checkboxKeepPassword.setChecked(selected.getKeepPassword());
        textNickname.setText(selected.getNickname());
        textUsername.setText(selected.getUserName());
        rdpDomain.setText(selected.getRdpDomain());
        // After filling the widgets, the host is asked to move focus to its list.
        mCallback.setListViewOnFocus();
    }

    /**
     * Copies every widget into the selected bean, which must not be null; a value in a hidden
     * field is saved all the same.
     */
    public void updateSelectedFromView () {
        ConnectionBean selected = mCallback.getSelected();
        selected.setConnectionType(selectedConnType);
        selected.setAddress(ipText.getText().toString());
        // Each port is parsed on its own: one that is not a number keeps its earlier value.
        try {
            selected.setPort(Integer.parseInt(portText.getText().toString()));
        } catch (NumberFormatException e) {
        }
        try {
            selected.setSshPort(Integer.parseInt(sshPort.getText().toString()));
        } catch (NumberFormatException e) {
        }
        selected.setNickname(textNickname.getText().toString());
        selected.setSshServer(sshServer.getText().toString());
        selected.setSshUser(sshUser.getText().toString());
        selected.setKeepSshPassword(false);//never keep the SSH password
        selected.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
        selected.setSshPassPhrase(sshPassphrase.getText().toString());
        selected.setSshPassword(sshPassword.getText().toString());
        selected.setUserName(textUsername.getText().toString());
        selected.setRdpDomain(rdpDomain.getText().toString());

        // The password text is saved whatever the checkbox says; the keep flag is stored next to
        // it.
        selected.setPassword(passwordText.getText().toString());
        selected.setKeepPassword(checkboxKeepPassword.isChecked());
    }


    /**
     * Returns true only when both the address and port fields have text; it does not check that
     * the port is numeric, so "localhost" with an empty port returns false.
     */
    public boolean isConnectable () {
        // Perform some basic error checking so we don't allow connecting without SOME information.
        return !(ipText.getText().length() == 0 || portText.getText().length() == 0);
    }

    /**
     * Sets the same "general" title as onAttach; it does nothing until a host is attached.
     */
    public void setTitle (){
        if (mCallback != null) {
            String formatted = getResources().getString(R.string.rdp_config_tv, getResources().getString(
                    R.string.general));
            mCallback.setTitleViewText(formatted);
        }
    }
}
