/*
 * Connects the views of the general VNC settings layout to the matching fields of a
 * VncGeneralFragment, and sends spinner selections and button clicks to the fragment's handler
 * methods. The constructor finds each required view in the inflated source and casts it to the
 * expected widget type. It then stores the view on the fragment, and for the five interactive
 * views it installs listeners that call back into the fragment. Those five views are also kept in
 * this object's own fields so that unbind can detach their listeners later. unbind is meant to
 * follow the constructor once; it clears every fragment field and listener so the fragment no
 * longer holds the views.
 */
package com.mm.truDesktop.activity.adapter;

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

public class VncGeneralFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private VncGeneralFragment target;

  /**
   * Kept only so unbind can remove the listener from this view; the other four View fields below
   * serve the same purpose.
   */
  private View connectionTypeView;

  private View osTypeView;

  private View buttonCustomizeX11VncView;

  private View repeaterButtonView;

  private View generatePubkeyView;

  @UiThread
  public VncGeneralFragment_ViewBinding(final VncGeneralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming the field and method if the id is absent from
    // the layout, so the layout and the fragment must stay in step. The same view is kept in
    // connectionTypeView for unbind and in view for the cast and the listener.
    connectionTypeView =
        view = Utils.findRequiredView(source, R.id.connectionType, "field 'connectionType' and method 'onItemSelected'");
    target.connectionType = Utils.castView(view, R.id.connectionType, "field 'connectionType'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    osTypeView =
        view = Utils.findRequiredView(source, R.id.osType, "field 'osType' and method 'onOsTypeItemSelected'");
    target.osType = Utils.castView(view, R.id.osType, "field 'osType'", Spinner.class);
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onOsTypeItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    // Views with no listeners are found and type-checked in one call, so a view of the wrong class
    // fails here rather than later in the fragment.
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
    buttonCustomizeX11VncView =
        view = Utils.findRequiredView(source, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc' and method 'onCustomizeX11Vnc'");
    target.buttonCustomizeX11Vnc = Utils.castView(view, R.id.buttonCustomizeX11Vnc, "field 'buttonCustomizeX11Vnc'", Button.class);
    // doClick forwards to the fragment handler with no arguments, so the fragment never sees which
    // view was clicked.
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
    repeaterButtonView =
        view = Utils.findRequiredView(source, R.id.buttonRepeater, "field 'repeaterButton' and method 'repeatonClick'");
    target.repeaterButton = Utils.castView(view, R.id.buttonRepeater, "field 'repeaterButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.repeatonClick();
      }
    });
    target.repeaterEntry = Utils.findRequiredViewAsType(source, R.id.repeaterEntry, "field 'repeaterEntry'", LinearLayout.class);
    target.repeaterText = Utils.findRequiredViewAsType(source, R.id.textRepeaterId, "field 'repeaterText'", TextView.class);
    // This button has no fragment field and is bound only for its click handler, so
    // generatePubkeyView is the only reference to it kept here.
    generatePubkeyView =
        view = Utils.findRequiredView(source, R.id.buttonGeneratePubkey, "method 'submit'");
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
    // Reads target into a local before clearing the field, so the rest of the method still reaches
    // the fragment while any later unbind call sees null and throws.
    VncGeneralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the layout; after this, fragment
    // code that touches these fields gets null.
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
