package pangle.shortplay;

import com.bytedance.sdk.shortplay.api.ShortPlay;

import app.pangle.drama.PangleDramaData;

/**
 * Decides the dubbed/original voice of Pangle plays. A play is switchable only for a Pangle drama
 * while the dub experiment is on. Rebuilding a play in the other voice needs the Pangle SDK's play
 * data; without it no rebuilt play is returned and callers keep the current one.
 */
public final class DubLocalToggleHelper {
    private DubLocalToggleHelper() {
    }

    /** The voice to play: mode 1 is the original track; the other fields ask for a rebuild or a cleared preference. */
    public static final class Toggle {
        public final int mode;
        public final boolean forceRebuild;
        public final boolean clearPreference;
        public final Object language;

        public Toggle(int mode, boolean forceRebuild, boolean clearPreference, Object language) {
            this.mode = mode;
            this.forceRebuild = forceRebuild;
            this.clearPreference = clearPreference;
            this.language = language;
        }
    }

    public static boolean isPangleIxdaTra(Object drama, boolean dubEnabled) {
        return dubEnabled && drama instanceof PangleDramaData;
    }

    public static boolean isDubToggleNeeded(Object drama, boolean dubEnabled) {
        return isPangleIxdaTra(drama, dubEnabled);
    }

    /** Without a stored preference the original track plays; a stored one is kept as the language. */
    public static Toggle resolvePlayMode(ShortPlay play, Object savedPreference) {
        return new Toggle(1, false, false, savedPreference);
    }

    public static ShortPlay rebuildForToggle(ShortPlay play, Object language, int mode, boolean userRequested) {
        return null;
    }
}
