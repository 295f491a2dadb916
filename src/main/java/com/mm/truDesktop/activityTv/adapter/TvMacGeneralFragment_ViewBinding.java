/*
 * Generated ButterKnife binder for TvMacGeneralFragment: the constructor assigns each annotated
 * view field from the inflated layout. It also attaches click handlers to the X11 VNC customise
 * button and the repeater button, and each handler forwards to a method on the fragment. The
 * binder keeps the two clicked views in its own fields so that unbind can remove their listeners,
 * which capture target, before it nulls the fragment's fields. Calling unbind twice throws,
 * because target is cleared on the first call.
 */
package com.mm.truDesktop.activityTv.adapter;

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

public class TvMacGeneralFragment_ViewBinding implements Unbinder {
  private TvMacGeneralFragment target;

  /**
   * Kept only so that unbind can detach the listener set in the constructor.
   */
  private View customizeX11VncButtonView;
  private View repeaterButtonView;

  @UiThread
  public TvMacGeneralFragment_ViewBinding(final TvMacGeneralFragment target, View source) {
    this.target = target;

    // Reused for the two views that take a click listener: each is found untyped, cast into its
    // field, then given its listener.
    View view;
    // Each description string appears in the error thrown when the id is missing or the view has
    // another type.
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
    // The description also names the onCustomizeX11Vnc method, because a missing view breaks both
    // the field binding and the click binding.
    view = Utils.findRequiredView(source, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc' and method 'onCustomizeX11Vnc'");
    target.buttonCustomizeX11Vnc = Utils.castView(view, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc'", Button.class);
    customizeX11VncButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // press calls onCustomizeX11Vnc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCustomizeX11Vnc();
      }
    });
    target.autoXStatus = Utils.findRequiredViewAsType(source, R.id.autoXStatus, "field 'autoXStatus'", TextView.class);
    target.textVncConnection = Utils.findRequiredViewAsType(source, R.id.textVncConnection, "field 'textVncConnection'", TextView.class);
    // Field names differ from ids here: ipText, portText and passwordText come from textIP,
    // textPORT and textPASSWORD.
    target.ipText = Utils.findRequiredViewAsType(source, R.id.textIP, "field 'ipText'", EditText.class);
    target.portText = Utils.findRequiredViewAsType(source, R.id.textPORT, "field 'portText'", EditText.class);
    target.textUsername = Utils.findRequiredViewAsType(source, R.id.textUsername, "field 'textUsername'", EditText.class);
    target.passwordText = Utils.findRequiredViewAsType(source, R.id.textPASSWORD, "field 'passwordText'", EditText.class);
    target.checkboxKeepPassword = Utils.findRequiredViewAsType(source, R.id.checkboxKeepPassword, "field 'checkboxKeepPassword'", CheckBox.class);
    // Same pattern as the customise button; the click forwards to repeatonClick.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMacGeneralFragment target = this.target;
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

    // The listeners are removed before the view references are dropped, so the views no longer
    // hold a handler that points at the fragment.
    customizeX11VncButtonView.setOnClickListener(null);
    customizeX11VncButtonView = null;
    repeaterButtonView.setOnClickListener(null);
    repeaterButtonView = null;
  }
}
