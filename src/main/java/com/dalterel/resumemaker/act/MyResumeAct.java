/*
 * Shows every stored resume in a two-column grid, with a back button and an add button, each
 * handled by its own listener object. onCreate only builds the views and an empty adapter. The
 * data is loaded in onResume, so the grid is refilled from ResumeStore.getAll each time the screen
 * returns to the foreground.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.MyResumeAdapter;

import app.listeners.MyResumeAddClickListener;
import app.listeners.MyResumeBackClickListener;

import app.export.ResumeStore;

public class MyResumeAct extends BaseAct {

    public static final int DEFAULT_VALUE;

    public AppCompatImageButton backButton;
    public EasyRecyclerView resumeList;

    public MyResumeAdapter resumeAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_resume_layout);

        backButton = findViewById(R.id.ib_back);
        resumeList = findViewById(R.id.rv_resume);

        backButton.setOnClickListener(new MyResumeBackClickListener(this));
        findViewById(R.id.tv_add_resume).setOnClickListener(new MyResumeAddClickListener(this));

        resumeList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        resumeAdapter = new MyResumeAdapter(this);
        resumeList.setAdapter(resumeAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first stops rows from being appended a second time when onResume runs again.
        resumeAdapter.clear();
        resumeAdapter.addAll(ResumeStore.getAll());
    }
}
