/*
 * Connects TvVncGeneralFragment to its inflated layout. The constructor looks up each view by ID,
 * stores it in the fragment's fields, and attaches listeners that forward spinner picks and button
 * clicks to the fragment's handler methods. The views that get listeners are also kept here so
 * that unbind can detach them. unbind clears the fragment's view fields and those listeners, and a
 * second call throws IllegalStateException.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvVncGeneralFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; it is null after unbind, which is how a repeated unbind is detected.
   */
  private TvVncGeneralFragment target;

  /**
   * Views that hold a listener, kept so unbind can remove it; generatePubkeyView has no matching
   * fragment field because only its click method is bound.
   */
  private View connectionTypeView;
  private View generatePubkeyView;
  private View buttonCustomizeX11VncView;
  private View osTypeView;
  private View repeaterButtonView;

  @UiThread
  public TvVncGeneralFragment_ViewBinding(final TvVncGeneralFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the layout lacks the ID, binding fails at once, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.connectionType, "field 'connectionType' and method 'onItemSelected'");
    target.connectionType = Utils.castView(view, R.id.connectionType, "field 'connectionType'", Spinner.class);
    connectionTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      // Empty, so when nothing is selected the fragment keeps its last connection type.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    view = Utils.findRequiredView(source, R.id.osType, "field 'osType' and method 'onOsTypeItemSelected'");
    target.osType = Utils.castView(view, R.id.osType, "field 'osType'", Spinner.class);
    osTypeView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onOsTypeItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Views with no handler are looked up and cast in a single call.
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
    view = Utils.findRequiredView(source, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc' and method 'onCustomizeX11Vnc'");
    target.buttonCustomizeX11Vnc = Utils.castView(view, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc'", Button.class);
    buttonCustomizeX11VncView = view;
    // The debouncing listener drops a click that arrives right after another one, so one press
    // does not run onCustomizeX11Vnc twice.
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
    view = Utils.findRequiredView(source, R.id.buttonRepeater, "field 'repeaterButton' and method 'repeatonClick'");
    target.repeaterButton = Utils.castView(view, R.id.buttonRepeater, "field 'repeaterButton'", Button.class);
    repeaterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatonClick();
      }
    });
    target.repeaterEntry = Utils.findRequiredViewAsType(source, R.id.repeaterEntry, "field 'repeaterEntry'", LinearLayout.class);
    target.repeaterText = Utils.findRequiredViewAsType(source, R.id.textRepeaterId, "field 'repeaterText'", TextView.class);
    // The generate button is looked up only to attach the click handler that calls submit.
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
    // Takes the target locally and clears the field first, so a second unbind reaches the
    // exception.
    TvVncGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field of the fragment so it no longer refers to the bound layout's views.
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

    ((AdapterView<?>) connectionTypeView).setOnItemSelectedListener(null);
    connectionTypeView = null;
    ((AdapterView<?>) osTypeView).setOnItemSelectedListener(null);
    osTypeView = null;
    buttonCustomizeX11VncView.setOnClickListener(null);
    buttonCustomizeX11VncView = null;
    repeaterButtonView.setOnClickListener(null);
    repeaterButtonView = null;
    generatePubkeyView.setOnClickListener(null);
    generatePubkeyView = null;
  }
}
