/*
 * app.dialog.SheetCallback routes confirm to onConfirm, so its implementers only write onConfirm
 * and cancel.
 */
package app.callbacks;

/**
 * What a confirm sheet reports: its cancel or its confirm button.
 */
public interface SheetCallback {
    void cancel();

    void confirm();
}
