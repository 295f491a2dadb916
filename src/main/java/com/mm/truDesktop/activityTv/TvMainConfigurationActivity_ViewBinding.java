/*
 * Connects the activity's save and connect buttons: it finds each view under a root, stores it in
 * the activity field and attaches a debouncing click listener that calls onSave or onConnect.
 * unbind undoes all of this and can run only once.
 */
package com.mm.truDesktop.activityTv;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class TvMainConfigurationActivity_ViewBinding implements Unbinder {
  private TvMainConfigurationActivity target;

  private View viewSave;
  private View viewConnect;

  @UiThread
  public TvMainConfigurationActivity_ViewBinding(TvMainConfigurationActivity target) {
    // Uses the window's decor view as the root, so both buttons must be somewhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TvMainConfigurationActivity_ViewBinding(final TvMainConfigurationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method in its message, if the layout lacks
    // this id.
    view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSave'");
    target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
    // Kept so unbind can detach the listener later.
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_connect, "field 'buttonConnect' and method 'onConnect'");
    target.buttonConnect = Utils.castView(view, R.id.button_connect, "field 'buttonConnect'", Button.class);
    viewConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onConnect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvMainConfigurationActivity target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonSave = null;
    target.buttonConnect = null;

    // Clearing the listeners stops the views from holding a reference to the activity.
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewConnect.setOnClickListener(null);
    viewConnect = null;
  }
}
