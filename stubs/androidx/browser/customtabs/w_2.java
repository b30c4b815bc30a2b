// Stand-in for an AndroidX Browser custom-tabs class (not served here): called members only.
package androidx.browser.customtabs;

/** A custom-tabs callback. */
public class w_2 {
}
