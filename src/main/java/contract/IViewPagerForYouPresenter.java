package contract;

import app.callback2.ForYouTaskListener;

public interface IViewPagerForYouPresenter extends ForYouTaskListener {
}
