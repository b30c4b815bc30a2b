package alrolix;

import android.content.Context;

import app.dispatch4.MultiTypeAdapter;

/** The view of the drama group screen: its adapter and the group selected in it. */
public interface DramaGroupView {
    Context getContext();

    MultiTypeAdapter getAdapter();

    int getSelectedIndex();
}
