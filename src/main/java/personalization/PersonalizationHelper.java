package personalization;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the categories offered on the personalization page, as the catalogue last gave them.
 */
public final class PersonalizationHelper {
    private static final ArrayList<PersonalizationItem> ITEMS = new ArrayList<>();

    private PersonalizationHelper() {
    }

    public static synchronized void setItems(List<PersonalizationItem> items) {
        ITEMS.clear();
        ITEMS.addAll(items);
    }

    public static synchronized List<PersonalizationItem> getItems(Context context) {
        return new ArrayList<>(ITEMS);
    }
}
