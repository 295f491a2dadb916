/*
 * Binds the three check boxes of TvRdpLocalFragment's layout into its fields and clears them again
 * in unbind. Every lookup is required and typed, so a view missing from the layout, or of another
 * class, makes the constructor fail with the field named in the message.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvRdpLocalFragment_ViewBinding implements Unbinder {
  private TvRdpLocalFragment target;

  @UiThread
  public TvRdpLocalFragment_ViewBinding(TvRdpLocalFragment target, View source) {
    this.target = target;

    target.checkboxUseDpadAsArrows = Utils.findRequiredViewAsType(source, R.id.checkboxUseDpadAsArrows, "field 'checkboxUseDpadAsArrows'", CheckBox.class);
    target.checkboxRotateDpad = Utils.findRequiredViewAsType(source, R.id.checkboxRotateDpad, "field 'checkboxRotateDpad'", CheckBox.class);
    target.checkboxLocalCursor = Utils.findRequiredViewAsType(source, R.id.checkboxUseLocalCursor, "field 'checkboxLocalCursor'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvRdpLocalFragment target = this.target;
    // unbind succeeds once; the target is nulled next, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxUseDpadAsArrows = null;
    target.checkboxRotateDpad = null;
    target.checkboxLocalCursor = null;
  }
}
