package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback list row (the library is not served): a row whose items are those
 * of an adapter.
 */
public class ListRow extends Row {
    private final ObjectAdapter mAdapter;

    public ListRow(HeaderItem header, ObjectAdapter adapter) {
        super(header);
        mAdapter = adapter;
    }

    public final ObjectAdapter getAdapter() {
        return mAdapter;
    }
}
