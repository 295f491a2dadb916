package android.support.v17.leanback.widget;

import java.util.ArrayList;

/**
 * Replacement for the Leanback object adapter (the library is not served): a list of items, the
 * presenters that show them, and the observers told when the items change.
 */
public abstract class ObjectAdapter {

    public static abstract class DataObserver {
        public abstract void onChanged();
    }

    private final PresenterSelector mPresenterSelector;
    private final ArrayList<DataObserver> mObservers = new ArrayList<DataObserver>();

    public ObjectAdapter(PresenterSelector presenterSelector) {
        mPresenterSelector = presenterSelector;
    }

    public ObjectAdapter(final Presenter presenter) {
        this(new PresenterSelector() {
            @Override
            public Presenter getPresenter(Object item) {
                return presenter;
            }
        });
    }

    public final Presenter getPresenter(Object item) {
        return mPresenterSelector.getPresenter(item);
    }

    public abstract int size();

    public abstract Object get(int position);

    public final void registerObserver(DataObserver observer) {
        mObservers.add(observer);
    }

    protected final void notifyChanged() {
        for (DataObserver observer : new ArrayList<DataObserver>(mObservers)) {
            observer.onChanged();
        }
    }
}
