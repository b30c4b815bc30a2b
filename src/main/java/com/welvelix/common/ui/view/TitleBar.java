/*
 * Implements a themed app bar with three modes (View, Edit and Search) that share one inflated
 * layout, and shows exactly one mode container at a time. The constructor reads colors, alpha,
 * button background and elevation from styled attributes, inflates the layout and binds each
 * mode's child views into holder objects. Callers set titleMode, titles, leftButtonInfo and the
 * button lists, then refreshLayout pushes that state to the views. It does so in order: container
 * visibility, background, title, then refreshButtons (which uses bindRightButton and
 * bindMoreButton), elevation, status-bar icon color and inset padding. setTitleMode switches
 * modes: it records the previous mode, reruns refreshLayout, and moves keyboard focus to or from
 * the search field.
 */
package com.welvelix.common.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.push.SwitchingCallback;

import app.drama.ui.SwitchClickListener;

import com.ss.mediakit.net.f_2;

import drawable.DrawableUtils;

import app.core6.ComponentHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.feedback.MultiClickListener;
import app.feedback.TextChangeWatcher;

import app.lifecycle.AppLogger2;

import logs.LogUtils;

import m3.b_2;

import one.drama.shorts.R;


import text.TextInfo;

import theme.ThemeAttrUtils;
import theme.TitleBarStyleable;

import titlebar.ButtonClickHandler;
import titlebar.LeftButtonInfo;
import titlebar.LongClickHandler;
import titlebar.ModeViews;
import titlebar.ProfileClickSource;
import titlebar.SearchActionListener;
import titlebar.TitleBarConfigure;
import titlebar.TitleMode;

import androidx.core.view.WindowInsetsControllerCompat;
import u3.n0;

import app.misc.AppConstants;
import app.misc.DimensionUtils;

/**
 * Extends FrameLayout so the inflated title bar layout becomes this view's own child content; all
 * three mode containers live inside this single view.
 */
public class TitleBar extends FrameLayout {
    /**
     * One static logger shared by every instance, used for inset and status-bar messages.
     */
    public static final AppLogger2 logger = new AppLogger2("TitleBar");

    /**
     * Built first in the constructor, before any attribute is read or view is inflated, with a
     * reference to this bar; handed out by getConfigure.
     */
    public final TitleBarConfigure configure;

    public PopupWindow popupWindow;
    /**
     * Null hides the view-mode left button, and refreshLayout then gives the title and subtitle a
     * 15dp start padding instead.
     */
    public LeftButtonInfo leftButtonInfo;
    /**
     * Starts in View mode; change it through setTitleMode so that previousTitleMode, the layout
     * and the keyboard stay in step.
     */
    public TitleMode titleMode = TitleMode.View;
    /**
     * Null until the first real mode change; afterwards it holds the mode that was active before
     * the latest switch.
     */
    public TitleMode previousTitleMode = null;

    public int titleBgColor;
    public int titleButtonColor;
    /**
     * Image alpha from 0 to 255 for the title buttons; stays fully opaque at 255 unless the style
     * sets it.
     */
    public int buttonAlpha = 255;
    /**
     * Zero means no custom button background; refreshButtons and bindRightButton test for 0 before
     * applying it.
     */
    public final int titleButtonBackgroundRes;
    public int titleTextColor;
    public final int subtitleTextColor;
    public final int editTitleButtonColor;
    /**
     * Not final because setEditTitleBackgroundColor can replace it after construction.
     */
    public int editTitleBgColor;
    public final int editTitleTextColor;
    /**
     * Read from the style at construction and applied to the view on every refreshLayout.
     */
    public float elevation;
    /**
     * Button sources for View and Search modes; the field is not final, so the code that reads it
     * checks for null first.
     */
    public ArrayList buttonItems = new ArrayList();
    /**
     * Button sources read only while the bar is in Edit mode.
     */
    public final ArrayList editButtonItems = new ArrayList();
    /**
     * inflate with this as root and attaching returns the root, so this reference is the TitleBar
     * itself and padding set on it pads the whole bar.
     */
    public final View rootView;
    public final ModeViews viewModeBar;
    public final ModeViews editModeBar;
    public final ComponentHolder searchModeBar;
    /**
     * Maps positive button ids to their ProfileClickSource. In View mode it is rebuilt from every
     * item; in Edit mode it is appended to without clearing.
     */
    public final SparseArray titleButtonsById = new SparseArray<>();
    /**
     * Last insets passed to applyInsets, kept so that every refreshLayout can reapply them; null
     * until the first call.
     */
    public b_2 windowInsets;

    public final int invalidId = -1;
    public int bottomPadding;
    public int leftPadding;
    public int rightPadding;
    public int topPadding;

    /**
     * Always true, so every refreshLayout ends by registering a SwitchingCallback through n0.c.
     */
    public final boolean applyInsetsOnLayout = true;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        configure = new TitleBarConfigure(this);

        // Indices below refer to the title bar's styleable attributes.
        TypedArray a = context.obtainStyledAttributes(attrs, TitleBarStyleable.attrs, 0, 0);

        // The default background is resolved through ThemeAttrUtils from the primary background
        // theme attribute, with the title-bar color resource as its fallback argument; a value at
        // style index 7 overrides both.
        titleBgColor = a.getColor(
                7,
                getContext().getColor(ThemeAttrUtils.resolveAttr(R.attr.colorThTitleBarBgPrimary, context, R.color.th_title_bar_title_bg)));
        titleButtonColor = a.getColor(10, context.getColor(R.color.th_title_bar_title_button));
        // 255 when the style leaves the attribute unset, so buttons are opaque by default.
        buttonAlpha = a.getInt(8, 255);
        // 0 when unset, which the button code treats as "no custom background".
        titleButtonBackgroundRes = a.getResourceId(9, 0);
        titleTextColor = a.getColor(11, context.getColor(R.color.th_title_bar_title_text));
        subtitleTextColor = a.getColor(6, context.getColor(R.color.th_title_bar_subtitle_text));
        editTitleButtonColor = a.getColor(1, context.getColor(R.color.th_title_bar_edit_title_button));
        editTitleBgColor = a.getColor(0, context.getColor(R.color.th_title_bar_edit_title_bg));
        editTitleTextColor = a.getColor(2, context.getColor(R.color.th_title_bar_edit_title_button));

        int defaultColor = context.getColor(R.color.th_title_bar_popup_menu_item_splitter);
        a.getColor(4, defaultColor);

        defaultColor = context.getResources().getDimensionPixelSize(R.dimen.th_popup_menu_item_splitter_height);
        a.getDimensionPixelSize(5, defaultColor);

        float defaultElevation = getResources().getDimension(R.dimen.th_title_elevation);
        // Falls back to the th_title_elevation dimension when the style gives no elevation.
        elevation = a.getDimension(3, defaultElevation);

        // Must come after the last read; a recycled TypedArray throws if it is read again.
        a.recycle();

        // Attaches the layout to this view, so the mode containers can be looked up from it by id.
        rootView = LayoutInflater.from(context).inflate(R.layout.th_title_bar, this);
        viewModeBar = new ModeViews();
        // The view and edit containers share the same child ids, so one binder fills both holders.
        bindBarViews(viewModeBar, rootView.findViewById(R.id.mode_view));
        editModeBar = new ModeViews();
        bindBarViews(editModeBar, rootView.findViewById(R.id.mode_edit));

        searchModeBar = new ComponentHolder(16, false);
        View searchModeView = rootView.findViewById(R.id.mode_search);
        // The search holder's slots are the container (primary), exit button (secondary), search
        // field (tertiary) and clear button (quaternary); the casts below rely on this order.
        searchModeBar.primary = searchModeView;
        searchModeBar.secondary = (ImageView) searchModeView.findViewById(R.id.th_btn_exit);
        searchModeBar.tertiary = (EditText) searchModeView.findViewById(R.id.th_et_search);
        searchModeBar.quaternary = (ImageView) searchModeView.findViewById(R.id.th_btn_clear_search);
        ((ImageView) searchModeBar.secondary).setOnClickListener(new ButtonClickHandler(this, 1));
        ((ImageView) searchModeBar.quaternary).setOnClickListener(new MultiClickListener(13, this, searchModeBar));
        ((EditText) searchModeBar.tertiary).addTextChangedListener(new TextChangeWatcher(this, 2));
        ((EditText) searchModeBar.tertiary).setOnEditorActionListener(new SearchActionListener(this, searchModeBar));
    }

    /**
     * Static so it can fill any ModeViews from a container. It only stores view references and
     * sets no content, colors or listeners apart from the progress tint.
     */
    public static void bindBarViews(ModeViews modeViews, View v) {
        modeViews.view = v;
        modeViews.leftButton = v.findViewById(R.id.th_btn_title_left_button);
        modeViews.leftHighlightDot = v.findViewById(R.id.th_iv_left_button_highlight_dot);
        ProgressBar progressBar = v.findViewById(R.id.th_progress_bar);
        if (progressBar != null) {
            // A container layout may lack a progress bar, so only a found one gets its spinner
            // tinted with a fixed color; SRC_IN keeps the drawable's shape and replaces its color.
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#AAffffff"), PorterDuff.Mode.SRC_IN);
        }
        modeViews.titleContainer = v.findViewById(R.id.th_v_title);
        modeViews.titleText = v.findViewById(R.id.th_tv_title);
        modeViews.subtitleText = v.findViewById(R.id.th_tv_subtitle);
        modeViews.endIcon = v.findViewById(R.id.th_iv_title_end_icon);
        modeViews.rightButtonContainer = v.findViewById(R.id.ll_right_button_container);
    }

    /**
     * Pads left, top and right from the first three inset values and keeps the bottom at 0; the
     * fourth value only goes to the log. Null insets leave the padding and the stored insets
     * unchanged.
     */
    public final void applyInsets(b_2 insets) {
        if (rootView != null && insets != null) {
            int left = insets.a;
            int top = insets.b;
            int right = insets.c;
            rootView.setPadding(left, top, right, 0);
            // Stored so that refreshLayout can reapply the same padding after a mode change.
            windowInsets = insets;

            StringBuilder sb = new StringBuilder("refreshInsetsPadding, left: ");
            sb.append(left);
            sb.append(", top: ");
            sb.append(top);
            sb.append(", right: ");
            sb.append(right);
            sb.append(", bottom: ");
            int bottom = insets.d;
            LogUtils.logInsets(sb, bottom, logger);
        }
    }

    /**
     * Edit mode reads editButtonItems, while View and Search both read buttonItems. Returns a new
     * list with only the visible items, in their original order; it is empty when the source is
     * null or every item is hidden.
     */
    private List<ProfileClickSource> getButtonItems() {
        ArrayList buttonItems;
        if (titleMode == TitleMode.Edit) {
            buttonItems = this.editButtonItems;
        } else {
            buttonItems = this.buttonItems;
        }

        ArrayList visibleButtonItem = new ArrayList();
        if (buttonItems != null) {
            int N = buttonItems.size();

            for (int i = 0; i < N; i++) {
                ProfileClickSource customButton = (ProfileClickSource) buttonItems.get(i);
                if (customButton.visible) {
                    visibleButtonItem.add(customButton);
                }
            }
        }
        return visibleButtonItem;
    }

    /**
     * Rebuilds the left button and the right-hand buttons for the current mode, then tints the
     * search icons. Search mode gets no left- or right-button work here.
     */
    public final void refreshButtons() {
        TitleMode titleMode = this.titleMode;
        TitleMode titleModeEdit = TitleMode.Edit;
        TitleMode titleModeView = TitleMode.View;
        if (titleMode == titleModeView) {
            // With leftButtonInfo set, the left button shows its icon tinted with titleButtonColor
            // at buttonAlpha and runs its click listener; with it null, the button is hidden.
            if (leftButtonInfo != null) {
                LeftButtonInfo buttonInfo = leftButtonInfo;
                viewModeBar.leftButton.setImageDrawable(DrawableUtils.getDrawable(getContext(), buttonInfo.icon.a));
                viewModeBar.leftButton.setColorFilter(titleButtonColor);
                viewModeBar.leftButton.setImageAlpha(buttonAlpha);
                if (titleButtonBackgroundRes != 0) {
                    viewModeBar.leftButton.setBackgroundResource(titleButtonBackgroundRes);
                }
                viewModeBar.leftButton.setOnClickListener(buttonInfo.clickListener);
                viewModeBar.leftButton.setVisibility(View.VISIBLE);
                // The highlight dot is hidden on every refresh of a configured left button.
                viewModeBar.leftHighlightDot.setVisibility(View.GONE);
            } else {
                viewModeBar.leftButton.setVisibility(View.GONE);
            }
        } else if (titleMode == titleModeEdit) {
            // The edit-mode left button is always the close icon wired to ButtonClickHandler tag
            // 0, whatever leftButtonInfo holds.
            editModeBar.leftButton.setImageResource(R.drawable.th_ic_vector_title_close);
            editModeBar.leftButton.setColorFilter(editTitleButtonColor);
            editModeBar.leftButton.setImageAlpha(buttonAlpha);
            editModeBar.leftButton.setOnClickListener(new ButtonClickHandler(this, 0));
            if (editModeBar.leftButton.getVisibility() == View.GONE) {
                editModeBar.leftButton.setVisibility(View.VISIBLE);
            }
        }

        TitleMode currentMode = this.titleMode;
        if (currentMode == titleModeView) {
            // Cleared first so that ids removed since the last refresh do not linger; it is
            // rebuilt from every item, hidden ones included, skipping ids of 0 or below.
            titleButtonsById.clear();
            ArrayList profileClickSources = buttonItems;
            if (profileClickSources != null) {
                int count = profileClickSources.size();
                for (int i = 0; i < count; i++) {
                    ProfileClickSource buttonItem = (ProfileClickSource) profileClickSources.get(i);
                    if (buttonItem.id > 0) {
                        titleButtonsById.put(buttonItem.id, buttonItem);
                    }
                }
            }
            // Old buttons are removed before new ones are inflated; otherwise each refresh would
            // append another full set.
            viewModeBar.rightButtonContainer.removeAllViews();
            // A view-mode limit of 0 or less leaves the right container empty.
            if (viewModeBar.maxRightButtonCount > 0) {
                List<ProfileClickSource> visibleButtonItems = getButtonItems();
                if (!visibleButtonItems.isEmpty()) {
                    boolean showMoreButton = viewModeBar.keepMoreButton;
                    int size = visibleButtonItems.size();
                    int shownCount = Math.min(size, viewModeBar.maxRightButtonCount);
                    // One slot is kept for the overflow button when keepMoreButton is set or items
                    // don't fit. For example, 5 items and a limit of 3 give shownCount 3 and
                    // directCount 2, plus a more button. With 2 items and a limit of 3,
                    // directCount is 2 and no more button is added.
                    int directCount = (showMoreButton || shownCount < size) ? shownCount - 1 : shownCount;
                    LayoutInflater inflater = LayoutInflater.from(getContext());
                    for (int i = 0; i < directCount; i++) {
                        ProfileClickSource buttonItem = visibleButtonItems.get(i);
                        // The container is passed as parent only to build correct layout params;
                        // attachToRoot is false because addView attaches the button below.
                        View rightButton = inflater.inflate(R.layout.th_title_button, viewModeBar.rightButtonContainer, false);
                        bindRightButton(rightButton, buttonItem, i, titleButtonColor, buttonAlpha);
                        viewModeBar.rightButtonContainer.addView(rightButton);
                    }
                    // Any visible items past directCount go behind the more button, which also
                    // appears when keepMoreButton reserved a slot.
                    if (visibleButtonItems.size() > directCount) {
                        View moreButton = inflater.inflate(R.layout.th_title_button, viewModeBar.rightButtonContainer, false);
                        bindMoreButton(moreButton, visibleButtonItems, directCount);
                        viewModeBar.rightButtonContainer.addView(moreButton);
                    }
                }
            }
        } else if (currentMode == titleModeEdit) {
            // Edit mode requires a positive button limit and throws otherwise, unlike View mode,
            // which just shows no buttons.
            if (editModeBar.maxRightButtonCount <= 0) {
                throw new IllegalArgumentException("");
            }
            editModeBar.rightButtonContainer.removeAllViews();
            List<ProfileClickSource> visibleClickSources = getButtonItems();
            if (!visibleClickSources.isEmpty()) {
                boolean showMoreButton = editModeBar.keepMoreButton;
                int size = visibleClickSources.size();
                int shownCount = Math.min(size, editModeBar.maxRightButtonCount);
                // The same slot rule as View mode; with keepMoreButton set and a limit of 1,
                // directCount is 0 and every item sits behind the more button.
                int directCount = (showMoreButton || shownCount < size) ? shownCount - 1 : shownCount;
                for (int i = 0; i < directCount; i++) {
                    // Inflated without a parent, so wrap-content params (-2) are supplied
                    // explicitly when the button is added.
                    View rightButton = View.inflate(getContext(), R.layout.th_title_button, null);
                    ProfileClickSource customButton = visibleClickSources.get(i);
                    bindRightButton(rightButton, customButton, i, editTitleButtonColor, buttonAlpha);
                    editModeBar.rightButtonContainer.addView(rightButton, new LinearLayout.LayoutParams(-2, -2));
                    if (customButton.id > 0) {
                        // Only directly shown edit buttons get id entries, and entries from an
                        // earlier view-mode pass stay in the map.
                        titleButtonsById.append(customButton.id, customButton);
                    }
                }
                if (visibleClickSources.size() > directCount) {
                    View moreButton = View.inflate(getContext(), R.layout.th_title_button, null);
                    bindMoreButton(moreButton, visibleClickSources, directCount);
                    editModeBar.rightButtonContainer.addView(moreButton, new LinearLayout.LayoutParams(-2, -2));
                }
            }
        }

        ((ImageView) searchModeBar.secondary).setColorFilter(titleButtonColor);
        ((ImageView) searchModeBar.quaternary).setColorFilter(titleButtonColor);
        ((ImageView) searchModeBar.secondary).setImageAlpha(buttonAlpha);
        ((ImageView) searchModeBar.quaternary).setImageAlpha(buttonAlpha);
        // The shared button background also applies to the search exit and clear icons when one is
        // configured.
        if (titleButtonBackgroundRes != 0) {
            ((ImageView) searchModeBar.secondary).setBackgroundResource(titleButtonBackgroundRes);
            ((ImageView) searchModeBar.quaternary).setBackgroundResource(titleButtonBackgroundRes);
        }
    }

    /**
     * Sets the status-bar icon style from the luminance of the bar's current background. It finds
     * the hosting Activity by unwrapping the Context, and returns early when there is no Activity,
     * the bar is not visible, or the color is 0.
     */
    public final void updateStatusBarTextColor() {
        Activity activity;
        Context context = getContext();
        // Activity is itself a ContextWrapper, so the Activity test runs inside the wrapper
        // branch. An Activity wrapped once in a theme wrapper is found after one unwrap; a plain
        // non-wrapper Context ends the loop with null.
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                activity = null;
                break;
            } else if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else {
                context = ((ContextWrapper) context).getBaseContext();
            }
        }

        if (activity == null) {
            logger.debug("activity is null, skip setStatusBarTextColor");
            return;
        }

        int titleBarColor = getBgColor();
        // Both INVISIBLE and GONE skip the update, so a hidden bar does not override the
        // status-bar style.
        if (getVisibility() != VISIBLE) {
            logger.debug("titleBar is invisible, skip setStatusBarTextColor");
            return;
        }

        // Only an exact 0 (fully transparent black) is skipped; a translucent color such as
        // 0x80000000 still goes on to the luminance test.
        if (titleBarColor == 0) {
            logger.debug("color is transparent, skip setStatusBarTextColor");
            return;
        }

        // calculateLuminance returns a value from 0 to 1. White gives 1.0, so light-status-bar
        // mode (dark icons) is used; black gives 0, which keeps light icons.
        boolean backColorIsLight = androidx.core.graphics.ColorUtils.calculateLuminance(titleBarColor) > 0.5;
        Window window = activity.getWindow();
        AppLogger2 utilsLogger = AppConstants.logger;
        View decorView = window.getDecorView();
        // WindowInsetsControllerCompat picks the right helper for the API level.
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(backColorIsLight);
    }

    /**
     * Search mode shares the view-mode background color; only Edit has its own.
     */
    private int getBgColor() {
        return titleMode == TitleMode.Edit ? editTitleBgColor : titleBgColor;
    }

    /**
     * Pushes all current state to the views. The status-bar update comes after the background is
     * set for the new mode, and the stored insets are reapplied near the end.
     */
    public final void refreshLayout() {
        TitleMode titleMode = this.titleMode;
        ComponentHolder searchModeBar = this.searchModeBar;
        ModeViews editModeBar = this.editModeBar;
        ModeViews viewModeBar = this.viewModeBar;
        TitleMode titleModeEdit = TitleMode.Edit;
        TitleMode titleModeView = TitleMode.View;

        // Each branch shows one container and hides the other two; the final else covers Search
        // mode.
        if (titleMode == titleModeView) {
            viewModeBar.view.setVisibility(View.VISIBLE);
            editModeBar.view.setVisibility(View.GONE);
            ((View) searchModeBar.primary).setVisibility(View.GONE);
            viewModeBar.titleText.setTextColor(titleTextColor);
        } else if (titleMode == titleModeEdit) {
            viewModeBar.view.setVisibility(View.GONE);
            editModeBar.view.setVisibility(View.VISIBLE);
            ((View) searchModeBar.primary).setVisibility(View.GONE);
            editModeBar.titleText.setTextColor(editTitleTextColor);
        } else {
            viewModeBar.view.setVisibility(View.GONE);
            editModeBar.view.setVisibility(View.GONE);
            ((View) searchModeBar.primary).setVisibility(View.VISIBLE);
            ((EditText) searchModeBar.tertiary).setTextColor(titleTextColor);
            // Hint uses the title text color at half its alpha.
            ((EditText) searchModeBar.tertiary).setHintTextColor(Color.argb(
                    Math.round(Color.alpha(titleTextColor) * 0.5f),
                    Color.red(titleTextColor),
                    Color.green(titleTextColor),
                    Color.blue(titleTextColor)
            ));
        }
        // The background goes on the root, so it covers the whole bar, padding included.
        rootView.setBackgroundColor(getBgColor());

        TitleMode modeToCheck = this.titleMode;
        if (modeToCheck == titleModeView) {
            View view = viewModeBar.view.findViewById(R.id.fl_middle_view_container);
            View view2 = viewModeBar.view.findViewById(R.id.fl_custom_middle_view_container);
            // The custom middle container is hidden and the standard title container shown on each
            // view-mode refresh.
            view2.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            // A null or empty title hides both text views and skips the padding, end-icon and
            // click resets below.
            if (TextUtils.isEmpty(viewModeBar.titleString)) {
                viewModeBar.titleText.setVisibility(View.GONE);
                viewModeBar.subtitleText.setVisibility(View.GONE);
            } else {
                viewModeBar.titleText.setVisibility(View.VISIBLE);
                viewModeBar.titleText.setText(viewModeBar.titleString);
                if (viewModeBar.titleTypeface != null) {
                    viewModeBar.titleText.setTypeface(viewModeBar.titleTypeface);
                }
                viewModeBar.titleText.setTextColor(titleTextColor);
                viewModeBar.endIcon.setColorFilter(titleTextColor);
                if (TextUtils.isEmpty(null)) {
                    viewModeBar.subtitleText.setVisibility(View.GONE);
                    viewModeBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size));
                } else {
                    viewModeBar.subtitleText.setVisibility(View.VISIBLE);
                    viewModeBar.subtitleText.setText(null);
                    viewModeBar.subtitleText.setTextColor(subtitleTextColor);
                    viewModeBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                            getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size_with_subtitle));
                }
                // Without a left button the title would touch the edge, so 15dp is added on the
                // start side: right padding in RTL, left padding otherwise.
                if (leftButtonInfo == null) {
                    if (AppConstants.isRtl(getContext())) {
                        viewModeBar.titleText.setPadding(0, 0, DimensionUtils.dpToPx(15.0f), 0);
                        viewModeBar.subtitleText.setPadding(0, 0, DimensionUtils.dpToPx(15.0f), 0);
                    } else {
                        viewModeBar.titleText.setPadding(DimensionUtils.dpToPx(15.0f), 0, 0, 0);
                        viewModeBar.subtitleText.setPadding(DimensionUtils.dpToPx(15.0f), 0, 0, 0);
                    }
                } else {
                    viewModeBar.titleText.setPadding(0, 0, 0, 0);
                    viewModeBar.subtitleText.setPadding(0, 0, 0, 0);
                }
                // The end icon and the title container's click behavior are reset on every refresh
                // with a title.
                viewModeBar.endIcon.setImageDrawable(null);
                viewModeBar.endIcon.setVisibility(View.GONE);
                viewModeBar.titleContainer.setBackground(null);
                viewModeBar.titleContainer.setClickable(false);
                viewModeBar.titleContainer.setOnClickListener(null);
            }
        } else if (modeToCheck == titleModeEdit) {
            editModeBar.titleText.setText(editModeBar.titleString);
            if (editModeBar.titleTypeface != null) {
                editModeBar.titleText.setTypeface(editModeBar.titleTypeface);
            }
            // The text size is set only when the edit title goes from GONE to VISIBLE, so a later
            // refresh keeps whatever size it has.
            if (editModeBar.titleText.getVisibility() == View.GONE) {
                editModeBar.titleText.setVisibility(View.VISIBLE);
                editModeBar.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        getResources().getDimensionPixelSize(R.dimen.title_bar_title_text_size_with_subtitle));
            }
            if (TextUtils.isEmpty(null)) {
                editModeBar.subtitleText.setVisibility(View.GONE);
            } else {
                editModeBar.subtitleText.setVisibility(View.VISIBLE);
                editModeBar.subtitleText.setText(null);
            }
        }
        // Runs after the containers are visible, so the buttons are rebuilt for the mode just
        // shown.
        refreshButtons();
        // A BOUNDS outline makes the elevation shadow follow the view's rectangle, whatever the
        // background drawable is.
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        float elevation = this.elevation;
        setElevation(elevation);
        updateStatusBarTextColor();
        // Reapplies the last stored insets; before the first applyInsets call the field is null
        // and nothing changes.
        applyInsets(windowInsets);

        if (applyInsetsOnLayout) {
            n0.c(this, new SwitchingCallback(this, 7));
        }
    }

    /**
     * Fills one inflated th_title_button view with an icon or text, tint, alpha, background and
     * click action; the position goes to the click listener.
     */
    public final void bindRightButton(View rightButton, ProfileClickSource customButton, int poistion, int textColor, int alpha) {
        RelativeLayout buttonContainer = rightButton.findViewById(R.id.rl_right_button_container);
        ImageView imageView = rightButton.findViewById(R.id.ib_right_button);
        TextView textView = rightButton.findViewById(R.id.tv_right_button);
        ImageView iv = rightButton.findViewById(R.id.iv_highlight_dot);
        TextView tv = rightButton.findViewById(R.id.tv_highlight_text);
        // An icon takes precedence and hides the text view; the button's text then serves only as
        // a long-press label.
        if (customButton.icon != null) {
            Drawable drawable = DrawableUtils.getDrawable(getContext(), customButton.icon.a);
            if (drawable != null) {
                imageView.setImageDrawable(drawable);
                // Animated icons are started so they play as soon as they are bound.
                if (drawable instanceof AnimationDrawable) {
                    ((AnimationDrawable) drawable).start();
                }
            }

            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
            if (customButton.text != null) {
                TextInfo textInfo = customButton.text;
                Context context = getContext();
                String textString = textInfo.text;
                if (textString == null) {
                    // A null text string falls back to the text resource id.
                    textString = context.getString(textInfo.textResId);
                }
                buttonContainer.setOnLongClickListener(new LongClickHandler(this, textString));
            }
        } else {
            imageView.setVisibility(View.GONE);
            if (customButton.text != null) {
                int textResId = customButton.text.textResId;
                String string = customButton.text.text;
                // For a text-only button the string is resolved the same way; empty text leaves
                // the text view's visibility unchanged.
                String buttonText = string != null ? string : getContext().getString(textResId);
                if (!TextUtils.isEmpty(buttonText)) {
                    textView.setText(string == null ? getContext().getString(textResId) : string);
                    textView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The color is applied to both icon and text only when tintIcon is set; otherwise the
        // drawable keeps its own colors.
        if (customButton.tintIcon) {
            imageView.setColorFilter(textColor);
            textView.setTextColor(textColor);
        }
        imageView.setImageAlpha(alpha);
        textView.setAlpha(alpha);
        if (titleButtonBackgroundRes != 0) {
            buttonContainer.setBackgroundResource(titleButtonBackgroundRes);
            imageView.setBackgroundResource(titleButtonBackgroundRes);
        }
        // Without an action there is no click listener. The listener receives the action, the
        // source and the position.
        if (customButton.action != null) {
            buttonContainer.setOnClickListener(new SwitchClickListener(customButton.action, customButton, poistion));
        }
        if (!TextUtils.isEmpty(null)) {
            tv.setText(null);
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            return;
        }
        iv.setVisibility(View.GONE);
        tv.setVisibility(View.GONE);
    }

    /**
     * Builds an overflow ProfileClickSource with the "more" label and icon, tinted and visible,
     * and binds it like any other right button. The full visible list and maxCount, the number of
     * directly shown buttons, are passed to its action.
     */
    public final void bindMoreButton(View moreView, List list, int maxCount) {
        // maxCount larger than the list is rejected. refreshButtons never triggers this, because
        // its directCount is at most the visible count.
        if (maxCount > list.size()) {
            throw new IllegalArgumentException("alwaysVisibleButtonCount should not be great than titleButtonInfo count");
        }
        ProfileClickSource moreButtonSource = new ProfileClickSource();
        moreButtonSource.displayType = 1;
        moreButtonSource.visible = true;
        moreButtonSource.priority = 0;
        String label = getContext().getString(R.string.more);
        moreButtonSource.text = new TextInfo(label, 3);
        moreButtonSource.icon = new androidx.media3.exoplayer.trackselection.b_2(R.drawable.th_ic_vector_more);
        moreButtonSource.tintIcon = true;
        moreButtonSource.action = new f_2(this, list, maxCount, 4);
        // The position is maxCount - 1. The color is always titleButtonColor, including in Edit
        // mode.
        bindRightButton(moreView, moreButtonSource, maxCount - 1, titleButtonColor, buttonAlpha);
    }

    /**
     * Setting the current mode again does nothing at all: no refresh and no focus change.
     */
    public final void setTitleMode(TitleMode mode) {
        TitleMode oldMode = titleMode;
        if (oldMode != mode) {
            titleMode = mode;
            // previousTitleMode is recorded before the refresh, so it reflects the mode being
            // left.
            previousTitleMode = oldMode;
            refreshLayout();
            updateStatusBarTextColor();

            switch (oldMode.ordinal()) {
                case 0: {
                    View view = viewModeBar.view;
                    break;
                }
                case 1: {
                    View view = editModeBar.view;
                    break;
                }
                case 2: {
                    Object view = searchModeBar.primary;
                    break;
                }
            }
            switch (titleMode.ordinal()) {
                case 0: {
                    View view = viewModeBar.view;
                    break;
                }
                case 1: {
                    View view = editModeBar.view;
                    break;
                }
                case 2: {
                    Object view = searchModeBar.primary;
                    break;
                }
            }
            // Entering Search focuses the field and asks for the keyboard with SHOW_IMPLICIT;
            // InputMethodManager may be null, so it is checked.
            if (titleMode == TitleMode.Search) {
                ((EditText) searchModeBar.tertiary).requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService("input_method");
                if (inputManager != null) {
                    inputManager.showSoftInput((EditText) searchModeBar.tertiary, InputMethodManager.SHOW_IMPLICIT);
                }
            } else {
                ((EditText) searchModeBar.tertiary).clearFocus();
                // Leaving Search, or any non-search switch, clears the field's focus and hides the
                // keyboard for the application window.
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService("input_method");
                if (inputManager != null) {
                    inputManager.hideSoftInputFromWindow(getApplicationWindowToken(), 0);
                }
            }
        }
    }

    public TitleBarConfigure getConfigure() {
        return configure;
    }

    public LeftButtonInfo getLeftButtonInfo() {
        return leftButtonInfo;
    }

    public TitleMode getTitleMode() {
        return titleMode;
    }

    /**
     * Overrides View.isInEditMode, which normally reports layout-editor rendering; here it reports
     * whether the bar is in Edit title mode.
     */
    @Override
    public final boolean isInEditMode() {
        return titleMode == TitleMode.Edit;
    }

    /**
     * The new color is painted at once only in Edit mode, on the edit container; the root
     * background follows at the next refreshLayout.
     */
    public void setEditTitleBackgroundColor(int color) {
        editTitleBgColor = color;
        if (titleMode == TitleMode.Edit) {
            editModeBar.view.setBackgroundColor(editTitleBgColor);
        }
    }

    /**
     * Affects only the view-mode limit and takes effect at the next refreshButtons; 0 or less
     * shows no right buttons.
     */
    public void setRightButtonCount(int count) {
        viewModeBar.maxRightButtonCount = count;
    }

    /**
     * The cursor moves to the end only in Search mode and only for non-null text.
     */
    public void setSearchText(String text) {
        ((EditText) searchModeBar.tertiary).setText(text);
        if (titleMode == TitleMode.Search && text != null) {
            ((EditText) searchModeBar.tertiary).setSelection(text.length());
        }
    }

    /**
     * The new color is painted at once in View or Search mode; in Edit mode it is only stored and
     * used once getBgColor selects it again.
     */
    public void setTitleBackgroundColor(int color) {
        titleBgColor = color;
        TitleMode mode = titleMode;
        if (mode == TitleMode.View) {
            viewModeBar.view.setBackgroundColor(titleBgColor);
        } else if (mode == TitleMode.Search) {
            ((View) searchModeBar.primary).setBackgroundColor(titleBgColor);
        }
    }
}
