/*
 * Holds a read-only user ID and custom data string, both non-null.
 */
package app.rewarded

public class ServerSideOptions(public val userId: String, public val customData: String)
