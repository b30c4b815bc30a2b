package mvp;

// A screen that has a presenter.
public interface Presentable {
}
