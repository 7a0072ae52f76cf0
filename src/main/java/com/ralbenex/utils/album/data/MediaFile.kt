/*
 * Carries one media entry's query columns as a parcelable value and picks which handle to load it
 * by.
 */
package com.ralbenex.utils.album.data

import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize//数据序列化
data class MediaFile(
    var rowId: Long,
    var mediaType: Int,//媒体文件类型
    var displayName: String,//媒体文件名称
    var path: String,//媒体文件绝对路径
    var uri: Uri,
    var bucketId: Long,
    var bucketName: String?,
    var duration: Long,//视频文件时长
    var mimeType: String,
    var size: Long,
    var modifiedData: Long
) : Parcelable {
    /**
     * Typed as Any because it yields the content Uri on Android 10 and later and the file path
     * string before that.
     */
    val source: Any
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                uri
            } else {
                path
            }
        }
}
