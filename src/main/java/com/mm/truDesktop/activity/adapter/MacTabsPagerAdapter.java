/*
 * Supplies the three configuration tabs (general, advanced and local) to a view pager and keeps
 * the fragment shown at each position so the host can reach it. getItem creates a fragment only
 * when the fragment manager has none for that position. instantiateItem runs for created and
 * restored fragments alike and records each one in its field. The getters return those fields,
 * which stay null until that position has been instantiated.
 */
package com.mm.truDesktop.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class MacTabsPagerAdapter extends FragmentPagerAdapter {

    private MacGeneralFragment macGeneralFragment = null;
     private MacAdvancedlFragment macAdvancedlFragment = null;
     private MacLocalFragment macLocalFragment = null;

    public MacTabsPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Called only when the fragment manager has no fragment for that position; positions outside 0
     * to 2 return null.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
             case 0:
                 return new MacGeneralFragment();
             case 1:
                 return new MacAdvancedlFragment();
             case 2:
                 return new MacLocalFragment();

        }
        return null;
    }

    /**
     * One page for each fragment that instantiateItem keeps.
     */
    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The parent may return a fragment that the fragment manager restored, without calling
        // getItem. Capturing it here keeps the fields correct after recreation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);

        // The casts rely on the same position-to-type mapping as getItem, so changing one requires
        // changing the other.
        switch(position) { 
            case 0: 
                macGeneralFragment = (MacGeneralFragment) fragment;
                break;
             case 1: 
                 macAdvancedlFragment = (MacAdvancedlFragment) fragment;
                 break;
             case 2:
                 macLocalFragment = (MacLocalFragment) fragment;
                 break;

        } 

        return fragment;
     }

    /**
     * Returns null until position 0 has been instantiated. The other two getters behave the same
     * for positions 1 and 2.
     */
    public MacGeneralFragment getMacGeneralFragment() {
         return macGeneralFragment;
     }

    public MacAdvancedlFragment getMacAdvancedlFragment() {
         return macAdvancedlFragment;
     }

    public MacLocalFragment getMacLocalFragment() {
         return macLocalFragment;
     }
}
