/*
 * Assigns the three checkboxes of the local settings layout to the fields of a VncLocalFragment
 * and clears them again in unbind. No listeners are installed, so unbind only nulls fields.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class VncLocalFragment_ViewBinding implements Unbinder {
  private VncLocalFragment target;

  @UiThread
  public VncLocalFragment_ViewBinding(VncLocalFragment target, View source) {
    this.target = target;

    target.checkboxUseDpadAsArrows = Utils.findRequiredViewAsType(source, R.id.checkboxUseDpadAsArrows, "field 'checkboxUseDpadAsArrows'", CheckBox.class);
    target.checkboxRotateDpad = Utils.findRequiredViewAsType(source, R.id.checkboxRotateDpad, "field 'checkboxRotateDpad'", CheckBox.class);
    // Each lookup fails with the quoted field name if the id is missing or the view is not a
    // CheckBox; for the local cursor box, the field name differs from the id.
    target.checkboxLocalCursor = Utils.findRequiredViewAsType(source, R.id.checkboxUseLocalCursor, "field 'checkboxLocalCursor'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VncLocalFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxUseDpadAsArrows = null;
    target.checkboxRotateDpad = null;
    target.checkboxLocalCursor = null;
  }
}
