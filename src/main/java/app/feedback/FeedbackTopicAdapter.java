/*
 * Lists feedback topics by name and tracks the selected ones in a map keyed by typeKey. Each row's
 * click is a ClickHandler in mode 0 that toggles the row's map entry and rebinds it. Binding marks
 * the name view selected when its key is in the map.
 */
package app.feedback;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welvelix.feedback.model.FeedbackTopicInfo;
import com.welvelix.feedback.ui.activity.AdvancedFeedbackActivity;

import java.util.ArrayList;
import java.util.HashMap;

public final class FeedbackTopicAdapter extends RecyclerView.Adapter {

    public final AdvancedFeedbackActivity activity;
    public final ArrayList<FeedbackTopicInfo> topics;
    /**
     * Keyed by typeKey, so topics that share a key are selected and deselected together.
     */
    public final HashMap<String, FeedbackTopicInfo> selectedTopics;

    public FeedbackTopicAdapter(AdvancedFeedbackActivity act) {
		topics = new ArrayList<>();
        selectedTopics = new HashMap<>();
        activity = act;
	}

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackTopicHolder(parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		FeedbackTopicHolder tvh = (FeedbackTopicHolder)holder;
        FeedbackTopicInfo topic = (FeedbackTopicInfo)topics.get(position);
        tvh.nameView.setText(topic.typeName);
        tvh.nameView.setSelected(selectedTopics.containsKey(topic.typeKey));
        tvh.itemView.setOnClickListener(new ClickHandler(this, tvh, topic, 0));
	}

    @Override
    public final int getItemCount() {
		return topics.size();
	}
}
