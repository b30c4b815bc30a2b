/*
 * Extends BaseCallback with one added method returning an Android Context.
 */
package app.callback2;

import android.content.Context;

import app.base2.BaseCallback;

public interface ContextListenerN extends BaseCallback {
  Context getContext();
}
