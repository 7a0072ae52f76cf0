/*
 * Clears focus from the project title input whenever the date picker closes, whichever way it
 * closes; the object passed in isn't read.
 */
package app.listeners;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.dalterel.resumemaker.act.ProjectExpAct;

public final class ProjectExpPickerDismissListener implements OnDismissListener {
    public final ProjectExpAct activity;

    public ProjectExpPickerDismissListener(ProjectExpAct projectExpAct) {
        this.activity = projectExpAct;
    }

    @Override // com.bigkoo.pickerview.listener.OnDismissListener
    public void onDismiss(Object obj) {
        this.activity.titleInput.clearFocus();
    }
}
