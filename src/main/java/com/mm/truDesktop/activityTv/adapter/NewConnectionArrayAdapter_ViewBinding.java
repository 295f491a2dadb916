/*
 * Generated ButterKnife binder for NewConnectionArrayAdapter: the constructor finds each of the
 * four row views in source and assigns it to the matching adapter field, and unbind nulls those
 * fields. findRequiredViewAsType fails with a message naming the field when an id is missing or
 * the view has the wrong type.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class NewConnectionArrayAdapter_ViewBinding implements Unbinder {
  private NewConnectionArrayAdapter target;

  @UiThread
  public NewConnectionArrayAdapter_ViewBinding(NewConnectionArrayAdapter target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.bookmark_home_label, "field 'label'", TextView.class);
    target.hostname = Utils.findRequiredViewAsType(source, R.id.bookmark_home_hostname, "field 'hostname'", TextView.class);
    target.remote_proto_icon = Utils.findRequiredViewAsType(source, R.id.remote_proto_icon, "field 'remote_proto_icon'", ImageView.class);
    target.edit_icon = Utils.findRequiredViewAsType(source, R.id.bookmark_home_icon_edit, "field 'edit_icon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewConnectionArrayAdapter target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.hostname = null;
    target.remote_proto_icon = null;
    target.edit_icon = null;
  }
}
