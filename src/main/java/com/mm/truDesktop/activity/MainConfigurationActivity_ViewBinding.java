/*
 * Binds a MainConfigurationActivity's save and connect buttons to its buttonSave and buttonConnect
 * fields, and sends their clicks to onSave and onConnect. The constructor looks up both views,
 * casts them to Button and stores them on the target. It also keeps each view so that unbind can
 * later clear the listeners and null the fields. Each instance is bound to one activity and can be
 * unbound only once.
 */
package com.mm.truDesktop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mm.truDesktop.R;

public class MainConfigurationActivity_ViewBinding implements Unbinder {
    private MainConfigurationActivity target;
    private View viewSave;
    private View viewConnect;
    @UiThread
    public MainConfigurationActivity_ViewBinding(MainConfigurationActivity target) {
        // The decor view is the root of the whole window, so the button ids are searched for
        // across the activity's entire layout.
        this(target, target.getWindow().getDecorView());
    }
    @UiThread
    public MainConfigurationActivity_ViewBinding(final MainConfigurationActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws if the id is not found; the description string names both the
        // field and the click method for that error message.
        view = Utils.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onSave'");
        target.buttonSave = Utils.castView(view, R.id.button_save, "field 'buttonSave'", Button.class);
        // The view is kept in addition to the field so that unbind can detach the listener even
        // after the target's field has been nulled.
        this.viewSave = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps
        // triggers onSave only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_connect, "field 'buttonConnect' and method 'onConnect'");
        target.buttonConnect = Utils.castView(view, R.id.button_connect, "field 'buttonConnect'", Button.class);
        this.viewConnect = view;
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
        MainConfigurationActivity target = this.target;
        // Because target is set to null on the first call, a second unbind call fails here instead
        // of running again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.buttonSave = null;
        target.buttonConnect = null;
        // Clearing the listener removes the click path from the view back to the activity, which
        // the anonymous listener holds through target.
        this.viewSave.setOnClickListener(null);
        this.viewSave = null;
        this.viewConnect.setOnClickListener(null);
        this.viewConnect = null;
    }
}
