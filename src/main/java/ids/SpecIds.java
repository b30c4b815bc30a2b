package ids;

import workspec.JobSpec;

/** The keys job specs are tracked under. */
public final class SpecIds {
    private SpecIds() {
    }

    public static String keyOf(JobSpec spec) {
        return spec.id;
    }
}
