/*
 * Supplies three VNC settings tabs to a ViewPager: general, advanced and local, at positions 0, 1
 * and 2. getItem builds new fragments, while instantiateItem records the instance actually shown
 * so the getters can hand it to other code.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class VncTabsPagerAdapter extends FragmentPagerAdapter {
	private VncGeneralFragment vncGeneralFragment = null;
	private VncAdvancedlFragment vncAdvancedlFragment = null;
	private VncLocalFragment vncLocalFragment = null;

	public VncTabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		// Indices outside 0 to 2 yield null.
		switch (index) {
			case 0:
				return new VncGeneralFragment();
			case 1:
				return new VncAdvancedlFragment();
			case 2:
				return new VncLocalFragment();
		}
		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position){
		// The superclass may return a fragment the FragmentManager already holds instead of
		// calling getItem, so storing this result keeps the getters pointing at the live instance.
		Fragment fragment = (Fragment)super.instantiateItem(container,position);
		switch(position){
			case 0:
				vncGeneralFragment=(VncGeneralFragment) fragment;
				break;
			case 1:
				vncAdvancedlFragment=(VncAdvancedlFragment) fragment;
				break;
			case 2:
				vncLocalFragment=(VncLocalFragment) fragment;
				break;
		}
		return fragment;
	}

	/**
	 * Returns null until position 0 has been instantiated; the other two getters behave the same
	 * for their positions.
	 */
	public VncGeneralFragment getVncGeneralFragment(){
		return vncGeneralFragment;
	}

	public VncAdvancedlFragment getVncAdvancedlFragment(){
		return vncAdvancedlFragment;
	}

	public VncLocalFragment getVncLocalFragment(){
		return vncLocalFragment;
	}

	@Override
	public int getCount() {
		// Must match the positions handled in getItem and instantiateItem.
		return 3;
	}
}
