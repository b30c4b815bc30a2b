// Stand-in for an obfuscated media/ads library interface (not served here): called members only.
package pu;

/** An event with its key (a()). */
public interface e_2 {
    Object a();
}
