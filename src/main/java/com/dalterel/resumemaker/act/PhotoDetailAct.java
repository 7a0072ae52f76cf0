package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;

import image.ImageLoader;

import app.listeners.PhotoDetailBackListener;

import app.export.StatusBarHelper;

/**
 * Shows one image, whose location arrives in the "url" extra.
 */
public class PhotoDetailAct extends BaseAct {

    public static final int DEFAULT_VALUE;

    public AppCompatImageView photoView;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493002);
        StatusBarHelper.apply(this);

        photoView = findViewById(2131296570);
        AppCompatImageButton backButton = findViewById(2131296534);

        backButton.setOnClickListener(new PhotoDetailBackListener(this));

        // Without a "url" extra this is null, and it is passed on to ImageLoader unchanged.
        String imageUrl = getIntent().getStringExtra("url");
        ImageLoader.load(this, imageUrl, photoView);
    }
}
