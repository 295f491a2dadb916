/*
 * Tests the bookmark home screen: connections saved to the database appear as list rows, and a row
 * tap starts the remote screen with that row's values. Each add item and the row's edit icon open
 * the matching editor, export followed by import adds a copy, and Remote Control opens the
 * touchpad once discovery resolves a service. The helpers share one application context, and
 * connections must be saved before start builds the activity so that its list contains them.
 */
package com.mm.truDesktop.activity.bookmark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mm.network.SharedStaticClass;
import com.mm.network.WifiNsdHelper;
import com.mm.remoteControl.RemoteControlTouchpadActivity;
import com.mm.truDesktop.R;
import com.mm.truDesktop.activity.MacConfig;
import com.mm.truDesktop.activity.RdpConfig;
import com.mm.truDesktop.activity.RemoteCanvasActivity;
import com.mm.truDesktop.activity.SpiceConfig;
import com.mm.truDesktop.activity.VncConfig;
import com.mm.truDesktop.db.ConnectionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNsdManager;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Saves straight to the database and returns the bean, whose id the tests compare with the ids
     * passed in intents.
     */
    private ConnectionBean save(String nickname, int remoteType) {
        ConnectionBean bean = new ConnectionBean();
        bean.setContext(context);
        bean.setNickname(nickname);
        bean.setAddress("127.0.0.1");
        bean.set_remoteType(remoteType);
        bean.saveAndWriteRecent(false);
        return bean;
    }

    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Builds the row view straight from the adapter, so it does not depend on which rows the
     * ListView has laid out.
     */
    private View row(HomeActivity home, int position) {
        ListView list = home.getListView();
        return list.getAdapter().getView(position, null, list);
    }

    private String label(View row) {
        return ((TextView) row.findViewById(R.id.bookmark_home_label)).getText().toString();
    }

    @Test
    public void listsSavedConnectionsAndATapConnects() {
        // Beta is saved first but is listed second, so the order follows the nickname, not the
        // order of saving.
        save("beta", 3);
        ConnectionBean alpha = save("alpha", 2);
        HomeActivity home = start();

        assertEquals(2, home.getListView().getAdapter().getCount());
        assertEquals("alpha", label(row(home, 0)));
        assertEquals("beta", label(row(home, 1)));

        home.getListView().performItemClick(row(home, 0), 0, 0);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(RemoteCanvasActivity.class.getName(), started.getComponent().getClassName());
        // The connection arrives as ContentValues, and its _id ties the started screen to the
        // tapped row.
        ContentValues values = started.getParcelableExtra("com.iiordanov.VNC.CONNECTION");
        assertEquals(alpha.get_Id(), values.getAsLong("_id").longValue());
    }

    @Test
    public void eachAddItemOpensItsEditor() {
        HomeActivity home = start();
        int[] items = {R.id.itemAddRdp, R.id.itemAddVnc, R.id.itemAddSpice, R.id.itemAddMac};
        Class<?>[] editors = {RdpConfig.class, VncConfig.class, SpiceConfig.class, MacConfig.class};
        // Items and editors are paired by index. Each click's started intent is taken off the
        // queue before the next click.
        for (int i = 0; i < items.length; i++) {
            shadowOf(home).clickMenuItem(items[i]);
            assertEquals(editors[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void editIconOpensTheEditorOfItsRow() {
        save("alpha", 2);
        ConnectionBean beta = save("beta", 3);
        HomeActivity home = start();

        // Beta was saved with remote type 3, and the assertion expects its edit icon to open
        // SpiceConfig with the row's id as a long extra.
        row(home, 1).findViewById(R.id.bookmark_home_icon_edit).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(SpiceConfig.class.getName(), started.getComponent().getClassName());
        assertEquals(beta.get_Id(), started.getLongExtra("ConnectionInfo", 0));
    }

    @Test
    public void importRefreshesTheList() {
        save("alpha", 2);
        HomeActivity home = start();
        shadowOf(home).clickMenuItem(R.id.itemImportExport);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonExport).performClick();

        // Importing the exported file adds its connection again, under a new id.
        shadowOf(home).clickMenuItem(R.id.itemImportExport);
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonImport).performClick();
        // After export and import there are two rows, with the imported copy of alpha listed
        // second.
        assertEquals(2, home.getListView().getAdapter().getCount());
        assertEquals("alpha", label(row(home, 1)));
    }

    @Test
    public void remoteControlOpensTheTouchpadOnTheScreenItFinds() {
        HomeActivity home = start();
        shadowOf(home).clickMenuItem(R.id.itemRemoteControl);

        ShadowNsdManager nsd = shadowOf((NsdManager) context.getSystemService(Context.NSD_SERVICE));
        NsdServiceInfo found = new NsdServiceInfo();
        found.setServiceName(WifiNsdHelper.SERVICE_NAME);
        found.setServiceType(WifiNsdHelper.SERVICE_TYPE);
        // Discovery is driven by hand: the first listener registered for the service type hears
        // the service found, then the resolve listener registered for that same info receives it
        // as resolved.
        nsd.getDiscoveryListeners(WifiNsdHelper.SERVICE_TYPE).get(0).onServiceFound(found);
        nsd.getResolveListeners(found).get(0).onServiceResolved(found);

        assertSame(found, SharedStaticClass.mNsdServiceInfo);
        // The touchpad is started through the application context, so the started intent is read
        // from the application's shadow rather than the activity's.
        assertEquals(RemoteControlTouchpadActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
