// Stand-in for the ironSource SDK (not served here): called members only.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/** What is known of a loaded ad. */
public class AdInfo {
}
