/*
 * A Fragment base that stores a resume id and fetches the resume from ResumeStore each time
 * getResume is called.
 */
package com.dalterel.resumemaker.page;

import androidx.fragment.app.Fragment;

import app.export.ResumeStore;

import com.dalterel.resumemaker.model.ResumeModel;

public class BaseFrg extends Fragment {

    public long resumeId;

    final public ResumeModel getResume() {
        return ResumeStore.getResumeById(resumeId);
    }
}
