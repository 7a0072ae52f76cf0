/*
 * Sets the certificate screen's flag to true each time the soft keyboard hides, and ignores
 * keyboard-shown events. The delete confirmation resets the same flag to false.
 */
package app.listeners;

import com.dalterel.resumemaker.act.CertificateOfHonorAct;

import app.export.KeyboardWatcher;

public final class CertificateEditListener implements KeyboardWatcher.Listener {
    public final CertificateOfHonorAct activity;

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardShown() {
    }

    @Override // app.export.KeyboardWatcher.Listener
    public void onKeyboardHidden() {
        this.activity.sheetEnabled = true;
    }

    public CertificateEditListener(CertificateOfHonorAct certificateOfHonorAct) {
        this.activity = certificateOfHonorAct;
    }
}
