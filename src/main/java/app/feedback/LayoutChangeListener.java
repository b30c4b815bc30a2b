/*
 * Reacts to view layout changes on behalf of one of several targets, chosen by the kind passed to
 * the constructor, and casts the stored Object to the type that kind expects. Some kinds keep a
 * focused feedback field visible when the layout shrinks, or restart a coroutine with the new
 * bounds. Others move a showing popup to follow its resized anchor, or re-post a carousel update.
 * Kinds 3, 6 and the default case share one measuring routine. It compares the free space inside a
 * container with the space its top bar, bottom bar and side controls need, stores the resulting
 * minimal-mode flag on the target, and posts follow-up layout tasks to the view's message queue
 * instead of running them inside the layout callback.
 */
package app.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import adlayout.LayoutChangeTracker;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.e0_2;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import kotlinx.coroutines.Job;
import coroutines.CoroutineBuilders;
import kotlinx.coroutines.JobSupport;

import grid.LaunchScope;

import playback.ControlsLayoutTask;
import playback.ControlsViewHolder;
import playback.PlaybackFragment;

import player.ui.OverflowAnimator;
import player.ui.OverflowLayoutTask;
import player.ui.TrackSelectionDialogFragment;

import speed.SpeedControlsLayoutTask;
import speed.SpeedSettingsPopup;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public LayoutChangeListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Any kind outside 0 to 7 falls into the default case, which expects a ControlsViewHolder
        // whose controlView is a SpeedSettingsPopup.
        switch (this.kind) {
            case 0: {
                AdvancedFeedbackActivity activity = (AdvancedFeedbackActivity) this.target;
                // The layout shrank (keyboard shown): keep the focused contact field in view
                if (bottom < oldBottom) {
                    if (activity.contactEdit.isFocused()) {
                        // 130 is View.FOCUS_DOWN, so the scroll view jumps to its bottom, and only
                        // while the contact field has focus.
                        activity.scrollView.fullScroll(130);
                    }
                }
                return;
            }
            case 1: {
                LayoutChangeTracker tracker = (LayoutChangeTracker) this.target;
                // The previous job is null on the first layout; afterwards it is cancelled first,
                // so only the coroutine for the latest bounds keeps running.
                Job job = (JobSupport) tracker.job;
                if (job != null) {
                    job.cancel(null);
                }
                // The new job is stored on the tracker so the next layout change can cancel it.
                tracker.job = CoroutineBuilders.launch((LaunchScope) tracker.scope, null, null, new e0_2(tracker, left, top, right, bottom, null), 3);
                return;
            }
            case 2: {
                TrackSelectionDialogFragment controlView = (TrackSelectionDialogFragment) this.target;
                int popupMargin = controlView.popupMargin;
                PopupWindow popupWindow = controlView.popupWindow;
                // Only a real size change counts, measured as width and height rather than
                // position, so a view that just moves with the same size is ignored. A hidden
                // popup is left alone.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.updatePopupSize();
                    // Width and height of -1 keep the popup's current size, and the offsets are
                    // taken from the anchor's bottom-left corner. For a 1080 px wide control, a
                    // 400 x 300 popup and a margin of 16 this gives x = 664 and y = -316, so the
                    // popup's right edge sits 16 px inside the control and its bottom sits 16 px
                    // above the anchor's bottom.
                    popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - popupMargin, -popupWindow.getHeight() - popupMargin, -1, -1);
                }
                return;
            }
            case 3: {
                OverflowAnimator overflowAnimator = (OverflowAnimator) this.target;
                View parentView = overflowAnimator.parentView;
                // Free space is the parent's size minus its padding on both sides; a 1000 px wide
                // parent with 24 px padding on each side leaves 952.
                int availableWidth = parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight();
                int availableHeight = parentView.getHeight() - parentView.getPaddingBottom() - parentView.getPaddingTop();
                View bottomBar = overflowAnimator.bottomBar;
                int bottomBarOuterWidth = OverflowAnimator.getWidthWithMargins(bottomBar);
                int bottomBarHorizontalPadding;
                if (bottomBar != null) {
                    int paddingLeft = bottomBar.getPaddingLeft();
                    bottomBarHorizontalPadding = bottomBar.getPaddingRight() + paddingLeft;
                } else {
                    bottomBarHorizontalPadding = 0;
                }
                // The bar's own horizontal padding is taken off its outer width, so padding does
                // not count toward the width the controls need.
                int bottomBarWidth = bottomBarOuterWidth - bottomBarHorizontalPadding;
                int bottomBarOuterHeight;
                // A missing bottom bar contributes zero height, and margins are added only when
                // the layout params carry them.
                if (bottomBar == null) {
                    bottomBarOuterHeight = 0;
                } else {
                    bottomBarOuterHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        bottomBarOuterHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int bottomBarVerticalPadding;
                if (bottomBar != null) {
                    int paddingTop = bottomBar.getPaddingTop();
                    bottomBarVerticalPadding = bottomBar.getPaddingBottom() + paddingTop;
                } else {
                    bottomBarVerticalPadding = 0;
                }
                // Vertical padding is removed the same way, so the height check uses the bottom
                // bar's content height plus margins.
                int bottomBarHeight = bottomBarOuterHeight - bottomBarVerticalPadding;
                int startControlsWidth = OverflowAnimator.getWidthWithMargins(overflowAnimator.startControls);
                // The required width is whichever is larger: the bottom bar's content width, or
                // the start and end control groups laid side by side. A 880 px bar with 300 and
                // 400 px groups needs 880 px.
                int requiredWidth = Math.max(bottomBarWidth, OverflowAnimator.getWidthWithMargins(overflowAnimator.endControls) + startControlsWidth);
                View topBar = overflowAnimator.topBar;
                int topBarHeight;
                if (topBar == null) {
                    topBarHeight = 0;
                } else {
                    topBarHeight = topBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        topBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Minimal mode when the bars no longer fit into the available space
                boolean minimalMode;
                // Both tests are strict. With 952 px free against 880 required, and 600 px free
                // height against a 100 px top bar counted twice plus an 80 px bottom bar (280),
                // the controls fit and minimal mode stays off. If either side is exactly equal,
                // minimal mode is switched on.
                if (availableWidth > requiredWidth && availableHeight > topBarHeight * 2 + bottomBarHeight) {
                    minimalMode = false;
                } else {
                    minimalMode = true;
                }
                // The mode-switch task is posted only when the flag actually flips, so repeated
                // layouts of the same size do not queue duplicate work.
                if (overflowAnimator.minimalMode != minimalMode) {
                    overflowAnimator.minimalMode = minimalMode;
                    view.post(new OverflowLayoutTask(overflowAnimator, 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                // The flag has already been updated, so a switch into minimal mode on this same
                // pass suppresses the width-change task.
                if (!overflowAnimator.minimalMode && widthChanged) {
                    view.post(new OverflowLayoutTask(overflowAnimator, 2));
                }
                return;
            }
            case 4: {
                CarouselLayoutManager manager = (CarouselLayoutManager) this.target;
                // Posting happens only on a size change; a pure move leaves the carousel alone.
                if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                    view.post(new com.unity3d.services.banners.a_2(manager, 29));
                }
                return;
            }
            case 5: {
                PlaybackFragment controlView = (PlaybackFragment) this.target;
                int popupMargin = controlView.popupMargin;
                PopupWindow popupWindow = controlView.popupWindow;
                // Same popup repositioning as in case 2, for a PlaybackFragment target with the
                // same margin and offset arithmetic.
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.updatePopupSize();
                    popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - popupMargin, -popupWindow.getHeight() - popupMargin, -1, -1);
                }
                return;
            }
            case 6: {
                ControlsViewHolder holder = (ControlsViewHolder) this.target;
                // The holder's controlView is cast to PlaybackFragment and then measured as a
                // plain View, so that field must hold a PlaybackFragment for this kind.
                View controlView = (PlaybackFragment) holder.controlView;
                int availableWidth = controlView.getWidth() - controlView.getPaddingLeft() - controlView.getPaddingRight();
                int availableHeight = controlView.getHeight() - controlView.getPaddingBottom() - controlView.getPaddingTop();
                View bottomBar = holder.bottomBar;
                // The measurement from here to the mode decision mirrors case 3, but uses the
                // holder's bars and control groups and its static width helper.
                int bottomBarOuterWidth = ControlsViewHolder.getWidthWithMargins(bottomBar);
                int bottomBarHorizontalPadding;
                if (bottomBar != null) {
                    int paddingLeft = bottomBar.getPaddingLeft();
                    bottomBarHorizontalPadding = bottomBar.getPaddingRight() + paddingLeft;
                } else {
                    bottomBarHorizontalPadding = 0;
                }
                int bottomBarWidth = bottomBarOuterWidth - bottomBarHorizontalPadding;
                int bottomBarOuterHeight;
                if (bottomBar == null) {
                    bottomBarOuterHeight = 0;
                } else {
                    bottomBarOuterHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        bottomBarOuterHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int bottomBarVerticalPadding;
                if (bottomBar != null) {
                    int paddingTop = bottomBar.getPaddingTop();
                    bottomBarVerticalPadding = bottomBar.getPaddingBottom() + paddingTop;
                } else {
                    bottomBarVerticalPadding = 0;
                }
                int bottomBarHeight = bottomBarOuterHeight - bottomBarVerticalPadding;
                int startControlsWidth = ControlsViewHolder.getWidthWithMargins(holder.startControls);
                int requiredWidth = Math.max(bottomBarWidth, ControlsViewHolder.getWidthWithMargins(holder.endControls) + startControlsWidth);
                View topBar = holder.topBar;
                int topBarHeight;
                if (topBar == null) {
                    topBarHeight = 0;
                } else {
                    topBarHeight = topBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        topBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Minimal mode when the bars no longer fit into the available space
                boolean minimalMode;
                // Same strict fit test as case 3: equal free and needed space still counts as not
                // fitting.
                if (availableWidth > requiredWidth && availableHeight > topBarHeight * 2 + bottomBarHeight) {
                    minimalMode = false;
                } else {
                    minimalMode = true;
                }
                if (holder.minimalMode != minimalMode) {
                    holder.minimalMode = minimalMode;
                    // The follow-ups here are ControlsLayoutTask instances, with kind 1 for a mode
                    // flip and kind 2 for a width change outside minimal mode.
                    view.post(new ControlsLayoutTask(holder, 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!holder.minimalMode && widthChanged) {
                    view.post(new ControlsLayoutTask(holder, 2));
                }
                return;
            }
            case 7: {
                SpeedSettingsPopup controlView = (SpeedSettingsPopup) this.target;
                int popupMargin = controlView.popupMargin;
                PopupWindow popupWindow = controlView.popupWindow;
                if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) && popupWindow.isShowing()) {
                    controlView.updatePopupSize();
                    popupWindow.update(view, controlView.getWidth() - popupWindow.getWidth() - popupMargin, -popupWindow.getHeight() - popupMargin, -1, -1);
                }
                return;
            }
            default: {
                ControlsViewHolder holder = (ControlsViewHolder) this.target;
                // The default case expects the holder's controlView to be a SpeedSettingsPopup, so
                // a holder used with kind 6 cannot be reused here with the same view.
                View controlView = (SpeedSettingsPopup) holder.controlView;
                int availableWidth = controlView.getWidth() - controlView.getPaddingLeft() - controlView.getPaddingRight();
                int availableHeight = controlView.getHeight() - controlView.getPaddingBottom() - controlView.getPaddingTop();
                View bottomBar = holder.bottomBar;
                // Outer widths here come from getWidthIncludingMargins rather than
                // getWidthWithMargins; the rest of the arithmetic matches cases 3 and 6.
                int bottomBarOuterWidth = ControlsViewHolder.getWidthIncludingMargins(bottomBar);
                int bottomBarHorizontalPadding;
                if (bottomBar != null) {
                    int paddingLeft = bottomBar.getPaddingLeft();
                    bottomBarHorizontalPadding = bottomBar.getPaddingRight() + paddingLeft;
                } else {
                    bottomBarHorizontalPadding = 0;
                }
                int bottomBarWidth = bottomBarOuterWidth - bottomBarHorizontalPadding;
                int bottomBarOuterHeight;
                if (bottomBar == null) {
                    bottomBarOuterHeight = 0;
                } else {
                    bottomBarOuterHeight = bottomBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = bottomBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        bottomBarOuterHeight += params.topMargin + params.bottomMargin;
                    }
                }
                int bottomBarVerticalPadding;
                if (bottomBar != null) {
                    int paddingTop = bottomBar.getPaddingTop();
                    bottomBarVerticalPadding = bottomBar.getPaddingBottom() + paddingTop;
                } else {
                    bottomBarVerticalPadding = 0;
                }
                int bottomBarHeight = bottomBarOuterHeight - bottomBarVerticalPadding;
                int startControlsWidth = ControlsViewHolder.getWidthIncludingMargins(holder.startControls);
                int requiredWidth = Math.max(bottomBarWidth, ControlsViewHolder.getWidthIncludingMargins(holder.endControls) + startControlsWidth);
                View topBar = holder.topBar;
                int topBarHeight;
                if (topBar == null) {
                    topBarHeight = 0;
                } else {
                    topBarHeight = topBar.getHeight();
                    ViewGroup.LayoutParams layoutParams = topBar.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                        topBarHeight += params.topMargin + params.bottomMargin;
                    }
                }
                // Minimal mode when the bars no longer fit into the available space
                boolean minimalMode;
                // The strict fit test is repeated, so a tie in width or height selects minimal
                // mode.
                if (availableWidth > requiredWidth && availableHeight > topBarHeight * 2 + bottomBarHeight) {
                    minimalMode = false;
                } else {
                    minimalMode = true;
                }
                if (holder.minimalMode != minimalMode) {
                    holder.minimalMode = minimalMode;
                    // Follow-ups for this kind are SpeedControlsLayoutTask instances, posted on
                    // the same flip and width-change conditions as the other two measuring cases.
                    view.post(new SpeedControlsLayoutTask(holder, 1));
                }
                boolean widthChanged = right - left != oldRight - oldLeft;
                if (!holder.minimalMode && widthChanged) {
                    view.post(new SpeedControlsLayoutTask(holder, 2));
                }
                return;
            }
        }
    }
}
