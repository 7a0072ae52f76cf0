/*
 * Shows a single image, loaded by ImageLoader from the "url" intent extra into photoView, with a
 * back button wired to its own listener; StatusBarHelper is applied right after the layout is set.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.dalterel.resumemaker.R;

import image.ImageLoader;

import app.listeners.PhotoDetailBackListener;

import app.export.StatusBarHelper;

public class PhotoDetailAct extends BaseAct {

    public static final int DEFAULT_VALUE;

    public AppCompatImageView photoView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_detail_layout);
        StatusBarHelper.apply(this);

        photoView = findViewById(R.id.iv_photo);
        AppCompatImageButton backButton = findViewById(R.id.ib_back);

        backButton.setOnClickListener(new PhotoDetailBackListener(this));

        // A missing extra gives null here, and that null is passed to ImageLoader.load as it is.
        String imageUrl = getIntent().getStringExtra("url");
        ImageLoader.load(this, imageUrl, photoView);
    }
}
