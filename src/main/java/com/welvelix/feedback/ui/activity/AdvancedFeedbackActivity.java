/*
 * Feedback screen with topic chips, a horizontal image strip, a contact field and an upload-logs
 * toggle. onCreate binds views and listeners and asks the presenter for topics. showFeedbackTopics
 * and showImages refill the two adapters. updateSubmitEnabled gates the submit button on a
 * selected topic and content text. submit gathers every field plus the launch FeedbackParam into
 * one request for the presenter. Typed text survives stops through the presenter's draft: onStop
 * saves it and onStart restores it.
 */
package com.welvelix.feedback.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.media3.exoplayer.source.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.feedback.ContentAdapter;
import app.feedback.FeedbackClickListener;
import app.feedback.FeedbackTopicAdapter;
import app.feedback.FocusChangeListener;
import app.feedback.LayoutChangeListener;
import app.feedback.MappingFunction;
import app.feedback.StringArrayFactory;
import app.feedback.SwitchConsumer;
import app.feedback.TextChangeWatcher;

import com.welvelix.feedback.model.FeedbackParam;
import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.presenter.FeedbackPresenter;
import com.welvelix.feedback.ui.view.FlowLayoutManager;

import java.util.ArrayList;
import java.util.Optional;
import java.util.function.Consumer;

import feedbackconfig.FeedbackCallback;
import feedbackcore.FeedbackController;
import app.playback.PresenterBinding;

import one.drama.shorts.R;

@PresenterBinding(FeedbackPresenter.class)
public class AdvancedFeedbackActivity extends BaseFeedbackActivity {

    public static final int NO_SELECTION = 0;
    /**
     * Holds the topic list and the chosen topics keyed by typeKey; submit reads its selections.
     */
    public final FeedbackTopicAdapter topicAdapter = new FeedbackTopicAdapter(this);
    /**
     * Its data list backs the image strip, and submit puts that same list object on the request.
     */
    public final ContentAdapter imageAdapter = new ContentAdapter(this);
    public RecyclerView feedbackTypesView;
    public EditText contactEdit;
    public EditText contentEdit;
    public ImageView agreeCheck;
    public Button submitButton;
    public NestedScrollView scrollView;
    public FeedbackParam param;

    /**
     * onActivityResult hands it the account picked for request code 32 and then drops it.
     */
    public Consumer authAccountCallback;


    /**
     * A missing adapter or null text falls back to false, and both mappings must yield true to
     * enable submit.
     */
    public static void updateSubmitEnabled(AdvancedFeedbackActivity activity) {
        Optional optional = Optional.ofNullable((FeedbackTopicAdapter) activity.feedbackTypesView.getAdapter())
                .map(new MappingFunction(0));
        Boolean defaultValue = Boolean.FALSE;
        boolean hasSelection = (Boolean) optional.orElse(defaultValue);
        boolean hasContentText = (Boolean) Optional.ofNullable(activity.contentEdit.getText())
                .map(new MappingFunction(1))
                .orElse(defaultValue);
        activity.submitButton.setEnabled(hasSelection & hasContentText);
    }

    /**
     * Reads the current form with both texts trimmed and hands one request to the presenter.
     */
    public final void submit() {
        String contact = contactEdit.getText().toString().trim();
        String content = contentEdit.getText().toString().trim();
        // Only the values of the selection map are used, so each typeKey contributes at most one
        // entry to the array.
        String[] selectedTypeIds = (String[]) topicAdapter.selectedTopics.values().stream()
                .map(new MappingFunction(2)).toArray(new StringArrayFactory());
        FeedbackPresenter presenter = (FeedbackPresenter) presenterDelegate.getPresenter();
        // The log flag is the selected state of the check image, which onCreate starts as
        // selected.
        boolean uploadLogs = agreeCheck.isSelected();

        ArrayList data = (ArrayList) imageAdapter.data;
        // Without a launch param, payload, share id and extra bundle all go out as null.
        String payLoad = param == null ? null : param.payload;
        String shareId = param == null ? null : param.shareId;
        Bundle extraBundle = param == null ? null : param.extraBundle;
        t_2 request = new t_2(selectedTypeIds);
        request.d = content;
        request.e = data;
        request.f = contact;
        request.a = uploadLogs;
        request.g = shareId;
        request.b_4 = 0;
        request.h = payLoad;
        request.i = extraBundle;
        presenter.submitFeedback(request);
    }

    @Override
    public final void showImages(ArrayList<Uri> imageList) {
        // The adapter list is cleared and refilled by copying the given elements, so later changes
        // to the caller's list show only after the next call. Null leaves the strip empty.
        ContentAdapter contentAdapter = imageAdapter;
        ((ArrayList) contentAdapter.data).clear();
        if (imageList != null) {
            ((ArrayList) contentAdapter.data).addAll(imageList);
        }
        contentAdapter.notifyDataSetChanged();
    }

    @Override
    public final void showFeedbackTopics(ArrayList topics, int[] selection) {
        FeedbackTopicAdapter topicAdapter = this.topicAdapter;
        topicAdapter.topics.clear();
        topicAdapter.topics.addAll(topics);
        // Only the first index counts, and an out-of-range index is ignored; for example, index 3
        // with three topics selects nothing.
        if (selection != null && selection.length > 0) {
            int pos = selection[0];
            if (pos >= 0 && pos < topics.size()) {
                FeedbackTopicInfo selectedTopic = (FeedbackTopicInfo) topics.get(selection[0]);
                topicAdapter.selectedTopics.put(selectedTopic.typeKey, selectedTopic);
            }
        }
        topicAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first so the base class sees image-pick results; code 32 is handled here.
        if (requestCode == 32) {
            // -1 is Activity.RESULT_OK; any other result skips the callback.
            if (resultCode == -1) {
                String authAccount = data.getStringExtra("authAccount");
                Optional.ofNullable(authAccountCallback).ifPresent(new SwitchConsumer(authAccount, 0));
            }
            // Cleared for every result of request 32, so a stored callback fires at most once.
            authAccountCallback = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_feedback);
        // param is null when the activity is launched without the extra, and each later use checks
        // for that.
        param = (FeedbackParam) getIntent().getParcelableExtra("param");

        contentEdit = (EditText) findViewById(R.id.et_content);
        contactEdit = (EditText) findViewById(R.id.et_contact_method);

        agreeCheck = (ImageView) findViewById(R.id.iv_check);
        submitButton = (Button) findViewById(R.id.btn_submit);
        TextView logFileView = (TextView) findViewById(R.id.tv_upload_log);
        FrameLayout titleBack = (FrameLayout) findViewById(R.id.fr_back);
        feedbackTypesView = (RecyclerView) findViewById(R.id.rv_feedback_types);
        RecyclerView imagesView = (RecyclerView) findViewById(R.id.rv_feedback_images);
        scrollView = (NestedScrollView) findViewById(R.id.v_feedback_scrollview);
        
        titleBack.setOnClickListener(new FeedbackClickListener(this, 0));

        feedbackTypesView.setAdapter(topicAdapter);
        // Topics wrap with FlowLayoutManager, and the null item animator keeps selection changes
        // from animating.
        feedbackTypesView.setLayoutManager(new FlowLayoutManager());
        feedbackTypesView.setItemAnimator(null);
        imagesView.setAdapter(imageAdapter);
        // Orientation 0 is horizontal in LinearLayoutManager, so images scroll sideways.
        imagesView.setLayoutManager(new LinearLayoutManager(this, 0, false));
        imagesView.setHasFixedSize(true);
        scrollView.addOnLayoutChangeListener(new LayoutChangeListener(this, 0));
        submitButton.setOnClickListener(new FeedbackClickListener(this, 1));
        
        contentEdit.addTextChangedListener(new TextChangeWatcher(this, 0));
        contactEdit.setOnFocusChangeListener(new FocusChangeListener(this, 0));
        // The check icon and its label share one listener
        FeedbackClickListener uploadLogClickListener = new FeedbackClickListener(this, 2);
        agreeCheck.setOnClickListener(uploadLogClickListener);
        logFileView.setOnClickListener(uploadLogClickListener);
        // Log upload is opted in by default.
        agreeCheck.setSelected(true);
        if (getIntent() != null && param != null) {
            String descriptionText = param.description;
            // A non-empty description from the param prefills the content. onStart runs after
            // onCreate and may overwrite it with a saved draft.
            if (!TextUtils.isEmpty(descriptionText)) {
                contentEdit.setText(descriptionText);
            }
        }
        // Passing null renders an empty strip before any image is chosen.
        showImages(null);
        FeedbackPresenter presenter = (FeedbackPresenter) presenterDelegate.getPresenter();
        String[] initialTags = null;
        if (param != null) {
            initialTags = param.initialTags;
        }
        // The param's initial tags, or null without a param, go to the presenter with the topic
        // request.
        presenter.loadFeedbackTopics(initialTags);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Restores the draft on every start. Empty draft values leave the current text unchanged,
        // including a prefilled description.
        Pair<String, String> draft = ((FeedbackPresenter) presenterDelegate.getPresenter()).getDraft();
        if (draft != null) {
            String draftCont = (String) draft.first;
            String draftContact = (String) draft.second;
            if (!TextUtils.isEmpty(draftCont)) {
                contentEdit.setText(draftCont);
            }
            if (!TextUtils.isEmpty(draftContact)) {
                contactEdit.setText(draftContact);
            } else {
                ((FeedbackCallback) FeedbackController.getInstance(this).callback).getClass();
                if (!TextUtils.isEmpty(null)) {
                    contactEdit.setText(null);
                }
            }
        }
    }

    @Override
    public final void onStop() {
        // Saved before super.onStop so the next onStart can restore it from the presenter.
        String content = contentEdit.getText().toString().trim();
        String email = contactEdit.getText().toString().trim();
        ((FeedbackPresenter) presenterDelegate.getPresenter()).saveDraft(content, email);
        super.onStop();
    }
}
