/*
 * Binds the three checkbox fields of TvVncLocalFragment to views of the inflated layout by ID,
 * failing at once when one is missing, and clears them again on unbind.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvVncLocalFragment_ViewBinding implements Unbinder {
  private TvVncLocalFragment target;

  @UiThread
  public TvVncLocalFragment_ViewBinding(TvVncLocalFragment target, View source) {
    this.target = target;

    target.checkboxUseDpadAsArrows = Utils.findRequiredViewAsType(source, R.id.checkboxUseDpadAsArrows, "field 'checkboxUseDpadAsArrows'", CheckBox.class);
    target.checkboxRotateDpad = Utils.findRequiredViewAsType(source, R.id.checkboxRotateDpad, "field 'checkboxRotateDpad'", CheckBox.class);
    target.checkboxLocalCursor = Utils.findRequiredViewAsType(source, R.id.checkboxUseLocalCursor, "field 'checkboxLocalCursor'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvVncLocalFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxUseDpadAsArrows = null;
    target.checkboxRotateDpad = null;
    target.checkboxLocalCursor = null;
  }
}
