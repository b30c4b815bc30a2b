/*
 * Row holder with a title, a Lottie animation and an icon, all left null by the constructor and
 * assigned elsewhere.
 */
package app.ixdatra.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieViewHolder extends RecyclerView.ViewHolder {

    public TextView title;

    public LottieAnimationView lottieView;

    public ImageView icon;

    public LottieViewHolder(View itemView) {
        super(itemView);
    }
}
