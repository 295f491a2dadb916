/*
 * Connects an RdpAdvancedlFragment to its inflated layout. The constructor looks up each view by
 * id, checks its type and stores it in the fragment's package-visible fields. It also attaches two
 * listeners that forward geometry spinner selections and recording box clicks to the fragment.
 * unbind reverses this by nulling every field and detaching both listeners, and it may run only
 * once.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class RdpAdvancedlFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private RdpAdvancedlFragment target;

  /**
   * Kept apart from target.spinnerRdpGeometry because unbind nulls the fragment field before it
   * removes the listener.
   */
  private View spinnerRdpGeometryView;

  private View checkboxEnableRecordingView;

  /**
   * Must run on the UI thread. Each required lookup throws, naming the field, when the id is
   * absent or the view has another type, so the layout must hold all fifteen ids. Lookups run in
   * order, so fields before a failing one are already set.
   */
  @UiThread
  public RdpAdvancedlFragment_ViewBinding(final RdpAdvancedlFragment target, View source) {
    this.target = target;

    View view;
    target.screenRowHeightWidth = Utils.findRequiredViewAsType(source, R.id.screen_row_height_width, "field 'screenRowHeightWidth'", TableRow.class);
    // The description names both the field and the method, so an error for a missing view reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.spinnerRdpGeometry, "field 'spinnerRdpGeometry' and method 'onItemSelected'");
    target.spinnerRdpGeometry = Utils.castView(view, R.id.spinnerRdpGeometry, "field 'spinnerRdpGeometry'", Spinner.class);
    spinnerRdpGeometryView = view;
    ((AdapterView<?>) view).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemSelected(p0, p1, p2, p3);
      }

      // A cleared selection isn't forwarded; the fragment reacts only to a chosen position.
      @Override
      public void onNothingSelected(AdapterView<?> p0) {
      }
    });
    target.rdpWidth = Utils.findRequiredViewAsType(source, R.id.rdpWidth, "field 'rdpWidth'", EditText.class);
    target.rdpHeight = Utils.findRequiredViewAsType(source, R.id.rdpHeight, "field 'rdpHeight'", EditText.class);
    target.spinnerRedirectSound = Utils.findRequiredViewAsType(source, R.id.spinner_redirect_sound, "field 'spinnerRedirectSound'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.checkboxEnableRecording, "field 'checkboxEnableRecording' and method 'checkboxEnableRecording'");
    target.checkboxEnableRecording = Utils.castView(view, R.id.checkboxEnableRecording, "field 'checkboxEnableRecording'", CheckBox.class);
    checkboxEnableRecordingView = view;
    // Debounced listener: a click that follows too closely on an earlier one is dropped, so a
    // burst of taps reaches checkboxEnableRecording once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkboxEnableRecording(p0);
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

  @Override
  @CallSuper
  public void unbind() {
    RdpAdvancedlFragment target = this.target;
    // The first call nulls target, so a second call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
