package app.ui;

/** Marks a layer that intercepts input before its children. */
public interface InputInterceptor {
}
