/*
 * ButterKnife binding for VncAdvancedlFragment. The constructor looks up four views by id in the
 * inflated layout and assigns them to the fragment's fields, and unbind sets those fields to null
 * again. The first unbind also clears the target, so a second call throws.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class VncAdvancedlFragment_ViewBinding implements Unbinder {
  private VncAdvancedlFragment target;

  @UiThread
  public VncAdvancedlFragment_ViewBinding(VncAdvancedlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is missing or the view has another type, so the
    // layout and the field types must stay in step.
    target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.colorformat, "field 'colorSpinner'", Spinner.class);
    target.checkboxViewOnly = Utils.findRequiredViewAsType(source, R.id.checkboxViewOnly, "field 'checkboxViewOnly'", CheckBox.class);
    target.checkboxPreferHextile = Utils.findRequiredViewAsType(source, R.id.checkboxPreferHextile, "field 'checkboxPreferHextile'", CheckBox.class);
    target.fullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.fullscreenSwitch, "field 'fullScreenSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VncAdvancedlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSpinner = null;
    target.checkboxViewOnly = null;
    target.checkboxPreferHextile = null;
    target.fullScreenSwitch = null;
  }
}
