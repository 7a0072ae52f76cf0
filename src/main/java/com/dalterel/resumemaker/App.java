package com.dalterel.resumemaker;

import android.app.Application;

import cn.leo.magic.screen.MagicScreenAdapter;

import app.export.ResumeStore;

import java.util.Locale;

public class App extends Application {
    public static App instance;
    public static boolean isChinese = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so static helpers such as HudUtils.showToast can use it as a Context.
        instance = this;
        final String language = Locale.getDefault().getLanguage();
        // Only the language is compared, so any Chinese locale counts, Traditional included.
        isChinese = language.equals(Locale.SIMPLIFIED_CHINESE.getLanguage());
        MagicScreenAdapter.initDesignWidthInDp(360);
        ResumeStore.prefs.getBoolean("userAgree", false);
    }
}
