/*
 * Wires the views of a TvRdpGeneralFragment layout into that fragment's fields and connects two
 * listeners to fragment methods, then undoes all of it in unbind. The constructor looks up each
 * required view under the source view by id, casts it to the expected widget class and stores it
 * on the target. A missing or mistyped view fails right there, and the message quotes the field or
 * method that needed it. The connection-type spinner and the key-generation button are also kept
 * in this object so that unbind can remove their listeners. unbind can succeed only once per
 * binding.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvRdpGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private TvRdpGeneralFragment target;

  /**
   * Kept here only so that unbind can remove the item-selected listener after the target's own
   * field has been cleared.
   */
  private View connectionTypeView;

  /**
   * The fragment has no field for this button, so this reference is the only way unbind can reach
   * it to drop the click listener.
   */
  private View buttonGeneratePubkeyView;

  @UiThread
  public TvRdpGeneralFragment_ViewBinding(final TvRdpGeneralFragment target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the listener method, so a lookup failure reports
    // every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.connectionType, "field 'connectionType' and method 'onItemSelected'");
    target.connectionType = Utils.castView(view, R.id.connectionType, "field 'connectionType'", Spinner.class);
    connectionTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(parent, itemView, position, id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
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
    target.ipText = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'ipText'", EditText.class);
    target.portText = Utils.findRequiredViewAsType(source, R.id.textPORT, "field 'portText'", EditText.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.textUsername, "field 'textUsername'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPASSWORD, "field 'passwordText'", EditText.class);
    target.checkboxKeepPassword = Utils.findRequiredViewAsType(source, R.id.checkboxKeepPassword, "field 'checkboxKeepPassword'", CheckBox.class);
    target.rdpDomain = Utils.findRequiredViewAsType(source, R.id.rdpDomain, "field 'rdpDomain'", EditText.class);
    // This button is bound only for its click handler; no fragment field is assigned from it.
    view = Utils.findRequiredView(source, R.id.buttonGeneratePubkey, "method 'submit'");
    buttonGeneratePubkeyView = view;
    // Clicks go through the debouncing listener, and each accepted click calls the fragment's
    // submit with no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvRdpGeneralFragment target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any field, so even a partly finished unbind counts as done.
    this.target = null;

    // Dropping these references lets the fragment's old view hierarchy be released while the
    // fragment object itself lives on.
    target.connectionType = null;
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
    target.ipText = null;
    target.portText = null;
    target.textUsername = null;
    target.passwordText = null;
    target.checkboxKeepPassword = null;
    target.rdpDomain = null;

    ((AdapterView<?>) connectionTypeView).setOnItemSelectedListener(null);
    connectionTypeView = null;
    buttonGeneratePubkeyView.setOnClickListener(null);
    buttonGeneratePubkeyView = null;
  }
}
