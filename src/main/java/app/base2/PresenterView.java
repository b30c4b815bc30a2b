package app.base2;

/**
 * A screen a presenter attaches to. It is the view type each presenter family names, so a
 * presenter of any of them can attach to these screens.
 */
public interface PresenterView extends base.PresenterView, views.PresenterView, mvpview.PresenterView, rt.f_2 {
}
