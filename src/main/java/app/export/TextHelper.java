/*
 * Text helpers. getTypeName turns a resume section type code into its localized name from app
 * resources, and the other two read a TextView's current text as a String.
 */
package app.export;

import android.text.TextUtils;
import android.widget.TextView;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;

public final class TextHelper {
    /**
     * Maps section types 0 to 10 and -1 (custom) to section names. Any other value yields an empty string.
     */
    public static String getTypeName(long type) {
        int resId;
        if (type == 0) {
            resId = R.string.job_want;
        } else if (type == 1) {
            resId = R.string.edu_exp;
        } else if (type == 2) {
            resId = R.string.job_exp;
        } else if (type == 3) {
            resId = R.string.pro_exp;
        } else if (type == 4) {
            resId = R.string.pro_skill;
        } else if (type == 5) {
            resId = R.string.interest_;
        } else if (type == 6) {
            resId = R.string.self_evaluation;
        } else if (type == 7) {
            resId = R.string.internship;
        } else if (type == 8) {
            resId = R.string.sample_reels;
        } else if (type == 9) {
            resId = R.string.school_exp;
        } else if (type == 10) {
            resId = R.string.certificate_of_honor;
        } else {
            // -1 maps to the custom label, while 0 marks any unknown code.
            resId = type == -1 ? R.string.custom : 0;
        }
        // Resource IDs are positive, so 0 yields an empty string; for example, type 11 returns "".
        return resId > 0 ? App.instance.getResources().getString(resId) : "";
    }

    public static boolean isEmpty(TextView textView) {
        // Whitespace is not trimmed, so text made of a single space counts as not empty.
        return TextUtils.isEmpty(getTextValue(textView));
    }

    public static String getTextValue(TextView textView) {
        return textView.getText().toString();
    }
}
