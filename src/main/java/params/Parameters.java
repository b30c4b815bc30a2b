package params;

// Parameters of a cryptographic primitive, without key material.
public abstract class Parameters {
    public abstract boolean hasIdRequirement();
}
