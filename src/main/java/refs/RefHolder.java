package refs;

/** Holds a reference to an object its owner acts on. */
public class RefHolder {
    public final Object ref;

    public RefHolder(Object ref) {
        this.ref = ref;
    }
}
