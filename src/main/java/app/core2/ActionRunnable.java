/*
 * Runs one of three UI or playback actions, chosen by kind and fixed at construction. Kind 0
 * clears an AtomicBoolean and then passes isOnSurface and shouldUpdate to
 * PlaybackComponent.updateWakeLock for the holder's owner. Kind 1 sets the favorite icon on the
 * drama exit confirmation fragment and, if shouldUpdate is set, queues an ExitFavoriteUpdateTask
 * on ThreadPools.background. Any other kind does the same for the guess-you-like fragment, using
 * FavoriteToggleTask. The runtime types of target and obj must match kind, because each branch
 * casts them without checking.
 */
package app.core2;

import android.content.Context;

import androidx.viewpager2.widget.ViewPager2;

import app.callback2.ContextListenerE;
import app.callback2.ContextListenerI;
import app.callback2.TaskListenerD;
import app.callback2.TaskListenerH;
import app.model.DramaItem;
import app.drama.tasks.ExitFavoriteUpdateTask;
import app.drama.tasks.FavoriteToggleTask;
import app.drama.ui.DramaExitConfirmationFragment;
import app.drama.ui.GuessYouLikeFragment;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import mvp.BasePresenter;
import app.playback.PlaybackComponent;
import app.ixdatra.ui.RecommendAdapter;
import app.wakelock.WakeLockHolder;

import com.facebook.applinks.a_2;
import com.telrazo.presenters.DramaExitConfirmationPresenter;
import com.telrazo.presenters.GuessYouLikePresenter;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import one.drama.shorts.R;

public final class ActionRunnable implements Runnable {
    /**
     * This is a WakeLockHolder for kind 0, a DramaExitConfirmationPresenter for kind 1 and a
     * GuessYouLikePresenter for any other kind.
     */
    public final Object target;

    /**
     * This is an AtomicBoolean for kind 0; for the other kinds it is the String id of the drama
     * item.
     */
    public final Serializable obj;

    public final int kind;
    /**
     * For kind 0 this is passed as the second argument of updateWakeLock; for the other kinds true
     * selects the highlighted favorite icon and false the plain one.
     */
    public final boolean isOnSurface;

    /**
     * For the favorite branches this decides whether a background task is started. In kind 1,
     * false also limits the icon change to the case where the pager shows the matching item.
     */
    public final boolean shouldUpdate;

    /**
     * This constructor always produces kind 0, the wake lock branch.
     */
    public ActionRunnable(WakeLockHolder target, AtomicBoolean obj, boolean isOnSurface, boolean shouldUpdate) {
        kind = 0;
        this.target = target;
        this.obj = obj;
        this.isOnSurface = isOnSurface;
        this.shouldUpdate = shouldUpdate;
    }


    /**
     * A kind of 1 selects the exit-confirmation branch, and values other than 0 or 1 select the
     * guess-you-like branch.
     */
    public ActionRunnable(BasePresenter target, boolean isOnSurface, String obj, boolean shouldUpdate, int kind) {
        this.kind = kind;
        this.target = target;
        this.obj = obj;
        this.isOnSurface = isOnSurface;
        this.shouldUpdate = shouldUpdate;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                WakeLockHolder target1 = (WakeLockHolder) target;
                AtomicBoolean obj1 = (AtomicBoolean) obj;
                // The flag is cleared before updateWakeLock runs, so anything that reads it during
                // that call already sees false.
                obj1.set(false);
                PlaybackComponent.updateWakeLock((PlaybackComponent) target1.owner, isOnSurface, shouldUpdate);
                break;

            case 1:

                DramaExitConfirmationPresenter target2 = (DramaExitConfirmationPresenter) target;
                String obj2 = (String) obj;
                final AppLogger2 LOG = DramaExitConfirmationPresenter.LOG;
                ContextListenerE retainedView = (ContextListenerE) target2.view;
                // If the view is gone or has no Context, the branch does nothing: no icon change
                // and no task.
                if (retainedView != null && retainedView.getContext() != null) {
                    DramaExitConfirmationFragment fragment = (DramaExitConfirmationFragment) retainedView;
                    a_2 presenter = fragment.presenter;

                    // The match check runs only when both adapter and contentPager are non-null;
                    // if either is null, the icon is updated anyway.
                    if (!shouldUpdate) {
                        // Only update the icon while the matching item is shown.
                        RecommendAdapter adapter = fragment.adapter;
                        if (adapter != null) {
                            ViewPager2 contentPager = fragment.contentPager;
                            if (contentPager != null) {
                                DramaItem item = adapter.getItem(contentPager.getCurrentItem());
                                if (item == null || !obj2.equals(item.getId())) {
                                    // This break leaves the whole switch, so the icon stays
                                    // unchanged when the shown item is null or its id differs from
                                    // obj2.
                                    break;
                                }
                            }
                        }
                    }
                    // The highlighted icon goes with task state 1 and the plain icon with task
                    // state 0 in the else branch.
                    if (isOnSurface) {
                        fragment.favIcon.setImageResource(R.drawable.dr_icon_drama_exit_fav_h);
                        if (shouldUpdate) {
                            // on
                            DramaExitConfirmationPresenter exitPresenter = (DramaExitConfirmationPresenter) ((TaskListenerD) presenter.S());
                            ContextListenerE exitView = (ContextListenerE) exitPresenter.view;
                            if (exitView != null && exitView.getContext() != null) {
                                Context context = exitView.getContext();
                                // The final argument, 1 here and 0 in the else branch, carries the
                                // favorite state chosen by isOnSurface.
                                ExitFavoriteUpdateTask task = new ExitFavoriteUpdateTask(exitPresenter, context, obj2, 1);
                                // The update runs on the shared background pool, so run() returns
                                // as soon as the task is queued.
                                ThreadPools.background.execute(task);
                            }
                        }
                    } else {
                        fragment.favIcon.setImageResource(R.drawable.dr_icon_drama_exit_fav);
                        if (shouldUpdate) {
                            //off
                            DramaExitConfirmationPresenter exitPresenter = (DramaExitConfirmationPresenter) ((TaskListenerD) presenter.S());
                            ContextListenerE exitView = (ContextListenerE) exitPresenter.view;
                            if (exitView != null && exitView.getContext() != null) {
                                Context context = exitView.getContext();
                                ExitFavoriteUpdateTask task = new ExitFavoriteUpdateTask(exitPresenter, context, obj2, 0);
                                ThreadPools.background.execute(task);
                            }
                        }
                    }
                }
                break;

            default:

                GuessYouLikePresenter target3 = (GuessYouLikePresenter) target;
                String obj3 = (String) obj;
                final AppLogger2 LOG3 = GuessYouLikePresenter.LOG;
                ContextListenerI contextListener = (ContextListenerI) target3.view;
                if (contextListener != null && contextListener.getContext() != null) {
                    GuessYouLikeFragment guessYouLikeFragment = (GuessYouLikeFragment) contextListener;

                    if (isOnSurface) {
                        guessYouLikeFragment.favIcon.setImageResource(R.drawable.dr_icon_drama_exit_fav_h);
                    } else {
                        // The plain icon here is a different drawable from the plain icon in the
                        // exit branch, while the highlighted icon is shared.
                        guessYouLikeFragment.favIcon.setImageResource(R.drawable.dr_icon_you_might_like_fav);
                    }

                    if (shouldUpdate) {
                        TaskListenerH taskListener = (TaskListenerH) guessYouLikeFragment.presenter.S();
                        // The sent state is the inverse of isOnSurface: a highlighted icon (true)
                        // sends favorite=false, whereas the exit branch sends 1 in that case.
                        boolean favorite = !isOnSurface;
                        GuessYouLikePresenter likePresenter = (GuessYouLikePresenter) taskListener;
                        ContextListenerI likeView = (ContextListenerI) likePresenter.view;
                        if (likeView != null && likeView.getContext() != null) {
                            Context context = likeView.getContext();
                            // The argument order differs from ExitFavoriteUpdateTask: the boolean
                            // comes before the item id.
                            FavoriteToggleTask task = new FavoriteToggleTask(likePresenter, context, favorite, obj3);
                            ThreadPools.background.execute(task);
                        }
                    }
                }
                break;

        }
    }
}
