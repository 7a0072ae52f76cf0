/*
 * Wraps one action that callers trigger through a no-argument execute call.
 */
package app.permission.request;

/**
 * A pending permission request that a dialog runs when its positive button is pressed.
 */
public interface PermissionAction {
    void execute();
}
