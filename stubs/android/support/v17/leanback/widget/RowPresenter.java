package android.support.v17.leanback.widget;

import android.view.View;

/**
 * Replacement for the Leanback row presenter (the library is not served): presents a Row, and its
 * view holder carries the listeners that its items report to.
 */
public abstract class RowPresenter extends Presenter {

    public static class ViewHolder extends Presenter.ViewHolder {
        private OnItemViewClickedListener mOnItemViewClickedListener;
        private OnItemViewSelectedListener mOnItemViewSelectedListener;

        public ViewHolder(View view) {
            super(view);
        }

        public final OnItemViewClickedListener getOnItemViewClickedListener() {
            return mOnItemViewClickedListener;
        }

        public final void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
            mOnItemViewClickedListener = listener;
        }

        public final OnItemViewSelectedListener getOnItemViewSelectedListener() {
            return mOnItemViewSelectedListener;
        }

        public final void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
            mOnItemViewSelectedListener = listener;
        }
    }

    @Override
    public final void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        onBindRowViewHolder((ViewHolder) viewHolder, (Row) item);
    }

    protected abstract void onBindRowViewHolder(ViewHolder viewHolder, Row row);
}
