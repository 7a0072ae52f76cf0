/*
 * Shows the purchase agreement text on its own screen, with the back icon handled by
 * ActivityClickListener.
 */
package com.dalterel.resumemaker.vip;

import android.os.Bundle;
import android.widget.TextView;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.BaseAct;

import vip.ActivityClickListener;

public class PurchaseAgreementActivity extends BaseAct {

    public static final int defaultIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip_agreement);

        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickListener(this));

        final TextView agreementView = findViewById(R.id.tv_agreement);
        // Both branches load the same string resource, so the shown text does not depend on
        // App.isChinese; any language choice comes from Android's normal resource lookup.
        if (App.isChinese) {
            agreementView.setText(getResources().getString(R.string.mode_purchase_agreement));
        } else {
            agreementView.setText(getResources().getString(R.string.mode_purchase_agreement));
        }
    }


}
