package app.source;

/** The app that opened this one: its package and whether it came through an app link. */
public final class SourceApplicationInfo {
    public final String callingApplicationPackage;
    public final boolean openedByApplink;

    public SourceApplicationInfo(String callingApplicationPackage, boolean openedByApplink) {
        this.callingApplicationPackage = callingApplicationPackage;
        this.openedByApplink = openedByApplink;
    }

    @Override
    public String toString() {
        String source = openedByApplink ? "Applink" : "Unclassified";
        return callingApplicationPackage != null ? source + "(" + callingApplicationPackage + ")" : source;
    }
}
