/*
 * Home screen: two top cards, a new-resume button and a settings entry lead to other screens, and
 * a two-column grid lists resume templates. onCreate builds the grid items from six drawables and
 * two string arrays, all chosen by App.isChinese. Taps on grid items reach
 * MainActItemClickListener through the adapter's itemClickListener field.
 */
package com.dalterel.resumemaker.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.HomeModelAdapter;
import com.dalterel.resumemaker.model.HomeModelBean;

import app.listeners.MainActItemClickListener;

import app.export.StatusBarHelper;

import java.util.ArrayList;

public class MainAct extends BaseAct implements View.OnClickListener {

    public ConstraintLayout topCardOne;
    public ConstraintLayout topCardTwo;

    public AppCompatTextView newResumeButton;

    public EasyRecyclerView templateList;
    public HomeModelAdapter homeAdapter;
    public AppBarLayout appBar;

    /**
     * topCardOne collapses the app bar instead of starting a screen; feedback is registered for
     * clicks but shares the default case, which returns without action.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.topCardOne:
                appBar.setExpanded(false);
                return;
            case R.id.topCardTwo:
                Intent intent = (new Intent(this, MyResumeAct.class));
                startActivity(intent);
                return;
            case R.id.new_resume:
                startActivity(new Intent(this, NewResumeAct.class));
                return;
            case R.id.setting:
                startActivity(new Intent(this, SetAct.class));
                return;
            case R.id.feedback:
            default:
                return;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_main);
        StatusBarHelper.setStatusBarColor(this, getColor(R.color.main_page_body));

        this.topCardOne = this.findViewById(R.id.topCardOne);
        this.topCardTwo = this.findViewById(R.id.topCardTwo);
        this.newResumeButton = this.findViewById(R.id.new_resume);

        this.templateList = this.findViewById(R.id.rvContent);

        this.topCardOne.setOnClickListener(this);
        this.topCardTwo.setOnClickListener(this);
        this.newResumeButton.setOnClickListener(this);

        findViewById(R.id.setting).setOnClickListener(this);
        findViewById(R.id.feedback).setOnClickListener(this);

        this.templateList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        this.homeAdapter = new HomeModelAdapter(this);
        this.templateList.setAdapter(this.homeAdapter);

        // Grid item taps are passed to MainActItemClickListener, which is given this activity.
        this.homeAdapter.itemClickListener = new MainActItemClickListener(this);

        // appBar is looked up after the click listeners are set; no click can be delivered before
        // onCreate returns, so the topCardOne case always finds it assigned.
        this.appBar = this.findViewById(R.id.appbar);

        // Six drawables per language, in the same order as the title and tag arrays they are
        // paired with by index.
        ArrayList<Integer> splitResumeDrawableArray = new ArrayList<Integer>();
        if (App.isChinese) {
            splitResumeDrawableArray.add(R.drawable.split_resume_one_cn);
            splitResumeDrawableArray.add(R.drawable.split_resume_two_cn);
            splitResumeDrawableArray.add(R.drawable.split_resume_three_cn);
            splitResumeDrawableArray.add(R.drawable.split_resume_four_cn);
            splitResumeDrawableArray.add(R.drawable.split_resume_five_cn);
            splitResumeDrawableArray.add(R.drawable.split_resume_six_cn);
        } else {
            splitResumeDrawableArray.add(R.drawable.split_resume_1_en);
            splitResumeDrawableArray.add(R.drawable.split_resume_2_en);
            splitResumeDrawableArray.add(R.drawable.split_resume_3_en);
            splitResumeDrawableArray.add(R.drawable.split_resume_4_en);
            splitResumeDrawableArray.add(R.drawable.split_resume_5_en);
            splitResumeDrawableArray.add(R.drawable.split_resume_6_en);
        }

        ArrayList<HomeModelBean> tmpList = new ArrayList<HomeModelBean>();
        String[] resumeTypeTitle;
        String[] resumeTypeTag;
        if (App.isChinese) {
            resumeTypeTitle = getResources().getStringArray(R.array.resume_type_title_cn);
            resumeTypeTag = getResources().getStringArray(R.array.resume_type_tag_cn);
        } else {
            resumeTypeTitle = getResources().getStringArray(R.array.resume_type_title_en);
            resumeTypeTag = getResources().getStringArray(R.array.resume_type_tag_en);
        }
        // The loop runs over the drawable count, so each string array needs at least six entries
        // or an ArrayIndexOutOfBoundsException is thrown. Item idx takes tag idx, title idx and
        // drawable idx; for example, item 0 pairs the first tag and title with the first drawable.
        for (int idx = 0; idx < splitResumeDrawableArray.size(); idx += 1) {
            HomeModelBean model = new HomeModelBean();
            model.tag = resumeTypeTag[idx];
            model.title = resumeTypeTitle[idx];
            model.res = splitResumeDrawableArray.get(idx);
            tmpList.add(model);
        }
        // The whole list is given to the adapter once; nothing in this class changes it later.
        this.homeAdapter.setData(tmpList);

    }
}
