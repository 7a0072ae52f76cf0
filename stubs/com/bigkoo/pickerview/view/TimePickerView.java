package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/**
 * Stand-in for Android-PickerView's TimePickerView (not served), year and month wheels only (the
 * type every caller asks for), within the range; confirm reports the first day of that month.
 */
public class TimePickerView extends BasePickerView {
    private NumberPicker yearWheel;
    private NumberPicker monthWheel;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected View createWheels(Context context) {
        Calendar start = options.startDate != null ? options.startDate : Calendar.getInstance();
        Calendar end = options.endDate != null ? options.endDate : Calendar.getInstance();
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        yearWheel = new NumberPicker(context);
        yearWheel.setMinValue(start.get(Calendar.YEAR));
        yearWheel.setMaxValue(end.get(Calendar.YEAR));
        yearWheel.setValue(date.get(Calendar.YEAR));
        monthWheel = new NumberPicker(context);
        monthWheel.setMinValue(1);
        monthWheel.setMaxValue(12);
        monthWheel.setValue(date.get(Calendar.MONTH) + 1);
        LinearLayout wheels = new LinearLayout(context);
        wheels.addView(yearWheel, new LinearLayout.LayoutParams(0, -2, 1));
        wheels.addView(monthWheel, new LinearLayout.LayoutParams(0, -2, 1));
        return wheels;
    }

    @Override
    protected void returnData(View confirm) {
        Calendar picked = Calendar.getInstance();
        // Clearing first zeroes the time fields, so year wheel Y with month wheel 3 gives month
        // index 2, day 1, at 00:00:00 local time.
        picked.clear();
        picked.set(yearWheel.getValue(), monthWheel.getValue() - 1, 1);
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(picked.getTime(), confirm);
        }
    }
}
