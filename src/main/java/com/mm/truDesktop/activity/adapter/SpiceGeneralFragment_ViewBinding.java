/*
 * Wires SpiceGeneralFragment to the views in its layout. Each annotated field is found by id and
 * assigned. The connection type and OS type spinners forward selections to the fragment's two
 * handlers, and the pubkey button calls submit. The three views that carry listeners are also held
 * here, so unbind can detach those listeners after the fragment's fields are nulled. unbind clears
 * every field that the constructor set, removes all three listeners and may run once only, because
 * a second call throws IllegalStateException. All views are fetched and cast during construction,
 * so a layout that lacks any of these ids fails here rather than at first use.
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

public class SpiceGeneralFragment_ViewBinding implements Unbinder {
  private SpiceGeneralFragment target;

  /**
   * Raw connection type spinner, kept so unbind can remove its listener.
   */
  private View connectionTypeView;

  /**
   * Raw OS type spinner, kept for the same reason.
   */
  private View osTypeView;

  /**
   * The button has no field in the fragment, so this reference is the only way unbind can remove
   * its click listener.
   */
  private View buttonGeneratePubkeyView;

  @UiThread
  public SpiceGeneralFragment_ViewBinding(final SpiceGeneralFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field cast and the listener. The description names both, for the
    // error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.connectionType, "field 'connectionType' and method 'onItemSelected'");
    target.connectionType = Utils.castView(view, R.id.connectionType, "field 'connectionType'", Spinner.class);
    connectionTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // p2 is the item position, which the fragment stores as the connection type.
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.osType, "field 'osType' and method 'onOsTypeItemSelected'");
    target.osType = Utils.castView(view, R.id.osType, "field 'osType'", Spinner.class);
    osTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        // p2 becomes the fragment's selectedOsType.
        target.onOsTypeItemSelected(p0, p1, p2, p3);
      }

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
    target.textSpiceConnection = Utils.findRequiredViewAsType(source, R.id.textSpiceConnection, "field 'textSpiceConnection'", TextView.class);
    target.ipText = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'ipText'", EditText.class);
    target.portText = Utils.findRequiredViewAsType(source, R.id.textPORT, "field 'portText'", EditText.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.textUsername, "field 'textUsername'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPASSWORD, "field 'passwordText'", EditText.class);
    target.checkboxKeepPassword = Utils.findRequiredViewAsType(source, R.id.checkboxKeepPassword, "field 'checkboxKeepPassword'", CheckBox.class);
    // Only looked up, neither cast nor assigned to the fragment, because submit needs the click
    // and not the view.
    view = Utils.findRequiredView(source, R.id.buttonGeneratePubkey, "method 'submit'");
    buttonGeneratePubkeyView = view;
    // The debouncing listener ignores clicks that follow too closely on one already handled, so a
    // double tap starts the key generator once.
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
    SpiceGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the check above.
    this.target = null;

    target.connectionType = null;
    target.osType = null;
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
    target.textSpiceConnection = null;
    target.ipText = null;
    target.portText = null;
    target.textUsername = null;
    target.passwordText = null;
    target.checkboxKeepPassword = null;

    ((AdapterView<?>) connectionTypeView).setOnItemSelectedListener(null);
    // Listeners are detached through the views held here, because the fragment's fields were
    // already nulled above.
    connectionTypeView = null;
    ((AdapterView<?>) osTypeView).setOnItemSelectedListener(null);
    osTypeView = null;
    buttonGeneratePubkeyView.setOnClickListener(null);
    // Dropping these references lets the views be collected along with the fragment's layout.
    buttonGeneratePubkeyView = null;
  }
}
