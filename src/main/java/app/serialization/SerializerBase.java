/*
 * Declares an abstract class with no members.
 */
package app.serialization;

public abstract class SerializerBase {
}
