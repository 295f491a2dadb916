/*
 * Connects an RdpGeneralFragment to its inflated layout in the same way as the other binding
 * classes. The constructor finds and type-checks each view by id and stores it in the fragment's
 * fields. It forwards connectionType spinner selections to the fragment's onItemSelected and
 * clicks on buttonGeneratePubkey to submit. unbind nulls the fields and detaches both listeners,
 * and throws if it is called twice.
 */
package com.mm.truDesktop.activity.adapter;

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

public class RdpGeneralFragment_ViewBinding implements Unbinder {
  private RdpGeneralFragment target;

  /**
   * Held so unbind can detach the spinner listener after target.connectionType has been nulled.
   */
  private View connectionTypeView;

  /**
   * The button is bound only for its click, so no fragment field holds it and this is its only
   * reference.
   */
  private View buttonGeneratePubkeyView;

  @UiThread
  public RdpGeneralFragment_ViewBinding(final RdpGeneralFragment target, View source) {
    this.target = target;

    View view;
    // Looked up first; lookups run in order, so a missing id throws after any earlier fields have
    // already been assigned.
    view = Utils.findRequiredView(source, R.id.connectionType, "field 'connectionType' and method 'onItemSelected'");
    target.connectionType = Utils.castView(view, R.id.connectionType, "field 'connectionType'", Spinner.class);
    connectionTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      // A cleared selection isn't forwarded.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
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
    // Field names and ids differ here (ipText from textIP, portText from textPORT, passwordText
    // from textPASSWORD), so a renamed id must be changed in the id argument, not found by the
    // field name.
    target.ipText = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'ipText'", EditText.class);
    target.portText = Utils.findRequiredViewAsType(source, R.id.textPORT, "field 'portText'", EditText.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.textUsername, "field 'textUsername'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPASSWORD, "field 'passwordText'", EditText.class);
    target.checkboxKeepPassword = Utils.findRequiredViewAsType(source, R.id.checkboxKeepPassword, "field 'checkboxKeepPassword'", CheckBox.class);
    target.rdpDomain = Utils.findRequiredViewAsType(source, R.id.rdpDomain, "field 'rdpDomain'", EditText.class);
    // Only the method is named in the description, as no field takes this view.
    view = Utils.findRequiredView(source, R.id.buttonGeneratePubkey, "method 'submit'");
    buttonGeneratePubkeyView = view;
    // Debounced: clicks that follow too closely on an earlier one are dropped, so submit runs once
    // per burst.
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
    RdpGeneralFragment target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
