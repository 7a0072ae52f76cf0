/*
 * Shows an album screen with two lists. The first list shows media folders and the second shows a
 * four-column grid of media files, both fed by paging flows from AlbumViewModel for the same
 * media-type flags. onCreate starts the storage permission check, wires both adapters and starts
 * collection. Permission results come back through updatePermissionView, which toggles the
 * permission panel and buttons and invalidates view-model keys. The folder flow is cached in the
 * view model per flag value, while the grid asks cachedMediaFlow directly on each creation.
 */
package com.dalterel.resumemaker.act

import album.MediaFolderFlow
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.permissions.PermissionRequest.PermissionRequestKt
import com.ralbenex.utils.album.AlbumViewModel
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.launch
import app.listeners.AlbumBindingProvider
import app.listeners.AlbumInitListener
import app.listeners.AlbumPermissionClickListener
import app.listeners.AlbumPermissionStateListener
import app.listeners.AlbumResultListener

class AlbumActivity : AppCompatActivity() {

    val binding by lazy(AlbumBindingProvider(this))

    val albumViewModel: AlbumViewModel by viewModels()

    val mediaFileAdapter = MediaFileAdapter(AlbumResultListener(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // 启动权限请求，处理 permissionState 同步状态
        PermissionRequestKt.checkAndObtainStoragePermission(this, false, true, false, AlbumPermissionStateListener(this))

        LogUtils.e("initAlbumDate", 0, 2, 2)

        // 第一个recyclerView筛选 文件夹 专辑
        val mediaFolderAdapter = MediaFolderAdapter(AlbumInitListener(this))
        binding.firstRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.firstRecyclerView.adapter = mediaFolderAdapter

        lifecycleScope.launch {
            // The flags start at 1 and OR in each array entry, so 1 or 2 gives 3. That value is
            // both the cache key and the query flags here.
            val viewModel = albumViewModel
            // 分类标志位按位合并
            val mediaTypes = intArrayOf(2).fold(1) { flags, type -> flags or type }
            // 同一分类的文件夹数据流只创建一次并缓存在 ViewModel 中
            val folderFlowCache = viewModel.folderFlowCache
            // The key must match the mediaTypes used for the grid below, so the folder list and the
            // grid read the same media set.
            var folderFlow = folderFlowCache.get(mediaTypes)
            if (folderFlow == null) {
                // cachedIn on viewModelScope keeps one shared paging stream per mediaTypes value,
                // which outlives this activity and is reused when it is recreated.
                folderFlow = MediaFolderFlow(viewModel.cachedMediaFlow(mediaTypes), mediaTypes, viewModel, true)
                    .cachedIn(viewModel.viewModelScope)
                // Stored right after creation, so a later creation with the same key finds this
                // flow instead of building a second cachedIn stream.
                folderFlowCache.put(mediaTypes, folderFlow)
            }
            // collect suspends for as long as lifecycleScope is active, so this coroutine ends
            // only when the activity is destroyed or the flow completes.
            folderFlow.collect {
                LogUtils.e("xj_test", "folderAdapter getMediaFolderFlow: ")
                mediaFolderAdapter.submitData(it)
            }
        }

        LogUtils.e("initAlbumDate", binding.secondRecyclerView)
        // 最终展示专辑
        binding.secondRecyclerView.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.secondRecyclerView.adapter = mediaFileAdapter

        // 首次加载
        val mediaTypes = intArrayOf(2).fold(1) { flags, type -> flags or type }
        // The flags are recomputed to the same value, 3, as the folder list. lifecycleScope is
        // passed in as the scope the adapter collects in.
        mediaFileAdapter.collectPagingData(albumViewModel.cachedMediaFlow(mediaTypes), lifecycleScope)

        // Both buttons get the same listener type, and updatePermissionView decides which of them
        // is visible.
        binding.bt1.setOnClickListener(AlbumPermissionClickListener(this))
        binding.bt0.setOnClickListener(AlbumPermissionClickListener(this))
    }

    /**
     * Receives a permission state code. Codes other than 1, 2 and 3 leave the screen unchanged.
     */
    fun updatePermissionView(permissionState: Int) {
        Log.e("xj_test", "permissionState: $permissionState")

        when (permissionState) {
            // Hides the permission panel, then refreshes key 3.
            1 -> {
                binding.llAlbum.visibility = View.GONE
                // Access granted while the album is open: load what the denied query missed.
                albumViewModel.invalidateKeys(3)
            }
            // Shows the panel with only bt1 visible and invalidates keys 1 and 2, leaving key 3
            // alone.
            2 -> {
                binding.llAlbum.visibility = View.VISIBLE
                binding.bt0.isVisible = false
                binding.bt1.isVisible = true

                albumViewModel.invalidateKeys(1)
                albumViewModel.invalidateKeys(2)
            }

            // Shows the panel with only bt0 visible and leaves the paging data untouched.
            3 -> {
                binding.llAlbum.visibility = View.VISIBLE
                binding.bt0.isVisible = true
                binding.bt1.isVisible = false
            }
        }
    }
}
