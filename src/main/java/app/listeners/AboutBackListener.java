package app.listeners;

import android.view.View;

import com.dalterel.resumemaker.act.AboutAct;

public final class AboutBackListener implements View.OnClickListener {
    public final AboutAct activity;

    public AboutBackListener(AboutAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
