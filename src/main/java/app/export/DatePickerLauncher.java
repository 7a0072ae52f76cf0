/*
 * Builds and shows a picker from the pickerview library with only the year and month wheels. It
 * opens at today's date and is bounded from January 1922 to the December five years past the
 * current year. MonthPickListener receives the pick, together with a year-month formatter and the
 * caller's DateCallback, so the callback gets the result from it. The two-argument show and launch
 * are the same call with no dismiss listener.
 */
package app.export;

import android.app.Activity;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalterel.resumemaker.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.callbacks.DateCallback;

/**
 * The year-and-month picker of the entry editors, from 1922 to five years ahead.
 */
public final class DatePickerLauncher {
    private DatePickerLauncher() {
    }

    public static void show(Activity activity, DateCallback callback, OnDismissListener dismissListener) {
        Calendar start = Calendar.getInstance();
        // Calendar.set keeps the current time of day, so the lower bound is that time on the first
        // day.
        start.set(1922, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        // With a current year Y, the upper bound is 31 December of Y+5.
        end.set(end.get(Calendar.YEAR) + 5, Calendar.DECEMBER, 31);
        // The six flags select the year, month, day, hour, minute and second wheels, in that
        // order; only year and month are shown.
        TimePickerView picker = new TimePickerBuilder(activity, new MonthPickListener(new SimpleDateFormat("yyyy-MM", Locale.CHINA), callback))
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelColor(activity.getColor(R.color.sheet_cancel))
                .setSubCalSize(13)
                .setSubmitColor(activity.getColor(R.color.sheet_confirm))
                .setDate(Calendar.getInstance())
                .setRangDate(start, end)
                .build();
        // When show is called with two arguments, this sets a null dismiss listener.
        picker.setOnDismissListener(dismissListener);
        picker.show();
    }

    public static void show(Activity activity, DateCallback callback) {
        show(activity, callback, null);
    }

    public static void launch(Activity activity, DateCallback callback) {
        show(activity, callback, null);
    }
}
