package com.welvelix.feedback.ui.activity;

import app.callbacks.MultiDispatchHandler;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.x0_2;

import app.feedback.FeedbackClickListener2;
import app.feedback.FeedbackResultListener;
import app.feedback.MultiClickListener;
import app.feedback.TextChangeWatcher;

import com.welvelix.common.ui.view.TitleBar;
import com.welvelix.feedback.model.FeedbackParam;
import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.presenter.FeedbackPresenter;
import com.welvelix.feedback.ui.view.FeedbackTypeOptionsListView;

import app.core3.BaseApplication;
import app.core3.ProcessLifecycleHook;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import app.lifecycle.AppLogger2;

import input.InputMethodBridgeCompat;
import app.playback.PresenterBinding;
import feedbackconfig.FeedbackCallback;
import feedbackcore.FeedbackController;

import titlebar.TitleBarConfigure;

import uicommon.WindowHelper;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import one.drama.shorts.R;

import viewsupport.LegacyWindowController;
import viewsupport.WindowController30;
import viewsupport.WindowController35;
import viewsupport.ViewListeners;
import viewsupport.ViewRegistry;

@PresenterBinding(FeedbackPresenter.class)
public class FeedbackActivity extends BaseFeedbackActivity {
    public static final AppLogger2 LOG = new AppLogger2("FeedbackActivity");
    public CheckBox uploadLogsCheck;
    public EditText contentEdit;
    public EditText contactEdit;
    public Button submitButton;
    public LinearLayout attachmentContainer;
    public View addImageView;
    public FeedbackParam param;
    public FeedbackTypeOptionsListView typeOptionsView;
    public ActivityResultLauncher<Object> pickImageLauncher;
    public MaterialRatingBar ratingBar;
    public String ratingHint;

    /**
     * One watcher instance is attached to both the content and contact fields.
     */
    public final TextChangeWatcher textWatcher = new TextChangeWatcher(this, 1);

    /**
     * Topics: when a list exists and is non-empty, one must be selected; a null or empty list
     * skips this rule. Content: it needs 10+ characters after trimming ("  too short " trims to 9,
     * which fails). With inputOptional, empty content is also allowed, but 1 to 9 characters still
     * fails. Contact: it is required unless inputOptional, and any non-empty value must match
     * Patterns.EMAIL_ADDRESS.
     */
    public final void updateSubmitState() {
        List<FeedbackTopicInfo> topicInfos = typeOptionsView.getFeedbackTypeInfos();
        boolean enabled = false;
        if (topicInfos == null || typeOptionsView.getFeedbackTypeInfos().isEmpty()
                || typeOptionsView.getSelectedFeedbackTypeInfo() != null) {
            String content = contentEdit.getText().toString().trim();
            String contact = contactEdit.getText().toString().trim();
            // Content may be empty only when input is optional, otherwise it needs at least 10 characters
            if (param != null && param.inputOptional && TextUtils.isEmpty(content)
                    || !TextUtils.isEmpty(content) && content.length() >= 10) {
                if ((param != null && param.inputOptional || !TextUtils.isEmpty(contact))
                        && (TextUtils.isEmpty(contact) || Patterns.EMAIL_ADDRESS.matcher(contact).matches())) {
                    enabled = true;
                }
            }
        }
        submitButton.setEnabled(enabled);
    }


    @Override
    public final void showFeedbackTopics(ArrayList feedbackTypeInfoList, int[] selection) {
        // -1 is passed when no selection is given.
        typeOptionsView.setFeedbackTypeInfos((selection != null && selection.length > 0) ? selection[0] : -1, feedbackTypeInfoList);
    }

    @Override
    public final void onSubmitResult(boolean succeed) {
        if (succeed) {
            contentEdit.setText(null);
            contactEdit.setText(null);
        }
        super.onSubmitResult(succeed);
    }

    @Override
    public final void showImages(ArrayList<Uri> imageList) {
        attachmentContainer.removeAllViews();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        int itemCount = 0;
        if (imageList != null) {
            itemCount = imageList.size();
            for (Uri imageUri : imageList) {
                View imageLayout = layoutInflater.inflate(R.layout.grid_item_image_attachment, attachmentContainer, false);
                imageLayout.setTag(imageUri);
                imageLayout.setOnClickListener(new MultiClickListener(2, this, imageUri));
                ImageView imageView = (ImageView) imageLayout.findViewById(R.id.iv_attachment_image);
                ImageView imageRemoveView = (ImageView) imageLayout.findViewById(R.id.iv_remove);
                imageRemoveView.setTag(imageUri);
                imageRemoveView.setOnClickListener(new MultiClickListener(3, this, imageLayout));
                attachmentContainer.addView(imageLayout);

                BaseApplication application = ((ProcessLifecycleHook) ((FeedbackCallback) FeedbackController.getInstance(this).callback).lifecycleHook).application;
                com.bumptech.glide.c_2.b(application).c(application).l(imageUri).Q(imageView);
            }
        }
        if (itemCount < 4) {
            addAddImageButton();
        }
    }

    /**
     * Removes any previous add tile so at most one exists. If it is no longer a child, removeView
     * does nothing. The tile reuses the attachment layout with the remove icon hidden.
     */
    public final void addAddImageButton() {
        if (addImageView != null) {
            attachmentContainer.removeView(addImageView);
        }
        addImageView = LayoutInflater.from(this).inflate(R.layout.grid_item_image_attachment, attachmentContainer, false);
        ImageView imageView = (ImageView) addImageView.findViewById(R.id.iv_attachment_image);
        ImageView imageRemoveView = (ImageView) addImageView.findViewById(R.id.iv_remove);
        imageRemoveView.setVisibility(View.GONE);
        imageView.setImageResource(R.drawable.ic_add_picture_select);
        imageView.setOnClickListener(new FeedbackClickListener2(this, 0));
        attachmentContainer.addView(addImageView);
    }


    public final void hideKeyboard() {
        // Focus is cleared from both fields before the keyboard is hidden.
        contentEdit.clearFocus();
        contactEdit.clearFocus();
        Window window = getWindow();
        InputMethodBridgeCompat inputBridge = new InputMethodBridgeCompat(getWindow().getDecorView());
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the window controller matching the platform version, then hide the soft keyboard
        (sdkInt >= 35 ? new WindowController35(window, inputBridge)
                : sdkInt >= 30 ? new WindowController30(window, inputBridge)
                : new LegacyWindowController(window, inputBridge)).hide(8);
    }

    public final int getCustomThemeColor() {
        return 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(getColor(R.color.feedback_bg_color)));
        setContentView(R.layout.activity_feedback);
        param = (FeedbackParam) getIntent().getParcelableExtra("param");
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        String title = getString(R.string.feedback);
        // param.title replaces the default title whenever it is non-null, even when it is empty.
        if (param != null && param.title != null) {
            title = param.title;
        }
        TitleBarConfigure configure = titleBar.getConfigure();
        configure.setTitle(title);
        TitleBar configuredBar = configure.titleBar;
        configuredBar.titleTextColor = getColor(R.color.th_text_primary);
        configuredBar.titleButtonColor = getColor(R.color.th_text_primary);
        configuredBar.titleBgColor = configuredBar.getContext().getColor(R.color.transparent);
        configuredBar.elevation = 0.0F;
        configure.setBackListener(new FeedbackClickListener2(this, 3));
        configure.apply();
        contentEdit = (EditText) findViewById(R.id.et_content);
        contactEdit = (EditText) findViewById(R.id.et_contact_method);
        uploadLogsCheck = (CheckBox) findViewById(R.id.cb_upload_logs);
        typeOptionsView = (FeedbackTypeOptionsListView) findViewById(R.id.v_feedback_type_options);
        ratingBar = (MaterialRatingBar) findViewById(R.id.rating_bar_view);
        submitButton = (Button) findViewById(R.id.btn_submit);
        attachmentContainer = (LinearLayout) findViewById(R.id.v_attach_images);
        typeOptionsView.setOptionSelectedListener(new FeedbackResultListener(this));
        submitButton.setOnClickListener(new FeedbackClickListener2(this, 1));

        // The labels switch to their optional wording only with inputOptional. The screenshots
        // label is always optional.
        if (param != null && param.inputOptional) {
            ((TextView) findViewById(R.id.tv_description)).setText(getString(R.string.text_issue_description_optional));
            ((TextView) findViewById(R.id.tv_from)).setText(getString(R.string.text_feedback_from_optional));
        }
        ((TextView) findViewById(R.id.tv_related_images)).setText(getString(R.string.text_add_issue_screenshots_optional));

        if (getIntent() != null && param != null) {
            String descriptionText = param.description;
            if (!TextUtils.isEmpty(descriptionText)) {
                // The watcher is attached only afterwards, so this setText does not reach it;
                // updateSubmitState below sets the initial state instead.
                contentEdit.setText(descriptionText);
            }
        }
        contentEdit.addTextChangedListener(textWatcher);
        contactEdit.addTextChangedListener(textWatcher);

        // The rate area is shown only when param.showRate is true.
        findViewById(R.id.v_rate_area).setVisibility(param != null && param.showRate ? View.VISIBLE : View.GONE);
        ratingBar.setOnRatingChangeListener(new FeedbackResultListener(this));
        if (param != null && param.rateTitle != null) {
            ((TextView) findViewById(R.id.tv_rate)).setText(param.rateTitle);
        }
        findViewById(R.id.btn_choose_from_account).setOnClickListener(new FeedbackClickListener2(this, 2));

        // Must run after all views are assigned. Until topics load, only the text rules can block
        // submit.
        updateSubmitState();

        showImages(null);
        FeedbackPresenter presenter = (FeedbackPresenter) presenterDelegate.getPresenter();
        String[] initialTags = null;
        if (param != null) {
            initialTags = param.initialTags;
        }
        presenter.loadFeedbackTopics(initialTags);

        View mainLayout = findViewById(R.id.main);
        MultiDispatchHandler insetsHandler = new MultiDispatchHandler(11);
        WeakHashMap weakHashMap = ViewRegistry.views;
        ViewListeners.setListener(mainLayout, insetsHandler);
        // Window setup is applied only on API 29+.
        if (Build.VERSION.SDK_INT >= 29) {
            WindowHelper.setupWindow(getWindow());
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Only non-empty draft fields are restored. This runs after the watcher is attached, so
        // restored text reaches it.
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

        pickImageLauncher = registerForActivityResult(new x0_2(3), new FeedbackResultListener(this));
    }

    @Override
    public final void onStop() {
        // The draft is saved trimmed, before super.onStop, and onStart restores it.
        String content = contentEdit.getText().toString().trim();
        String email = contactEdit.getText().toString().trim();
        ((FeedbackPresenter) presenterDelegate.getPresenter()).saveDraft(content, email);
        super.onStop();
    }

    /**
     * The param extra is added only when non-null. Without it the screen uses its defaults.
     */
    public static void start(Activity activity, FeedbackParam param) {
        Intent intent = new Intent(activity, FeedbackActivity.class);
        if (param != null) {
            intent.putExtra("param", param);
        }
        activity.startActivity(intent);
    }
}
