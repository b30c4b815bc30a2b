package p20;

import java.io.Closeable;

import kotlinx.coroutines.CoroutineScope;

/**
 * Engine that is also a coroutine scope; close it to release the resources it holds.
 */
public interface d_2 extends CoroutineScope, Closeable {
}
