package ads;

// Events of one shown full-screen ad; app-open callbacks are one kind of it.
public interface AdEventCallback {
}
