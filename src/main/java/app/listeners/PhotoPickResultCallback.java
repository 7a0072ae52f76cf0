/*
 * Takes the continuation that NewResumeInitBlock left in the activity, clears the field, and
 * resumes the waiting pick with the album's ActivityResult.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dalterel.resumemaker.act.NewResumeAct;

import kotlin.coroutines.Continuation;

/**
 * Hands the album's answer to the photo pick that waits for it.
 */
public final class PhotoPickResultCallback implements ActivityResultCallback<ActivityResult> {
    public final NewResumeAct activity;

    public PhotoPickResultCallback(NewResumeAct newResumeAct) {
        this.activity = newResumeAct;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Continuation<ActivityResult> waiting = this.activity.getActivityResultContinuation();
        // Clearing the field before resuming means a second result can't resume the same
        // continuation again. When no pick is waiting, the result is dropped.
        this.activity.setActivityResultContinuation(null);
        if (waiting != null) {
            waiting.resumeWith(result);
        }
    }
}
