/*
 * Builds each row as a header TextView over a HorizontalScrollView that holds one LinearLayout of
 * item views. A click calls the row holder's clicked listener and gaining focus calls its selected
 * listener. Unlike Leanback's ListRowPresenter, which shows items in a recycling
 * HorizontalGridView, this stub creates a view for every item at once.
 */
package android.support.v17.leanback.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Replacement for the Leanback list row presenter (the library is not served): shows a ListRow as
 * its header's name over a horizontally scrolled line of its items, each made by the presenter
 * that the row's adapter chooses. An item reports a click, and its selection when it takes the
 * focus, to the listeners of the row's view holder.
 */
public class ListRowPresenter extends RowPresenter {

    @Override
    public RowPresenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout rowView = new LinearLayout(context);
        rowView.setOrientation(LinearLayout.VERTICAL);
        TextView header = new TextView(context);
        header.setTextSize(20);
        header.setPadding(24, 16, 24, 8);
        rowView.addView(header);
        HorizontalScrollView scroller = new HorizontalScrollView(context);
        scroller.addView(new LinearLayout(context));
        rowView.addView(scroller);
        return new RowPresenter.ViewHolder(rowView);
    }

    @Override
    protected void onBindRowViewHolder(final RowPresenter.ViewHolder rowViewHolder, final Row row) {
        ViewGroup rowView = (ViewGroup) rowViewHolder.view;
        HeaderItem headerItem = row.getHeaderItem();
        ((TextView) rowView.getChildAt(0)).setText(headerItem == null ? null : headerItem.getName());
        ViewGroup items = getItems(rowViewHolder);
        ObjectAdapter adapter = ((ListRow) row).getAdapter();
        for (int i = 0; i < adapter.size(); i++) {
            final Object item = adapter.get(i);
            Presenter presenter = adapter.getPresenter(item);
            final Presenter.ViewHolder itemViewHolder = presenter.onCreateViewHolder(items);
            presenter.onBindViewHolder(itemViewHolder, item);
            itemViewHolder.view.setFocusable(true);
            itemViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (rowViewHolder.getOnItemViewClickedListener() != null) {
                        rowViewHolder.getOnItemViewClickedListener().onItemClicked(itemViewHolder, item, rowViewHolder, row);
                    }
                }
            });
            itemViewHolder.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus && rowViewHolder.getOnItemViewSelectedListener() != null) {
                        rowViewHolder.getOnItemViewSelectedListener().onItemSelected(itemViewHolder, item, rowViewHolder, row);
                    }
                }
            });
            items.addView(itemViewHolder.view);
        }
    }

    private ViewGroup getItems(RowPresenter.ViewHolder rowViewHolder) {
        ViewGroup scroller = (ViewGroup) ((ViewGroup) rowViewHolder.view).getChildAt(1);
        return (ViewGroup) scroller.getChildAt(0);
    }
}
