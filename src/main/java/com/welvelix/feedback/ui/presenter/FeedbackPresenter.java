package com.welvelix.feedback.ui.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Pair;

import androidx.media3.exoplayer.source.t_2;

import com.welvelix.feedback.model.FeedbackTopicInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.lifecycle.AppContext;
import app.lifecycle.AppLogger2;
import app.lifecycle.ThreadPools;
import contract.IFeedbackPresenter;
import contract.IFeedbackView;
import feedbackcore.FeedbackController;
import feedbackmvp.FeedbackPresenterContract;
import mvp.BasePresenter;

/**
 * Presenter of the feedback screens: offers the feedback types, keeps a draft and sends the
 * feedback through FeedbackController off the main thread.
 */
public class FeedbackPresenter extends BasePresenter implements IFeedbackPresenter, FeedbackPresenterContract {
    public static final AppLogger2 LOG = new AppLogger2("FeedbackPresenter");

    public final Context getContext() {
        return AppContext.context;
    }

    /**
     * Fetches the feedback types from the feedback server off the main thread, then shows them;
     * the first type whose key is in initialTags is preselected.
     */
    public final void loadFeedbackTopics(String[] initialTags) {
        if (view == null) {
            return;
        }
        final FeedbackController controller = FeedbackController.getInstance(getContext());
        ThreadPools.normalExecutor.execute(() -> {
            controller.loadTopics();
            final ArrayList<FeedbackTopicInfo> topics;
            synchronized (controller.topics) {
                topics = new ArrayList<>(controller.topics);
            }
            int[] found = null;
            if (initialTags != null) {
                for (int i = 0; i < topics.size() && found == null; i++) {
                    for (String tag : initialTags) {
                        if (tag != null && tag.equals(topics.get(i).typeKey)) {
                            found = new int[]{i};
                            break;
                        }
                    }
                }
            }
            final int[] selection = found;
            AppContext.post(() -> {
                IFeedbackView feedbackView = (IFeedbackView) view;
                if (feedbackView != null) {
                    feedbackView.showFeedbackTopics(topics, selection);
                }
            });
        });
    }

    public final void submitFeedback(t_2 request) {
        final JSONObject json = new JSONObject();
        try {
            json.put("types", new JSONArray(request.c));
            json.put("content", request.d);
            json.put("contact", request.f);
            json.put("rating", request.b_4);
            json.put("upload_logs", request.a);
            json.put("title", request.g);
            json.put("default_content", request.h);
            Bundle extras = (Bundle) request.i;
            if (extras != null) {
                JSONObject extraJson = new JSONObject();
                for (String key : extras.keySet()) {
                    extraJson.put(key, String.valueOf(extras.get(key)));
                }
                json.put("extras", extraJson);
            }
        } catch (JSONException e) {
            LOG.error(null, e);
        }
        final ArrayList<Uri> uris = request.e == null ? new ArrayList<>() : new ArrayList<>((List<Uri>) request.e);
        final FeedbackController controller = FeedbackController.getInstance(getContext());
        ThreadPools.normalExecutor.execute(() -> {
            try {
                json.put("images", readImages(uris));
            } catch (JSONException e) {
                LOG.error(null, e);
            }
            final boolean success = controller.submit(json);
            AppContext.post(() -> {
                IFeedbackView feedbackView = (IFeedbackView) view;
                if (feedbackView != null) {
                    feedbackView.onSubmitResult(success);
                }
            });
        });
    }

    /** The attached images, each its uri and its bytes in Base64 ("data", left out when unreadable). */
    private JSONArray readImages(List<Uri> uris) throws JSONException {
        JSONArray images = new JSONArray();
        for (Uri uri : uris) {
            JSONObject image = new JSONObject();
            image.put("uri", String.valueOf(uri));
            try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    image.put("data", Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP));
                }
            } catch (IOException | RuntimeException e) {
                LOG.error("Failed to read the attached image " + uri, e);
            }
            images.put(image);
        }
        return images;
    }

    /** The saved draft: content first, email second. */
    public final Pair<String, String> getDraft() {
        SharedPreferences prefs = getContext().getSharedPreferences("feedback_draft", Context.MODE_PRIVATE);
        return new Pair<>(prefs.getString("content", null), prefs.getString("email", null));
    }

    public final void saveDraft(String content, String email) {
        getContext().getSharedPreferences("feedback_draft", Context.MODE_PRIVATE).edit()
                .putString("content", content)
                .putString("email", email)
                .apply();
    }
}
