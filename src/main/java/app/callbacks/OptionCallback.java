/*
 * Receives the picked text itself, not its index in the picker.
 */
package app.callbacks;

/**
 * The item picked in an option picker.
 */
public interface OptionCallback {
    void onOptionSelected(String option);
}
