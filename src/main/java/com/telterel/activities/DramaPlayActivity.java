/*
 * Plays one short drama and controls how the user leaves it. launch puts the play in a shared
 * cache and starts the activity, and onCreate takes it back out. onCreate then binds the views,
 * starts a background detail lookup and hands a detail-page config to the presenter;
 * showDetailFragment builds the player fragment and attaches it. Leaving goes through
 * onBackPressed, which first offers an exit dialog filled from the lists saved by onPreloadLoaded,
 * and through finish, which for non-pro users shows an interstitial unless exitAllowed is set.
 * ExitRecommendationCallback sets exitAllowed and skipRateCheck so that the next finish and
 * onDestroy skip the ad and the rating screen.
 */
package com.telterel.activities;

import ads.AdLoader;

import adtypes.AdType;

import binding.BindPresenter;

import callbacks.DetailCallback;

import com.velvotra.director.AdDirector;

import concurrent.ImageExecutors;

import contract.DramaPlayPresenterBase;
import contract.DramaPlayView;

import core.BackgroundExecutor;
import core.Logger;

import data.DetailSource;
import data.DetailTask;
import data.DramaShortsController;
import data.ProgressManager;

import handlers.PlayAreaClickListener;

import holders.DetailHolder;
import holders.ShortPlayHolder;

import image.ImageTarget;

import license.ProChecker;

import listeners.MoreClickListener;

import mappers.ShortPlayMapper;

import player.CustomAdProvider;
import player.DetailPageListener;
import player.IdToString;
import player.InterstitialCounter;

import prefs.Preferences;

import style.ExitDialogStyle;

import tasks.ProgressTask;
import tasks.RecommendationTask;

import ui.BackClickListener;
import ui.DramaExitConfirmationDialogFragment;
import ui.ExitConfirmationListener;
import ui.NextClickListener;

import utils.ScreenUtils;
import utils.ShortPlayCache;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.l;
import com.bytedance.sdk.shortplay.api.PSSDK;
import com.bytedance.sdk.shortplay.api.ShortPlay;
import com.bytedance.sdk.shortplay.api.ShortPlayFragment;
import com.telterel.model.MyIxdaTra;
import com.telterel.presenters.DramaPlayPresenter;
import com.ironsource.P_2;
import com.telrazo.activities.RateStarsActivity;
import com.ss.ttvideoengine.Resolution;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import one.drama.shorts.R;

import java.util.ArrayList;
import java.util.stream.Collectors;

@BindPresenter(DramaPlayPresenter.class)
public class DramaPlayActivity extends ThemedBaseActivity<DramaPlayPresenterBase> implements DramaPlayView {
    public static final Logger logger = new Logger("DramaPlayActivity");
    public static String sourceTag;
    public ShortPlayFragment detailFragment;
    public LinearLayout topLayout;
    public LinearLayout bottomLayout;
    public RelativeLayout playerContainer;
    public FrameLayout fragmentContainer;
    public ImageView backButton;
    public TextView episodeText;
    public TextView titleText;
    public TextView totalCountText;
    public TextView moreText;
    public ImageView nextButton;
    /**
     * One-based episode number: onItemSelected stores the incoming index plus one.
     */
    public int selectedIndex;
    public ImageView favoriteButton;
    public boolean isFavorite;
    public LinearLayout adContainer;
    public LinearLayout bannerContainer;
    public boolean navigating = false;
    /**
     * Both preload lists stay null until onPreloadLoaded runs; if the dialog opens before that,
     * showExitDialog puts null lists into its arguments.
     */
    public ArrayList<String> preloadUrls;
    public ArrayList<String> preloadIds;
    public ShortPlay ixdaTra;
    public boolean adLoaded = false;
    /**
     * Set by ExitRecommendationCallback once its ad closes; finish resets it, so it lets exactly
     * one finish skip the ad.
     */
    public boolean exitAllowed = false;
    /**
     * Set alongside exitAllowed; onDestroy clears it and returns early, so it skips the rating
     * screen for a single destroy.
     */
    public boolean skipRateCheck = false;
    public TextView extraText;
    public ImageView coverImage;
    public FrameLayout overlayContainer;
    /**
     * Raised on every back press; after the first press, each later one goes straight to finish
     * instead of the dialog.
     */
    public int backPressCount = 0;
    public boolean itemSelecting;
    public ImageView thumbImage;
    public RelativeLayout infoContainer;
    /**
     * Read once from the controller singleton when the activity object is constructed, not on each
     * use.
     */
    public int configValue = DramaShortsController.getInstance().config.getValue();
    public Resolution[] resolutions;
    public Resolution resolution;
    public LinearLayout episodeSelector;
    public ImageView hintImage;
    public boolean resumed = false;
    public long startTime = 0;
    public boolean autoPlay = true;
    public View divider;

    /**
     * A null play is logged and nothing is started or recorded.
     */
    public static void launch(Context context, ShortPlay ixdaTra, String from) {
        if (ixdaTra == null) {
            logger.error("ixdaTra in DramaPlayActivity is null", null);
            return;
        }
        // Static, so it holds the source of the most recent launch only and is shared by every
        // instance.
        sourceTag = from;
        Intent intent = new Intent(context, DramaPlayActivity.class);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The play reaches onCreate through the in-memory cache, not the intent.
        ShortPlayCache.getInstance().put(ixdaTra, "temp_short_play");
        // Progress is written in the background only when a holder is set; the cast requires that
        // holder to be a ProgressManager.
        if (ShortPlayHolder.current != null) {
            MyIxdaTra play = new MyIxdaTra(
                    ixdaTra.id,
                    ixdaTra.title,
                    ixdaTra.total,
                    ixdaTra.progressState,
                    ixdaTra.desc,
                    ixdaTra.coverImage,
                    ixdaTra.language,
                    ShortPlayMapper.extractTags(ixdaTra)
            );
            ProgressManager pMgr = (ProgressManager) ShortPlayHolder.current;
            ProgressTask task = new ProgressTask(22, pMgr.store, play);
            BackgroundExecutor.pool.execute(task);
        }
        // The activity is started before the last-played id is saved; apply queues the write
        // asynchronously, so the start does not wait for it.
        context.startActivity(intent);
        long id = ixdaTra.id;
        SharedPreferences.Editor editor = null;
        SharedPreferences sharedPreferences = context.getSharedPreferences("th_drama_shorts_config", Context.MODE_PRIVATE);
        if (sharedPreferences != null) {
            editor = sharedPreferences.edit();
        }
        if (editor != null) {
            editor.putLong("last_play_id", id);
            editor.apply();
        }
    }

    /**
     * Wraps the single id in a list and sends it with the source label to a RecommendationTask on
     * the shared background pool; the call returns without waiting.
     */
    public static void recordRecommendationPlay(Context context, String source, long dramaId) {
        ArrayList<Long> ids = new ArrayList<>();
        ids.add(dramaId);
        RecommendationTask task = new RecommendationTask(ids, context, source, 7);
        BackgroundExecutor.pool.execute(task);
    }

    public final void setFavoriteIcon(boolean isFavorite) {
        if (isFavorite) {
            favoriteButton.setImageResource(R.drawable.ic_vector_favorite_fill);
        } else {
            favoriteButton.setImageResource(R.drawable.ic_vector_favorite_border);
        }
    }

    @Override
    public final void onProgressSaved() {
        logger.debug("update play progress success");
    }

    /**
     * Stores both lists for showExitDialog; ids are mapped through IdToString because the dialog
     * arguments are string lists.
     */
    @Override
    public final void onPreloadLoaded(ArrayList<String> previewUrls, ArrayList<Long> previewIds) {
        for (String url : previewUrls) {
            l load = com.bumptech.glide.b_2.b(this).c(this).j(url);
            load.F(new ImageTarget<>(load.C), null, load, ImageExecutors.executor);
        }
        preloadUrls = previewUrls;
        preloadIds = (ArrayList<String>) previewIds.stream().map(new IdToString()).collect(Collectors.toList());
    }

    /**
     * Pro users close at once. Others close at once only when exitAllowed is set; otherwise an
     * exit interstitial is loaded and shown, and the activity closes only from onAdClosed, so this
     * call returns with the activity still open.
     */
    @Override
    public final void finish() {
        logger.debug("finishing DramaPlayActivity");
        if (ProChecker.isPro(this)) {
            super.finish();
        } else {
            if (exitAllowed) {
                // Cleared before closing so the approval covers one finish only.
                exitAllowed = false;
                super.finish();
            } else {
                String exitScene = "I_ExitDramaPlay";
                AdLoader loader = AdLoader.getInstance();
                AdType type = AdType.Interstitial;
                loader.loadAd(type, exitScene);

                AdDirector.showInterstitial(this, exitScene, new AdDirector.ShowCallback() {
                    @Override
                    public void onAdShown() {
                        // Each shown ad raises the stored interstitial count by one.
                        int currentCount = InterstitialCounter.getCount(DramaPlayActivity.this);
                        InterstitialCounter.setCount(currentCount + 1, DramaPlayActivity.this);
                    }

                    @Override
                    public void onAdClosed() {
                        // Calls super.finish directly; calling this class's finish here would
                        // start the ad flow again.
                        DramaPlayActivity.super.finish();
                    }
                });
            }
        }
    }

    /**
     * Turns the zero-based index from the caller into the episode number shown and sent to the
     * presenter: index 0 shows and reports episode 1, index 4 episode 5.
     */
    public static void onItemSelected(DramaPlayActivity activity, ShortPlay ixdaTra, int selectedIndex) {
        activity.itemSelecting = false;
        logger.debug("item selected, index: " + selectedIndex);
        activity.selectedIndex = selectedIndex + 1;
        activity.episodeText.setText(activity.getString(R.string.video_total_episodes, activity.selectedIndex));
        // The episode selector listener is rebound on each selection so it carries the current
        // play.
        activity.episodeSelector.setOnClickListener(new P_2(1, activity, ixdaTra));
        // The hint is hidden once any episode has been chosen.
        activity.hintImage.setVisibility(View.GONE);
        ((DramaPlayPresenterBase) activity.presenterProvider.get()).onEpisodeSelected(activity.selectedIndex, ixdaTra.id);
    }

    @Override
    public final Context getContext() {
        return this;
    }

    @Override
    public final void showDetailFragment(PSSDK.DetailPageConfig.Builder config, ShortPlay sp, int index) {
        // Index 0 is raised to 1 so playback starts at the first episode; any other index is used
        // as given, e.g. 3 stays 3.
        int startIndex = index == 0 ? 1 : index;
        config.startPlayIndex(startIndex);
        PSSDK.DetailPageConfig dc = config.build();
        detailFragment = PSSDK.createDetailFragment(sp, dc, new DetailPageListener(this, sp));
        // The fragment is created before this check but is attached only while the activity is
        // neither finishing nor destroyed.
        if (isFinishing() || isDestroyed()) return;
        FragmentManager fm = this.getSupportFragmentManager();
        boolean lockedOrNot = fm.L();
        if (!lockedOrNot) {
            androidx.fragment.app.a_2 action = new androidx.fragment.app.a_2(fm);
            action.c(R.id.fragment_container, detailFragment, null, 1);
            action.k(detailFragment);
            action.f(false);
        }
    }

    @Override
    public final void onProgressSaveFailed() {
        DramaPlayActivity.logger.error("failed to update play progress", null);
    }

    // The first back press offers the exit dialog; any later one leaves.
    @SuppressLint("MissingSuperCall")
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so the activity closes only through finish here or
        // through the dialog's own result.
        backPressCount++;
        if (backPressCount == 1) {
            showExitDialog();
        } else {
            // This finish may still show an interstitial before the activity actually closes.
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.setStatusBarColor(getColor(R.color.colorPrimaryDark));
        window.setNavigationBarColor(getColor(R.color.colorPrimaryDark));
        View root = window.getDecorView();
        // Zero clears every system UI visibility flag, leaving normal status and navigation bars.
        root.setSystemUiVisibility(0);
        ShortPlayCache cache = ShortPlayCache.getInstance();
        // The entry is removed as soon as it is read, so it lives only from launch or
        // onSaveInstanceState until this onCreate.
        ShortPlay ixdaTra = (ShortPlay) cache.map.get("temp_short_play");
        cache.map.remove("temp_short_play");
        // With no play there is nothing to show; this finish still runs the ad logic for non-pro
        // users.
        if (ixdaTra == null) {
            logger.error("ixdaTra in onCreate is null, return", null);
            finish();
            return;
        }
        this.ixdaTra = ixdaTra;
        // The layout is set only after the play is confirmed, so the view fields stay null on the
        // early-return path.
        setContentView(R.layout.activity_drama_play);
        topLayout = findViewById(R.id.top_layout);
        backButton = findViewById(R.id.back_icon);
        favoriteButton = findViewById(R.id.favorite_icon);
        bottomLayout = findViewById(R.id.bottom_layout);
        nextButton = findViewById(R.id.next_button);
        hintImage = findViewById(R.id.image_hint);
        playerContainer = findViewById(R.id.player_container);
        fragmentContainer = findViewById(R.id.fragment_container);
        episodeSelector = findViewById(R.id.episode_layout);

        episodeText = findViewById(R.id.video_episodes);
        titleText = findViewById(R.id.video_title);
        totalCountText = findViewById(R.id.video_total_counts);
        moreText = findViewById(R.id.more_text);
        adContainer = findViewById(R.id.ad_close_bottom_container);
        bannerContainer = findViewById(R.id.recommend_layout_container);
        infoContainer = findViewById(R.id.info_container);
        coverImage = findViewById(R.id.cover_image);
        overlayContainer = findViewById(R.id.overlay_container);
        extraText = findViewById(R.id.next_episode);
        thumbImage = findViewById(R.id.thumb_image);
        divider = findViewById(R.id.divider);
        titleText.setText(ixdaTra.title);
        totalCountText.setText(getString(R.string.video_total_counts, ixdaTra.total));
        moreText.setOnClickListener(new MoreClickListener(this, 9));
        findViewById(R.id.clickable_coordinator).setOnClickListener(new PlayAreaClickListener(this, 9));
        nextButton.setOnClickListener(new NextClickListener(this, 10));
        backButton.setOnClickListener(new BackClickListener(this, 9));
        DetailHolder.DetailProvider dp = DetailHolder.current;
        // The detail lookup runs only when a detail provider is set; its result comes back through
        // DetailCallback on this activity.
        if (dp != null) {
            long id = ixdaTra.id;
            DetailSource source = (DetailSource) dp;
            DetailCallback callback = new DetailCallback(this, ixdaTra, source);
            DetailTask task = new DetailTask(source.repository, id, callback);
            BackgroundExecutor.pool.execute(task);
        }
        PSSDK.DetailPageConfig.Builder config = new PSSDK.DetailPageConfig.Builder();
        PSSDK.DetailPageConfig.Builder configured = config
                .adCustomProvider(
                        new CustomAdProvider()
                ).hideLeftTopCloseAndTitle(true, null)
                .enableAutoPlayNext(true)
                .progressBarMarginToBottom(10)
                .displayTextVisibility(2, false)
                .displayTextVisibility(3, false)
                .displayTextColor(2, getColor(R.color.bytedance_white))
                .displayTextSize(2, 20);
        // Width is a float so the ratio below is floating-point division rather than integer
        // division.
        float width = ScreenUtils.getScreenSize(this).x;
        // Tall screens get mode 2 and others mode 0: 1080x2400 gives 2400/1080 ≈ 2.22 > 1.5, so
        // mode 2, while 1080x1440 gives 1.33, so mode 0.
        int videoDisplayMode = ScreenUtils.getScreenSize(this).y / width > 1.5 ? 2 : 0;
        configured.setVideoDisplayMode(videoDisplayMode);
        ((DramaPlayPresenterBase) presenterProvider.get()).loadDetail(config, ixdaTra, ixdaTra.id);
        getSupportFragmentManager().a0(
                "drama_details", this, new FragmentResultListener() {
                    @Override
                    public void onFragmentResult(String requestKey, Bundle result) {
                        // The favorite flag comes from the result bundle; a missing is_favorite
                        // key reads as false, showing the empty icon.
                        if (requestKey.equals("drama_details")) {
                            boolean isFavorite = result.getBoolean("is_favorite");
                            setFavoriteIcon(isFavorite);
                            DramaPlayActivity.this.isFavorite = isFavorite;
                        }
                    }
                }
        );
        getSupportFragmentManager().a0(
                "drama_exit_confirmation",
                this,
                new ExitConfirmationListener(this, 19)
        );
        ((DramaPlayPresenterBase) presenterProvider.get()).init();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After an exit through a recommendation the rating screen is skipped once and the flag
        // reset.
        if (skipRateCheck) {
            skipRateCheck = false;
            return;
        }
        // Only pro users reach the rating screen; the show time is stored before it opens.
        if (!ProChecker.isPro(this)) return;
        long currentTime = System.currentTimeMillis();
        Preferences.instance.putLong(
                this,
                "last_show_rate_stars_time",
                currentTime
        );
        Intent intent = new Intent(this, RateStarsActivity.class);
        startActivity(intent);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ShortPlayCache cache = ShortPlayCache.getInstance();
        // onCreate removed the play from the cache, so it is put back here for a recreated
        // activity to find under the same key.
        cache.put(ixdaTra, "temp_short_play");
    }

    public final void showExitDialog() {
        ArrayList<String> previewUrls = preloadUrls;
        ArrayList<String> previewIds = preloadIds;
        Bundle arguments = new Bundle();
        arguments.putStringArrayList("preload_url_list", previewUrls);
        arguments.putStringArrayList("preload_id_list", previewIds);
        DramaExitConfirmationDialogFragment f = new DramaExitConfirmationDialogFragment();
        f.setArguments(arguments);
        // Styling is applied right after show, only to fragment views that are already non-null at
        // this point.
        f.show(this, "DramaExitConfirmationDialogFragment");
        Drawable background = ExitDialogStyle.background;
        // With no style background set, the dialog keeps its default look and the icon and text
        // colour are left unchanged too.
        if (background != null) {
            int iconRes = ExitDialogStyle.iconRes;
            int textColorRes = ExitDialogStyle.textColorRes;
            View backgroundView = f.backgroundView;
            if (backgroundView != null) {
                backgroundView.setBackground(background);
            }
            ImageView iconView = f.iconView;
            if (iconView != null) {
                iconView.setImageResource(iconRes);
            }
            TextView titleView = f.titleView;
            if (titleView != null) {
                titleView.setTextColor(f.requireContext().getColor(textColorRes));
            }
        }
    }
}
