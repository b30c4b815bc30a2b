package spans;

/** Text that carries spans of its own. */
public interface SpannableText extends CharSequence {
}
