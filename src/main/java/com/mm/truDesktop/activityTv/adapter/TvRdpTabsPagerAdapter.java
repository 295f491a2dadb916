/*
 * Supplies the RDP settings fragments to a ViewPager and keeps a handle on each one it hands out,
 * so the host can read them and retitle on page change. getItem builds a new fragment for each tab
 * index. instantiateItem is also used by FragmentPagerAdapter to reattach a fragment that already
 * exists, and it records the result in the matching field. pageSelected calls setTitle on the
 * recorded fragment, and the getters expose them; each stays null until its page has been
 * instantiated.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager for the three RDP settings tabs.
 */
public class TvRdpTabsPagerAdapter extends FragmentPagerAdapter {
	
	/**
	 * These tab indexes are the pager positions; getItem, instantiateItem and pageSelected all
	 * switch on them.
	 */
	public static final int RDP_TAB_GENERAL = 0;
	public static final int RDP_TAB_ADVANCED = 1;
	public static final int RDP_TAB_LOCAL = 2;

	private TvRdpGeneralFragment rdpGeneralFragment;
	private TvRdpAdvancedlFragment rdpAdvancedlFragment;
	private TvRdpLocalFragment rdpLocalFragment;
	
	public TvRdpTabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
			case RDP_TAB_GENERAL:
				return new TvRdpGeneralFragment();
			case RDP_TAB_ADVANCED:
				return new TvRdpAdvancedlFragment();
			case RDP_TAB_LOCAL:
				return new TvRdpLocalFragment();
			case 3:
				return new TvRdpGeneralFragment();
			default:
				return null;
		}
	}
	
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The superclass either reuses a fragment already held by the FragmentManager or calls
		// getItem, so caching here also captures fragments restored after recreation.
		Fragment fragment = (Fragment) super.instantiateItem(container, position);
		switch (position) {
			case RDP_TAB_GENERAL:
				rdpGeneralFragment = (TvRdpGeneralFragment) fragment;
				break;
			case RDP_TAB_ADVANCED:
				rdpAdvancedlFragment = (TvRdpAdvancedlFragment) fragment;
				break;
			case RDP_TAB_LOCAL:
				rdpLocalFragment = (TvRdpLocalFragment) fragment;
				break;
		}
		
		return fragment;
    }
	
	/**
	 * A tab whose fragment has not been instantiated yet is skipped, so the title is left
	 * unchanged.
	 */
	public void pageSelected(int position) {
		switch (position) {
			case RDP_TAB_GENERAL:
				if (rdpGeneralFragment != null)
					rdpGeneralFragment.setTitle();
				break;
			case RDP_TAB_ADVANCED:
				if (rdpAdvancedlFragment != null)
					rdpAdvancedlFragment.setTitle();
				break;
			case RDP_TAB_LOCAL:
				if (rdpLocalFragment != null)
					rdpLocalFragment.setTitle();
				break;
		}
	}
	
	public TvRdpGeneralFragment getRdpGeneralFragment() {
		return rdpGeneralFragment;
	}
	
	public TvRdpAdvancedlFragment getRdpAdvancedlFragment() {
		return rdpAdvancedlFragment;
	}
	
	public TvRdpLocalFragment getRdpLocalFragment() {
		return rdpLocalFragment;
	}

	@Override
	public int getCount() {
		// Pages run from 0 to 2, matching the three tab constants.
		return 3;
	}
}
