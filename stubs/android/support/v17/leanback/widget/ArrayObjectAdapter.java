package android.support.v17.leanback.widget;

import java.util.ArrayList;

/**
 * Replacement for the Leanback array adapter (the library is not served): items kept in a list;
 * every change is reported to the observers.
 */
public class ArrayObjectAdapter extends ObjectAdapter {
    private final ArrayList<Object> mItems = new ArrayList<Object>();

    public ArrayObjectAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    public ArrayObjectAdapter(Presenter presenter) {
        super(presenter);
    }

    @Override
    public int size() {
        return mItems.size();
    }

    @Override
    public Object get(int position) {
        return mItems.get(position);
    }

    public void add(Object item) {
        mItems.add(item);
        notifyChanged();
    }

    public void clear() {
        mItems.clear();
        notifyChanged();
    }
}
