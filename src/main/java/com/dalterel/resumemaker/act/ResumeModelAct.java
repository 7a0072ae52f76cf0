/*
 * Lists the resume templates as cards in a two-column grid, each card pairing a preview image with
 * a title and a tag. onCreate picks six Chinese or six default preview drawables according to
 * App.isChinese. It pairs the i-th drawable with the i-th entry of the matching title and tag
 * arrays, then adds all the beans to the adapter in one call. Taps on a card go to
 * ResumeModelItemClickListener, and the back button goes to ResumeModelBackListener.
 */
package com.dalterel.resumemaker.act;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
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
        setContentView(R.layout.resume_model_layout);

        backButton = findViewById(R.id.ib_back);
        resumeList = findViewById(R.id.rv_model);

        backButton.setOnClickListener(new ResumeModelBackListener(this));

        resumeList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        homeAdapter = new HomeModelAdapter(this);
        resumeList.setAdapter(homeAdapter);
        homeAdapter.itemClickListener = new ResumeModelItemClickListener(this);

        // Drawable order sets card order, so position i here must match position i in the title
        // and tag arrays.
        List<Integer> array = new ArrayList<>();
        if (App.isChinese) {
            array.add(R.drawable.rm_basic0);
            array.add(R.drawable.rm_basic1);
            array.add(R.drawable.rm_basic2);
            array.add(R.drawable.rm_basic3);
            array.add(R.drawable.rm_basic4);
            array.add(R.drawable.rm_basic5);
        } else {
            array.add(R.drawable.rm_basic0_en);
            array.add(R.drawable.rm_basic1_en);
            array.add(R.drawable.rm_basic2_en);
            array.add(R.drawable.rm_basic3_en);
            array.add(R.drawable.rm_basic4_en);
            array.add(R.drawable.rm_basic5_en);
        }

        List<HomeModelBean> temp = new ArrayList<>();

        // Titles and tags follow the same language flag as the drawables, so all three lists
        // describe one set of cards.
        String[] titles = App.isChinese
                ? getResources().getStringArray(R.array.resume_type_title_cn)
                : getResources().getStringArray(R.array.resume_type_title_en);

        String[] tags = App.isChinese
                ? getResources().getStringArray(R.array.resume_type_tag_cn)
                : getResources().getStringArray(R.array.resume_type_tag_en);

        // The loop runs over the drawable count, six, so each string array needs at least six
        // entries or the indexing throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < array.size(); i++) {
            HomeModelBean bean = new HomeModelBean();
            bean.tag = tags[i];
            bean.title = titles[i];
            bean.res = array.get(i);
            temp.add(bean);
        }

        // The finished list is added in a single call once every bean is built.
        homeAdapter.addAll(temp);
    }
}
