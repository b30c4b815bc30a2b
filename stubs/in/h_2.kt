// Stand-in for an obfuscated application-info class of a bundled SDK (not served here): called members only.
package `in`

/** The app's info as the SDK's providers hand it on. */
class h_2
