/*
 * Abstract TV configuration screen that pairs a leanback header list with a tabbed ViewPager
 * inside a sliding pane. Choosing or focusing a header row moves the pager to the page whose index
 * is the row id. A page change goes back to the header list, then to the subclass's pageSelected,
 * then hides the keyboard. setConfigList must have been called before any page change, and
 * initializeTab before any header callback, because both paths dereference those fields. The bound
 * save and connect buttons forward to the subclass's save(true) and connect().
 */
package com.mm.truDesktop.activityTv;

import android.os.Build;
import android.os.Bundle;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowHeaderPresenter;
import android.support.v17.leanback.widget.TitleView;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.GenericMainFragmentActivity;
import com.mm.truDesktop.activityTv.fragment.ConfigListFragment;
import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.dialogs.GetTextFragment;

public abstract class TvMainConfigurationActivity  extends
		GenericMainFragmentActivity  implements
		GetTextFragment.OnFragmentDismissedListener {

	private static final String TAG = "TvMainConfiguration";
	private ConfigListFragment mConfigListFragment;

	@Override
	public ConnectionBean getSelected() {
		// Returns the connection held in the inherited selected field; subclasses fill and persist
		// this bean.
		return selected;
	}

	/**
	 * Left non-private because the generated binding class assigns this field directly.
	 */
	@BindView(R.id.button_save)
	protected Button buttonSave;

	@BindView(R.id.button_connect)
	protected Button buttonConnect;
	
	private FragmentPagerAdapter mAdapter;

	/**
	 * Stays null until a subclass calls initializeTab, so header callbacks must not arrive before
	 * that.
	 */
	protected ViewPager viewPager;
	public String[] tabs;
	
    private SlidingPaneLayout mSlidingLayout;
    private TitleView mTitleView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	setUpSlideLayout();

        // May be null if the layout has no such view, which is why setTitleViewText checks for it.
        mTitleView = (TitleView) findViewById(R.id.browse_title_group);

    }
    
    private void setUpSlideLayout() {
        mSlidingLayout = (SlidingPaneLayout) findViewById(R.id.sliding_pane_layout);
        mSlidingLayout.setPanelSlideListener(new SliderListener());
        // Opens the pane at start so the header list is visible.
        mSlidingLayout.openPane();

        // The listener only removes itself on the first layout pass and does nothing else.
        mSlidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new FirstLayoutListener());

    }

    /**
     * Stores the adapter and installs a page listener; the tabs argument is not used here.
     */
    protected void initializeTab(FragmentPagerAdapter fragmentAdapter, String[] tabs) {
    	viewPager = (ViewPager) findViewById(R.id.pager);
    	mAdapter = fragmentAdapter;
		viewPager.setAdapter(mAdapter);
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position)
			{
				// Keep the header list in sync with the visible page
				mConfigListFragment.changeSelectedHeaderView(position);
				pageSelected(position);
				hidekeyboard();
					
			}

			@Override
			public void onPageScrolled(int position,
					float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}

		});

	}
	
	public abstract void pageSelected(int position);
	
    /**
     * The row id is taken as the page index, cast from long to int, so a row with id 2 shows the
     * third tab; a null row falls back to page 0.
     */
    public void onHeaderClicked(RowHeaderPresenter.ViewHolder headerViewHolder, Row row) {
        if(row == null){
        	viewPager.setCurrentItem(0);
        }else{
        	viewPager.setCurrentItem((int)row.getId());
        }
        
    }

    /**
     * Same mapping as a click, so moving focus through the headers already changes the page
     * without a press.
     */
    public void onHeaderViewSelected(RowHeaderPresenter.ViewHolder headerViewHolder, Row row) {
        if(row == null){
        	viewPager.setCurrentItem(0);
        }else{
        	viewPager.setCurrentItem((int)row.getId());
        }
    }

    public void setConfigList(ConfigListFragment configListFragment){
    	mConfigListFragment = configListFragment;
    }
    
    public void setTitleViewText(CharSequence text){
    	if(mTitleView != null){
    		mTitleView.setTitle(text);
    	}
    }
    
    /**
     * Needs mConfigListFragment to be set; the grid may be null before its view exists, hence the
     * check.
     */
    public void setListViewOnFocus(){
    	if(mConfigListFragment.getVerticalGridView() != null){
    		mConfigListFragment.getVerticalGridView().requestFocus();
    	}
    }
	
	
    /**
     * All three callbacks are empty, so sliding the pane triggers no action.
     */
    private class SliderListener implements SlidingPaneLayout.PanelSlideListener {
    	
        @Override
        public void onPanelClosed(View view) {
        	
        }

        @Override
        public void onPanelOpened(View view) {
        	
        }

        @Override
        public void onPanelSlide(View view, float slideOffset) {
        	
        }

    }
    
	/**
	 * Each subclass decides whether the connection can be started.
	 */
	@OnClick(R.id.button_connect) void onConnect()
	{
		connect();
	}

	
	/**
	 * Passing true makes the subclasses finish the activity after saving.
	 */
	@OnClick(R.id.button_save) void onSave() {
		save(true);
	}
	
	
    // Unregisters itself after the first layout pass
    private class FirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            // removeOnGlobalLayoutListener exists only from API 16; older devices need the
            // deprecated removeGlobalOnLayoutListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mSlidingLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            } else {
                mSlidingLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        }
    }
    
	/**
	 * Text from the dialog is ignored here.
	 */
	@Override
	public void onTextObtained(String text, boolean dismissed) {
		
	}
    
    @Override
	protected void onDestroy() {
		// When the licence check fails, the trial-expired notice is sent before the activity is
		// torn down.
		if (!licensingService.shouldLaunch(getApplicationContext(), licensingService.get_FULL_LICENSE_URI())) {
			licensingService.notifyTrialExpired(getApplicationContext());
		}
		super.onDestroy();
	}


}
