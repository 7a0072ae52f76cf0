/*
 * Starts MainAct from the launch screen and then finishes the launch screen, so going back from
 * the home screen does not return to it.
 */
package app.listeners;

import android.content.Intent;

import com.dalterel.resumemaker.act.LaunchAct;
import com.dalterel.resumemaker.act.MainAct;

/**
 * After the splash of a user who has agreed already: the home screen, and the splash closes.
 */
public final class LaunchMainRunnable implements Runnable {
    public final LaunchAct activity;

    public LaunchMainRunnable(LaunchAct launchAct) {
        this.activity = launchAct;
    }

    @Override
    public void run() {
        this.activity.startActivity(new Intent(this.activity, MainAct.class));
        this.activity.finish();
    }
}
