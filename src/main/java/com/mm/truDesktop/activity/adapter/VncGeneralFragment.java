/*
 * General VNC settings tab that loads the activity's selected ConnectionBean into its widgets and
 * writes them back through updateSelectedFromView. The connection type spinner position doubles as
 * the stored connection type. When that position changes, onConnectionTypeSelected shows or hides
 * the SSH and repeater sections and changes hints. The spinner positions and the repeater flag are
 * also kept in fields, and these fields, not the spinners, are what gets saved. The buttons hand
 * work to the activity: they open dialogs, or they save the bean and start key generation.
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
import com.mm.truDesktop.activity.MainConfigurationActivity;
import com.mm.truDesktop.db.ConnectionBean;

public class VncGeneralFragment extends Fragment {

	@BindView(R.id.textNickname)public EditText textNickname;
	@BindView(R.id.connectionType)Spinner connectionType;
	@BindView(R.id.osType)Spinner osType;
	@BindView(R.id.textIP)EditText ipText;
	@BindView(R.id.textPORT)EditText portText;
	@BindView(R.id.textVncConnection)TextView textVncConnection;
	@BindView(R.id.textUsername)EditText textUsername;
	@BindView(R.id.textPASSWORD)EditText passwordText;
	@BindView(R.id.checkboxKeepPassword)CheckBox checkboxKeepPassword;
	@BindView(R.id.buttonRepeater)Button repeaterButton;
	@BindView(R.id.repeaterEntry)LinearLayout repeaterEntry;
	@BindView(R.id.sshCredentials)LinearLayout sshCredentials;
	@BindView(R.id.sshCaption)TextView sshCaption;
	@BindView(R.id.sshServerEntry)LinearLayout sshServerEntry;
	@BindView(R.id.textRepeaterId)TextView repeaterText;
	@BindView(R.id.autoXStatus)TextView autoXStatus;
	@BindView(R.id.layoutUseSshPubkey)LinearLayout layoutUseSshPubkey;
	@BindView(R.id.checkboxUseSshPubkey)CheckBox checkboxUseSshPubkey;
	@BindView(R.id.layoutUseX11Vnc)LinearLayout layoutUseX11Vnc;
	@BindView(R.id.buttonCustomizeX11Vnc)Button buttonCustomizeX11Vnc;

	// SSH
	@BindView(R.id.sshServer)EditText sshServer;
	@BindView(R.id.sshPort)EditText sshPort;
	@BindView(R.id.sshUser)EditText sshUser;
	@BindView(R.id.sshPassword)EditText sshPassword;
	@BindView(R.id.sshPassphrase)EditText sshPassphrase;

	// The activity that created us
	private MainConfigurationActivity mCallback;

	// Remember the selected connection type
	private int selectedConnType;
	/**
	 * The OS spinner position. It is updated by the spinner listener and by
	 * updateViewFromSelected, and is copied to the bean unchanged.
	 */
	private int selectedOsType;
	/**
	 * True only after updateRepeaterInfo received a repeater id. It decides whether
	 * updateSelectedFromView stores the repeater text or turns the repeater off.
	 */
	private boolean repeaterTextSet;

	/**
	 * Passes the change to onConnectionTypeSelected, which records the position and rearranges the
	 * widgets.
	 */
	@OnItemSelected(R.id.connectionType)void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
		onConnectionTypeSelected(parent,view,pos,id);
	}

	@OnItemSelected(R.id.osType)void onOsTypeItemSelected(AdapterView<?> parent,View view,int pos,long id) {

		selectedOsType = pos;

	}

	@OnClick(R.id.buttonGeneratePubkey) void submit() {
		generatePubkey();
	}

	/**
	 * The activity's bean is refreshed from the views first, so the dialog sees the current edits.
	 */
	@OnClick(R.id.buttonCustomizeX11Vnc) void onCustomizeX11Vnc() {
		mCallback.updateSelectedFromView();
		mCallback.showDialog (R.layout.auto_x_customize);
	}

	@OnClick(R.id.buttonRepeater) void repeatonClick() {
			mCallback.showDialog (R.layout.repeater_dialog);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		View layout = inflater.inflate(R.layout.vnc_config_general_fragment, container, false);

		// Must come before updateViewFromSelected, which writes into the bound widgets.
		ButterKnife.bind(this, layout);

		updateViewFromSelected();
		return layout;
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

	/**
	 * Sets the layout to show the correct widgets for the selected connection
	 * type
	 *
	 * @param view
	 * @param pos
	 * @param id
	 */
	private void onConnectionTypeSelected(AdapterView<?> view, View v, int pos, long id) {


		// The position is stored as the connection type, so the case numbers must match the order
		// of the spinner entries.
		selectedConnType = pos;
		// The spinner is re-enabled on every change, so leaving type 2 unlocks the OS choice
		// again.
		osType.setEnabled(true);

		switch (selectedConnType) {
			case 0:
			case 2:
			case 4:
			case 6:
				// No SSH or repeater entries for these types
				setVisibilityOfSshWidgets(View.GONE);
				setVisibilityOfUltraVncWidgets(View.GONE);
				ipText.setHint(R.string.address_caption_hint);
				textUsername.setHint(R.string.username_hint_optional);
				// Within this group only type 2 fixes the OS, forcing position 1 and disabling the
				// spinner until the next type change.
				if (selectedConnType == 2) {
					// Select the Windows OS Type entry.
					osType.setSelection(1);
					osType.setEnabled(false);
				}
				break;
			case 1:
				// Show the SSH tunnel entries.
				setVisibilityOfSshWidgets(View.VISIBLE);
				setVisibilityOfUltraVncWidgets(View.GONE);
				// The address is filled only when empty, so a host already typed survives a switch
				// to type 1.
				if (ipText.getText().toString().equals(""))
					ipText.setText("localhost");
				ipText.setHint(R.string.address_caption_hint_tunneled);
				textUsername.setHint(R.string.username_hint_optional);
				break;
			case 3:
				// UltraVNC
				setVisibilityOfSshWidgets(View.GONE);
				setVisibilityOfUltraVncWidgets(View.VISIBLE);
				ipText.setHint(R.string.address_caption_hint);
				textUsername.setHint(R.string.username_hint);
				break;

			case 5:
				// VNC with VeNCrypt extensions
				setVisibilityOfSshWidgets(View.GONE);
				// Type 5 hides the repeater directly instead of through
				// setVisibilityOfUltraVncWidgets; the result is the same.
				textUsername.setVisibility(View.VISIBLE);
				repeaterEntry.setVisibility(View.GONE);

				// Deactivate the keep-password entry if no password is set.
				if (passwordText!= null && passwordText.getText().toString().equals(""))
					checkboxKeepPassword.setChecked(false);
				ipText.setHint(R.string.address_caption_hint);
				textUsername.setHint(R.string.username_hint_vencrypt);
				break;

		}

	}

	/**
	 * Shows or hides all five SSH-related containers together, so they never disagree.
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
	 * Besides the text, this sets repeaterTextSet so saving can tell a real id from the
	 * placeholder text. The address hint also changes to match the mode.
	 */
	public void updateRepeaterInfo (boolean useRepeater, String repeaterId) {
		if (useRepeater) {
			repeaterText.setText(repeaterId);
			repeaterTextSet = true;
			ipText.setHint(R.string.repeater_caption_hint);
		} else {
			repeaterText.setText(getText(R.string.repeater_empty_text));
			repeaterTextSet = false;
			ipText.setHint(R.string.address_caption_hint);
		}
	}

	private void generatePubkey () {
		// The views are copied into the bean before saving, so the saved record holds the current
		// edits.
		mCallback.updateSelectedFromView();
		// We need to have saved/recorded to correctly generate a pubkey.
		mCallback.getSelected().saveAndWriteRecent(false);

		Intent intent = new Intent(mCallback, GeneratePubkeyActivity.class);
		intent.putExtra("PrivateKey", mCallback.getSelected().getSshPrivKey());
		// Started from the activity, whose onActivityResult stores the key (request code 1).
		mCallback.startActivityForResult(intent, 1);
	}

	/**
	 * Sets the Spiners to reflect the selected values
	 */
	public void updateViewFromSelected() {
		// With no selected connection, no widget is touched.
		ConnectionBean mSelected = mCallback.getSelected();
		if (mSelected == null)
			return;

		// The field is set together with the spinner, so updateSelectedFromView writes the loaded
		// type back even if no selection listener runs.
		selectedConnType = mSelected.getConnectionType();
		connectionType.setSelection(selectedConnType);

		selectedOsType = mSelected.getOsType();
		osType.setSelection(selectedOsType);
		sshServer.setText(mSelected.getSshServer());
		sshPort.setText(Integer.toString(mSelected.getSshPort()));
		sshUser.setText(mSelected.getSshUser());
		sshPassword.setText(mSelected.getSshPassword());
		sshPassphrase.setText(mSelected.getSshPassPhrase());
		checkboxUseSshPubkey.setChecked(mSelected.getUseSshPubKey());

		// Set address field to localhost for SSH-tunneled connection selections by
		// default.
		if ((selectedConnType == 1)
				&& mSelected.getAddress().equals(""))
			ipText.setText("localhost");
		else
			ipText.setText(mSelected.getAddress());

		// If we connect to AutoX, disable the entries that are not necessary.
		if (selectedConnType == 1
				&& mSelected.getAutoXEnabled()) {
			// If AutoX mode is on, hide all auto-X related things that are not necessary.
			ipText.setVisibility(View.GONE);
			portText.setVisibility(View.GONE);
			textUsername.setVisibility(View.GONE);
			passwordText.setVisibility(View.GONE);
			checkboxKeepPassword.setVisibility(View.GONE);
			textVncConnection.setVisibility(View.GONE);
			autoXStatus.setText(R.string.auto_x_enabled);
		} else {
			// Every field hidden in the AutoX branch is shown again here, because the fragment can
			// be reloaded with another bean.
			ipText.setVisibility(View.VISIBLE);
			portText.setVisibility(View.VISIBLE);
			textUsername.setVisibility(View.VISIBLE);
			passwordText.setVisibility(View.VISIBLE);
			checkboxKeepPassword.setVisibility(View.VISIBLE);
			textVncConnection.setVisibility(View.VISIBLE);
			autoXStatus.setText(R.string.auto_x_disabled);
		}

		portText.setText(Integer.toString(mSelected.getPort()));
		// The password is copied only when it is kept or non-empty. With neither, any text already
		// in the field stays.
		if (mSelected.getKeepPassword() || mSelected.getPassword().length() > 0) {
			passwordText.setText(mSelected.getPassword());
		}
		checkboxKeepPassword.setChecked(mSelected.getKeepPassword());
		textNickname.setText(mSelected.getNickname());
		textUsername.setText(mSelected.getUserName());
		// This also sets repeaterTextSet, which controls how the repeater is saved.
		updateRepeaterInfo(mSelected.getUseRepeater(), mSelected.getRepeaterId());

	}

	public void updateSelectedFromView(ConnectionBean selectedBean) {
		// The spinner positions come from the tracked fields, not from the spinners themselves.
		selectedBean.setConnectionType(selectedConnType);
		selectedBean.setOsType(selectedOsType);
		selectedBean.setAddress(ipText.getText().toString());
		int port;
		try {
			// The port is parsed first. Non-numeric port text, such as an empty field, skips both
			// port setters. A bad SSH port skips only the SSH port. In both cases the bean keeps
			// its earlier values.
			port = Integer.parseInt(portText.getText().toString());
			selectedBean.setPort(port);
			int sshPortNo = Integer.parseInt(sshPort.getText().toString());
			selectedBean.setSshPort(sshPortNo);
		} catch (NumberFormatException e) {
		}
		selectedBean.setNickname(textNickname.getText().toString());
		selectedBean.setSshServer(sshServer.getText().toString());
		selectedBean.setSshUser(sshUser.getText().toString());
		// The keep flag for the SSH password is always written as false, whatever the widgets
		// show.
		selectedBean.setKeepSshPassword(false);
		selectedBean.setUseSshPubKey(checkboxUseSshPubkey.isChecked());
		selectedBean.setSshPassPhrase(sshPassphrase.getText().toString());
		selectedBean.setSshPassword(sshPassword.getText().toString());
		selectedBean.setUserName(textUsername.getText().toString());
		selectedBean.setPassword(passwordText.getText().toString());
		selectedBean.setKeepPassword(checkboxKeepPassword.isChecked());
		// When no repeater is set, only the use flag is cleared and the stored repeater id is left
		// as it was.
		if (repeaterTextSet) {
			selectedBean.setRepeaterId(repeaterText.getText().toString());
			selectedBean.setUseRepeater(true);
		} else {
			selectedBean.setUseRepeater(false);
		}

	}

	/**
	 * @return whether there are enough values to chance connecting to the configured server.
	 */
	public boolean isConnectable() {
		// Only checks that both fields are non-empty; the port is not parsed, so address "host"
		// with port "abc" returns true.
		return (ipText.getText().length() != 0 && portText.getText().length() != 0);
	}
}
