/*
 * Holds only the editor reference, fixed at construction; it has no behaviour of its own.
 */
package app.listeners;

import com.dalterel.resumemaker.act.NewResumeAct;

/**
 * The resume editor whose photo the "add photo" sheet picks.
 */
public final class PhotoPickHolder {
    public final NewResumeAct activity;

    public PhotoPickHolder(NewResumeAct newResumeAct) {
        this.activity = newResumeAct;
    }
}
