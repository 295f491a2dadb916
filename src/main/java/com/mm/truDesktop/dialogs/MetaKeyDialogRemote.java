/*
 * Offers a dialog with a spinner of special keys and four modifier check boxes, and pressing send
 * turns the choice into a single MetaKeyBean. That bean goes to sendMetaKey on the object
 * RemoteControlTouchpadActivity.getmClient returns, and the dialog then closes. The spinner lists
 * KEY_NAMES, and its selected position is used as an index into KEY_CODES, so an entry added to
 * one array must be added to the other at the same place.
 */
package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.mm.remoteControl.RemoteControlTouchpadActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.meta.MetaKeyBean;

/**
 * The touchpad's special keys: sends a chosen key with the chosen modifiers to the remote desktop
 * screen.
 */
public class MetaKeyDialogRemote extends Dialog
{
	// The keys offered, and their names in the same order.
	private static final int[] KEY_CODES = {
		KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_DEL,
		KeyEvent.KEYCODE_FORWARD_DEL, KeyEvent.KEYCODE_INSERT, KeyEvent.KEYCODE_MOVE_HOME, KeyEvent.KEYCODE_MOVE_END,
		KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_SYSRQ,
		KeyEvent.KEYCODE_F1, KeyEvent.KEYCODE_F2, KeyEvent.KEYCODE_F3, KeyEvent.KEYCODE_F4,
		KeyEvent.KEYCODE_F5, KeyEvent.KEYCODE_F6, KeyEvent.KEYCODE_F7, KeyEvent.KEYCODE_F8,
		KeyEvent.KEYCODE_F9, KeyEvent.KEYCODE_F10, KeyEvent.KEYCODE_F11, KeyEvent.KEYCODE_F12 };
	private static final String[] KEY_NAMES = {
		"Esc", "Tab", "Enter", "Backspace", "Delete", "Insert", "Home", "End", "Page Up", "Page Down", "Print Screen",
		"F1", "F2", "F3", "F4", "F5", "F6", "F7", "F8", "F9", "F10", "F11", "F12" };

	public MetaKeyDialogRemote(RemoteControlTouchpadActivity touchpad)
	{
		super(touchpad);
		// Links the dialog to the touchpad activity, so getOwnerActivity returns that activity.
		setOwnerActivity(touchpad);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.metakey_remote);
		setTitle(R.string.special_keys);
		// The spinner starts at position 0, so sending without choosing a key sends Esc.
		final Spinner spinnerKey = (Spinner) findViewById(R.id.spinnerMetaKey);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, KEY_NAMES);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerKey.setAdapter(adapter);
		final CheckBox checkboxCtrl = (CheckBox) findViewById(R.id.checkboxMetaCtrl);
		final CheckBox checkboxAlt = (CheckBox) findViewById(R.id.checkboxMetaAlt);
		final CheckBox checkboxShift = (CheckBox) findViewById(R.id.checkboxMetaShift);
		final CheckBox checkboxSuper = (CheckBox) findViewById(R.id.checkboxMetaSuper);
		
		Button buttonSend = (Button) findViewById(R.id.buttonSendMetaKey);
		buttonSend.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Each checked box adds one flag, so Ctrl and Shift checked give META_CTRL_ON |
				// META_SHIFT_ON. No box checked gives 0, a plain key. The Super box maps to
				// META_META_ON.
				int metaFlags = (checkboxCtrl.isChecked() ? KeyEvent.META_CTRL_ON : 0)
						| (checkboxAlt.isChecked() ? KeyEvent.META_ALT_ON : 0)
						| (checkboxShift.isChecked() ? KeyEvent.META_SHIFT_ON : 0)
						| (checkboxSuper.isChecked() ? KeyEvent.META_META_ON : 0);
				// The key is sent before dismiss, so the dialog closes only after the client has
				// been handed the bean.
				RemoteControlTouchpadActivity.getmClient().sendMetaKey(
						new MetaKeyBean(KEY_CODES[spinnerKey.getSelectedItemPosition()], metaFlags));
				dismiss();
			}
		});
	}
}
