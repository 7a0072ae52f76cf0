/*
 * Click handler in MyResumeAct that opens NewResumeAct with no extras, unlike the list-row
 * handlers that pass "pos". The activity itself serves as the Context for the intent.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dalterel.resumemaker.act.MyResumeAct;
import com.dalterel.resumemaker.act.NewResumeAct;

public final class MyResumeAddClickListener implements View.OnClickListener {
    public final MyResumeAct activity;

    public MyResumeAddClickListener(MyResumeAct myResumeAct) {
        this.activity = myResumeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.activity;
        int i = MyResumeAct.DEFAULT_VALUE;
        context.startActivity(new Intent(context, NewResumeAct.class));
    }
}
