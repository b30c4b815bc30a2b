// Stand-in for an obfuscated coroutine job class of an ad SDK's bundled kotlinx (not served here): called members only.
package q30;

import java.util.concurrent.CancellationException;

public interface h2_2 {
    // Cancels the job; a null cause cancels it normally.
    void f(CancellationException cause);
}
