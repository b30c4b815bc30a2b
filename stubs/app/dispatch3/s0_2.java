// Stand-in for an obfuscated media/ads library class (not served here): called members only.
package app.dispatch3;

/** Where an extractor sends its tracks. */
public interface s0_2 {
}
