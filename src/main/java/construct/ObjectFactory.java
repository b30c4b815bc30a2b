package construct;

/** Makes an object. */
public interface ObjectFactory {
    Object create();
}
