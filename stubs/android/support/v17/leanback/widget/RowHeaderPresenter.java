/*
 * Builds each header view in code, a padded white TextView whose background colour follows its
 * focused, selected or activated state, unlike Leanback, which inflates a layout; binding sets the
 * row's header name.
 */
package android.support.v17.leanback.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Replacement for the Leanback row header presenter (the library is not served): shows a row's
 * header name in a text view whose background tells the marked row and the focused row apart.
 */
public class RowHeaderPresenter extends Presenter {

    public static class ViewHolder extends Presenter.ViewHolder {
        public ViewHolder(TextView view) {
            super(view);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        TextView view = new TextView(parent.getContext());
        int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(18);
        view.setTextColor(Color.WHITE);
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[] {android.R.attr.state_focused}, new ColorDrawable(0xFF0288D1));
        background.addState(new int[] {android.R.attr.state_selected}, new ColorDrawable(0xFF0288D1));
        background.addState(new int[] {android.R.attr.state_activated}, new ColorDrawable(0xFF37474F));
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        view.setBackground(background);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        HeaderItem headerItem = ((Row) item).getHeaderItem();
        ((TextView) viewHolder.view).setText(headerItem == null ? null : headerItem.getName());
    }
}
