package android.support.v17.leanback.widget;

/**
 * Replacement for the Leanback presenter selector (the library is not served): chooses the
 * presenter that shows an item.
 */
public abstract class PresenterSelector {

    public abstract Presenter getPresenter(Object item);
}
