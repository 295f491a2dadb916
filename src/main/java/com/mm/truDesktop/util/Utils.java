/*
 * Holds static helpers for simple dialogs, memory info, the build type, and moving the
 * CONNECTION_BEAN table to and from XML. Export writes one element per row, whose attributes are
 * that row's non-null columns. Import reads the same layout back and inserts each row without its
 * _id, so the database gives each row a new id. Importing the same file twice therefore adds the
 * rows twice rather than replacing them.
 */
package com.mm.truDesktop.util;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.util.Xml;

import com.mm.truDesktop.BuildConfig;

import net.sqlcipher.database.SQLiteDatabase;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;
import org.xmlpull.v1.XmlSerializer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

public class Utils {
    /**
     * This name is the queried table, the XML root element, and the one element name the importer
     * accepts besides "row".
     */
    private static final String TABLE = "CONNECTION_BEAN";

    /** True only for a free build; BuildConfig.IS_FULL marks the full one. */
    public static boolean isFree(Context context) {
        return !BuildConfig.IS_FULL;
    }

    /**
     * Both buttons close the dialog; a null listener only closes it.
     */
    public static void showYesNoPrompt(Context context, String title, String message,
                                       DialogInterface.OnClickListener onYesListener,
                                       DialogInterface.OnClickListener onNoListener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.yes, onYesListener)
                .setNegativeButton(android.R.string.no, onNoListener)
                .show();
    }

    public static void showErrorMessage(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * The system fills in the MemoryInfo that is passed in, and the same object is returned.
     */
    public static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info;
    }

    /** The export folder, relative to the root of external storage. */
    public static String getExportFilePath(Context context) {
        return context.getPackageName();
    }

    /**
     * Writes every CONNECTION_BEAN row to the file as
     * &lt;CONNECTION_BEAN&gt;&lt;row COLUMN="value" .../&gt;...&lt;/CONNECTION_BEAN&gt;
     * (a null column is left out).
     */
    public static void exportSettingsToXml(String path, SQLiteDatabase db) throws IOException, SAXException {
        OutputStream out = new FileOutputStream(path);
        // With every argument null, the query returns every column of every row in no set order.
        Cursor cursor = db.query(TABLE, null, null, null, null, null, null);
        try {
            XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, TABLE);
            // An empty table gives a root element with no row children.
            while (cursor.moveToNext()) {
                serializer.startTag(null, "row");
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    // A null column is left out rather than written as text, so on import it is
                    // absent from the ContentValues and the insert uses the column's default.
                    // Every other value is written as its string form.
                    if (!cursor.isNull(i))
                        serializer.attribute(null, cursor.getColumnName(i), cursor.getString(i));
                }
                serializer.endTag(null, "row");
            }
            serializer.endTag(null, TABLE);
            serializer.endDocument();
        } finally {
            // The finally block closes the stream and the cursor even when writing fails, and it
            // leaves any partly written file in place.
            out.close();
            cursor.close();
        }
    }

    /**
     * Adds each row of a file written by exportSettingsToXml to CONNECTION_BEAN, under a new id.
     * A file that is not such XML raises SAXException; an unreadable one IOException.
     */
    public static void importSettingsFromXml(String path, final SQLiteDatabase db) throws IOException, SAXException {
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new File(path), new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
                    // Rows are inserted as they are parsed, with no transaction around them, so
                    // rows read before a foreign element raises SAXException stay in the table.
                    if (qName.equals("row")) {
                        ContentValues values = new ContentValues();
                        for (int i = 0; i < attributes.getLength(); i++) {
                            // Dropping _id makes each imported row a new row rather than a clash
                            // with an existing id.
                            if (!attributes.getQName(i).equals("_id"))
                                values.put(attributes.getQName(i), attributes.getValue(i));
                        }
                        db.insert(TABLE, null, values);
                    } else if (!qName.equals(TABLE)) {
                        throw new SAXException("Not a settings file: <" + qName + ">");
                    }
                }
            });
        } catch (ParserConfigurationException e) {
            // Wrapping the exception keeps the method's checked exceptions to IOException and
            // SAXException.
            throw new SAXException(e);
        }
    }
}
