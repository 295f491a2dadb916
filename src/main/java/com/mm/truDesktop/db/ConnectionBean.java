/*
 * Holds the settings of one saved connection in fields that start at fixed defaults, and moves
 * them to and from a row of CONNECTION_BEAN as ContentValues keyed by column name. Gen_getValues
 * turns the fields into values, and Gen_populate turns values back into fields, either directly or
 * from the current cursor row. Gen_read and getAll query the table and feed each row through that
 * path. saveAndWriteRecent writes the values through a Database opened from the Context given by
 * setContext, so setContext must be called first. The keys used here must match the columns
 * Database.onCreate creates, one for one.
 */
package com.mm.truDesktop.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.mm.truDesktop.color.COLORMODEL;

import java.util.ArrayList;
import java.util.function.Supplier;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * A saved connection: one row of CONNECTION_BEAN, one column per property. The id is 0 until the
 * connection is first saved.
 */
public class ConnectionBean implements Comparable<ConnectionBean> {
    /**
     * Package-private so Database can use the same name when it creates the table; getAll takes
     * its table as a parameter instead and does not read this.
     */
    static final String TABLE = "CONNECTION_BEAN";

    /** The factory getAll uses for each row. */
    public static final Supplier<ConnectionBean> newInstance = ConnectionBean::new;

    /**
     * Stays null until setContext; only saveAndWriteRecent reads it.
     */
    private Context context;
    /**
     * Doubles as the insert/update switch in saveAndWriteRecent: 0 inserts, anything else updates
     * the row with that _id.
     */
    private long id = 0;
    /**
     * Each field from here on has a matching key in Gen_getValues and Gen_populate, so a row read
     * back replaces all of these defaults.
     */
    private int remoteType = 0;
    private String nickname = "";
    private String address = "";
    /**
     * 5900 here and 22 for sshPort are the usual VNC and SSH ports; both are stored as plain
     * integers with no range check.
     */
    private int port = 5900;
    private String userName = "";
    private String password = "";
    private boolean keepPassword = false;
    private int connectionType = 0;
    private int osType = 0;
    private boolean autoXEnabled = false;
    private String sshServer = "";
    private int sshPort = 22;
    private String sshUser = "";
    private String sshPassword = "";
    private boolean keepSshPassword = false;
    private String sshPassPhrase = "";
    private boolean useSshPubKey = false;
    private String sshPrivKey = "";
    private String sshPubKey = "";
    private boolean useRepeater = false;
    private String repeaterId = "";
    /**
     * Holds a COLORMODEL constant's name rather than the enum, so it fits the COLORMODEL TEXT
     * column; the default is the first constant, C24bit.
     */
    private String colorModel = COLORMODEL.values()[0].nameString();
    private boolean viewOnly = false;
    /**
     * Stored as given in the PREFENCODING column; nothing in this class interprets it.
     */
    private int prefEncoding = 7;
    /**
     * A long, kept whole in the FORCEFULL INTEGER column, since SQLite integers hold 64 bits.
     */
    private long forceFull = 0L;
    private boolean useDpadAsArrows = false;
    private boolean rotateDpad = false;
    private boolean useLocalCursor = false;
    private int rdpResType = 0;
    private int rdpWidth = 0;
    private int rdpHeight = 0;
    private int remoteSoundType = 0;
    private boolean enableRecording = false;
    private boolean consoleMode = false;
    private boolean redirectSdCard = false;
    private boolean remoteFx = false;
    private boolean desktopBackground = false;
    private boolean fontSmoothing = false;
    private boolean desktopComposition = false;
    private boolean windowContents = false;
    private boolean menuAnimation = false;
    private boolean visualStyles = false;
    private String rdpDomain = "";
    private boolean enableSound = false;
    private String caCert = "";

    /** Given to the Database that saveAndWriteRecent opens. */
    public void setContext(Context context) {
        // Only stores the reference; no database is opened until a save.
        this.context = context;
    }

    /**
     * Inserts a new connection (and takes its row id) or updates a saved one. The flag, false at
     * every caller, changes nothing.
     */
    public void saveAndWriteRecent(boolean saveEmpty) {
        // A new helper is opened for each save and closed after the write, so the bean keeps no
        // database connection open between saves.
        Database database = new Database(context);
        SQLiteDatabase db = database.getWritableDatabase();
        ContentValues values = Gen_getValues();
        // Example: a fresh bean has id 0, so _id is dropped from the values and AUTOINCREMENT
        // picks the key, say 3; insert returns it into id, so the next save takes the update
        // branch and rewrites row 3.
        if (id == 0) {
            values.remove("_id");
            id = db.insert(TABLE, null, values);
        } else {
            // The values still carry _id, equal to the id matched, so the key does not change; the
            // count of updated rows is not checked, so an id with no row updates nothing.
            db.update(TABLE, values, "_id = ?", new String[] { Long.toString(id) });
        }
        database.close();
    }

    /** Loads the saved row with this id; false when there is none. */
    public boolean Gen_read(SQLiteDatabase db, long id) {
        // A null column list returns every column, which Gen_populate needs because it reads each
        // key.
        Cursor cursor = db.query(TABLE, null, "_id = ?", new String[] { Long.toString(id) }, null, null, null);
        // The finally closes the cursor on both returns and on any exception thrown while
        // populating.
        try {
            if (!cursor.moveToFirst())
                return false;
            // The argument id and the field share a name; Gen_populate sets the field from the
            // row's _id, which equals the argument.
            Gen_populate(cursor);
            return true;
        } finally {
            cursor.close();
        }
    }

    public void Gen_delete(SQLiteDatabase db) {
        // Only the row is removed; the fields, id included, stay as they are, so a later save with
        // the same id takes the update branch and updates nothing.
        db.delete(TABLE, "_id = ?", new String[] { Long.toString(id) });
    }

    /** Adds one bean made by newInstance for each row of the table. */
    public static void getAll(SQLiteDatabase db, String table, ArrayList<ConnectionBean> list, Supplier<ConnectionBean> newInstance) {
        // No selection or ORDER BY, so every row comes back in whatever order the database gives;
        // ordering by nickname through compareTo is up to the caller.
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        try {
            // moveToNext from the position before the first row visits each row once; an empty
            // table adds nothing, and the list is appended to, not cleared.
            while (cursor.moveToNext()) {
                ConnectionBean bean = newInstance.get();
                bean.Gen_populate(cursor);
                list.add(bean);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Copies the cursor's current row into values by column name, so the cursor must already be on
     * a row, as Gen_read and getAll ensure.
     */
    private void Gen_populate(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        Gen_populate(values);
    }

    /**
     * Each key here must equal a column name in Database.onCreate, and booleans go in as Boolean
     * values that SQLite stores as 1 or 0 in the INTEGER columns. _id is included, so
     * saveAndWriteRecent removes it before an insert. A new property needs a field, a put here, a
     * read in Gen_populate and a column in onCreate.
     */
    public ContentValues Gen_getValues() {
        ContentValues values = new ContentValues();
        values.put("_id", id);
        values.put("REMOTETYPE", remoteType);
        values.put("NICKNAME", nickname);
        values.put("ADDRESS", address);
        values.put("PORT", port);
        values.put("USERNAME", userName);
        values.put("PASSWORD", password);
        values.put("KEEPPASSWORD", keepPassword);
        values.put("CONNECTIONTYPE", connectionType);
        values.put("OSTYPE", osType);
        values.put("AUTOXENABLED", autoXEnabled);
        values.put("SSHSERVER", sshServer);
        values.put("SSHPORT", sshPort);
        values.put("SSHUSER", sshUser);
        values.put("SSHPASSWORD", sshPassword);
        values.put("KEEPSSHPASSWORD", keepSshPassword);
        values.put("SSHPASSPHRASE", sshPassPhrase);
        values.put("USESSHPUBKEY", useSshPubKey);
        values.put("SSHPRIVKEY", sshPrivKey);
        values.put("SSHPUBKEY", sshPubKey);
        values.put("USEREPEATER", useRepeater);
        values.put("REPEATERID", repeaterId);
        values.put("COLORMODEL", colorModel);
        values.put("VIEWONLY", viewOnly);
        values.put("PREFENCODING", prefEncoding);
        values.put("FORCEFULL", forceFull);
        values.put("USEDPADASARROWS", useDpadAsArrows);
        values.put("ROTATEDPAD", rotateDpad);
        values.put("USELOCALCURSOR", useLocalCursor);
        values.put("RDPRESTYPE", rdpResType);
        values.put("RDPWIDTH", rdpWidth);
        values.put("RDPHEIGHT", rdpHeight);
        values.put("REMOTESOUNDTYPE", remoteSoundType);
        values.put("ENABLERECORDING", enableRecording);
        values.put("CONSOLEMODE", consoleMode);
        values.put("REDIRECTSDCARD", redirectSdCard);
        values.put("REMOTEFX", remoteFx);
        values.put("DESKTOPBACKGROUND", desktopBackground);
        values.put("FONTSMOOTHING", fontSmoothing);
        values.put("DESKTOPCOMPOSITION", desktopComposition);
        values.put("WINDOWCONTENTS", windowContents);
        values.put("MENUANIMATION", menuAnimation);
        values.put("VISUALSTYLES", visualStyles);
        values.put("RDPDOMAIN", rdpDomain);
        values.put("ENABLESOUND", enableSound);
        values.put("CACERT", caCert);
        return values;
    }

    /** Rebuilds the connection from the values Gen_getValues gave (or a row read back). */
    public void Gen_populate(ContentValues values) {
        // Every numeric and boolean key must be present and non-null: getAsLong, getAsInteger and
        // getAsBoolean return null for a missing or unconvertible value, and unboxing that into a
        // primitive field throws NullPointerException, leaving the fields before it already
        // overwritten.
        id = values.getAsLong("_id");
        remoteType = values.getAsInteger("REMOTETYPE");
        nickname = values.getAsString("NICKNAME");
        address = values.getAsString("ADDRESS");
        port = values.getAsInteger("PORT");
        userName = values.getAsString("USERNAME");
        password = values.getAsString("PASSWORD");
        keepPassword = values.getAsBoolean("KEEPPASSWORD");
        connectionType = values.getAsInteger("CONNECTIONTYPE");
        osType = values.getAsInteger("OSTYPE");
        autoXEnabled = values.getAsBoolean("AUTOXENABLED");
        sshServer = values.getAsString("SSHSERVER");
        sshPort = values.getAsInteger("SSHPORT");
        sshUser = values.getAsString("SSHUSER");
        sshPassword = values.getAsString("SSHPASSWORD");
        keepSshPassword = values.getAsBoolean("KEEPSSHPASSWORD");
        sshPassPhrase = values.getAsString("SSHPASSPHRASE");
        useSshPubKey = values.getAsBoolean("USESSHPUBKEY");
        sshPrivKey = values.getAsString("SSHPRIVKEY");
        sshPubKey = values.getAsString("SSHPUBKEY");
        useRepeater = values.getAsBoolean("USEREPEATER");
        repeaterId = values.getAsString("REPEATERID");
        // Taken as stored; nothing checks that it names a COLORMODEL constant.
        colorModel = values.getAsString("COLORMODEL");
        viewOnly = values.getAsBoolean("VIEWONLY");
        prefEncoding = values.getAsInteger("PREFENCODING");
        forceFull = values.getAsLong("FORCEFULL");
        useDpadAsArrows = values.getAsBoolean("USEDPADASARROWS");
        rotateDpad = values.getAsBoolean("ROTATEDPAD");
        useLocalCursor = values.getAsBoolean("USELOCALCURSOR");
        rdpResType = values.getAsInteger("RDPRESTYPE");
        rdpWidth = values.getAsInteger("RDPWIDTH");
        rdpHeight = values.getAsInteger("RDPHEIGHT");
        remoteSoundType = values.getAsInteger("REMOTESOUNDTYPE");
        enableRecording = values.getAsBoolean("ENABLERECORDING");
        consoleMode = values.getAsBoolean("CONSOLEMODE");
        redirectSdCard = values.getAsBoolean("REDIRECTSDCARD");
        remoteFx = values.getAsBoolean("REMOTEFX");
        desktopBackground = values.getAsBoolean("DESKTOPBACKGROUND");
        fontSmoothing = values.getAsBoolean("FONTSMOOTHING");
        desktopComposition = values.getAsBoolean("DESKTOPCOMPOSITION");
        windowContents = values.getAsBoolean("WINDOWCONTENTS");
        menuAnimation = values.getAsBoolean("MENUANIMATION");
        visualStyles = values.getAsBoolean("VISUALSTYLES");
        rdpDomain = values.getAsString("RDPDOMAIN");
        enableSound = values.getAsBoolean("ENABLESOUND");
        caCert = values.getAsString("CACERT");
    }

    @Override
    public int compareTo(ConnectionBean another) {
        // String.compareTo orders by UTF-16 code units, so it is case-sensitive: "Zeta" sorts
        // before "alpha" because 'Z' (90) is below 'a' (97).
        return nickname.compareTo(another.nickname);
    }

    /**
     * 0 until saveAndWriteRecent inserts the bean or Gen_populate loads a row into it.
     */
    public long get_Id() {
        return id;
    }

    public int get_remoteType() {
        return remoteType;
    }

    public void set_remoteType(int remoteType) {
        this.remoteType = remoteType;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean getKeepPassword() {
        return keepPassword;
    }

    public void setKeepPassword(boolean keepPassword) {
        this.keepPassword = keepPassword;
    }

    public int getConnectionType() {
        return connectionType;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getOsType() {
        return osType;
    }

    public void setOsType(int osType) {
        this.osType = osType;
    }

    public boolean getAutoXEnabled() {
        return autoXEnabled;
    }

    public void setAutoXEnabled(boolean autoXEnabled) {
        this.autoXEnabled = autoXEnabled;
    }

    public String getSshServer() {
        return sshServer;
    }

    public void setSshServer(String sshServer) {
        this.sshServer = sshServer;
    }

    public int getSshPort() {
        return sshPort;
    }

    public void setSshPort(int sshPort) {
        this.sshPort = sshPort;
    }

    public String getSshUser() {
        return sshUser;
    }

    public void setSshUser(String sshUser) {
        this.sshUser = sshUser;
    }

    public String getSshPassword() {
        return sshPassword;
    }

    public void setSshPassword(String sshPassword) {
        this.sshPassword = sshPassword;
    }

    public void setKeepSshPassword(boolean keepSshPassword) {
        this.keepSshPassword = keepSshPassword;
    }

    public String getSshPassPhrase() {
        return sshPassPhrase;
    }

    public void setSshPassPhrase(String sshPassPhrase) {
        this.sshPassPhrase = sshPassPhrase;
    }

    public boolean getUseSshPubKey() {
        return useSshPubKey;
    }

    public void setUseSshPubKey(boolean useSshPubKey) {
        this.useSshPubKey = useSshPubKey;
    }

    public String getSshPrivKey() {
        return sshPrivKey;
    }

    public void setSshPrivKey(String sshPrivKey) {
        this.sshPrivKey = sshPrivKey;
    }

    public void setSshPubKey(String sshPubKey) {
        this.sshPubKey = sshPubKey;
    }

    public boolean getUseRepeater() {
        return useRepeater;
    }

    public void setUseRepeater(boolean useRepeater) {
        this.useRepeater = useRepeater;
    }

    public String getRepeaterId() {
        return repeaterId;
    }

    public void setRepeaterId(String repeaterId) {
        this.repeaterId = repeaterId;
    }

    public String getColorModel() {
        return colorModel;
    }

    /**
     * The default and COLORMODEL.nameString() give names such as C256; the string given here is
     * stored without checking.
     */
    public void setColorModel(String colorModel) {
        this.colorModel = colorModel;
    }

    public boolean getViewOnly() {
        return viewOnly;
    }

    public void setViewOnly(boolean viewOnly) {
        this.viewOnly = viewOnly;
    }

    public int getPrefEncoding() {
        return prefEncoding;
    }

    public void setPrefEncoding(int prefEncoding) {
        this.prefEncoding = prefEncoding;
    }

    public long getForceFull() {
        return forceFull;
    }

    public void setForceFull(long forceFull) {
        this.forceFull = forceFull;
    }

    public boolean getUseDpadAsArrows() {
        return useDpadAsArrows;
    }

    public void setUseDpadAsArrows(boolean useDpadAsArrows) {
        this.useDpadAsArrows = useDpadAsArrows;
    }

    public boolean getRotateDpad() {
        return rotateDpad;
    }

    public void setRotateDpad(boolean rotateDpad) {
        this.rotateDpad = rotateDpad;
    }

    public boolean getUseLocalCursor() {
        return useLocalCursor;
    }

    public void setUseLocalCursor(boolean useLocalCursor) {
        this.useLocalCursor = useLocalCursor;
    }

    public int getRdpResType() {
        return rdpResType;
    }

    public void setRdpResType(int rdpResType) {
        this.rdpResType = rdpResType;
    }

    public int getRdpWidth() {
        return rdpWidth;
    }

    public void setRdpWidth(int rdpWidth) {
        this.rdpWidth = rdpWidth;
    }

    public int getRdpHeight() {
        return rdpHeight;
    }

    public void setRdpHeight(int rdpHeight) {
        this.rdpHeight = rdpHeight;
    }

    public int getRemoteSoundType() {
        return remoteSoundType;
    }

    public void setRemoteSoundType(int remoteSoundType) {
        this.remoteSoundType = remoteSoundType;
    }

    public boolean getEnableRecording() {
        return enableRecording;
    }

    public void setEnableRecording(boolean enableRecording) {
        this.enableRecording = enableRecording;
    }

    public boolean getConsoleMode() {
        return consoleMode;
    }

    public void setConsoleMode(boolean consoleMode) {
        this.consoleMode = consoleMode;
    }

    public boolean getRedirectSdCard() {
        return redirectSdCard;
    }

    public void setRedirectSdCard(boolean redirectSdCard) {
        this.redirectSdCard = redirectSdCard;
    }

    public boolean getRemoteFx() {
        return remoteFx;
    }

    public void setRemoteFx(boolean remoteFx) {
        this.remoteFx = remoteFx;
    }

    public boolean getDesktopBackground() {
        return desktopBackground;
    }

    public void setDesktopBackground(boolean desktopBackground) {
        this.desktopBackground = desktopBackground;
    }

    public boolean getFontSmoothing() {
        return fontSmoothing;
    }

    public void setFontSmoothing(boolean fontSmoothing) {
        this.fontSmoothing = fontSmoothing;
    }

    public boolean getDesktopComposition() {
        return desktopComposition;
    }

    public void setDesktopComposition(boolean desktopComposition) {
        this.desktopComposition = desktopComposition;
    }

    public boolean getWindowContents() {
        return windowContents;
    }

    public void setWindowContents(boolean windowContents) {
        this.windowContents = windowContents;
    }

    public boolean getMenuAnimation() {
        return menuAnimation;
    }

    public void setMenuAnimation(boolean menuAnimation) {
        this.menuAnimation = menuAnimation;
    }

    public boolean getVisualStyles() {
        return visualStyles;
    }

    public void setVisualStyles(boolean visualStyles) {
        this.visualStyles = visualStyles;
    }

    public String getRdpDomain() {
        return rdpDomain;
    }

    public void setRdpDomain(String rdpDomain) {
        this.rdpDomain = rdpDomain;
    }

    public boolean getEnableSound() {
        return enableSound;
    }

    public void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }

    /**
     * Takes the Base64 text ImportTlsCaDialog builds from the certificate; in this class only
     * Gen_getValues reads the field back out, as CACERT.
     */
    public void setCaCert(String caCert) {
        this.caCert = caCert;
    }
}
