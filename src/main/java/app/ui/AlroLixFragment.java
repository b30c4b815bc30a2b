package app.ui;

import java.util.List;

/** A drama list page that takes the loaded list and slides for a drama group. */
public interface AlroLixFragment {
    void onDataLoaded(String groupId, List<?> list, List<?> slides);
}
