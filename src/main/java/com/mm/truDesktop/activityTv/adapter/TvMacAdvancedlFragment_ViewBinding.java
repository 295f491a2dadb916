/*
 * Generated ButterKnife binder for TvMacAdvancedlFragment: the constructor fills the colour
 * spinner, the two checkboxes and the full-screen switch from the inflated view, and fails with
 * the field's name if an id is missing or has another type. unbind clears the same four fields so
 * the fragment holds no views after its view is gone, and it throws if called a second time.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvMacAdvancedlFragment_ViewBinding implements Unbinder {
  private TvMacAdvancedlFragment target;

  @UiThread
  public TvMacAdvancedlFragment_ViewBinding(TvMacAdvancedlFragment target, View source) {
    this.target = target;

    target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.colorformat, "field 'colorSpinner'", Spinner.class);
    target.checkboxViewOnly = Utils.findRequiredViewAsType(source, R.id.checkboxViewOnly, "field 'checkboxViewOnly'", CheckBox.class);
    target.checkboxPreferHextile = Utils.findRequiredViewAsType(source, R.id.checkboxPreferHextile, "field 'checkboxPreferHextile'", CheckBox.class);
    target.fullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.fullscreenSwitch, "field 'fullScreenSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMacAdvancedlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSpinner = null;
    target.checkboxViewOnly = null;
    target.checkboxPreferHextile = null;
    target.fullScreenSwitch = null;
  }
}
