package app.export;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;

public final class TextHelper {
    /**
     * Maps level codes 0 to 10 and -1 to label strings. Any other value yields an empty string.
     */
    public static String getLevelLabel(long level) {
        int resId;
        if (level == 0) {
            resId = R.string.adv;
        } else if (level == 1) {
            resId = R.string.adv_conv;
        } else if (level == 2) {
            resId = R.string.advanced;
        } else if (level == 3) {
            resId = R.string.highly_proficient;
        } else if (level == 4) {
            resId = R.string.hr;
        } else if (level == 5) {
            resId = R.string.conversational;
        } else if (level == 6) {
            resId = R.string.io;
        } else if (level == 7) {
            resId = R.string.advanced_high;
        } else if (level == 8) {
            resId = R.string.fluent;
        } else if (level == 9) {
            resId = R.string.free;
        } else if (level == 10) {
            resId = R.string.bilingual;
        } else {
            // -1 selects the beginner label. Every other code maps to 0, which means no label.
            resId = level == -1 ? R.string.beginner_text : 0;
        }
        // A resource id of 0 is treated as missing, so no lookup happens.
        return resId > 0 ? App.instance.getResources().getString(resId) : "";
    }

    /**
     * True when the view's text is empty.
     */
    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getTextValue(textView));
    }

    public static String getTextValue(TextView textView) {
        return textView.getText().toString();
    }
}
