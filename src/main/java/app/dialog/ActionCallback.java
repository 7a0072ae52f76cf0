package app.dialog;

/**
 * Marks a holder of the personal-info screen that its pickers report to.
 */
public interface ActionCallback {
}
