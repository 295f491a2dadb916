/*
 * Supplies the three VNC settings pages to a pager and remembers the fragment that each position
 * actually holds. The editor can then reach the live pages and set the title when a page is
 * selected. getItem builds a new fragment only when the FragmentManager asks for one.
 * instantiateItem may return an existing fragment instead, so the fields are filled there. The
 * getters and pageSelected see null for a page not yet instantiated.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager for the three VNC settings tabs.
 */
public class TvVncTabsPagerAdapter extends FragmentPagerAdapter {

	public static final int VNC_TAB_GENERAL = 0;
	public static final int VNC_TAB_ADVANCED = 1;
	public static final int VNC_TAB_LOCAL = 2;

	private TvVncGeneralFragment vncGeneralFragment;
	private TvVncAdvancedlFragment vncAdvancedlFragment;
	private TvVncLocalFragment vncLocalFragment;

	public TvVncTabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
			case VNC_TAB_GENERAL:
				return new TvVncGeneralFragment();
			case VNC_TAB_ADVANCED:
				return new TvVncAdvancedlFragment();
			case VNC_TAB_LOCAL:
				return new TvVncLocalFragment();
			default:
				return null;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass may hand back a fragment the FragmentManager already holds rather than
		// one from getItem, so this result is the one to keep.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		switch (position) {
			case VNC_TAB_GENERAL:
				vncGeneralFragment = (TvVncGeneralFragment) fragment;
				break;
			case VNC_TAB_ADVANCED:
				vncAdvancedlFragment = (TvVncAdvancedlFragment) fragment;
				break;
			case VNC_TAB_LOCAL:
				vncLocalFragment = (TvVncLocalFragment) fragment;
				break;
		}
		return fragment;
	}

	public void pageSelected(int position) {
		switch (position) {
			case VNC_TAB_GENERAL:
				// A page not instantiated yet gets no title call.
				if (vncGeneralFragment != null)
					vncGeneralFragment.setTitle();
				break;
			case VNC_TAB_ADVANCED:
				if (vncAdvancedlFragment != null)
					vncAdvancedlFragment.setTitle();
				break;
			case VNC_TAB_LOCAL:
				if (vncLocalFragment != null)
					vncLocalFragment.setTitle();
				break;
		}
	}

	public TvVncGeneralFragment getVncGeneralFragment() {
		return vncGeneralFragment;
	}

	public TvVncAdvancedlFragment getVncAdvancedlFragment() {
		return vncAdvancedlFragment;
	}

	public TvVncLocalFragment getVncLocalFragment() {
		return vncLocalFragment;
	}

	@Override
	public int getCount() {
		// Must match the three tab positions, or getItem returns null.
		return 3;
	}
}
