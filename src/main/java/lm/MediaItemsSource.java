package lm;

import java.util.List;

/** Gives the current list of media items. */
public interface MediaItemsSource {
    List<?> items();
}
