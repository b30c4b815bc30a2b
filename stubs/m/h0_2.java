// Stand-in for an obfuscated appcompat class (the twilight state; not served under this name): called members only.
package m;

/** The twilight state a twilight manager starts with: nothing is known yet. */
public final class h0_2 {
}
