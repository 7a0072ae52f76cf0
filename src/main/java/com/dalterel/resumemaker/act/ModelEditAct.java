/*
 * Lets the user manage the sections of one stored resume. The sections in use fill a list, the
 * sections not yet in use fill a flow of chips, and a toggle switches the list between two modes.
 * onCreate loads the resume by the id passed in the intent, and it must run before any click,
 * dialog or addSubModel call, because those use the resume and adapter it sets up. The static
 * helpers take the activity as an argument and change its shared resume and modelAdapter fields.
 * Leaving the screen saves the resume and returns its id to the caller.
 */
package com.dalterel.resumemaker.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.adapter.ModelAdapter;
import com.dalterel.resumemaker.model.ResumeModel;
import com.dalterel.resumemaker.mode.ResultCode;
import com.dalterel.resumemaker.view.FlowViewGroup;

import app.listeners.ModelEditCallback;
import app.listeners.ModelEditFlowClickListener;
import app.listeners.ModelEditInputFocusRunnable;
import app.listeners.ModelEditItemHolder;
import app.listeners.NoVerticalScrollLayoutManagerAlt;

import app.export.DismissClickListener;
import export.ModelEditConfirmListener;
import app.export.ResumeStore;
import app.export.TextHelper;

import java.util.ArrayList;
import java.util.List;

public class ModelEditAct extends BaseAct implements View.OnClickListener {

    public static final int DEFAULT_VALUE;

    public AppCompatImageButton backButton;
    public AppCompatTextView toggleText;
    public EasyRecyclerView modelList;
    public FlowViewGroup flowGroup;

    /**
     * Shows the resume's selected sections; addSubModel replaces its rows whenever a section is
     * added.
     */
    public ModelAdapter modelAdapter;
    /**
     * The resume being edited, loaded in onCreate and written back to ResumeStore in
     * onBackPressed.
     */
    public ResumeModel resume;
    public long resumeId;
    /**
     * Starts false; onClick flips it and copies the new value into modelAdapter.editMode so the
     * two always match.
     */
    public boolean editMode = false;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.model_edit_layout);

        backButton = findViewById(R.id.ib_back);
        AppCompatTextView headerTitle = findViewById(R.id.tv_title);
        toggleText = findViewById(R.id.tv_toggle);
        modelList = findViewById(R.id.rv_model);
        flowGroup = findViewById(R.id.flow_group);

        backButton.setOnClickListener(this);
        toggleText.setOnClickListener(this);

        modelList.setLayoutManager(new NoVerticalScrollLayoutManagerAlt(this));
        modelAdapter = new ModelAdapter(this);
        modelList.setAdapter(modelAdapter);
        flowGroup.setOnClickListener(new ModelEditFlowClickListener(this));
        modelAdapter.callback = new ModelEditCallback(this);

        // When the intent has no "id" extra, the current time in milliseconds becomes the id, and
        // ResumeStore.get is asked for that id instead.
        resumeId = getIntent().getLongExtra("id", System.currentTimeMillis());
        resume = ResumeStore.get(resumeId);
        // The adapter is filled from the resume's selected sections before the unselected list is
        // checked.
        modelAdapter.addAll(resume.subResumeModels);

        // A missing or empty unselected list is rebuilt from R.array.unselect_model_types; a
        // non-empty stored list is kept unchanged.
        if (resume.unSelectResumeModels == null || resume.unSelectResumeModels.size() == 0) {
            resume.unSelectResumeModels = newUnSelectedList();
        }
        flowGroup.setData(resume.unSelectResumeModels);
    }

    /**
     * Builds one SubResumeModel per integer in R.array.unselect_model_types, in array order, with
     * type set to that integer and name from TextHelper.getTypeName; an empty resource array
     * yields an empty list, which onCreate rebuilds again on the next launch.
     */
    private List<ResumeModel.SubResumeModel> newUnSelectedList() {
        int[] array = getResources().getIntArray(R.array.unselect_model_types);
        List<ResumeModel.SubResumeModel> list = new ArrayList<>();
        for (int number : array) {
            ResumeModel.SubResumeModel model = new ResumeModel.SubResumeModel();
            model.type = number;
            model.name = TextHelper.getTypeName(number);
            list.add(model);
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.tv_toggle:
                editMode = !editMode;
                modelAdapter.editMode = editMode;
                // notifyDataSetChanged rebinds every row so all visible items pick up the new
                // mode.
                modelAdapter.notifyDataSetChanged();
                // The label shows R.string.edit while editMode is true and R.string.order while it
                // is false.
                toggleText.setText(editMode ? R.string.edit : R.string.order);
                break;
            default:
                break;
        }
    }

    /**
     * 返回前保存简历，并把简历id作为结果返回
     */
    @Override
    public final void onBackPressed() {
        // Saving runs before super.onBackPressed finishes the activity, so the store is updated
        // before the MODULE_EDIT result with the id reaches the caller.
        ResumeStore.save(resume);
        Intent intent = new Intent();
        intent.putExtra("id", resumeId);
        setResult(ResultCode.MODULE_EDIT, intent);
        super.onBackPressed();
    }

    /**
     * 弹出编辑子模板标题的对话框，model 为空时为新增
     */
    public static void showEditDialog(ModelEditAct activity, ResumeModel.SubResumeModel model, int position) {
        // A null model means a new section, so the dialog is titled input_model_name2; an existing
        // model gets reset_model_name.
        int titleRes = model == null ? R.string.input_model_name2 : R.string.reset_model_name;
        // The holder carries the activity, model and position through to the confirm listener.
        ModelEditItemHolder holder = new ModelEditItemHolder(activity, model, position);
        Dialog nameDialog = new Dialog(activity, R.style.EditNameDialog);
        nameDialog.setContentView(R.layout.reset_name_view);
        AppCompatTextView titleView = nameDialog.findViewById(R.id.tv_title);
        AppCompatEditText input = nameDialog.findViewById(R.id.et_name);
        AppCompatTextView confirmText = nameDialog.findViewById(R.id.tv_confirm);

        titleView.setText(titleRes);

        nameDialog.findViewById(R.id.tv_dismiss).setOnClickListener(new DismissClickListener(nameDialog));
        confirmText.setOnClickListener(new ModelEditConfirmListener(input, activity, nameDialog, holder));

        nameDialog.show();
        // Focus is requested in a posted runnable, so it runs on a later main-thread pass, after
        // show() has returned.
        input.post(new ModelEditInputFocusRunnable(input));
    }

    /**
     * 添加子模板并刷新列表
     */
    public static void addSubModel(ModelEditAct activity, ResumeModel.SubResumeModel newModel) {
        // The new model is appended to the existing list first, so the copy made next already
        // contains it; with three sections, the copy holds four, with the new one last.
        activity.resume.subResumeModels.add(newModel);
        List<ResumeModel.SubResumeModel> temp = new ArrayList<>(activity.resume.subResumeModels);
        // Clearing and refilling the adapter replaces its rows with the copy, and the copy then
        // becomes the resume's list, so the adapter rows and resume.subResumeModels start from the
        // same contents.
        activity.modelAdapter.clear();
        activity.modelAdapter.addAll(temp);
        activity.resume.subResumeModels = temp;
    }
}
