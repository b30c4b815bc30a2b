package player;

import java.util.function.Function;

/**
 * A drama id as a string.
 */
public final class IdToString implements Function<Long, String> {
    @Override
    public String apply(Long id) {
        return String.valueOf(id);
    }
}
