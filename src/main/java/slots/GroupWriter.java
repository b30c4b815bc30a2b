package slots;

/** Writes a slot table's groups: the current parent group and the group keys. */
public class GroupWriter {
    public int parentIndex = -1;
    public int[] groups = new int[0];

    /** The key of the group at the index. */
    public int groupKeyAt(int index, int[] groups) {
        return index >= 0 && index < groups.length ? groups[index] : 0;
    }
}
