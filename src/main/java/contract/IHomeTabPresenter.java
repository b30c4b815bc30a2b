package contract;

/** The presenter of the home tab. */
public interface IHomeTabPresenter {
}
