package vip;

import android.view.View;

import com.dalterel.resumemaker.vip.PurchaseAgreementActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final PurchaseAgreementActivity activity;

    public ActivityClickListener(PurchaseAgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
