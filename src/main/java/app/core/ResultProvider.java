/*
 * Exposes a single getter that returns a qm.r0_2 result.
 */
package app.core;

public interface ResultProvider {
    qm.r0_2 getResult();
}
