package language;

import presenter.BasePresenter;

/** The presenter of the choose-language screen. */
public interface LanguagePresenter extends BasePresenter {
}
