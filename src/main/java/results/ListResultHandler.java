package results;

import java.util.List;

/** Gets the list loaded for a key. */
public interface ListResultHandler {
    void onResult(String key, List<String> items);
}
