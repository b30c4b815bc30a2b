package converters;

/** Stores a work state as an integer column. */
public final class StateConverters {
    private StateConverters() {
    }

    public static int stateToInt(Object state) {
        switch (String.valueOf(state)) {
            case "ENQUEUED":
                return 0;
            case "RUNNING":
                return 1;
            case "SUCCEEDED":
                return 2;
            case "FAILED":
                return 3;
            case "BLOCKED":
                return 4;
            case "CANCELLED":
                return 5;
            default:
                throw new IllegalArgumentException("Could not convert " + state + " to int");
        }
    }
}
