/*
 * Its default confirm only forwards to onConfirm, so confirm and onConfirm always act the same.
 */
package app.dialog;

/**
 * The sheet callback under the name its implementers use for confirm.
 */
public interface SheetCallback extends app.callbacks.SheetCallback {
    void onConfirm();

    @Override
    default void confirm() {
        onConfirm();
    }
}
