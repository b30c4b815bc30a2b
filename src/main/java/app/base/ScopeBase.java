/*
 * Declares an interface that adds no members beyond those it inherits from a_2.
 */
package app.base;

import d00.a_2;

public interface ScopeBase extends a_2 {}
