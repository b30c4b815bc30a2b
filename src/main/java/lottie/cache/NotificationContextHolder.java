package lottie.cache;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import app.adsdk.AdSdkUtils;
import app.playback2.PlaybackListener;
import app.playback2.PlayerSession;

// Holds the object a callback acts for (the app delegate for notifications, a playback session
// for player events, the listener of a rewarded ad) and makes presenter factories for screens.
public final class NotificationContextHolder implements PlaybackListener {
    public final Object delegate;
    public Object listener;

    public NotificationContextHolder(Object delegate) {
        this.delegate = delegate;
    }

    // For a playback session, the promotion is passed on to the session's own listener.
    @Override
    public void onPromoted(AdSdkUtils item) {
        if (delegate instanceof PlayerSession && ((PlayerSession) delegate).listener != null) {
            ((PlayerSession) delegate).listener.onPromoted(item);
        }
    }

    // A factory making the presenter named by the screen class's @PresenterBinding, or null
    // when the class names none.
    public static sa.d_2 presenterFactoryFor(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null; c = c.getSuperclass()) {
            for (Annotation annotation : c.getDeclaredAnnotations()) {
                String name = annotation.annotationType().getSimpleName();
                if (!name.equals("PresenterBinding") && !name.equals("RequiresPresenter") && !name.equals("CreatePresenter") && !name.equals("BindPresenter")) {
                    continue;
                }
                try {
                    Method value = annotation.annotationType().getMethod("value");
                    return new sa.d_2((Class<?>) value.invoke(annotation));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }
}
