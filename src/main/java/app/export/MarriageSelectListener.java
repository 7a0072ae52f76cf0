/*
 * Handles the marital-status options picker of the personal-info screen. It reaches the screen
 * through the callback's activity field and puts the picked entry's text into the marriage field.
 */
package app.export;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.EditUserInfoAct;

import app.listeners.EditUserInfoCallback;

public final class MarriageSelectListener implements OnOptionsSelectListener {
    public final EditUserInfoCallback callback;

    public MarriageSelectListener(EditUserInfoCallback editUserInfoCallback) {
        this.callback = editUserInfoCallback;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        EditUserInfoAct activity = this.callback.activity;
        // App.isChinese chooses the string array, and option1 must be a valid index in it. option2
        // and option3 are not read.
        activity.marriageView.setText(activity.getResources().getStringArray(App.isChinese ? R.array.marriage_entities_zh : R.array.marriage_entities)[option1]);
    }
}
