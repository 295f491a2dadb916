/*
 * Supplies the pages of a tabbed Mac configuration screen to a ViewPager and remembers the
 * fragment instance behind each tab. getItem creates fresh fragments, but the fragment actually in
 * use is only known in instantiateItem, because FragmentPagerAdapter may return one the
 * FragmentManager already holds. That is why the cached fields are filled there. pageSelected and
 * the getters read these cached fragments, which stay null until their page has been instantiated.
 */
package com.mm.truDesktop.activityTv.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

/**
 * Adapter for the Tabs
 */
public class TvMacTabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Each holds the fragment last instantiated for its tab, or null.
     */
    private TvMacGeneralFragment macGeneralFragment = null;
    private TvMacAdvancedlFragment macAdvancedlFragment = null;
    private TvMacLocalFragment macLocalFragment = null;

    public TvMacTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int index) {


        // Positions 0, 1 and 2 map to the general, advanced and local fragments.
        switch (index) {
            case 0:
                return new TvMacGeneralFragment();
            case 1:
                return new TvMacAdvancedlFragment();
            case 2:
                return new TvMacLocalFragment();
            case 3:
                return new TvVncGeneralFragment();

        }

        return null;
    }

    @Override
    public int getCount() {
        // get item count - equal to number of tabs
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The casts below assume the same position-to-type mapping as getItem for positions 0 to
        // 2.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        switch (position) {
            case 0:
                macGeneralFragment = ((TvMacGeneralFragment) fragment);
                break;
            case 1:
                macAdvancedlFragment = ((TvMacAdvancedlFragment) fragment);
                break;
            case 2:
                macLocalFragment = ((TvMacLocalFragment) fragment);
                break;
            case 3:

                break;
        }
        return fragment;
    }

    /**
     * Sets the title from the tab just shown; a tab whose fragment has not been instantiated yet
     * is skipped.
     */
    public void pageSelected(int index) {
        switch (index) {
            case 0:
                if (macGeneralFragment != null)
                    macGeneralFragment.setTitle();
                break;
            case 1:
                if (macAdvancedlFragment != null)
                    macAdvancedlFragment.setTitle();
                break;
            case 2:
                if (macLocalFragment != null)
                    macLocalFragment.setTitle();
                break;
        }
    }

    public TvMacGeneralFragment getMacGeneralFragment() {
        return macGeneralFragment;
    }

    public TvMacAdvancedlFragment getMacAdvancedlFragment() {
        return macAdvancedlFragment;
    }

    public TvMacLocalFragment getMacLocalFragment() {
        return macLocalFragment;
    }

}
