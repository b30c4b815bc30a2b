package settingsdefault;

/**
 * Transform applied to settings values before use; kind selects it.
 */
public final class DefaultSettingsTransform {
    public final int kind;

    public DefaultSettingsTransform(int kind) {
        this.kind = kind;
    }
}
