/*
 * Adds nothing to app.callbacks.OptionCallback; ProSkillTextListener implements it under this
 * name.
 */
package app.dialog;

public interface OptionCallback extends app.callbacks.OptionCallback {
}
