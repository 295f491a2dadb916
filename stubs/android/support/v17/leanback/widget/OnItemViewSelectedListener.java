package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback selection listener (the library is not served): told which item of
 * which row took the focus.
 */
public interface OnItemViewSelectedListener {

    void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
                        RowPresenter.ViewHolder rowViewHolder, Row row);
}
