/*
 * Turns a RankingItemWithViews into its view count as an int key, for int-keyed sorting or
 * grouping.
 */
package app.core7;

import java.util.function.ToIntFunction;

import app.model.RankingItemWithViews;

public final class ModeKeyFunction implements ToIntFunction {
    public ModeKeyFunction() {
    }

    @Override
    public final int applyAsInt(Object item) {
        return ((RankingItemWithViews) item).viewCount;
    }
}
