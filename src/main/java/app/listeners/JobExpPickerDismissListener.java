/*
 * When this picker is dismissed, clears focus from the job-experience title field, the same way
 * the date-picker dismiss listener does. The argument is unused.
 */
package app.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.dalterel.resumemaker.act.JobExpAct;

public final class JobExpPickerDismissListener implements OnDismissListener {
    public final JobExpAct activity;

    @Override // com.bigkoo.pickerview.listener.OnDismissListener
    public void onDismiss(Object obj) {
        this.activity.titleEdit.clearFocus();
    }

    public JobExpPickerDismissListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }
}
