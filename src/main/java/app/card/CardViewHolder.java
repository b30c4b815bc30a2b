package app.card;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.cardview.widget.CardView;

/** A card view and its background; setPadding records the shadow padding the card reserves. */
public class CardViewHolder {
    public final CardView cardView;
    public Drawable drawable;
    public final Rect shadowPadding = new Rect();

    public CardViewHolder(CardView cardView, Drawable drawable) {
        this.cardView = cardView;
        this.drawable = drawable;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        shadowPadding.set(left, top, right, bottom);
        cardView.requestLayout();
    }
}
