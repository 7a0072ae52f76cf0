/*
 * Shows the act_about screen and hands its back image to an ActivityClickListener built with this
 * activity.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import vip.ActivityClickListener;
import com.dalterel.resumemaker.R;

public class AboutAct extends BaseAct {
    public static final int requestCode = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_about);
        final View viewById = this.findViewById(R.id.iv_back);
        // If act_about has no iv_back view, viewById is null and this line throws.
        viewById.setOnClickListener(new ActivityClickListener(this));
    }
}
