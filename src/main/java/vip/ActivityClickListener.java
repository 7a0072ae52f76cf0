/*
 * Sends the click to the activity's onBackPressed, so the button acts exactly like the system back
 * key, overrides included.
 */
package vip;

import android.app.Activity;
import android.view.View;

/**
 * A page's back button: leaves the page.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public ActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
