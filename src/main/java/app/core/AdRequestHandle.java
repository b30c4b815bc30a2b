/*
 * Interface extending m4_2 with no members of its own.
 */
package app.core;

import app.core.m4_2;

public interface AdRequestHandle extends m4_2 {
}
