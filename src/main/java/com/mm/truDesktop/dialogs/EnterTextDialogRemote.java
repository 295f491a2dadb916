package com.mm.truDesktop.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mm.remoteControl.RemoteControlTouchpadActivity;
import com.mm.truDesktop.R;

/**
 * The touchpad's text entry: sends the typed text to the remote desktop screen.
 */
public class EnterTextDialogRemote extends Dialog
{
	private EditText _textEnterText;
	
	public EnterTextDialogRemote(RemoteControlTouchpadActivity touchpad)
	{
		super(touchpad);
		setOwnerActivity(touchpad);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.entertext);
		setTitle(R.string.enter_text);
		_textEnterText = (EditText) findViewById(R.id.textEnterText);
		
		Button buttonSend = (Button) findViewById(R.id.buttonSendText);
		buttonSend.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				String text = _textEnterText.getText().toString();
				// An empty text sends nothing.
				if (text.length() > 0)
					RemoteControlTouchpadActivity.getmClient().sendText(text);
				// The dialog is kept by the activity and shown again, so it starts empty next time.
				_textEnterText.setText("");
				dismiss();
			}
		});
	}
}
