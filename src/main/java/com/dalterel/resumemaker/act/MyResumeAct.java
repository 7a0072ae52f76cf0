package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.adapter.MyResumeAdapter;

import app.listeners.MyResumeAddClickListener;
import app.listeners.MyResumeBackClickListener;

import app.export.ResumeStore;

/**
 * Shows every stored resume in a two-column vertical grid.
 */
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
        setContentView(2131492992);

        backButton = findViewById(2131296534);
        resumeList = findViewById(2131296771);

        backButton.setOnClickListener(new MyResumeBackClickListener(this));
        findViewById(2131296930).setOnClickListener(new MyResumeAddClickListener(this));

        resumeList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        resumeAdapter = new MyResumeAdapter(this);
        resumeList.setAdapter(resumeAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume so changes saved on other screens appear. Clearing first keeps
        // entries from being listed twice.
        resumeAdapter.clear();
        resumeAdapter.addAll(ResumeStore.getAll());
    }
}
