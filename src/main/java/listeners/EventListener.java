package listeners;

/** Marker of the merged callback classes that take player events. */
public interface EventListener {
}
