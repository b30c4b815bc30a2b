package presenter;

import language.LanguagePresenter;

/** The plain presenter of the app's own screens that need no presenter logic of their own. */
public interface ActivityPresenter extends mvp.Presenter, LanguagePresenter {
}
