// Stand-in for a class of a newer Material Components release (material 1.4.0 is the one served here): called members only.
package com.google.android.material.carousel;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.content.Context;

/** A layout manager laying items out as a carousel (a linear horizontal layout here). */
public class CarouselLayoutManager extends LinearLayoutManager {
    public CarouselLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
