package p20;

import java.io.Closeable;

import q30.h0_2;

/**
 * Engine that is also a coroutine scope; close it to release the resources it holds.
 */
public interface d_2 extends h0_2, Closeable {
}
