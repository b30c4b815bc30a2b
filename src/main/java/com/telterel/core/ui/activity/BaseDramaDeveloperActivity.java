package com.telterel.core.ui.activity;

import com.welvelix.framework.ui.activity.BaseDeveloperActivity;

import mvp.Presenter;

// Developer screen of the drama app: the framework's developer items; subclasses add their own.
public abstract class BaseDramaDeveloperActivity<P extends Presenter> extends BaseDeveloperActivity<P> {
}
