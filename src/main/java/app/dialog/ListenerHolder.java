/*
 * Carries callbacks.ListenerHolder into this package and adds nothing to it.
 */
package app.dialog;

public interface ListenerHolder extends callbacks.ListenerHolder {
}
