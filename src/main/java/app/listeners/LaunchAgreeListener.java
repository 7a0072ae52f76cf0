/*
 * Handles the agree button of the launch dialog. It dismisses the dialog, stores userAgree as true
 * in the shared preferences, opens the main screen, and finishes the launch screen so that back
 * does not return to it. The preference write uses apply, so it is saved asynchronously.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.dalterel.resumemaker.act.LaunchAct;
import com.dalterel.resumemaker.act.MainAct;

import app.export.ResumeStore;

public final class LaunchAgreeListener implements View.OnClickListener {
    public final LaunchAct activity;
    public final Dialog dialog;

    public LaunchAgreeListener(LaunchAct launchAct, Dialog dialog) {
        this.activity = launchAct;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LaunchAct launchAct = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        ResumeStore.preferences.edit().putBoolean("userAgree", true).apply();
        launchAct.startActivity(new Intent(launchAct, MainAct.class));
        launchAct.finish();
    }
}
