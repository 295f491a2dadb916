/*
 * Binds the three checkboxes of RdpLocalFragment by id into its fields and nulls them again on
 * unbind; no listeners are attached, so nothing else needs detaching.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class RdpLocalFragment_ViewBinding implements Unbinder {
  private RdpLocalFragment target;

  @UiThread
  public RdpLocalFragment_ViewBinding(RdpLocalFragment target, View source) {
    this.target = target;

    target.checkboxUseDpadAsArrows = Utils.findRequiredViewAsType(source, R.id.checkboxUseDpadAsArrows, "field 'checkboxUseDpadAsArrows'", CheckBox.class);
    target.checkboxRotateDpad = Utils.findRequiredViewAsType(source, R.id.checkboxRotateDpad, "field 'checkboxRotateDpad'", CheckBox.class);
    // Field name and id differ: checkboxLocalCursor is filled from checkboxUseLocalCursor.
    target.checkboxLocalCursor = Utils.findRequiredViewAsType(source, R.id.checkboxUseLocalCursor, "field 'checkboxLocalCursor'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RdpLocalFragment target = this.target;
    // The first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxUseDpadAsArrows = null;
    target.checkboxRotateDpad = null;
    target.checkboxLocalCursor = null;
  }
}
