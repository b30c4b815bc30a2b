package mapping;

// Maps analytics settings of the init response to the configs of the analytics module.
public final class AnalyticsMapper {
    private AnalyticsMapper() {
    }

    public static Object toMonitorConfig(Object monitor) {
        return monitor;
    }

    public static Object toReaderConfig(Object reader) {
        return reader;
    }
}
