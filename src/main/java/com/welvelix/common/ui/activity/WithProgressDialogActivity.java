/*
 * BaseActivity variant that implements ProgressDialogHost and carries a raw HashMap named
 * properties.
 */
package com.welvelix.common.ui.activity;

import java.util.HashMap;

import dialogs.ProgressDialogHost;

public abstract class WithProgressDialogActivity extends BaseActivity implements ProgressDialogHost {
    public final HashMap properties = new HashMap();
}
