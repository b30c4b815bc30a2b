package uicore;

/**
 * A composable UI part returned by a factory.
 */
public interface ComposableFunction {
}
