package app.time;

public interface TimeProvider {
    long getTime();
}
