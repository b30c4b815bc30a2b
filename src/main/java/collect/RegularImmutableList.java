package collect;

import com.google.common.collect.ImmutableList;

/** The shared empty immutable list. */
public final class RegularImmutableList {
    public static final ImmutableList<Object> EMPTY = ImmutableList.of();

    private RegularImmutableList() {
    }
}
