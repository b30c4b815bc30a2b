/*
 * Shows a page for picking a gender and interest categories, with the categories laid out in a
 * wrapping flexbox list. The next_action_start_main_activity extra selects the mode. When it is
 * set, the page offers Skip and a start label and opens MainActivity on exit; otherwise it offers
 * Cancel and Save and just closes. onCreate binds the views, sends the five clickable controls to
 * one listener class by index, and queues two background tasks while the presenter has a view.
 * finishWithResult reports the outcome and the chosen gender as an analytics event, then finishes.
 */
package com.telterel.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.drama.tasks.DispatchTask;

import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;

import app.playback.PresenterBinding;

import player.ui.OptionsAdapter;

import com.telterel.core.ui.presenter.PersonalizationPresenter;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telrazo.activities.MainActivity;
import com.welvelix.common.ui.activity.ThemedBaseActivity;

import app.tracking.AdListenerRegistry;

import java.util.HashMap;

import app.rankings.DramaRankingsController;

import one.drama.shorts.R;

import mvp.BasePresenter;

import app.model.Gender;

import app.ui.actions.PersonalizationClickListener;

import contracts.PersonalizationView;

@PresenterBinding(PersonalizationPresenter.class)
public class PersonalizationActivity extends ThemedBaseActivity<PersonalizationPresenter>
        implements PersonalizationView {

    // ── Fields ────────────────────────────────────────────────────────────────

    public static final AppLogger2 LOG =
            new AppLogger2("PersonalizationActivity");

    /**
     * Read once in onCreate, and read again in finishWithResult to decide whether MainActivity is
     * launched.
     */
    public boolean startMainActivity = false;

    /**
     * NO_GENDER means nothing is picked yet; updateSaveButton keeps save disabled while the field
     * holds it.
     */
    public Gender gender = Gender.NO_GENDER;

    // ── Views ─────────────────────────────────────────────────────────────────

    public RecyclerView rvInterestedCategories;
    public TextView     tvSkip;
    public TextView     tvCancel;
    public TextView     tvSave;
    public LinearLayout llMale;
    public LinearLayout llFemale;
    public ImageView    ivCheckMale;
    public ImageView    ivCheckFemale;
    public ImageView    ivGenderMale;
    public ImageView    ivGenderFemale;
    public TextView     tvGenderMale;
    public TextView     tvGenderFemale;
    public TextView     tvSelectedCount;
    public RelativeLayout rlLoading;

    // ── Adapter ───────────────────────────────────────────────────────────────

    public OptionsAdapter categoryAdapter;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalization);

        // ── Intent extras ─────────────────────────────────────────────────────
        Intent intent = getIntent();
        if (intent != null) {
            startMainActivity = intent.getBooleanExtra("next_action_start_main_activity", false);
        }

        // ── View binding ──────────────────────────────────────────────────────
        rvInterestedCategories = findViewById(R.id.rv_interested_categories);
        tvSkip                 = findViewById(R.id.tv_skip);
        tvCancel               = findViewById(R.id.tv_cancel);
        tvSave                 = findViewById(R.id.tv_save);
        llMale                 = findViewById(R.id.ll_male);
        llFemale               = findViewById(R.id.ll_female);
        ivCheckMale            = findViewById(R.id.iv_check_male);
        ivCheckFemale          = findViewById(R.id.iv_check_female);
        ivGenderMale           = findViewById(R.id.iv_gender_male);
        ivGenderFemale         = findViewById(R.id.iv_gender_female);
        tvGenderMale           = findViewById(R.id.tv_gender_male);
        tvGenderFemale         = findViewById(R.id.tv_gender_female);
        tvSelectedCount        = findViewById(R.id.tv_selected_count);
        rlLoading              = findViewById(R.id.rl_loading);

        // ── Visibility based on started-from-main flag ─────────────────────────
        if (startMainActivity) {
            tvSkip.setVisibility(View.VISIBLE);
            tvCancel.setVisibility(View.GONE);
            tvSave.setText(R.string.start_to_use);
        } else {
            tvSkip.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvSave.setText(R.string.save);
        }

        // ── Listeners ─────────────────────────────────────────────────────────
        llMale.setOnClickListener(new PersonalizationClickListener(this, 0));
        llFemale.setOnClickListener(new PersonalizationClickListener(this, 1));
        tvSkip.setOnClickListener(new PersonalizationClickListener(this, 2));
        tvCancel.setOnClickListener(new PersonalizationClickListener(this, 3));
        tvSave.setOnClickListener(new PersonalizationClickListener(this, 4));

        // ── Category list setup ───────────────────────────────────────────────
        categoryAdapter = new OptionsAdapter(this);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        rvInterestedCategories.setLayoutManager(flexboxLayoutManager);
        rvInterestedCategories.setAdapter(categoryAdapter);

        // The adapter reports back through a host object built around this activity.
        categoryAdapter.host = new DramaRankingsController(this);

        // Run the presenter tasks on the background executor while a view is attached
        BasePresenter presenter = (PersonalizationPresenter) presenterDelegate.S();
        PersonalizationView attachedView = (PersonalizationView) presenter.view;
        if (attachedView != null) {
            PersonalizationActivity activity = (PersonalizationActivity) attachedView;
            ThreadPools.executor.execute(new DispatchTask(26, presenter, activity));
        }
        // The view is read again before the second task. Unlike the first task, this one receives
        // the activity and the view rather than the presenter.
        Object currentView = ((PersonalizationPresenter) presenterDelegate.S()).view;
        if (currentView != null) {
            PersonalizationView personalizationView = (PersonalizationView) currentView;
            PersonalizationActivity activity = (PersonalizationActivity) personalizationView;
            ThreadPools.executor.execute(new DispatchTask(28, activity, personalizationView));
        }

        // ── Analytics ─────────────────────────────────────────────────────────
        AdListenerRegistry.getInstance().sendEvent("customize_page_show", null);
    }

    // ── Overrides ─────────────────────────────────────────────────────────────

    @Override
    public final View getRootView() {
        return findViewById(R.id.root_view);
    }

    @Override
    public final int getPageId() {
        return 15;
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    public final void finishWithResult(boolean isSkip) {
        // Forwards the start_main_activity_bundle extra, when present, to MainActivity.
        if (startMainActivity) {
            Intent intent = new Intent(this, MainActivity.class);
            Bundle extras = getIntent().getBundleExtra("start_main_activity_bundle");
            if (extras != null) {
                intent.putExtras(extras);
            }
            startActivity(intent);
            // Passing 0 for both animations starts MainActivity without a transition.
            overridePendingTransition(0, 0);
        }
        AdListenerRegistry registry = AdListenerRegistry.getInstance();
        HashMap<String, String> params = new HashMap<>();
        // Example: skipping sends result "0", and any other exit sends "1".
        params.put("result", isSkip ? "0" : "1");
        // A null gender is reported as the literal text "null", while NO_GENDER is reported by its
        // own value.
        params.put("gender", gender != null ? gender.value : "null");
        registry.sendEvent("customize_result", params);
        finish();
    }

    public final void updateSaveButton() {
        // Save is enabled at full opacity only once a gender is chosen; otherwise it is disabled
        // and dimmed to 40 percent.
        if (gender != Gender.NO_GENDER) {
            tvSave.setEnabled(true);
            tvSave.setAlpha(1.0f);
        } else {
            tvSave.setEnabled(false);
            tvSave.setAlpha(0.4f);
        }
    }
}
