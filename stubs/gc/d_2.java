// Stand-in for an obfuscated Glide class (this copy is not served here): called members only.
package gc;

/** Transcodes a resource into another resource. */
public interface d_2 {
    ub.z_2<?> q(ub.z_2<?> resource, sb.k_2 options);
}
