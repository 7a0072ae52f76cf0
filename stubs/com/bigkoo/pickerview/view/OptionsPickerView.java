package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/**
 * Stand-in for Android-PickerView's OptionsPickerView (not served): one wheel over the items;
 * confirm reports the index of the item shown.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private List<T> items;
    private NumberPicker wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> items) {
        this.items = items;
    }

    @Override
    protected View createWheels(Context context) {
        wheel = new NumberPicker(context);
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        return wheel;
    }

    @Override
    protected void returnData(View confirm) {
        if (options.optionsSelectListener != null) {
            // Only one wheel exists here, so the second and third indexes are always 0, where the
            // library fills them from its second and third wheels.
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, confirm);
        }
    }
}
