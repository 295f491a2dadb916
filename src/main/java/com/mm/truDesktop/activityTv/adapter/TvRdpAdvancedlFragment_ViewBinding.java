/*
 * Connects TvRdpAdvancedlFragment to its inflated layout. The constructor looks up each required
 * view by id and stores it in the fragment's package-private fields. It also adds a listener to
 * the geometry spinner and another to the recording checkbox, and each one forwards to a fragment
 * method. unbind reverses this: it clears the fields, removes both listeners and may run only
 * once.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvRdpAdvancedlFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and a null value marks the bindings as already
   * cleared.
   */
  private TvRdpAdvancedlFragment target;

  /**
   * The spinner and checkbox are kept as plain views so that unbind can still detach their
   * listeners after the fragment's fields are nulled.
   */
  private View spinnerRdpGeometryView;
  private View checkboxEnableRecordingView;

  @UiThread
  public TvRdpAdvancedlFragment_ViewBinding(final TvRdpAdvancedlFragment target, View source) {
    this.target = target;

    // The find-required helpers stop with an error naming the field when an id is absent from the
    // layout or its view has the wrong type.
    target.screenRowHeightWidth = Utils.findRequiredViewAsType(source, R.id.screen_row_height_width, "field 'screenRowHeightWidth'", TableRow.class);
    View view;
    // The description passed here names both the field and the method, so an error message shows
    // what the view was needed for.
    view = Utils.findRequiredView(source, R.id.spinnerRdpGeometry, "field 'spinnerRdpGeometry' and method 'onItemSelected'");
    target.spinnerRdpGeometry = Utils.castView(view, R.id.spinnerRdpGeometry, "field 'spinnerRdpGeometry'", Spinner.class);
    spinnerRdpGeometryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
        target.onItemSelected(parent, itemView, position, id);
      }

      // Losing the selection is ignored; only a real selection reaches the fragment.
      @Override
      public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    target.rdpWidth = Utils.findRequiredViewAsType(source, R.id.rdpWidth, "field 'rdpWidth'", EditText.class);
    target.rdpHeight = Utils.findRequiredViewAsType(source, R.id.rdpHeight, "field 'rdpHeight'", EditText.class);
    target.spinnerRedirectSound = Utils.findRequiredViewAsType(source, R.id.spinner_redirect_sound, "field 'spinnerRedirectSound'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.checkboxEnableRecording, "field 'checkboxEnableRecording' and method 'checkboxEnableRecording'");
    target.checkboxEnableRecording = Utils.castView(view, R.id.checkboxEnableRecording, "field 'checkboxEnableRecording'", CheckBox.class);
    checkboxEnableRecordingView = view;
    // DebouncingOnClickListener ignores clicks that come too close after one it has just handled,
    // so a fast double press toggles the recording setting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.checkboxEnableRecording(clicked);
      }
    });
    target.checkboxConsoleMode = Utils.findRequiredViewAsType(source, R.id.checkboxConsoleMode, "field 'checkboxConsoleMode'", CheckBox.class);
    target.checkboxRedirectSdCard = Utils.findRequiredViewAsType(source, R.id.checkboxRedirectSdCard, "field 'checkboxRedirectSdCard'", CheckBox.class);
    target.checkboxRemoteFx = Utils.findRequiredViewAsType(source, R.id.checkboxRemoteFx, "field 'checkboxRemoteFx'", CheckBox.class);
    target.checkboxDesktopBackground = Utils.findRequiredViewAsType(source, R.id.checkboxDesktopBackground, "field 'checkboxDesktopBackground'", CheckBox.class);
    target.checkboxFontSmoothing = Utils.findRequiredViewAsType(source, R.id.checkboxFontSmoothing, "field 'checkboxFontSmoothing'", CheckBox.class);
    target.checkboxDesktopComposition = Utils.findRequiredViewAsType(source, R.id.checkboxDesktopComposition, "field 'checkboxDesktopComposition'", CheckBox.class);
    target.checkboxWindowContents = Utils.findRequiredViewAsType(source, R.id.checkboxWindowContents, "field 'checkboxWindowContents'", CheckBox.class);
    target.checkboxMenuAnimation = Utils.findRequiredViewAsType(source, R.id.checkboxMenuAnimation, "field 'checkboxMenuAnimation'", CheckBox.class);
    target.checkboxVisualStyles = Utils.findRequiredViewAsType(source, R.id.checkboxVisualStyles, "field 'checkboxVisualStyles'", CheckBox.class);
  }

  /**
   * Must run once, after the fragment's view is no longer used; a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    TvRdpAdvancedlFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    target.screenRowHeightWidth = null;
    target.spinnerRdpGeometry = null;
    target.rdpWidth = null;
    target.rdpHeight = null;
    target.spinnerRedirectSound = null;
    target.checkboxEnableRecording = null;
    target.checkboxConsoleMode = null;
    target.checkboxRedirectSdCard = null;
    target.checkboxRemoteFx = null;
    target.checkboxDesktopBackground = null;
    target.checkboxFontSmoothing = null;
    target.checkboxDesktopComposition = null;
    target.checkboxWindowContents = null;
    target.checkboxMenuAnimation = null;
    target.checkboxVisualStyles = null;

    ((AdapterView<?>) spinnerRdpGeometryView).setOnItemSelectedListener(null);
    spinnerRdpGeometryView = null;
    checkboxEnableRecordingView.setOnClickListener(null);
    checkboxEnableRecordingView = null;
  }
}
