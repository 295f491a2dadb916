/*
 * Round-trips ConnectionBean through the app's SQLite Database. It checks that saves assign
 * growing ids and that getAll reads the rows back, which sort by nickname. A second save must
 * update the same row, Gen_delete must remove a row, and Gen_getValues with Gen_populate must copy
 * every column into a new bean.
 */
package com.mm.truDesktop.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ConnectionBeanTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Reads every row of CONNECTION_BEAN into fresh beans through a Database that is closed before
     * returning.
     */
    private ArrayList<ConnectionBean> all() {
        Database database = new Database(context);
        ArrayList<ConnectionBean> list = new ArrayList<ConnectionBean>();
        ConnectionBean.getAll(database.getReadableDatabase(), "CONNECTION_BEAN", list, ConnectionBean.newInstance);
        database.close();
        return list;
    }

    private ConnectionBean save(String nickname, int remoteType) {
        ConnectionBean bean = new ConnectionBean();
        bean.setContext(context);
        bean.setNickname(nickname);
        bean.set_remoteType(remoteType);
        bean.saveAndWriteRecent(false);
        return bean;
    }

    @Test
    public void savedConnectionsReadBackSortedUpdatedAndDeleted() {
        ConnectionBean vnc = save("zeta", 2);
        ConnectionBean rdp = save("alpha", 1);
        // Both ids are positive and the later save gets the larger id.
        assertTrue(vnc.get_Id() > 0 && rdp.get_Id() > vnc.get_Id());

        ArrayList<ConnectionBean> list = all();
        // zeta was saved first, so only the sort puts alpha at index 0.
        Collections.sort(list);
        assertEquals("alpha", list.get(0).getNickname());
        assertEquals(1, list.get(0).get_remoteType());
        assertEquals("zeta", list.get(1).getNickname());
        // No port was ever set on zeta, so 5900 comes from the bean's default.
        assertEquals(5900, list.get(1).getPort());

        // An update keeps the row and its id; booleans and longs come back typed.
        vnc.setAddress("127.0.0.1");
        vnc.setViewOnly(true);
        vnc.setForceFull(1L);
        // The bean already has an id, so this save rewrites its row; the count of 2 below confirms
        // that no new row was added.
        vnc.saveAndWriteRecent(false);
        Database database = new Database(context);
        ConnectionBean read = new ConnectionBean();
        // Gen_read returns true when it finds the row with that id and fills read from it.
        assertTrue(read.Gen_read(database.getReadableDatabase(), vnc.get_Id()));
        assertEquals("127.0.0.1", read.getAddress());
        assertTrue(read.getViewOnly());
        assertEquals(1L, read.getForceFull());
        assertEquals(2, all().size());

        // Deletes rdp's row by its id, which leaves only vnc's row.
        rdp.Gen_delete(database.getWritableDatabase());
        database.close();
        list = all();
        assertEquals(1, list.size());
        assertEquals(vnc.get_Id(), list.get(0).get_Id());
    }

    @Test
    public void valuesRebuildTheConnection() {
        ConnectionBean bean = save("desk", 5);
        bean.setUseRepeater(true);
        ConnectionBean copy = new ConnectionBean();
        // Values taken from the bean in memory include the repeater flag that was set after the
        // save; ContentValues equality then compares every key and value of the copy.
        copy.Gen_populate(bean.Gen_getValues());
        assertEquals(bean.Gen_getValues(), copy.Gen_getValues());
        assertTrue(copy.getUseRepeater());
    }
}
