package com.mm.truDesktop.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import com.mm.truDesktop.R;

/**
 * Base of the phone connection editors: the tab fragments in a ViewPager, one action bar tab per
 * page, and the save and connect buttons (bound by MainConfigurationActivity_ViewBinding).
 */
public abstract class MainConfigurationActivity extends GenericMainFragmentActivity {

    protected ViewPager viewPager;
    Button buttonSave;
    Button buttonConnect;

    /**
     * Every page is kept alive, so a save reads each tab whether or not it has been shown.
     */
    protected void initializeTab(FragmentPagerAdapter adapter, String[] tabs) {
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setOffscreenPageLimit(tabs.length - 1);
        viewPager.setAdapter(adapter);
        final ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        ActionBar.TabListener tabListener = new ActionBar.TabListener() {
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
            }
        };
        for (String tab : tabs) {
            actionBar.addTab(actionBar.newTab().setText(tab).setTabListener(tabListener));
        }
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                actionBar.setSelectedNavigationItem(position);
                hidekeyboard();
            }
        });
    }

    /**
     * Menu item ids are the dialog ids that onCreateDialog handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, R.layout.importexport, Menu.NONE, R.string.import_export_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        showDialog(item.getItemId());
        return true;
    }

    void onSave() {
        save(true);
    }

    void onConnect() {
        connect();
    }
}
