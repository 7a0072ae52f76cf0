/*
 * Adapts the pickerview time callback to BirthdayPickCallback, splitting the picked Date into year
 * and month in the device's default time zone.
 */
package app.listeners;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public final class BirthdayTimeSelectListener implements OnTimeSelectListener {
    public final BirthdayPickCallback callback;

    public BirthdayTimeSelectListener(BirthdayPickCallback birthdayPickCallback) {
        this.callback = birthdayPickCallback;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, so March (2) is passed on as 3. The raw millisecond time
        // is passed along as well.
        this.callback.onDateSelected(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, date.getTime());
    }
}
