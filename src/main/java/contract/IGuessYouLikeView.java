package contract;

import android.content.Context;

public interface IGuessYouLikeView {
    Context getContext();
}
