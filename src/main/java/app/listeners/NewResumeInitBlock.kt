/*
 * A suspend block that runs in a coroutine scope of the resume editor. It parks its continuation
 * in the activity, launches the album through pickResultLauncher, and waits until
 * PhotoPickResultCallback resumes it with the album's result. The picked MediaFile is copied and
 * shrunk to a thumbnail on the IO dispatcher. Back on the caller's context, the old avatar files
 * are deleted and the new paths go into the resume's user info and onto the screen.
 */
package app.listeners

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.activity.result.ActivityResult
import app.export.TempFileUtils
import com.dalterel.resumemaker.act.AlbumActivity
import com.dalterel.resumemaker.act.NewResumeAct
import com.norletor.lovehair.mode.IntentParameter
import com.ralbenex.utils.album.data.MediaFile
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The photo pick: opens the album, waits for its answer, keeps the app's own copy of the picked
 * image and a thumbnail of it (so that deleting them never touches the gallery), and shows it.
 */
class NewResumeInitBlock(
    private val activity: NewResumeAct,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The continuation must be stored before the launch, because the result callback resumes
        // whatever continuation the activity holds at that moment and then clears it.
        val result = suspendCancellableCoroutine<ActivityResult> { waiting ->
            activity.activityResultContinuation = waiting
            activity.pickResultLauncher.launch(Intent(activity, AlbumActivity::class.java))
        }
        // A cancel or any other non-OK code ends the pick with nothing changed.
        if (result.resultCode != Activity.RESULT_OK) return
        @Suppress("DEPRECATION")
        val picked = result.data?.getParcelableExtra<MediaFile>(IntentParameter.MEDIA_FILE) ?: return
        // A null here means the picked file couldn't be opened or decoded, and the current photo
        // stays as it is.
        val files = withContext(Dispatchers.IO) { copyPhoto(picked) } ?: return
        // userInfo must already be set; a null fails here with a NullPointerException.
        val userInfo = activity.resumeModel.userInfo!!
        // A changed photo replaces its files, as deleting it does.
        TempFileUtils.deleteFile(userInfo.thumbAvatar)
        // The old files are deleted only after the new copy succeeded, so a failed pick keeps the
        // current photo files.
        TempFileUtils.deleteFile(userInfo.avatar)
        userInfo.avatar = files.first
        userInfo.thumbAvatar = files.second
        activity.setAvatarPhoto(files.first)
        activity.updateCompletionRate()
    }

    /** The photo and its thumbnail in the app's files, or null when the picked file can't be read. */
    private fun copyPhoto(picked: MediaFile): Pair<String, String>? {
        // mkdirs runs every time; a folder that already exists is left as it is.
        val dir = File(activity.filesDir, "avatar").apply { mkdirs() }
        val stamp = System.currentTimeMillis()
        // Photo and thumbnail share one millisecond stamp, so a new pick gets names distinct from
        // the older files that invoke deletes afterwards.
        val photo = File(dir, "photo_$stamp")
        val input = activity.contentResolver.openInputStream(picked.uri) ?: return null
        // Both streams close even if the copy throws, and the exception then propagates through
        // withContext to invoke.
        input.use { source -> photo.outputStream().use { source.copyTo(it) } }
        // A sample size of 4 decodes a quarter of each side: a 4000 by 3000 photo becomes a 1000
        // by 750 bitmap.
        val options = BitmapFactory.Options().apply { inSampleSize = 4 }
        // When the copy can't be decoded as an image, it is deleted again so no unpaired copy is
        // left behind.
        val bitmap = BitmapFactory.decodeFile(photo.path, options) ?: return null.also { photo.delete() }
        val thumb = File(dir, "thumb_$stamp.png")
        // PNG is lossless, so the quality value 90 has no effect.
        thumb.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
        return Pair(photo.path, thumb.path)
    }
}
