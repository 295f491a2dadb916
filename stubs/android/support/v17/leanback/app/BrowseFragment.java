package android.support.v17.leanback.app;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Replacement for the Leanback browse screen (the library is not served): a title bar in the brand
 * colour over the rows of its adapter, each shown by the row presenter the adapter chooses, with a
 * column of the rows' header names beside them while the headers are enabled. The rows are shown
 * again whenever the adapter changes; item clicks and selections go to the listeners set here.
 */
public class BrowseFragment extends Fragment {
    public static final int HEADERS_ENABLED = 1;
    public static final int HEADERS_HIDDEN = 2;
    public static final int HEADERS_DISABLED = 3;

    private ObjectAdapter mAdapter;
    private CharSequence mTitle;
    private int mHeadersState = HEADERS_ENABLED;
    private boolean mHeadersTransitionOnBack = true;
    private int mBrandColor = Color.DKGRAY;
    private OnItemViewClickedListener mOnItemViewClickedListener;
    private OnItemViewSelectedListener mOnItemViewSelectedListener;
    private TextView mTitleView;
    private LinearLayout mHeadersView;
    private LinearLayout mRowsView;

    private final ObjectAdapter.DataObserver mObserver = new ObjectAdapter.DataObserver() {
        @Override
        public void onChanged() {
            showRows();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(getActivity());
        mTitleView.setTextSize(24);
        mTitleView.setTextColor(Color.WHITE);
        mTitleView.setPadding(24, 16, 24, 16);
        root.addView(mTitleView);
        LinearLayout content = new LinearLayout(getActivity());
        mHeadersView = new LinearLayout(getActivity());
        mHeadersView.setOrientation(LinearLayout.VERTICAL);
        content.addView(mHeadersView);
        ScrollView scroller = new ScrollView(getActivity());
        mRowsView = new LinearLayout(getActivity());
        mRowsView.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(mRowsView);
        content.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(content);
        showTitle();
        showRows();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTitleView = null;
        mHeadersView = null;
        mRowsView = null;
    }

    public void setAdapter(ObjectAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerObserver(mObserver);
        }
        showRows();
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        showTitle();
    }

    public void setHeadersState(int headersState) {
        mHeadersState = headersState;
        showRows();
    }

    /**
     * Kept for the callers; the headers column here has no animated transition to run on back.
     */
    public void setHeadersTransitionOnBackEnabled(boolean headersBackStackEnabled) {
        mHeadersTransitionOnBack = headersBackStackEnabled;
    }

    public void setBrandColor(int color) {
        mBrandColor = color;
        showTitle();
        showRows();
    }

    public void setOnItemViewClickedListener(OnItemViewClickedListener listener) {
        mOnItemViewClickedListener = listener;
        showRows();
    }

    public void setOnItemViewSelectedListener(OnItemViewSelectedListener listener) {
        mOnItemViewSelectedListener = listener;
        showRows();
    }

    private void showTitle() {
        if (mTitleView == null) {
            return;
        }
        mTitleView.setText(mTitle);
        mTitleView.setBackgroundColor(mBrandColor);
    }

    private void showRows() {
        if (mRowsView == null) {
            return;
        }
        mRowsView.removeAllViews();
        mHeadersView.removeAllViews();
        mHeadersView.setBackgroundColor(mBrandColor);
        mHeadersView.setVisibility(mHeadersState == HEADERS_ENABLED ? View.VISIBLE : View.GONE);
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.size(); i++) {
            Object row = mAdapter.get(i);
            Presenter presenter = mAdapter.getPresenter(row);
            Presenter.ViewHolder viewHolder = presenter.onCreateViewHolder(mRowsView);
            if (viewHolder instanceof RowPresenter.ViewHolder) {
                ((RowPresenter.ViewHolder) viewHolder).setOnItemViewClickedListener(mOnItemViewClickedListener);
                ((RowPresenter.ViewHolder) viewHolder).setOnItemViewSelectedListener(mOnItemViewSelectedListener);
            }
            presenter.onBindViewHolder(viewHolder, row);
            mRowsView.addView(viewHolder.view);
            if (row instanceof Row && ((Row) row).getHeaderItem() != null) {
                TextView header = new TextView(getActivity());
                header.setText(((Row) row).getHeaderItem().getName());
                header.setTextColor(Color.WHITE);
                header.setPadding(24, 8, 24, 8);
                mHeadersView.addView(header);
            }
        }
    }
}
