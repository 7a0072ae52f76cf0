/*
 * Shows the picker's first-column choice in the user-info activity's sexView, which it reaches
 * through the stored listener.
 */
package app.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.EditUserInfoAct;

public final class SexSelectListener implements OnOptionsSelectListener {
    public final EditUserInfoListener listener;

    public SexSelectListener(EditUserInfoListener editUserInfoListener) {
        this.listener = editUserInfoListener;
    }

    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View view) {
        EditUserInfoAct activity = this.listener.activity;
        // Only option1 is used; it indexes the array chosen by App.isChinese at each call, and an
        // index past that array's end throws.
        activity.sexView.setText(activity.getResources().getStringArray(App.isChinese ? R.array.sex_entities_zh : R.array.sex_entities)[option1]);
    }
}
