/*
 * Builds a plain ListView of leanback RowHeaderPresenter headers, one for each entry in the host's
 * tabs array. Clicks and selections are passed to the host as a view holder plus the matching Row.
 * The host calls changeSelectedHeaderView to keep the checked row in step with the page on screen.
 * The rows are rebuilt from tabs every time the view is created, so onAttach must have set
 * mCallback first.
 */
package com.mm.truDesktop.activityTv.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activityTv.TvMainConfigurationActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Header list shown beside the pages of a TV connection editor: one row per tab, whose id is the
 * page index. A click or a selection on a row asks the host to show that page.
 */
public class ConfigListFragment extends Fragment {

    /**
     * Set in onAttach; onCreateView reads tabs from it, and both listeners report to it.
     */
    private TvMainConfigurationActivity mCallback;
    private final RowHeaderPresenter mPresenter = new RowHeaderPresenter();
    private final List<Row> mRows = new ArrayList<Row>();
    private ListView mListView;

    /**
     * Registers with the host here, before the host builds its pages, since the pages reach this
     * list through the host as they are created.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mCallback = (TvMainConfigurationActivity) activity;
        mCallback.setConfigList(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without the clear, recreating the view would append again: three tabs would turn into
        // six rows.
        mRows.clear();
        for (int i = 0; i < mCallback.tabs.length; i++) {
            // The HeaderItem id is the loop index, so getItemId and the row id both equal the page
            // index.
            mRows.add(new Row(new HeaderItem(i, mCallback.tabs[i])));
        }
        mListView = new ListView(getActivity());
        mListView.setBackgroundColor(getResources().getColor(R.color.fastlane_background));
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new HeaderAdapter());
        // Row 0 starts checked, to match the first page shown.
        mListView.setItemChecked(0, true);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tag was set in getView to the row's RowHeaderPresenter holder, so this cast
                // holds for every row this adapter makes.
                mCallback.onHeaderClicked((RowHeaderPresenter.ViewHolder) view.getTag(), mRows.get(position));
            }
        });
        mListView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Moving the focus with the remote fires this as well as a click, so both routes
                // ask the host for the page.
                mCallback.onHeaderViewSelected((RowHeaderPresenter.ViewHolder) view.getTag(), mRows.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return mListView;
    }

    /**
     * Marks the header of the page now shown.
     */
    public void changeSelectedHeaderView(int position) {
        // mListView is null until onCreateView runs; a call before that does nothing.
        if (mListView != null) {
            // setItemChecked draws the single-choice mark, and setSelection moves the list to that
            // row.
            mListView.setItemChecked(position, true);
            mListView.setSelection(position);
        }
    }

    /**
     * Returns the ListView, or null before onCreateView.
     */
    public View getVerticalGridView() {
        return mListView;
    }

    private class HeaderAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mRows.size();
        }

        @Override
        public Object getItem(int position) {
            return mRows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return mRows.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowHeaderPresenter.ViewHolder holder;
            if (convertView == null) {
                // A new holder is stored as the view's tag, so when the view is recycled it
                // reaches the else branch and reuses that holder.
                holder = (RowHeaderPresenter.ViewHolder) mPresenter.onCreateViewHolder(parent);
                holder.view.setTag(holder);
            } else {
                holder = (RowHeaderPresenter.ViewHolder) convertView.getTag();
            }
            // Binding runs every time, because a recycled view may still show another row's
            // header.
            mPresenter.onBindViewHolder(holder, mRows.get(position));
            return holder.view;
        }
    }
}
