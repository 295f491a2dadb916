package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback header item (the library is not served): the id and name of a row's
 * header.
 */
public class HeaderItem {
    private final long mId;
    private final String mName;

    public HeaderItem(long id, String name) {
        mId = id;
        mName = name;
    }

    public HeaderItem(String name) {
        this(-1, name);
    }

    public final long getId() {
        return mId;
    }

    public final String getName() {
        return mName;
    }
}
