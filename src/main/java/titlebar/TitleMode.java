package titlebar;

/** What the title bar shows: the normal bar, the edit bar or the search field. */
public enum TitleMode {
    View,
    Edit,
    Search
}
