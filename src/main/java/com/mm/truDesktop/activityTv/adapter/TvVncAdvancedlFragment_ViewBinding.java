/*
 * Binds the VNC advanced fragment's color spinner, two check boxes and full-screen switch from its
 * layout into its fields, and clears those fields in unbind. Every lookup is required and
 * type-checked, so the layout must contain all four ids with the expected widget classes, or
 * construction fails naming the field.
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

public class TvVncAdvancedlFragment_ViewBinding implements Unbinder {
  private TvVncAdvancedlFragment target;

  @UiThread
  public TvVncAdvancedlFragment_ViewBinding(TvVncAdvancedlFragment target, View source) {
    this.target = target;

    target.colorSpinner = Utils.findRequiredViewAsType(source, R.id.colorformat, "field 'colorSpinner'", Spinner.class);
    target.checkboxViewOnly = Utils.findRequiredViewAsType(source, R.id.checkboxViewOnly, "field 'checkboxViewOnly'", CheckBox.class);
    target.checkboxPreferHextile = Utils.findRequiredViewAsType(source, R.id.checkboxPreferHextile, "field 'checkboxPreferHextile'", CheckBox.class);
    target.fullScreenSwitch = Utils.findRequiredViewAsType(source, R.id.fullscreenSwitch, "field 'fullScreenSwitch'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TvVncAdvancedlFragment target = this.target;
    // unbind succeeds only once; after the target is nulled, a repeat call throws instead of
    // touching the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorSpinner = null;
    target.checkboxViewOnly = null;
    target.checkboxPreferHextile = null;
    target.fullScreenSwitch = null;
  }
}
