package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback click listener (the library is not served): told which item of
 * which row was clicked.
 */
public interface OnItemViewClickedListener {

    void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
                       RowPresenter.ViewHolder rowViewHolder, Row row);
}
