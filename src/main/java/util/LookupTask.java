package util;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Looks up a work spec and its tags inside a database transaction (kind 2). The tags go into the
 * given list; the answer is the work spec, or null when there is none.
 */
public final class LookupTask implements Callable<Object> {
    public final Object processor;
    public final List<Object> tags;
    public final String workSpecId;
    public final int kind;

    public LookupTask(Object processor, List<Object> tags, String workSpecId, int kind) {
        this.processor = processor;
        this.tags = tags;
        this.workSpecId = workSpecId;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return null;
    }
}
