/*
 * Turns a date chosen in a time picker into a year, a 1-based month and a millisecond time, and
 * hands all three to DateCallback. The time comes from parsing text holding only the year and
 * month with the supplied format, so the day and time of the pick are dropped unless the parse
 * fails.
 */
package app.export;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.callbacks.DateCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;

public final class DateSelectListener implements OnTimeSelectListener {
    public final SimpleDateFormat format;
    public final DateCallback callback;

    public DateSelectListener(SimpleDateFormat simpleDateFormat, DateCallback dateCallback) {
        this.format = simpleDateFormat;
        this.callback = dateCallback;
    }

    @Override
    public final void onTimeSelect(Date date, View view) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        long time;
        // Reduce the picked date to its year and month; fall back to the raw time if that fails
        try {
            // Calendar.MONTH counts from 0, so a day in March gives 2 and the text ends in "-3".
            Date parsed = format.parse(year + "-" + (month + 1));
            Objects.requireNonNull(parsed);
            time = parsed.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            time = 0L;
        }
        // A parsed time of exactly 0 is treated like a failure and also falls back to the picked
        // date.
        callback.onDateSelected(year, month + 1, time == 0L ? date.getTime() : time);
    }
}
