/*
 * Supplies three configuration pages, at positions 0 to 2, to a view pager and remembers the
 * fragment instance shown at each position so the host can reach it through the getters. getItem
 * creates a fragment only when the pager has none for a position. instantiateItem records whatever
 * instance the superclass returns, whether new or restored.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class RdpTabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each stays null until instantiateItem has run for its position, so the getters may return
     * null early.
     */
    private RdpGeneralFragment rdpGeneralFragment = null;
    private RdpAdvancedlFragment rdpAdvancedlFragment = null;
    private RdpLocalFragment rdpLocalFragment = null;

    public RdpTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {

        switch (index) {
            case 0:
                return new RdpGeneralFragment();
            case 1:
                return new RdpAdvancedlFragment();
            case 2:
                return new RdpLocalFragment();
        }

        // Not reached while getCount returns 3 and the pager asks only for positions below it.
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass can return an existing fragment without calling getItem, for example
        // after recreation, so references are captured here instead of in getItem.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                rdpGeneralFragment = (RdpGeneralFragment) fragment;
                break;
            case 1:
                rdpAdvancedlFragment = (RdpAdvancedlFragment) fragment;
                break;
            case 2:
                rdpLocalFragment = (RdpLocalFragment) fragment;
                break;
        }
        return fragment;
    }

    public RdpGeneralFragment getRdpGeneralFragment() {
        return rdpGeneralFragment;
    }

    public RdpAdvancedlFragment getRdpAdvancedlFragment() {
        return rdpAdvancedlFragment;
    }

    public RdpLocalFragment getRdpLocalFragment() {
        return rdpLocalFragment;
    }


    @Override
    public int getCount() {
        // One page for each fragment that instantiateItem keeps.
        return 3;
    }

}
