package media;

/** Receives each result a parser produces. */
public interface ResultSink {
    void accept(Object result);
}
