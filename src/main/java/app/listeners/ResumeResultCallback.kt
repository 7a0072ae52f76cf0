/*
 * Routes results from screens launched by NewResumeAct back into that activity's resume model,
 * choosing the handling by result code. The personal-info branch keeps the returned user info but
 * restores several fields from the current one. The job-intention and education branches delegate
 * to applySubResumeResult. The edit-content branch builds a one-item section and either adds it or
 * refreshes the matching section. Each branch that changes data ends with updateCompletionRate, so
 * the shown completion follows the change.
 */
package app.listeners

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.blankj.utilcode.util.LogUtils
import com.dalterel.resumemaker.act.NewResumeAct
import com.dalterel.resumemaker.mode.ResultCode
import com.dalterel.resumemaker.model.ResumeModel

class ResumeResultCallback(private val activity: NewResumeAct) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        LogUtils.e("onActivityResult: ${result.resultCode}")

        // Unlisted result codes are ignored, and every branch except MODULE_EDIT does nothing when data is
        // null.
        when (result.resultCode) {
            ResultCode.MODULE_EDIT -> {
                activity.initFromIntent(result.data)
            }

            ResultCode.PERSONAL_INFO -> {
                result.data?.let { data ->
                    val intentResult = data.getSerializableExtra("data") as ResumeModel.UserInfoModel
                    // When a current userInfo exists, these eight fields are copied from it over
                    // the returned values, so the result screen cannot change them. When userInfo
                    // is null, the returned model is used unchanged.
                    activity.resumeModel.userInfo?.let { userInfoModel->
                        intentResult.avatar = userInfoModel.avatar
                        intentResult.thumbAvatar = userInfoModel.thumbAvatar
                        intentResult.goalCity = userInfoModel.goalCity
                        intentResult.jobWant = userInfoModel.jobWant
                        intentResult.salaryExpectation = userInfoModel.salaryExpectation
                        intentResult.exp = userInfoModel.exp
                        intentResult.edu = userInfoModel.edu
                        intentResult.major = userInfoModel.major
                    }
                    // The merged object replaces userInfo as a whole before it is shown.
                    activity.resumeModel.userInfo = intentResult
                    activity.showUserInfo(intentResult)
                    activity.updateCompletionRate()
                }
            }

            ResultCode.JOB_INTENTION -> {
                result.data?.let { data ->
                    activity.applySubResumeResult(data)
                    activity.updateCompletionRate()
                }
            }

            ResultCode.EDUCATION_EXPERIENCE -> {
                result.data?.let { data ->
                    activity.applySubResumeResult(data)
                    activity.updateCompletionRate()
                }
            }

            ResultCode.EDIT_CONTENT -> {
                result.data?.let { data ->
                    val subResumeModel = ResumeModel.SubResumeModel()

                    // A missing "type" gives 0 and missing strings give empty text, so a model is
                    // always built.
                    val templateId = data.getLongExtra("type", 0L)
                    val content = data.getStringExtra("content") ?: ""
                    val name = data.getStringExtra("title") ?: ""

                    subResumeModel.type = templateId
                    subResumeModel.name = name

                    val subSubResumeModel = ResumeModel.SubResumeModel.SubSubResumeModel()
                    // The single sub-item uses the edited content as both its title and its body.
                    subSubResumeModel.title = content
                    subSubResumeModel.content = content
                    subSubResumeModel.isHtml = true

                    subResumeModel.subSubResumeModels = arrayListOf(subSubResumeModel)

                    // Matching uses SubResumeModel equality: no match passes the new model to add; a
                    // match keeps the existing entry, replaces only its sub-items, and passes it
                    // to update.
                    val index = activity.resumeModel.subResumeModels.indexOf(subResumeModel)
                    if (index < 0) {
                        activity.resumeInfoAdapter.add(subResumeModel)
                    } else {
                        // The entry at index must be a SubResumeModel for this cast. Its type and
                        // name stay as they were. For example, if an equal section sits at index
                        // 2, that same object is passed to update(2, entry).
                        val indexBean = activity.resumeModel.subResumeModels[index] as ResumeModel.SubResumeModel
                        indexBean.subSubResumeModels = subResumeModel.subSubResumeModels
                        activity.resumeInfoAdapter.update(index, indexBean)
                    }

                    // Runs after both the add path and the update path.
                    activity.updateCompletionRate()
                }
            }
        }
    }
}
