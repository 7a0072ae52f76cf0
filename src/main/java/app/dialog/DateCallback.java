/*
 * The same picker callback, in the dialog package; the entry editors' date listeners implement it.
 */
package app.dialog;

public interface DateCallback extends app.callbacks.DateCallback {
}
