package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.adapter.HomeModelAdapter;
import com.dalterel.resumemaker.model.HomeModelBean;

import app.listeners.ResumeModelBackListener;
import app.listeners.ResumeModelItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历模板页面，这里列出所有的简历模板
 */
public class ResumeModelAct extends BaseAct {

    public static final int DEFAULT_VALUE;

    public AppCompatImageButton backButton;
    public EasyRecyclerView resumeList;

    public HomeModelAdapter homeAdapter;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131493023);

        backButton = findViewById(2131296534);
        resumeList = findViewById(2131296770);

        backButton.setOnClickListener(new ResumeModelBackListener(this));

        resumeList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        homeAdapter = new HomeModelAdapter(this);
        resumeList.setAdapter(homeAdapter);
        homeAdapter.itemClickListener = new ResumeModelItemClickListener(this);

        // Six preview drawables per language. Titles and tags are read at the same positions, so
        // each array needs at least six entries in matching order.
        List<Integer> array = new ArrayList<>();
        if (App.isChinese) {
            array.add(2131231023);
            array.add(2131231025);
            array.add(2131231027);
            array.add(2131231029);
            array.add(2131231031);
            array.add(2131231033);
        } else {
            array.add(2131231024);
            array.add(2131231026);
            array.add(2131231028);
            array.add(2131231030);
            array.add(2131231032);
            array.add(2131231034);
        }

        List<HomeModelBean> temp = new ArrayList<>();

        String[] titles = App.isChinese
                ? getResources().getStringArray(2130903050)
                : getResources().getStringArray(2130903044);

        String[] tags = App.isChinese
                ? getResources().getStringArray(2130903049)
                : getResources().getStringArray(2130903043);

        // The loop is bounded by the drawable list, so a shorter titles or tags array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < array.size(); i++) {
            HomeModelBean bean = new HomeModelBean();
            bean.tag = tags[i];
            bean.title = titles[i];
            bean.res = array.get(i);
            temp.add(bean);
        }

        homeAdapter.addAll(temp);
    }
}
