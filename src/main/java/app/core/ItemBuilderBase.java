/*
 * A marker interface that adds no members to MessageList.
 */
package app.core;

public interface ItemBuilderBase extends MessageList {
}
