package proto;

/** A message that can be written as bytes. */
public interface SerializableMessage {
    byte[] toByteArray();
}
