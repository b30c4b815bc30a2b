/*
 * Supplier contract whose get() returns a ListenableResult.
 */
package app.core;

import app.futures.ListenableResult;

public interface Provider3
{

	ListenableResult get();
}
