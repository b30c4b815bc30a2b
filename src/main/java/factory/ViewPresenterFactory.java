package factory;

import java.lang.annotation.Annotation;

/**
 * Makes the presenter a view class names in its presenter-binding annotation, or none when the
 * class has no such annotation.
 */
public class ViewPresenterFactory {
    public final Class<?> presenterClass;

    public ViewPresenterFactory(Class<?> presenterClass) {
        this.presenterClass = presenterClass;
    }

    public static ViewPresenterFactory forClass(Class<?> viewClass) {
        for (Class<?> c = viewClass; c != null; c = c.getSuperclass()) {
            for (Annotation annotation : c.getDeclaredAnnotations()) {
                String name = annotation.annotationType().getSimpleName();
                if (name.equals("PresenterBinding") || name.equals("RequiresPresenter")) {
                    try {
                        Object value = annotation.annotationType().getMethod("value").invoke(annotation);
                        return new ViewPresenterFactory((Class<?>) value);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Unreadable presenter binding on " + c.getName(), e);
                    }
                }
            }
        }
        return null;
    }

    public Object createPresenter() {
        try {
            return presenterClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create presenter " + presenterClass.getName(), e);
        }
    }
}
