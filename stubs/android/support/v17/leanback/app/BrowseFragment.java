package android.support.v17.leanback.app;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.RowPresenter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Replacement for the Leanback browse screen (the library is not served): a title bar in the brand
 * colour over the rows of its adapter, each shown by the row presenter the adapter chooses. It has
 * no side column of headers, which its only caller disables. The rows are shown again whenever the
 * adapter changes; item clicks and selections go to the listeners set here.
 */
public class BrowseFragment extends Fragment {
    public static final int HEADERS_DISABLED = 3;

    private ObjectAdapter mAdapter;
    private CharSequence mTitle;
    private int mBrandColor = Color.DKGRAY;
    private OnItemViewClickedListener mOnItemViewClickedListener;
    private OnItemViewSelectedListener mOnItemViewSelectedListener;
    private TextView mTitleView;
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
        ScrollView scroller = new ScrollView(getActivity());
        mRowsView = new LinearLayout(getActivity());
        mRowsView.setOrientation(LinearLayout.VERTICAL);
        scroller.addView(mRowsView);
        root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showTitle();
        showRows();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTitleView = null;
        mRowsView = null;
    }

    public void setAdapter(ObjectAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerObserver(mObserver);
        showRows();
    }

    public void setTitle(CharSequence title) {
        mTitle = title;
        showTitle();
    }

    /**
     * Kept for the caller, which disables the headers: there is no headers column here.
     */
    public void setHeadersState(int headersState) {
    }

    /**
     * Kept for the caller: with no headers column there is no transition to run on back.
     */
    public void setHeadersTransitionOnBackEnabled(boolean headersBackStackEnabled) {
    }

    public void setBrandColor(int color) {
        mBrandColor = color;
        showTitle();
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
        }
    }
}
