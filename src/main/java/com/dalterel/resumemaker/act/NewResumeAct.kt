/*
 * Shows the screen for creating or editing one resume. It loads the resume from ResumeStore by the
 * intent's id, shows the user-info header in one of two layouts, lists the resume's sections in an
 * EasyRecyclerView and shows a completion percentage on a disabled seek bar. Edits come back in
 * two ways: results from launched activities go to the callbacks registered in initFromIntent, and
 * single-section changes arrive as "update_sub" broadcasts that the receiver merges into
 * resumeModel. After each merge, the education and experience summaries in userInfo and the
 * completion rate are worked out again. Leaving by back, or opening the preview, saves the resume,
 * or removes it from storage when the rate is zero.
 */
package com.dalterel.resumemaker.act

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import image.ImageLoader
import com.blankj.utilcode.util.LogUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.jude.easyrecyclerview.EasyRecyclerView
import com.kaopiz.kprogresshud.HudUtils
import com.dalterel.resumemaker.App
import com.dalterel.resumemaker.R
import com.dalterel.resumemaker.adapter.ResumeInfoAdapter
import com.dalterel.resumemaker.model.ResumeModel
import app.listeners.PhotoActions
import app.listeners.PhotoChangeClickListener
import app.listeners.PhotoPickHolder
import app.listeners.PhotoPickResultCallback
import app.listeners.ResumeResultCallback
import util.PhotoDeleteClickListener
import util.PhotoViewClickListener
import app.export.DismissClickListener
import app.export.PermissionRequestListener
import app.export.ResumeStore
import app.export.TextHelper
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Collections
import kotlin.coroutines.Continuation

class NewResumeAct : BaseAct(), View.OnClickListener {

    companion object {
        /**
         * Used both as the fallback for the "pos" extra and as the index of the single changed
         * entry that a section update carries.
         */
        const val DEFAULT_INDEX = 0
    }

    lateinit var ibBack: AppCompatImageButton
    lateinit var ibMore: AppCompatImageButton
    lateinit var tvComRate: AppCompatTextView
    lateinit var seekCom: AppCompatSeekBar
    lateinit var llUserInfo1: LinearLayoutCompat
    lateinit var tvName: AppCompatTextView
    lateinit var tvAge: AppCompatTextView
    lateinit var tvEdu: AppCompatTextView
    lateinit var tvExp: AppCompatTextView
    lateinit var tvSex: AppCompatTextView
    lateinit var tvPhone: AppCompatTextView
    lateinit var tvEmail: AppCompatTextView
    lateinit var ivHead1: AppCompatImageView
    lateinit var llAddPhoto1: LinearLayoutCompat
    lateinit var llUserInfo2: ConstraintLayout
    lateinit var tvTitle: AppCompatTextView
    lateinit var tvInfoAdd: AppCompatTextView
    lateinit var ivHead2: AppCompatImageView
    lateinit var llAddPhoto2: LinearLayoutCompat
    lateinit var rvModel: EasyRecyclerView
    lateinit var tvReview: AppCompatTextView
    lateinit var resumeInfoAdapter: ResumeInfoAdapter
    lateinit var resumeModel: ResumeModel
    /**
     * Stays 0 until initFromIntent reads the "id" extra; it is the key for every ResumeStore
     * lookup and is passed to the edit and preview screens.
     */
    var resumeId: Long = 0
    /**
     * Not used for anything here except forwarding it unchanged to ResumePreviewAct as "pos".
     */
    var position = DEFAULT_INDEX

    // Modern Activity Result API launchers
    lateinit var pickResultLauncher: ActivityResultLauncher<Intent>
    var activityResultContinuation: Continuation<ActivityResult>? = null
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * The order matters: views must be bound and the adapter created before initFromIntent writes
     * to them, and the receiver is registered only after resumeModel is set, because onReceive
     * reads that lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_resume)
        bindViews()
        setupViews()
        
        // Read before initFromIntent but only forwarded later; a missing extra gives
        // DEFAULT_INDEX.
        position = intent.getIntExtra("pos", DEFAULT_INDEX)
        // Only touches the object so that it is initialized
        initFromIntent(intent)

        // Register for broadcasts, not exported on any Android version
        val intentFilter = IntentFilter("update_sub")
        ContextCompat.registerReceiver(
            this,
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun bindViews() {
        ibBack = findViewById(R.id.ibBack)
        ibMore = findViewById(R.id.ibMore)
        tvComRate = findViewById(R.id.tvComRate)
        seekCom = findViewById(R.id.seekCom)
        llUserInfo1 = findViewById(R.id.llUserInfo1)
        tvName = findViewById(R.id.tvName)
        tvTitle =findViewById(R.id.tvTitle)
        tvAge = findViewById(R.id.tvAge)
        tvEdu =findViewById(R.id.tvEdu)
        tvExp = findViewById(R.id.tvExp)
        tvSex = findViewById(R.id.tvSex)
        tvPhone = findViewById(R.id.tvPhone)
        tvEmail = findViewById(R.id.tvEmail)
        ivHead1 = findViewById(R.id.ivHead1)
        llAddPhoto1 = findViewById(R.id.llAddPhoto1)
        llUserInfo2 = findViewById(R.id.llUserInfo2)
        // Looked up without being kept
        findViewById<AppCompatTextView>(R.id.tv_info_tip)
        findViewById<AppCompatTextView>(R.id.tv_sheet_message)
        tvInfoAdd = findViewById(R.id.tvInfoAdd)
        ivHead2 = findViewById(R.id.ivHead2)
        llAddPhoto2 = findViewById(R.id.llAddPhoto2)
        rvModel = findViewById(R.id.rvModel)
        tvReview = findViewById(R.id.tvReview)
    }

    /**
     * Every click target listed here is handled in onClick by its view id.
     */
    private fun setupViews() {
        ibBack.setOnClickListener(this)
        ibMore.setOnClickListener(this)
        tvInfoAdd.setOnClickListener(this)
        ivHead1.setOnClickListener(this)
        ivHead2.setOnClickListener(this)
        llUserInfo1.setOnClickListener(this)
        tvReview.setOnClickListener(this)

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rvModel.setLayoutManager(linearLayoutManager)
        resumeInfoAdapter = ResumeInfoAdapter(this)
        rvModel.setAdapter(resumeInfoAdapter)

        tvComRate.setText(String.format(getString(R.string.format_completion_rate), "0%"))
        seekCom.setProgress(0)
        // The bar is display-only; its progress changes only through updateCompletionRate, and
        // other code reads it as the completion rate.
        seekCom.setEnabled(false)
    }

    /**
     * Called from onCreate, and it also runs again on a reload. It rebuilds the header, the
     * section list and the rate from the stored resume, and registers the two result launchers
     * only the first time.
     */
    fun initFromIntent(intent: Intent?) {
        if (intent == null) return

        resumeId = intent.getLongExtra("id", System.currentTimeMillis())
        val editMode = intent.getBooleanExtra("edit", false)
        tvTitle.setText(if (editMode) R.string.resume_model else R.string.create_resume)
        // When the intent has no "id", the fallback is the current time; getResume then gives a
        // new, unsaved resume with that id.
        resumeModel = ResumeStore.getResume(resumeId)!!
        // showUserInfo returns Unit, which is not null, so the elvis branch runs only when
        // userInfo itself is null; it then gets an empty UserInfoModel and the empty-header
        // layout.
        resumeModel.userInfo?.let {
            showUserInfo(it)
        } ?: let {
            resumeModel.userInfo =ResumeModel.UserInfoModel()
            llUserInfo1.setVisibility(View.GONE)
            llUserInfo2.setVisibility(View.VISIBLE)
        }

        // A resume with no sections gets seven defaults whose types run 0, 1, 2, 3, 4, 10, 6 in
        // list order, each with a localized name and hint text.
        if (resumeModel.subResumeModels == null ||
            resumeModel.subResumeModels!!.size == 0) {
            val defaultModels = ArrayList<ResumeModel.SubResumeModel>()
            for (i in 0 until 7) {
                val subResumeModel = ResumeModel.SubResumeModel()
                // The sixth default section has type 10
                val type: Long = if (i == 5) 10L else i.toLong()
                subResumeModel.type = type
                subResumeModel.name = TextHelper.getTypeName(type)
                val subNameRes = when (type) {
                    0L -> R.string.job_want_detail
                    1L -> R.string.edu_exp_detail
                    2L -> R.string.job_exp_detail
                    3L -> R.string.pro_exp_detail
                    4L -> R.string.pro_skill_detail
                    10L -> R.string.certificate_of_honor_detail
                    5L -> R.string.interest_detail
                    6L -> R.string.self_evaluation_detail
                    else -> 0
                }
                // A type with no matching hint resource falls to 0 and gets an empty subName.
                subResumeModel.subName = if (subNameRes > 0) App.instance.getResources().getString(subNameRes) else ""
                defaultModels.add(subResumeModel)
            }
            resumeModel.subResumeModels = defaultModels
        }

        resumeModel.subResumeModels?.let {
            // The adapter is filled from a fresh ArrayList, and the model is given that same
            // mutable list, so later lookups by indexOf in this class run on the list the adapter
            // was filled from.
            val models: MutableList<ResumeModel.SubResumeModel> = ArrayList(it)
            resumeInfoAdapter.clear()
            resumeInfoAdapter.addAll(models)
            resumeModel.subResumeModels = models
        }

        // With a new resume the rate starts at 0%: there are 2 + 7 = 9 items and none are filled.
        updateCompletionRate()

        // Initialize modern Activity Result API launchers
        // A reload (result 110) keeps the launchers registered at creation.
        if (::launcher.isInitialized) return
        // AndroidX only allows registerForActivityResult before the activity reaches STARTED,
        // which is why this runs from onCreate and why the guard above skips it on later calls.
        pickResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            PhotoPickResultCallback(this)
        )

        // Initialize modern ActivityResultLauncher
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResumeResultCallback(this)
        )
    }

    /**
     * Saves or discards before super finishes the activity, so the stored list reflects this
     * screen when the previous screen resumes.
     */
    override fun onBackPressed() {
        saveOrDiscard()
        super.onBackPressed()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ibBack -> onBackPressed()
            R.id.ibMore -> {
                // Saves first because ModelEditAct receives only the id, so it sees the current
                // edits only through the stored copy.
                saveResume()
                launcher.launch(
                    Intent(this, ModelEditAct::class.java)
                        .putExtra("id", resumeId)
                )
            }
            // Both the filled header and the add link open EditUserInfoAct with the current
            // userInfo under "data"; its result goes to ResumeResultCallback.
            R.id.llUserInfo1, R.id.tvInfoAdd -> launchForResult(Intent(this, EditUserInfoAct::class.java).apply { putExtra("data", resumeModel.userInfo) })
            R.id.ivHead1, R.id.ivHead2 -> {
                // Remembered so that setAvatarPhoto, called after a photo is picked, knows which
                // placeholder to hide.
                clickedView = v
                // No avatar yet shows the pick sheet; an existing avatar shows the options sheet,
                // whose buttons share one PhotoActions built on the current avatar path.
                if (TextUtils.isEmpty(resumeModel.userInfo!!.avatar)) {
                    val photoPicker = PhotoPickHolder(this)
                    val bottomSheet = BottomSheetDialog(this, R.style.SheetDialog)
                    bottomSheet.setContentView(R.layout.view_head_pick)
                    bottomSheet.findViewById<View>(R.id.tvCancel)?.setOnClickListener(
                        PermissionRequestListener(
                            photoPicker,
                            bottomSheet
                        ))
                    bottomSheet.show()
                    return
                }
                val photoActions = PhotoActions(this, resumeModel.userInfo!!.avatar)
                val bottomSheet = BottomSheetDialog(this, R.style.SheetDialog)
                bottomSheet.setContentView(R.layout.view_head_options)
                val btnView = bottomSheet.findViewById<View>(R.id.tvCancel)
                val btnDelete = bottomSheet.findViewById<View>(R.id.btn_gallery)
                val btnChange = bottomSheet.findViewById<View>(R.id.btn_change)
                val btnCancel = bottomSheet.findViewById<View>(R.id.btn_cancel)
                btnView?.setOnClickListener(PhotoViewClickListener(bottomSheet, photoActions))
                btnDelete?.setOnClickListener(PhotoDeleteClickListener(bottomSheet, photoActions))
                btnChange?.setOnClickListener(PhotoChangeClickListener(bottomSheet, photoActions))
                btnCancel?.setOnClickListener(
                    DismissClickListener(bottomSheet)
                )
                bottomSheet.show()
            }
            R.id.tvReview -> {
                // Zero progress means no avatar, no name and no section entries, so there is
                // nothing to preview.
                if (seekCom.getProgress() == 0) {
                    HudUtils.showToast(getString(R.string.go_fill_resume))
                    return
                }
                // Saves before the preview opens, because the preview also loads the resume by id.
                saveOrDiscard()
                startActivity(
                    Intent(this, ResumePreviewAct::class.java)
                        .putExtra("id", resumeId)
                        .putExtra("pos", position))
            }
            else -> {
            }
        }
    }

    // Head image that opened the photo dialog
    var clickedView: View? = null

    /**
     * Launch an intent for result using Activity Result API
     * @param intent The intent to launch
     */
    fun launchForResult(intent: Intent) {
        intent.getLongExtra("type", 0)

        // Use modern ActivityResultLauncher
        LogUtils.e(intent.component)
        launcher.launch(intent)
    }

    // A resume without any filled content is removed instead of saved
    fun saveOrDiscard() {
        // The else branch removes this resume from the stored list by list equality and rewrites
        // the whole list as JSON under "resumes".
        if (seekCom.getProgress() != 0) {
            saveResume()
        } else {
            val totalMatters = ResumeStore.getResumes()
            totalMatters.remove(resumeModel)
            ResumeStore.preferences
                .edit()
                .putString("resumes", Gson().toJson(totalMatters))
                .apply()
        }
    }

    // The previews store the export name as the title on their own copy; the editor keeps it.
    private fun saveResume() {
        // The stored title must be read before saveResume writes resumeModel, or it would be
        // replaced by this screen's copy.
        resumeModel.title = ResumeStore.getResume(resumeId).title
        ResumeStore.saveResume(resumeModel)
    }

    /**
     * Handles a section returned as the "data" extra. It is matched to the existing section by
     * indexOf, so it depends on SubResumeModel equality; an unmatched section is appended to the
     * adapter.
     */
    fun applySubResumeResult(data: Intent) {
        val subResumeModel = data.getSerializableExtra("data") as ResumeModel.SubResumeModel
        LogUtils.e("subResumeModel.type", subResumeModel.type)

        // Handle type-specific UI updates
        when (subResumeModel.type) {
            1L -> {
                // An education result also carries the chosen degree and major as separate extras,
                // and these go straight into the header fields.
                resumeModel.userInfo!!.edu = data.getStringExtra("edu_exp")
                resumeModel.userInfo!!.major = data.getStringExtra("major")
                if (llUserInfo1.getVisibility() == View.VISIBLE) {
                    tvEdu.setText(resumeModel.userInfo!!.edu)
                }
            }
            0L -> {
                // Update user info from job expectation
                val info = subResumeModel.subSubResumeModels!![0]
                resumeModel.userInfo!!.jobWant = info.title
                resumeModel.userInfo!!.goalCity = info.subTitle
                resumeModel.userInfo!!.salaryExpectation = info.rightText
            }
        }

        val itemPosition = resumeModel.subResumeModels!!.indexOf(subResumeModel)
        if (itemPosition < 0) {
            resumeInfoAdapter.add(subResumeModel)
        } else {
            val origResumeModel = resumeModel.subResumeModels!![itemPosition]
            val subSubResumeModel = subResumeModel.subSubResumeModels!![DEFAULT_INDEX]
            // If the first returned entry is flagged deleted, the whole section is emptied instead
            // of taking the returned list.
            if (subSubResumeModel.isDelete) {
                origResumeModel.subSubResumeModels = ArrayList()
            } else {
                origResumeModel.subSubResumeModels = subResumeModel.subSubResumeModels
            }
            resumeInfoAdapter.update(itemPosition, origResumeModel)
        }
    }

    /**
     * Both head images get the photo so whichever header layout is shown, now or later, displays
     * it; only the clicked layout's placeholder is hidden.
     */
    fun setAvatarPhoto(path: String) {
        if (clickedView === ivHead1) {
            llAddPhoto1.setVisibility(View.INVISIBLE)
        } else if (clickedView === ivHead2) {
            llAddPhoto2.setVisibility(View.INVISIBLE)
        }
        ImageLoader.load(this, path, ivHead1)
        ImageLoader.load(this, path, ivHead2)
    }

    /**
     * Three cases: with no name and no avatar, the empty layout 2 is shown with its placeholder;
     * with no name but an avatar, layout 2 is shown with the thumbnail; with a name, layout 1 is
     * shown with all details.
     */
    fun showUserInfo(model: ResumeModel.UserInfoModel) {
        if (TextUtils.isEmpty(model.name)) {
            if (TextUtils.isEmpty(model.avatar)) {
                llUserInfo1.setVisibility(View.GONE)
                llUserInfo2.setVisibility(View.VISIBLE)
            } else {
                llUserInfo2.setVisibility(View.VISIBLE)
                llUserInfo1.setVisibility(View.GONE)
                llAddPhoto2.setVisibility(View.GONE)
                ImageLoader.load(this, model.thumbAvatar, ivHead1)
                ImageLoader.load(this, model.thumbAvatar, ivHead2)
            }
            return
        }
        llUserInfo1.setVisibility(View.VISIBLE)
        llUserInfo2.setVisibility(View.GONE)
        if (TextUtils.isEmpty(model.avatar)) {
            llAddPhoto1.setVisibility(View.VISIBLE)
        } else {
            llAddPhoto1.setVisibility(View.GONE)
            ImageLoader.load(this, model.thumbAvatar, ivHead1)
            ImageLoader.load(this, model.thumbAvatar, ivHead2)
        }
        tvName.setText(model.name)
        tvAge.setText(model.age)
        tvEdu.setText(model.edu)
        tvExp.setText(model.exp)
        tvSex.setText(model.sex)
        tvPhone.setText(model.phone)
        tvEmail.setText(model.email)
    }

    /**
     * Runs on the education section after a broadcast merge. An empty or null entry list leaves
     * eduMaj null, so userInfo keeps its old degree and major.
     */
    fun updateEducation(model: ResumeModel.SubResumeModel) {
        var eduMaj: Array<String?>? = null
        if (model.subSubResumeModels != null && model.subSubResumeModels!!.size > 0) {
            // Highest degree wins; -1 marks an unknown or missing degree
            val eduLevelCodes: MutableList<Int> = ArrayList()
            for (subSubResumeModel in model.subSubResumeModels!!) {
                val edu = subSubResumeModel.edu
                if (!TextUtils.isEmpty(edu)) {
                    // Each degree is matched in Chinese or English, and its code is the index into
                    // the edu_zh and edu_en string arrays.
                    when (edu) {
                        "本科", "Bachelor" -> eduLevelCodes.add(2)
                        "硕士", "Master" -> eduLevelCodes.add(3)
                        "博士", "Doctorate" -> eduLevelCodes.add(4)
                        "大专", "College" -> eduLevelCodes.add(1)
                        "中专", "Secondary school" -> eduLevelCodes.add(0)
                        else -> eduLevelCodes.add(-1)
                    }
                } else {
                    eduLevelCodes.add(-1)
                }
            }
            // Example: entries with "Bachelor" and "Master" give codes 2 and 3, the max is 3, and
            // the degree becomes the array entry at index 3 for the current language.
            val eduLevelCode = Collections.max(eduLevelCodes)
            if (eduLevelCode < 0) {
                eduMaj = arrayOf("", "")
            } else {
                eduMaj = arrayOfNulls(2)
                val resources = App.instance.getResources()
                val eduLevel = if (App.isChinese) resources.getStringArray(R.array.edu_zh)[eduLevelCode] else resources.getStringArray(R.array.edu_en)[eduLevelCode]
                var major = ""
                // The major comes from the first entry whose edu text equals the localized degree
                // name; if none matches, the major is empty.
                for (subSubResumeModel in model.subSubResumeModels!!) {
                    if (subSubResumeModel.edu == eduLevel) {
                        major = subSubResumeModel.major
                        break
                    }
                }
                eduMaj[0] = eduLevel
                eduMaj[1] = major
            }
        }
        if (eduMaj != null) {
            resumeModel.userInfo!!.edu = eduMaj[0]
            resumeModel.userInfo!!.major = eduMaj[1]
            if (llUserInfo1.getVisibility() == View.VISIBLE) {
                tvEdu.setText(resumeModel.userInfo!!.edu)
            }
        }
    }

    /**
     * Sums the duration of every entry and shows it as whole years. An empty or null list leaves
     * exp unchanged.
     */
    fun updateExperience(model: ResumeModel.SubResumeModel) {
        if (model.subSubResumeModels != null && model.subSubResumeModels!!.size > 0) {
            var duration: Long = 0
            for (subSubResumeModel in model.subSubResumeModels!!) {
                duration += subSubResumeModel.duration
            }
            resumeModel.userInfo!!.exp = String.format(
                App.instance.getString(R.string.common_year_count),
                BigDecimal((duration / (365 * 24 * 3600 * 1000f)).toDouble()).setScale(
                    0,
                    RoundingMode.HALF_UP
                ).toString()
            )
            if (llUserInfo1.getVisibility() == View.VISIBLE) {
                tvExp.setText(resumeModel.userInfo!!.exp)
            }
        }
    }

    /**
     * The base total of 2 counts the avatar and the name, plus one per section; each section with
     * at least one entry adds one. Example: avatar and name set, 7 sections, 2 filled gives 4 / 9
     * * 100 = 44.4, shown as 44%.
     */
    fun updateCompletionRate() {
        var rate = 0
        var total = 2
        resumeModel.userInfo?.also {
            if (!TextUtils.isEmpty(it.avatar)) rate++
            if (!TextUtils.isEmpty(resumeModel.userInfo!!.name)) rate++
        }

        resumeModel.subResumeModels?.also {
            if (it.size > 0) {
                total += resumeModel.subResumeModels!!.size
                for (subResumeModel in resumeModel.subResumeModels!!) {
                    if (subResumeModel.subSubResumeModels != null && subResumeModel.subSubResumeModels!!.size > 0) rate++
                }
            }
        }
        // toInt truncates, so the rate is 100 only when every item is filled.
        val rawRate = (rate.toDouble() / total * 100).toInt()
        tvComRate.setText(String.format(getString(R.string.format_completion_rate), "$rawRate%"))
        seekCom.setProgress(rawRate)
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate; without it the receiver would stay registered
        // after the activity is gone.
        broadcastReceiver?.let { unregisterReceiver(it) }
        super.onDestroy()
    }

    /**
     * Broadcast receiver for sub-resume updates
     */
    var broadcastReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if ("update_sub" == action) {
                val subResumeModel = intent.getSerializableExtra("data") as ResumeModel.SubResumeModel
                // A section not yet in the list is appended to the adapter and used directly for
                // the summaries.
                val itemPosition = resumeModel.subResumeModels!!.indexOf(subResumeModel)
                if (itemPosition < 0) {
                    resumeInfoAdapter.add(subResumeModel)
                    if (subResumeModel.type == 2L) {
                        updateExperience(subResumeModel)
                    }
                    if (subResumeModel.type == 1L) {
                        updateEducation(subResumeModel)
                    }
                } else {
                    val origResumeModel = resumeModel.subResumeModels!![itemPosition]
                    // If the existing section has no entries, the incoming section replaces it
                    // whole instead of being merged entry by entry.
                    if (origResumeModel.subSubResumeModels == null || origResumeModel.subSubResumeModels!!.size == 0) {
                        resumeInfoAdapter.update(itemPosition, subResumeModel)
                        if (subResumeModel.type == 2L) {
                            updateExperience(subResumeModel)
                        }
                        if (subResumeModel.type == 1L) {
                            updateEducation(subResumeModel)
                        }
                    } else {
                        val subSubResumeModel = subResumeModel.subSubResumeModels!![DEFAULT_INDEX]
                        // The entry is found by equality: if it is not found, it is appended; if
                        // it is found and flagged deleted, it is removed; otherwise it replaces
                        // the old entry in place.
                        val subIndex = origResumeModel.subSubResumeModels!!.indexOf(subSubResumeModel)
                        if (subIndex < 0) {
                            origResumeModel.subSubResumeModels!!.add(subSubResumeModel)
                        } else {
                            if (subSubResumeModel.isDelete) {
                                origResumeModel.subSubResumeModels!!.removeAt(subIndex)
                            } else {
                                origResumeModel.subSubResumeModels!![subIndex] = subSubResumeModel
                            }
                        }
                        resumeInfoAdapter.update(itemPosition, origResumeModel)
                        if (subResumeModel.type == 2L) {
                            // Works out the summary from the merged section, not the incoming one,
                            // so it counts every entry the section now holds.
                            updateExperience(origResumeModel)
                        }
                        if (subResumeModel.type == 1L) {
                            updateEducation(origResumeModel)
                        }
                    }
                }
                // Runs after every update_sub broadcast, so the bar and the text match the merged
                // sections.
                updateCompletionRate()
            }
        }
    }
}
