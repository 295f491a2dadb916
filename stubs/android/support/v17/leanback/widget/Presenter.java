package android.support.v17.leanback.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for the Leanback presenter (the library is not served): makes a view for an item and
 * binds the item to it.
 */
public abstract class Presenter {

    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);
}
