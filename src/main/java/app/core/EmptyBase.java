/*
 * Abstract class with no members, so subclasses inherit nothing beyond Object.
 */
package app.core;

public abstract class EmptyBase
{
}
