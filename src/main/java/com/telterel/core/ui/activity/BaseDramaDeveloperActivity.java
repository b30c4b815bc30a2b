package com.telterel.core.ui.activity;

import com.welvelix.framework.ui.activity.BaseDeveloperActivity;

import java.util.ArrayList;

import mvp.Presenter;

// Developer screen of the drama app: the framework's developer items; subclasses add their own.
public abstract class BaseDramaDeveloperActivity<P extends Presenter> extends BaseDeveloperActivity<P> {

    /** The drama app's own developer items; subclasses add theirs to this list. */
    public ArrayList buildSettingItems() {
        return new ArrayList();
    }

    /** The drama items come after the framework's diagnostics. */
    @Override
    public ArrayList getExtraDiagnosticItems() {
        return buildSettingItems();
    }
}
