/*
 * Contact screen. Tapping the address view copies the R.string.email text to the clipboard and
 * shows a toast, and the back image acts like the system back button. The activity is the click
 * listener for both views and chooses the action by view id.
 */
package com.dalterel.resumemaker.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.kaopiz.kprogresshud.HudUtils;
import com.dalterel.resumemaker.R;

public class ConnectAct extends BaseAct implements View.OnClickListener{

    @Override
    public void onClick(final View view) {
        final int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            this.onBackPressed();
        }else if (viewId == R.id.address) {
            // The service result is cast with no null check, so a null clipboard manager would
            // throw on the next line.
            final ClipboardManager clipboardManager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            // setPrimaryClip replaces whatever the clipboard held; "Label" is only the clip's
            // description.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", this.getString(R.string.email)));
            HudUtils.showToast(this.getString(R.string.please_copy));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_connect);
        final AppCompatTextView address = this.findViewById(R.id.address);
        address.setOnClickListener(this);
        final View backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
    }
}
