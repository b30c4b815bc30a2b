package app.recycler;

// A list adapter with a footer row and optional native ad slots: the BaseMultiAdapter under the
// name the list screens' adapters extend.
public abstract class BaseListAdapter extends BaseMultiAdapter {
}
