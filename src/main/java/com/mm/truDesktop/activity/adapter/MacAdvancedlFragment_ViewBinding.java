/*
 * Connects MacAdvancedlFragment's four annotated fields to views inside the inflated layout, and
 * clears them again. The constructor looks up each id in source, checks the view's type and
 * assigns it to the field. unbind nulls those fields and drops its own target reference.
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

public class MacAdvancedlFragment_ViewBinding implements Unbinder {
  private MacAdvancedlFragment target;

  @UiThread
  public MacAdvancedlFragment_ViewBinding(MacAdvancedlFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field from the description string.
    target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.colorformat, "field 'colorSpinner'", Spinner.class);
    target.checkboxViewOnly = Utils.findRequiredViewAsType(source, R.id.checkboxViewOnly, "field 'checkboxViewOnly'", CheckBox.class);
    target.checkboxPreferHextile = Utils.findRequiredViewAsType(source, R.id.checkboxPreferHextile, "field 'checkboxPreferHextile'", CheckBox.class);
    target.fullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.fullscreenSwitch, "field 'fullScreenSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MacAdvancedlFragment target = this.target;
    // Nulling target before clearing the fields makes a second unbind call fail here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSpinner = null;
    target.checkboxViewOnly = null;
    target.checkboxPreferHextile = null;
    target.fullScreenSwitch = null;
  }
}
