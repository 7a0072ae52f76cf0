/*
 * Base activity that asks for dark status-bar icons and a white status bar when created. It first
 * tries vendor-specific window flags through reflection, then sets the standard light-status-bar
 * flag. Each vendor attempt swallows every exception, so on devices without those classes or
 * fields it silently does nothing.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.kaopiz.kprogresshud.KProgressHUD;

import app.export.StatusBarHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class BaseAct extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class clz = this.getWindow().getClass();
        // MIUI: dark status bar icons
        try {
            // On devices without this class, forName throws and the empty catch skips the rest of
            // the MIUI block.
            Class layoutParamsClz = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParamsClz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParamsClz);
            Method extraFlagField = clz.getMethod("setExtraFlags", int.class, int.class);
            // Passing the flag as both value and mask sets only that bit and leaves other extra
            // flags untouched.
            extraFlagField.invoke(this.getWindow(), darkModeFlag, darkModeFlag);
        } catch (Exception e) {
        }

        // Meizu: dark status bar icons
        try {
            WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
            Field statusBarDarkIconFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuLayoutFlag = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            statusBarDarkIconFlag.setAccessible(true);
            meizuLayoutFlag.setAccessible(true);
            // The receiver is null because the flag field is static.
            int darkFlag = statusBarDarkIconFlag.getInt((Object) null);
            int meizuFlags = meizuLayoutFlag.getInt(attributes);
            // OR-ing keeps any Meizu bits that are already set.
            meizuFlags |= darkFlag;
            meizuLayoutFlag.setInt(attributes, meizuFlags);
            // Writing the params back is what makes the window apply the changed flags.
            this.getWindow().setAttributes(attributes);
        } catch (Exception e) {
        }

        // This assigns the visibility flags outright instead of OR-ing them, so any other system
        // UI flags set earlier on the decor view are cleared.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
        StatusBarHelper.setColor(this, -1);
        KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(1).setDimAmount(0.2f);
    }
}
