package favorites;

import android.content.Context;

import app.database.DatabaseHelperProvider;

/** Access to the drama_favorites table of the drama database (the helper in b). */
public final class FavoritesDao extends androidx.recyclerview.widget.x_2 {
    public FavoritesDao(Context context) {
        super(context, DatabaseHelperProvider.getHelper(context.getApplicationContext()));
    }
}
