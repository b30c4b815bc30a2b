package logtext;

public final class LineBreak {
    public static final String SEPARATOR = System.lineSeparator();
}
