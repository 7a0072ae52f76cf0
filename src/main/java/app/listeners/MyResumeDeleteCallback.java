/*
 * Deletes one resume after the user confirms a sheet. It removes the avatar and thumbnail files
 * when user info exists, then drops the resume from MyResumeAdapter under the adapter's lock. Next
 * it loads the stored list from ResumeStore, removes the same resume and writes the list back as
 * JSON under the "resumes" preference key. Cancel does nothing.
 */
package app.listeners;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.act.MyResumeAct;
import com.dalterel.resumemaker.adapter.MyResumeAdapter;
import com.dalterel.resumemaker.model.ResumeModel;

import java.util.ArrayList;

import app.dialog.SheetCallback;
import app.export.ResumeStore;
import app.export.TempFileUtils;

public final class MyResumeDeleteCallback implements SheetCallback {
    public final MyResumeAct activity;
    public final ResumeModel resume;

    public MyResumeDeleteCallback(MyResumeAct myResumeAct, ResumeModel resumeModel) {
        this.activity = myResumeAct;
        this.resume = resumeModel;
    }

    @Override // app.dialog.SheetCallback
    public final void cancel() {
    }

    @Override // app.dialog.SheetCallback
    public final void onConfirm() {
        MyResumeAct myResumeAct = this.activity;
        ResumeModel.UserInfoModel userInfoModel = this.resume.userInfo;
        int i = MyResumeAct.DEFAULT_VALUE;
        myResumeAct.getClass();
        // userInfo may be null, in which case no files are deleted, but the resume is still
        // removed from the list and from storage.
        if (userInfoModel != null) {
            TempFileUtils.deleteFile(userInfoModel.avatar);
            TempFileUtils.deleteFile(userInfoModel.thumbAvatar);
        }
        // Remove the resume from the adapter's item list and notify the removed row
        MyResumeAdapter myResumeAdapter = this.activity.resumeAdapter;
        ResumeModel resumeModel = this.resume;
        // The index is read before the removal because it names the removed row. If the resume is
        // absent, indexOf gives -1, remove returns false and nothing is notified.
        int indexOf = myResumeAdapter.items.indexOf(resumeModel);
        synchronized (myResumeAdapter.lock) {
            if (myResumeAdapter.items.remove(resumeModel)) {
                if (myResumeAdapter.notifyOnChange) {
                    // The change is notified only when notifyOnChange is set, with the row offset by the headers.
                    myResumeAdapter.notifyItemRemoved(myResumeAdapter.headers.size() + indexOf);
                }
                myResumeAdapter.headers.size();
                int unused = EasyRecyclerView.t;
            }
        }
        ResumeModel removed = this.resume;
        ArrayList<ResumeModel> loadResumes = ResumeStore.loadResumes();
        loadResumes.remove(removed);
        // apply() queues the preference write asynchronously, so this method returns before the
        // write reaches storage.
        ResumeStore.prefs.edit().putString("resumes", new Gson().toJson(loadResumes)).apply();
    }
}
