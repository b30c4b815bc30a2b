package data;

/**
 * Holds the drama-shorts settings the play screen reads.
 */
public final class DramaShortsController {
    private static volatile DramaShortsController instance;
    public final Config config = new Config();

    /** One integer setting. */
    public static final class Config {
        private volatile int value;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static DramaShortsController getInstance() {
        if (instance == null) {
            synchronized (DramaShortsController.class) {
                if (instance == null) {
                    instance = new DramaShortsController();
                }
            }
        }
        return instance;
    }
}
