// Stand-in for the Cronet network library (not served here): called members only.
package org.chromium.net;

/** What is known about a response; the app only passes it on. */
public abstract class UrlResponseInfo {
}
