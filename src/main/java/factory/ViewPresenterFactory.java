package factory;

import java.util.function.Supplier;

import lottie.cache.NotificationContextHolder;

// Makes the presenter a screen class names with @PresenterBinding; a screen naming none gets no
// presenter.
public final class ViewPresenterFactory {
    private final Supplier<Object> supplier;

    private ViewPresenterFactory(Supplier<Object> supplier) {
        this.supplier = supplier;
    }

    public static ViewPresenterFactory forClass(Class<?> screenClass) {
        return new ViewPresenterFactory(NotificationContextHolder.presenterFactoryFor(screenClass));
    }

    public Object createPresenter() {
        return supplier == null ? null : supplier.get();
    }
}
