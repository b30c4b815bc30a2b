package platform;

/** The UI values a composition reads from its surroundings. */
public final class UiLocals {
    public static final class Local {
        public final String name;

        public Local(String name) {
            this.name = name;
        }
    }

    public static final Local density = new Local("density");
    public static final Local layoutDirection = new Local("layoutDirection");
    public static final Local viewConfiguration = new Local("viewConfiguration");

    private UiLocals() {
    }
}
