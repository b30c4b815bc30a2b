package app.core;

/** Checked exception carrying a message. */
public final class ConfigException extends Exception {

  public ConfigException(String message) {
    super(message);
  }
}
