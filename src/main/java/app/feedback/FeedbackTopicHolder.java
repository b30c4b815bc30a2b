/*
 * Row holder for a feedback topic: inflates holder_feedback_topic and keeps its name TextView for
 * FeedbackTopicAdapter to set.
 */
package app.feedback;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;

import viewutil.ViewInflater;

public final class FeedbackTopicHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;

    public FeedbackTopicHolder(ViewGroup parent) {
		super(ViewInflater.inflate(parent, R.layout.holder_feedback_topic, parent, false));
		nameView = (TextView) itemView.findViewById(R.id.tv_name);
	}
}
