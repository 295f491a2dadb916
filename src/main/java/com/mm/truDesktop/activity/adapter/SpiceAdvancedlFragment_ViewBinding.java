/*
 * Connects SpiceAdvancedlFragment's annotated fields to the views of its inflated layout and
 * forwards resolution spinner selections to the fragment's onItemSelected. The constructor looks
 * each view up by id and assigns it. unbind reverses this by nulling the fields and removing the
 * spinner listener. unbind may run once only, because a second call throws IllegalStateException.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class SpiceAdvancedlFragment_ViewBinding implements Unbinder {
  private SpiceAdvancedlFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after that
   * field has been nulled.
   */
  private View spinnerSpiceGeometryView;

  @UiThread
  public SpiceAdvancedlFragment_ViewBinding(final SpiceAdvancedlFragment target, View source) {
    this.target = target;

    target.checkboxEnableSound = Utils.findRequiredViewAsType(source, R.id.checkboxEnableSound, "field 'checkboxEnableSound'", CheckBox.class);
    target.screenRowHeightWidth = Utils.findRequiredViewAsType(source, R.id.screen_row_height_width, "field 'screenRowHeightWidth'", TableRow.class);
    View view;
    // Fetched untyped because one lookup serves both the field and the listener. The string names
    // both, for the error raised when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.spinnerSpiceGeometry, "field 'spinnerSpiceGeometry' and method 'onItemSelected'");
    target.spinnerSpiceGeometry = Utils.castView(view, R.id.spinnerSpiceGeometry, "field 'spinnerSpiceGeometry'", Spinner.class);
    spinnerSpiceGeometryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.spiceWidth = Utils.findRequiredViewAsType(source, R.id.spiceWidth, "field 'spiceWidth'", EditText.class);
    target.spiceHeight = Utils.findRequiredViewAsType(source, R.id.spiceHeight, "field 'spiceHeight'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpiceAdvancedlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above.
    this.target = null;

    target.checkboxEnableSound = null;
    target.screenRowHeightWidth = null;
    target.spinnerSpiceGeometry = null;
    target.spiceWidth = null;
    target.spiceHeight = null;

    ((AdapterView<?>) spinnerSpiceGeometryView).setOnItemSelectedListener(null);
    spinnerSpiceGeometryView = null;
  }
}
