package app.core;

/** A 2-arg callback for consuming two byte arrays. */
public interface BytePairConsumer {

    void accept(final byte[] buf,final byte[] buf2);
}
