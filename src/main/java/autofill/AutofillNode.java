/*
 * Wraps one view as an autofill node. The constructor keeps the controller, placement, view,
 * bounds and name, marks the view important for autofill, and captures its autofill id. It fails
 * fast when the view has no id.
 */
package autofill;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import app.core.Strings;
import app.frame.PlayerControlsHelper;

import geometry.ViewBounds;

import holder.ValueHolder;

import layout.Placement;

import platform.DramaRankingsController;

public final class AutofillNode extends PreloadTask {
    public boolean isAutofilled;
    public final DramaRankingsController controller;
    public final Placement placement;
    public final PlayerControlsHelper view;
    public final ViewBounds bounds;
    public final String name;
    public final AutofillId autofillId;
    public final ValueHolder valueHolder;

    public AutofillNode(DramaRankingsController controller, Placement placement, PlayerControlsHelper view, ViewBounds bounds, String name) {
        this.controller = controller;
        this.placement = placement;
        this.view = view;
        this.bounds = bounds;
        this.name = name;
        new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES, which asks the platform to include this view in
        // autofill.
        view.setImportantForAutofill(1);
        AutofillId autofillId = view.getAutofillId();
        // A null id aborts construction with an exception, so every node that is built holds a
        // non-null autofillId.
        if (autofillId == null) {
            throw Strings.newException("Required value was null.");
        }
        this.autofillId = autofillId;
        this.valueHolder = new ValueHolder();
    }
}
