package composition;

/**
 * The composer a composable function records its groups and nodes into.
 */
public interface GroupComposer {
    void startReplaceableGroup(int key);

    void startReplaceGroup(int key);

    GroupComposer startRestartGroup(int key);

    RestartScope endRestartGroup();

    void endGroup(boolean unused);

    boolean changedInstance(Object value);

    boolean changedBoolean(boolean value);

    boolean changedLong(long value);

    boolean isSkipping();

    void skipToGroupEnd();

    void startDefaults();

    boolean isDefaultsInvalid();

    void endDefaults();

    Object consume(Object key);

    void startReusableNode();

    void createNode(Object factory);

    void useNode();

    boolean getInserting();

    boolean getReusing();

    void setReusing(boolean reusing);

    /** Scope that re-runs a group when its inputs change. */
    final class RestartScope {
        public Object updateBlock;
    }
}
