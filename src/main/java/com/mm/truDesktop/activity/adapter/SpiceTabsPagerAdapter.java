package com.mm.truDesktop.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Pager with three tabs. getItem builds a new fragment per position, while instantiateItem keeps
 * references to the instances actually shown so the getters can reach them.
 */
public class SpiceTabsPagerAdapter extends FragmentPagerAdapter {
	private static final int ITEM_COUNT = 3;

	private SpiceGeneralFragment spiceGeneralFragment = null;

	private SpiceAdvancedlFragment spiceAdvancedlFragment = null;

	private SpiceLocalFragment spiceLocalFragment = null;

	public SpiceTabsPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int index) {
		switch (index) {
			case 0:
				// Spice general fragment
				return new SpiceGeneralFragment();
			case 1:
				// Spice advanced fragment
				return new SpiceAdvancedlFragment();
			case 2:
				// Spice local fragment
				return new SpiceLocalFragment();
		}

		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// super.instantiateItem may return a fragment the FragmentManager already holds rather
		// than one from getItem, so references are taken here. Getters return null until that
		// position is instantiated.
		Fragment createdFragment = (Fragment) super.instantiateItem(container, position);
		// save the appropriate reference depending on position
		switch (position) {
			case 0:
				spiceGeneralFragment = (SpiceGeneralFragment) createdFragment;
				break;
			case 1:
				spiceAdvancedlFragment = (SpiceAdvancedlFragment) createdFragment;
				break;
			case 2:
				spiceLocalFragment = (SpiceLocalFragment) createdFragment;
				break;
		}
		return createdFragment;
	}

	public SpiceGeneralFragment getSpiceGeneralFragment() {
		return spiceGeneralFragment;
	}

	public SpiceAdvancedlFragment getSpiceAdvancedlFragment() {
		return spiceAdvancedlFragment;
	}

	public SpiceLocalFragment getSpiceLocalFragment() {
		return spiceLocalFragment;
	}

	@Override
	public int getCount() {
		return ITEM_COUNT;
	}
}
