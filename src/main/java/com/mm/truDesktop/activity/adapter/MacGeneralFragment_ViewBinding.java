/*
 * Connects MacGeneralFragment's annotated fields and click methods to the views of its inflated
 * layout, and undoes this in unbind. The constructor finds each view by id, checks its type and
 * assigns it to the field. For the customise, repeater and generate-key buttons it also installs
 * click listeners that call onCustomizeX11Vnc, repeatonClick and submit. Those three views are
 * kept in fields so that unbind can remove the listeners after it nulls the target's fields.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class MacGeneralFragment_ViewBinding implements Unbinder {
  private MacGeneralFragment target;

  /**
   * Views that hold click listeners. They are kept only so that unbind can detach those listeners.
   */
  private View customizeX11VncView;
  private View repeaterView;
  private View generatePubkeyView;

  /**
   * target is final because the anonymous click listeners in this constructor capture it and call
   * its methods later.
   */
  @UiThread
  public MacGeneralFragment_ViewBinding(final MacGeneralFragment target, View source) {
    this.target = target;

    View view;
    target.textNickname = Utils.findRequiredViewAsType(source, R.id.textNickname, "field 'textNickname'", EditText.class);
    target.sshCaption = Utils.findRequiredViewAsType(source, R.id.sshCaption, "field 'sshCaption'", TextView.class);
    target.sshServerEntry = Utils.findRequiredViewAsType(source, R.id.sshServerEntry, "field 'sshServerEntry'", LinearLayout.class);
    target.sshServer = Utils.findRequiredViewAsType(source, R.id.sshServer, "field 'sshServer'", EditText.class);
    target.sshPort = Utils.findRequiredViewAsType(source, R.id.sshPort, "field 'sshPort'", EditText.class);
    target.sshCredentials = Utils.findRequiredViewAsType(source, R.id.sshCredentials, "field 'sshCredentials'", LinearLayout.class);
    target.sshUser = Utils.findRequiredViewAsType(source, R.id.sshUser, "field 'sshUser'", EditText.class);
    target.sshPassword = Utils.findRequiredViewAsType(source, R.id.sshPassword, "field 'sshPassword'", EditText.class);
    target.layoutUseSshPubkey = Utils.findRequiredViewAsType(source, R.id.layoutUseSshPubkey, "field 'layoutUseSshPubkey'", LinearLayout.class);
    target.sshPassphrase = Utils.findRequiredViewAsType(source, R.id.sshPassphrase, "field 'sshPassphrase'", EditText.class);
    target.checkboxUseSshPubkey = Utils.findRequiredViewAsType(source, R.id.checkboxUseSshPubkey, "field 'checkboxUseSshPubkey'", CheckBox.class);
    target.layoutUseX11Vnc = Utils.findRequiredViewAsType(source, R.id.layoutUseX11Vnc, "field 'layoutUseX11Vnc'", LinearLayout.class);
    // findRequiredView is used here instead of the typed lookup because this view serves both a
    // field and a click method. castView then checks that it is a Button before assigning the
    // field.
    view = Utils.findRequiredView(source, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc' and method 'onCustomizeX11Vnc'");
    target.buttonCustomizeX11Vnc = Utils.castView(view, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc'", Button.class);
    customizeX11VncView = view;
    // DebouncingOnClickListener drops a click that follows too closely on one already handled, so
    // a quick double tap runs onCustomizeX11Vnc only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomizeX11Vnc();
      }
    });
    target.autoXStatus = Utils.findRequiredViewAsType(source, R.id.autoXStatus, "field 'autoXStatus'", TextView.class);
    target.textVncConnection = Utils.findRequiredViewAsType(source, R.id.textVncConnection, "field 'textVncConnection'", TextView.class);
    target.ipText = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'ipText'", EditText.class);
    target.portText = Utils.findRequiredViewAsType(source, R.id.textPORT, "field 'portText'", EditText.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.textUsername, "field 'textUsername'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPASSWORD, "field 'passwordText'", EditText.class);
    target.checkboxKeepPassword = Utils.findRequiredViewAsType(source, R.id.checkboxKeepPassword, "field 'checkboxKeepPassword'", CheckBox.class);
    // Same pattern as the customise button: one lookup feeds both the repeaterButton field and the
    // repeatonClick listener.
    view = Utils.findRequiredView(source, R.id.buttonRepeater, "field 'repeaterButton' and method 'repeatonClick'");
    target.repeaterButton = Utils.castView(view, R.id.buttonRepeater, "field 'repeaterButton'", Button.class);
    repeaterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatonClick();
      }
    });
    target.repeaterEntry = Utils.findRequiredViewAsType(source, R.id.repeaterEntry, "field 'repeaterEntry'", LinearLayout.class);
    target.repeaterText = Utils.findRequiredViewAsType(source, R.id.textRepeaterId, "field 'repeaterText'", TextView.class);
    // This button has no field. generatePubkeyView is its only reference, and unbind needs it to
    // clear the listener.
    view = Utils.findRequiredView(source, R.id.buttonGeneratePubkey, "method 'submit'");
    generatePubkeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MacGeneralFragment target = this.target;
    // Clearing target first makes a repeated unbind throw rather than touch the views a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textNickname = null;
    target.sshCaption = null;
    target.sshServerEntry = null;
    target.sshServer = null;
    target.sshPort = null;
    target.sshCredentials = null;
    target.sshUser = null;
    target.sshPassword = null;
    target.layoutUseSshPubkey = null;
    target.sshPassphrase = null;
    target.checkboxUseSshPubkey = null;
    target.layoutUseX11Vnc = null;
    target.buttonCustomizeX11Vnc = null;
    target.autoXStatus = null;
    target.textVncConnection = null;
    target.ipText = null;
    target.portText = null;
    target.textUsername = null;
    target.passwordText = null;
    target.checkboxKeepPassword = null;
    target.repeaterButton = null;
    target.repeaterEntry = null;
    target.repeaterText = null;

    // Removing the listeners stops the views from calling into a fragment whose fields are already
    // null.
    customizeX11VncView.setOnClickListener(null);
    customizeX11VncView = null;
    repeaterView.setOnClickListener(null);
    repeaterView = null;
    generatePubkeyView.setOnClickListener(null);
    generatePubkeyView = null;
  }
}
