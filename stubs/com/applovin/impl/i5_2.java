// Stand-in for the AppLovin MAX SDK (not served here): called members only.
package com.applovin.impl;

/** A task the queue runs. */
public class i5_2 {
}
