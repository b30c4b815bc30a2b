package contract;

import android.content.Context;

public interface IViewPagerForYouView {
    Context getContext();
}
