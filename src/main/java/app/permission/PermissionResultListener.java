/*
 * Callback that receives whether a runtime permission request ended granted.
 */
package app.permission;

public interface PermissionResultListener {
    void onResult2(boolean granted);
}
