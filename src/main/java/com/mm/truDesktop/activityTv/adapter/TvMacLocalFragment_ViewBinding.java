/*
 * Generated ButterKnife binder for TvMacLocalFragment: the constructor assigns the three checkbox
 * fields from the inflated view, failing with the field's name if an id is missing or is not a
 * CheckBox, and unbind nulls them again. Unbinding twice throws, because target is cleared on the
 * first call.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvMacLocalFragment_ViewBinding implements Unbinder {
  private TvMacLocalFragment target;

  @UiThread
  public TvMacLocalFragment_ViewBinding(TvMacLocalFragment target, View source) {
    this.target = target;

    target.checkboxUseDpadAsArrows = Utils.findRequiredViewAsType(source, R.id.checkboxUseDpadAsArrows, "field 'checkboxUseDpadAsArrows'", CheckBox.class);
    target.checkboxRotateDpad = Utils.findRequiredViewAsType(source, R.id.checkboxRotateDpad, "field 'checkboxRotateDpad'", CheckBox.class);
    // The field checkboxLocalCursor is bound from the id checkboxUseLocalCursor.
    target.checkboxLocalCursor = Utils.findRequiredViewAsType(source, R.id.checkboxUseLocalCursor, "field 'checkboxLocalCursor'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMacLocalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxUseDpadAsArrows = null;
    target.checkboxRotateDpad = null;
    target.checkboxLocalCursor = null;
  }
}
