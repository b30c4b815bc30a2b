package lambdas;

/** Remembers the lambda a composable passes down, keyed by its source position. */
public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static <T> T remember(Object composer, int key, T block) {
        return block;
    }
}
