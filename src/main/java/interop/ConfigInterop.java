package interop;

// Remote config as other components reach it.
public interface ConfigInterop {
}
