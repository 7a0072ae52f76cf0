/*
 * Carries out three photo actions for the new-resume screen. It can open the photo at the given
 * url in the detail screen, clear the avatar, or request storage permission with a callback built
 * from the same activity. Clearing deletes both avatar files and nulls their paths in the user
 * info. It then shows add-photo placeholders beside visible head views, blanks both images, and
 * recomputes the completion rate.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.ralbenex.permissions.PermissionRequest.PermissionRequestKt;
import com.dalterel.resumemaker.act.NewResumeAct;
import com.dalterel.resumemaker.act.PhotoDetailAct;
import com.dalterel.resumemaker.model.ResumeModel;

import app.callbacks.PhotoCallback;
import app.export.TempFileUtils;

public final class PhotoActions implements PhotoCallback {
    public final NewResumeAct activity;
    public final String url;

    @Override // app.callbacks.PhotoCallback
    public void openDetail() {
        this.activity.startActivity(new Intent(this.activity, PhotoDetailAct.class).putExtra("url", this.url));
    }

    @Override // app.callbacks.PhotoCallback
    public void clearAvatar() {
        // With no user info the whole clear is skipped, so files, images and the completion rate
        // stay as they were.
        if (this.activity.resumeModel.userInfo != null) {
            NewResumeAct newResumeAct = this.activity;
            TempFileUtils.deleteFile(newResumeAct.resumeModel.userInfo.thumbAvatar);
            TempFileUtils.deleteFile(newResumeAct.resumeModel.userInfo.avatar);
            // File deletion uses the stored paths, so it has to run before those paths are nulled
            // below.
            ResumeModel.UserInfoModel userInfo = newResumeAct.resumeModel.userInfo;
            userInfo.thumbAvatar = null;
            userInfo.avatar = null;
            // The add-photo placeholder comes back only beside head views that are visible.
            // Both images are then cleared.
            if (this.activity.ivHead1.getVisibility() == View.VISIBLE) {
                this.activity.llAddPhoto1.setVisibility(View.VISIBLE);
            }
            if (this.activity.ivHead2.getVisibility() == View.VISIBLE) {
                this.activity.llAddPhoto2.setVisibility(View.VISIBLE);
            }
            this.activity.ivHead2.setImageResource(0);
            this.activity.ivHead1.setImageResource(0);
            // The rate is recomputed last, after the model fields are nulled, so it reflects the
            // removed avatar.
            this.activity.updateCompletionRate();
        }
    }

    @Override // app.callbacks.PhotoCallback
    public void requestStoragePermission() {
        NewResumeAct newResumeAct = this.activity;
        // A new callback bound to this same activity is created for each permission request.
        PermissionRequestKt.checkAndObtainStoragePermission(newResumeAct, false, true, true, new NewResumeInitFunction(newResumeAct));
    }

    public PhotoActions(NewResumeAct newResumeAct, String url) {
        this.activity = newResumeAct;
        this.url = url;
    }
}
