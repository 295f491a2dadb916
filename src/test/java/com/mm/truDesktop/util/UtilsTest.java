/*
 * Checks the XML export and import of the connections table. Nicknames containing &, <, > and
 * quotes, and a key containing a newline, must come back unchanged after an export, a deletion of
 * the whole database and an import. A truncated file and a file with a foreign root must both
 * throw SAXException and insert no rows.
 */
package com.mm.truDesktop.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.ContentValues;
import android.content.Context;

import com.mm.truDesktop.db.ConnectionBean;
import com.mm.truDesktop.db.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.SAXException;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Turns each saved connection into its ContentValues, so two reads compare column by column.
     */
    private ArrayList<ContentValues> rows() {
        Database database = new Database(context);
        ArrayList<ConnectionBean> list = new ArrayList<ConnectionBean>();
        ConnectionBean.getAll(database.getReadableDatabase(), "CONNECTION_BEAN", list, ConnectionBean.newInstance);
        database.close();
        ArrayList<ContentValues> rows = new ArrayList<ContentValues>();
        for (ConnectionBean bean : list)
            rows.add(bean.Gen_getValues());
        return rows;
    }

    @Test
    public void exportThenImportIntoEmptyDatabaseGivesSameRows() throws Exception {
        // Each name holds characters that XML must escape.
        String[] names = { "one & <two>", "three \"q\"" };
        for (String name : names) {
            ConnectionBean bean = new ConnectionBean();
            bean.setContext(context);
            bean.setNickname(name);
            bean.setKeepPassword(true);
            // A two-line value checks that line breaks survive the round trip.
            bean.setSshPrivKey("line1\nline2");
            bean.saveAndWriteRecent(false);
        }
        ArrayList<ContentValues> before = rows();
        File file = new File(context.getFilesDir(), "settings.xml");
        Database database = new Database(context);
        Utils.exportSettingsToXml(file.getPath(), database.getReadableDatabase());
        database.close();

        // Deletes the VncDatabase file so the import writes into a database that the new Database
        // creates empty, as the zero count confirms.
        context.deleteDatabase("VncDatabase");
        assertEquals(0, rows().size());
        database = new Database(context);
        Utils.importSettingsFromXml(file.getPath(), database.getWritableDatabase());
        database.close();
        // List equality needs the same number of rows, in the same order, with every value equal.
        assertEquals(before, rows());
    }

    @Test
    public void malformedOrForeignFileIsRefused() throws Exception {
        File file = new File(context.getFilesDir(), "bad.xml");
        // The first text stops in the middle of a tag; the second is well-formed XML with a root
        // that is not the table's.
        for (String text : new String[] { "<CONNECTION_BEAN><row", "<html/>" }) {
            FileWriter writer = new FileWriter(file);
            writer.write(text);
            writer.close();
            Database database = new Database(context);
            try {
                Utils.importSettingsFromXml(file.getPath(), database.getWritableDatabase());
                // Reached only if the import returns normally, which fails the run.
                fail(text);
            } catch (SAXException expected) {
            } finally {
                database.close();
            }
        }
        // Neither refused file left a row behind, not even the partial row in the first text.
        assertEquals(0, rows().size());
    }
}
