/*
 * Turns local input and UI events into text messages and hands each one to the subclass's
 * sendMessage for transport. Each message has the form "<NetworkEnum name>::<field>::<field>".
 * Event objects are first turned into JSON by NetworkUtility. ServerHandler splits received text
 * on "::" and maps the first part back with NetworkEnum.valueOf. The enum names and field order
 * used here must therefore match what its parsers read by position.
 */
package com.mm.network;

import android.view.KeyEvent;

import com.mm.network.Constants.NetworkEnum;
import com.mm.remoteControl.TouchPadParameters;
import com.mm.truDesktop.meta.MetaKeyBean;

import java.net.InetAddress;

public abstract class Client {
	
	public Client(InetAddress address, int port) {
		
	}

	public synchronized void updateMessages(String msg, boolean local) {

	}

	/**
	 * The id goes out with no enum prefix, so ServerHandler's getActionEnum maps it to NONE unless
	 * the id happens to be an enum name.
	 */
	public void sendConnected(String connID) {
		sendMessage(connID);
	}

	public void onOptionsItemSelected(String selectedId) {
		sendMessage(NetworkEnum.OptionItemSelected + "::" + selectedId);
	}
	
	/**
	 * Layout is OnKey::keyCode::json. The receiver reads part 1 as an int and part 2 as KeyEvent
	 * JSON.
	 */
	public void onKey(int keyCode, KeyEvent event){
		String keyCodeJSON = NetworkUtility.ConvertToJson(event);
		sendMessage(NetworkEnum.OnKey + "::" +  keyCode + "::" + keyCodeJSON);
	}
	
	public void onDestroy(){
		sendMessage(NetworkEnum.OnDestroy + "::");
	}
	
	public void onCreateDialog(int id){
		sendMessage(NetworkEnum.OnCreateDialog + "::" + id);
	}
	
	public void showZoomer(boolean show){
		sendMessage(NetworkEnum.ShowZoomer + "::" + show);
	}
	
	public void sendTouchPadCommand(TouchPadParameters touchPadParameters){
		String touchPadParametersJSON = NetworkUtility.ConvertToJson(touchPadParameters);
		sendMessage(NetworkEnum.TouchPadCommand + "::" +  touchPadParametersJSON);
	}
	
	/**
	 * ServerHandler treats direction 0 as a press and 1 as a release, and ignores other values.
	 */
	public void sendTouchPadButtonTouched(Constants.TouchPadEventEnum touchPadEventEnum, int direction){
		sendMessage(NetworkEnum.TouchPadButtonPressed + "::" +  touchPadEventEnum + "::" + direction);
	}
	
	public void sendMetaKey(MetaKeyBean metaKeyBean){
		String metaKeyBeanJSON = NetworkUtility.ConvertToJson(metaKeyBean);
		sendMessage(NetworkEnum.MetaKey + "::" +  metaKeyBeanJSON);
	}
	
	
	/**
	 * The bare enum name tells the receiver to resend the last meta key it processed.
	 */
	public void sendKeyAgain(){
		sendMessage(NetworkEnum.SendKeyAgain + "");
	}
	
	
	/**
	 * The text goes unescaped after the first separator. The receiver splits with a limit of 2, so
	 * text that holds "::" survives.
	 */
	public void sendText(String text) {
		sendMessage(NetworkEnum.SendText + "::" + text);
	}
	
	public void specialKeyOff(String key) {
		sendMessage(NetworkEnum.specialKeyOff + "::" + key);
	}
	
	public void stopRepeatingKeyEvent() {
		sendMessage(NetworkEnum.stopRepeatingKeyEvent + "");
	}
	
	public void repeatKeyEvent(int keyCode, KeyEvent event) {
		String keyCodeJSON = NetworkUtility.ConvertToJson(event);
		sendMessage(NetworkEnum.repeatKeyEvent + "::" +  keyCode + "::" + keyCodeJSON);
	}
	
	public void sendSpecialKeyToggle(String key, boolean state) {
		sendMessage(NetworkEnum.sendSpecialKeyToggle + "::" + key + "::" + state);
	}

	/**
	 * Subclasses decide how and where each finished message string is delivered.
	 */
	protected abstract void sendMessage(String string);
}
