/*
 * Launch screen that gates the app on a stored agreement flag. When userAgree is already true, it
 * posts LaunchMainRunnable after 200 ms; otherwise it shows a privacy dialog that can't be
 * cancelled, whose agree and refuse buttons are handled by LaunchAgreeListener and
 * LaunchRefuseListener. The dialog text carries two clickable spans, one for the user agreement
 * and one for the privacy policy, and each opens WebLoadAct with a page chosen by language.
 */
package com.dalterel.resumemaker.act;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;

import app.listeners.LaunchAgreeListener;
import app.listeners.LaunchMainRunnable;
import app.listeners.LaunchRefuseListener;

import app.export.ResumeStore;
import app.export.StatusBarHelper;

import org.jetbrains.annotations.NotNull;

public class LaunchAct extends BaseAct {

    public static final int DEFAULT_INT = 0;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_launch);

        StatusBarHelper.makeTransparent(this);

        // userAgree reads as false when it was never stored, so a fresh install shows the dialog.
        if (ResumeStore.prefs.getBoolean("userAgree", false)) {
            // Already agreed: move on after a short delay
            new Handler().postDelayed(new LaunchMainRunnable(this), 200);
        } else {
            Dialog dialog = new Dialog(this, R.style.MyDialog);
            dialog.setContentView(R.layout.dlg_privacy);
            // Back presses and outside taps can't dismiss the dialog, which leaves closing it to
            // the two button listeners.
            dialog.setCancelable(false);
            AppCompatTextView textView = dialog.findViewById(R.id.dlTextContent);
            // A transparent highlight hides the background flash when a link span is tapped.
            textView.setHighlightColor(getColor(android.R.color.transparent));
            // Each span starts at the first occurrence of its marker text in use_tip and covers a
            // fixed count of characters, so the markers and lengths must match the resource's
            // wording in each language.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.use_tip));
            // The Chinese and English texts use different markers and span lengths.
            if (App.isChinese) {
                spannableStringBuilder.setSpan(new UserAgreementLinkSpan(),
                        spannableStringBuilder.toString().indexOf("《用户"),
                        spannableStringBuilder.toString().indexOf("《用户") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new PrivacyLinkSpan(),
                        spannableStringBuilder.toString().indexOf("《隐私"),
                        spannableStringBuilder.toString().indexOf("《隐私") + 6,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableStringBuilder.setSpan(new UserAgreementLinkSpan(),
                        spannableStringBuilder.toString().indexOf("《User"),
                        spannableStringBuilder.toString().indexOf("《User") + 16,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableStringBuilder.setSpan(new PrivacyLinkSpan(),
                        spannableStringBuilder.toString().indexOf("《Privacy"),
                        spannableStringBuilder.toString().indexOf("《Privacy") + 17,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is what lets the ClickableSpans receive taps inside the text
            // view.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder);
            // Both button listeners receive this activity and the dialog.
            dialog.findViewById(R.id.dlButtonConfirm).setOnClickListener(new LaunchAgreeListener(this, dialog));
            dialog.findViewById(R.id.dlButtonRefuse).setOnClickListener(new LaunchRefuseListener(this, dialog));

            dialog.show();
        }

    }

    /**
     * Link span for the privacy policy: it opens WebLoadAct with the localized policy title and a
     * page address whose language parameter follows App.isChinese.
     */
    public final class PrivacyLinkSpan extends ClickableSpan {
        @Override
        public final void onClick(@NotNull View view) {
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = LaunchAct.this.getPackageManager().getApplicationInfo("com.dalterel.resumemaker", PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            applicationInfo.metaData.getString("UMENG_CHANNEL");

            if (App.isChinese) {
                Intent intent = new Intent(LaunchAct.this, WebLoadAct.class)
                        .putExtra("title", App.instance.getString(R.string.ch_pri_policy))
                        .putExtra("url", "https://docs.example/app/privacy?name=easy-jianli&os=android&language=zh&channel=1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(LaunchAct.this, WebLoadAct.class)
                        .putExtra("title", App.instance.getString(R.string.ch_pri_policy))
                        .putExtra("url", "https://docs.example/app/privacy?name=easy-jianli&os=android&language=en&channel=1");
                startActivity(intent);
            }
        }

        /**
         * Overriding without calling super drops ClickableSpan's default underline and link
         * colour, leaving only the tv_blue text colour.
         */
        @Override
        public final void updateDrawState(@NotNull TextPaint textPaint) {
            textPaint.setColor(LaunchAct.this.getColor(R.color.tv_blue));
        }
    }

    /**
     * Works like PrivacyLinkSpan, but for the user agreement, with its own title string and page
     * address.
     */
    public final class UserAgreementLinkSpan extends ClickableSpan {
        @Override
        public final void onClick(@NotNull View view) {
            ApplicationInfo applicationInfo = null;
            try {
                applicationInfo = LaunchAct.this.getPackageManager().getApplicationInfo("com.dalterel.resumemaker", PackageManager.GET_META_DATA);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            applicationInfo.metaData.getString("UMENG_CHANNEL");

            if (App.isChinese) {
                Intent intent = new Intent(LaunchAct.this, WebLoadAct.class)
                        .putExtra("title", App.instance.getString(R.string.ch_ser_policy))
                        .putExtra("url", "https://docs.example/app/userAgreement?name=easy-jianli&os=android&language=zh&channel=1");
                startActivity(intent);
            } else {
                Intent intent = new Intent(LaunchAct.this, WebLoadAct.class)
                        .putExtra("title", App.instance.getString(R.string.ch_ser_policy))
                        .putExtra("url", "https://docs.example/app/userAgreement?name=easy-jianli&os=android&language=en&channel=1");
                startActivity(intent);
            }
        }

        @Override
        public final void updateDrawState(@NotNull TextPaint textPaint) {
            textPaint.setColor(LaunchAct.this.getColor(R.color.tv_blue));
        }
    }

}
