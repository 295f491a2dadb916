package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback row (the library is not served): a row has a header item, and its id
 * is the header's id.
 */
public class Row {
    private final HeaderItem mHeaderItem;

    public Row(HeaderItem headerItem) {
        mHeaderItem = headerItem;
    }

    public final HeaderItem getHeaderItem() {
        return mHeaderItem;
    }

    public final long getId() {
        return mHeaderItem == null ? -1 : mHeaderItem.getId();
    }
}
