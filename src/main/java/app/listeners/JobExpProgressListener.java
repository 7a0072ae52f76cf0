package app.listeners;

import com.dalterel.resumemaker.act.JobExpAct;

import app.callbacks.DateCallback;

public final class JobExpProgressListener implements DateCallback {
    public final JobExpAct activity;

    @Override // app.callbacks.DateCallback
    public void onDateSelected(int currentPage, int totalPage, long timestamp) {
        JobExpAct jobExpAct = this.activity;
        long startTime = jobExpAct.startTime;
        if (startTime > 0 && startTime >= timestamp) {
            com.kaopiz.kprogresshud.c_2.b(jobExpAct.getString(2131755419));
        } else {
            jobExpAct.endTime = timestamp;
            jobExpAct.endDateText.setText(String.format(jobExpAct.getString(2131755440), Integer.valueOf(currentPage), Integer.valueOf(totalPage)));
        }
    }

    public JobExpProgressListener(JobExpAct jobExpAct) {
        this.activity = jobExpAct;
    }
}
