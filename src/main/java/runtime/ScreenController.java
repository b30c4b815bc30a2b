package runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;


/**
 * Drives an interactive ad screen: its views, layers and components, the root, the targets'
 * state and progress, its privacy sheet and its state groups.
 */
public class ScreenController {
    /** Where the screen's work runs. */
    public static class Screen {
        public static class ScreenDispatchers {
            public CoroutineDispatcher main() {
                return Dispatchers.getMain();
            }
        }

        private final CoroutineScope scope = CoroutineScopeKt.MainScope();
        public final ScreenDispatchers dispatchers = new ScreenDispatchers();

        public CoroutineScope coroutineScope() {
            return scope;
        }
    }

    public interface PrivacySheet {
        void show(Object value);

        void close();
    }

    public final Screen screen = new Screen();
    public final List<Object> views = new ArrayList<>();
    public final List<Object> layers = new ArrayList<>();
    public final List<Object> components = new ArrayList<>();
    public Object rootElement;
    public PrivacySheet privacySheet;
    public final MutableState<Object> stateGroupsManager = new MutableState<>(null);

    /** What each target was last told: clicks, hides, state, value and progress. */
    public final Map<String, Object> targetState = new HashMap<>();

    public Object root() {
        return rootElement;
    }

    public void onTarget(String targetId, String what, Object value) {
        targetState.put(targetId + ":" + what, value);
    }
}
