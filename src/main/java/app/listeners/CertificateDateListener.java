/*
 * Shows a picked year and month in the certificate screen's right-hand text view, using the
 * title_card_time format. Unlike the experience editors, it neither stores the time nor checks it
 * against another date.
 */
package app.listeners;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.CertificateOfHonorAct;

import app.dialog.DateCallback;

public final class CertificateDateListener implements DateCallback {
    public final CertificateOfHonorAct activity;

    public CertificateDateListener(CertificateOfHonorAct certificateOfHonorAct) {
        this.activity = certificateOfHonorAct;
    }

    @Override // app.dialog.DateCallback
    public final void onDateSelected(int year, int month, long time) {
        CertificateOfHonorAct certificateOfHonorAct = this.activity;
        certificateOfHonorAct.rightTextView.setText(String.format(certificateOfHonorAct.getString(R.string.title_card_time), Integer.valueOf(year), Integer.valueOf(month)));
    }
}
