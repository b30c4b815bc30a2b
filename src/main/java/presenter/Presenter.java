package presenter;

/** A presenter a presentable screen holds. */
public interface Presenter {
}
