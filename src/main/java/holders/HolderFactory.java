package holders;

/** Makes the value a dispatch holder wraps for a mapped code: the code itself, boxed once. */
public final class HolderFactory {
    private HolderFactory() {
    }

    public static Object create(int mappedCode) {
        return Integer.valueOf(mappedCode);
    }
}
