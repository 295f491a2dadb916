/*
 * Creates the settings database file through the SQLiteOpenHelper of the sqlcipher library. Its
 * onCreate runs once, when no database file exists yet, and builds the single table whose columns
 * ConnectionBean reads and writes by name.
 */
package com.mm.truDesktop.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * The settings database: one table, CONNECTION_BEAN, with a column per ConnectionBean property.
 */
public class Database extends SQLiteOpenHelper {
    /**
     * The file the helper opens or creates; every Database instance, including the one
     * saveAndWriteRecent makes for each save, points at this same file.
     */
    private static final String NAME = "VncDatabase";

    public Database(Context context) {
        // Schema version 1; onCreate only runs for a new file, so a changed column list reaches
        // existing files only when this number is raised.
        super(context, NAME, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Column names must equal ConnectionBean's keys; booleans sit in INTEGER columns as 1 or
        // 0, and the AUTOINCREMENT key never reuses the id of a deleted row.
        db.execSQL("CREATE TABLE " + ConnectionBean.TABLE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT,"
            + "REMOTETYPE INTEGER,"
            + "NICKNAME TEXT,"
            + "ADDRESS TEXT,"
            + "PORT INTEGER,"
            + "USERNAME TEXT,"
            + "PASSWORD TEXT,"
            + "KEEPPASSWORD INTEGER,"
            + "CONNECTIONTYPE INTEGER,"
            + "OSTYPE INTEGER,"
            + "AUTOXENABLED INTEGER,"
            + "SSHSERVER TEXT,"
            + "SSHPORT INTEGER,"
            + "SSHUSER TEXT,"
            + "SSHPASSWORD TEXT,"
            + "KEEPSSHPASSWORD INTEGER,"
            + "SSHPASSPHRASE TEXT,"
            + "USESSHPUBKEY INTEGER,"
            + "SSHPRIVKEY TEXT,"
            + "SSHPUBKEY TEXT,"
            + "USEREPEATER INTEGER,"
            + "REPEATERID TEXT,"
            + "COLORMODEL TEXT,"
            + "VIEWONLY INTEGER,"
            + "PREFENCODING INTEGER,"
            + "FORCEFULL INTEGER,"
            + "USEDPADASARROWS INTEGER,"
            + "ROTATEDPAD INTEGER,"
            + "USELOCALCURSOR INTEGER,"
            + "RDPRESTYPE INTEGER,"
            + "RDPWIDTH INTEGER,"
            + "RDPHEIGHT INTEGER,"
            + "REMOTESOUNDTYPE INTEGER,"
            + "ENABLERECORDING INTEGER,"
            + "CONSOLEMODE INTEGER,"
            + "REDIRECTSDCARD INTEGER,"
            + "REMOTEFX INTEGER,"
            + "DESKTOPBACKGROUND INTEGER,"
            + "FONTSMOOTHING INTEGER,"
            + "DESKTOPCOMPOSITION INTEGER,"
            + "WINDOWCONTENTS INTEGER,"
            + "MENUANIMATION INTEGER,"
            + "VISUALSTYLES INTEGER,"
            + "RDPDOMAIN TEXT,"
            + "ENABLESOUND INTEGER,"
            + "CACERT TEXT)");
    }
}
