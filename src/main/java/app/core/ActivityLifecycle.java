/*
 * Callback contract for lifecycle events: create, start, restart, resume, pause, save, stop and
 * destroy.
 */
package app.core;

/**
 * Lifecycle callbacks.
 *
 */
public interface ActivityLifecycle {
  public void onStart();

  public void onStop();

  public void onCreate();

  public void onRestart();

  public void onSave();

  public void onDestroy();

  public void onPause();

  public void onResume();
}
