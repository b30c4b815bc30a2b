/*
 * Row holder for one feedback image cell: inflates holder_feedback_image and keeps its image and
 * delete views, which ContentAdapter fills for each position.
 */
package app.feedback;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import one.drama.shorts.R;

import viewutil.ViewInflater;

public final class FeedbackImageHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView deleteButton;

    public FeedbackImageHolder(ViewGroup parent) {
		super(ViewInflater.inflate(parent, R.layout.holder_feedback_image, parent, false));
		image = (ImageView) itemView.findViewById(R.id.iv_image);
        deleteButton = (ImageView) itemView.findViewById(R.id.iv_delete);
	}
}
