/*
 * A final subclass of the Glide type f_2 that adds no members.
 */
package grid;

public final class CustomRequestOptions extends com.bumptech.glide.f_2 {
}
