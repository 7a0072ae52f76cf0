/*
 * Models a media folder (type, optional bucket id and name, item count, optional thumbnail) that
 * can travel in a Parcel. writeToParcel and MediaFolderCreator.createFromParcel must keep the same
 * field order: type, a presence flag plus id, name, count, then a presence flag plus thumbnail.
 * The count observer is never written to the parcel. It is told about the count only when
 * notifyMediaCountChanged is called, not by setMediaCount.
 */
package com.ralbenex.utils.album.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.AnyThread;
import androidx.annotation.Keep;

import b1.KotlinChecks;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
@Parcelize
public class MediaFolder implements Parcelable {
    @NotNull
    public static final Parcelable.Creator<MediaFolder> CREATOR = new MediaFolderCreator();
    @Nullable
    private Long bucketId;
    @Nullable
    private String bucketName;
    private int mediaCount;
    private int mediaType;
    @Nullable
    private transient MediaCountObserver mediaCountObserver;
    @Nullable
    private MediaFile thumbnail;

    public static final class MediaFolderCreator implements Parcelable.Creator<MediaFolder> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final MediaFolder createFromParcel(@NotNull Parcel parcel) {
            KotlinChecks.checkParameterNotNull(parcel, "parcel");
            // Reads in writeToParcel's order, and each nullable value is preceded by an int flag
            // where 0 means absent; for a folder with no bucket id the reads are type, then 0,
            // then the name, with no long in between.
            return new MediaFolder(parcel.readInt(), parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong()), parcel.readString(), parcel.readInt(), parcel.readInt() == 0 ? null : MediaFile.CREATOR.createFromParcel(parcel));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final MediaFolder[] newArray(int size) {
            return new MediaFolder[size];
        }
    }

    public MediaFolder(int mediaType, @Nullable Long bucketId, @Nullable String bucketName, int mediaCount, @Nullable MediaFile thumbnail) {
        this.mediaType = mediaType;
        this.bucketId = bucketId;
        this.bucketName = bucketName;
        this.mediaCount = mediaCount;
        this.thumbnail = thumbnail;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero because the parcel holds only ints, longs, strings and the thumbnail, with no file
        // descriptors.
        return 0;
    }

    @Nullable
    public final Long getBucketId() {
        return this.bucketId;
    }

    @Nullable
    public final String getBucketName() {
        return this.bucketName;
    }

    public final int getMediaCount() {
        return this.mediaCount;
    }

    public final int getMediaType() {
        return this.mediaType;
    }

    @Nullable
    public final MediaFile getThumbnail() {
        return this.thumbnail;
    }

    @AnyThread
    public final void notifyMediaCountChanged() {
        // Copying to a local means a concurrent setMediaCountObserver(null) between the check and
        // the call cannot lead to calling a null reference.
        MediaCountObserver mediaCountObserver = this.mediaCountObserver;
        if (mediaCountObserver != null) {
            mediaCountObserver.onMediaCountChanged(this.mediaCount);
        }
    }

    public final void setBucketId(@Nullable Long bucketId) {
        this.bucketId = bucketId;
    }

    public final void setBucketName(@Nullable String bucketName) {
        this.bucketName = bucketName;
    }

    /**
     * Does not notify the observer; notifyMediaCountChanged has to be called afterwards for
     * listeners to see the new count.
     */
    public final void setMediaCount(int mediaCount) {
        this.mediaCount = mediaCount;
    }

    @AnyThread
    public final void setMediaCountObserver(@Nullable MediaCountObserver mediaCountObserver) {
        this.mediaCountObserver = mediaCountObserver;
    }

    public final void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public final void setThumbnail(@Nullable MediaFile thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    @NotNull
    public String toString() {
        return "MediaFolder(mediaType=" + this.mediaType + ", bucketId=" + this.bucketId + ", bucketName=" + this.bucketName + ", mediaCount=" + this.mediaCount + ", thumbnail=" + this.thumbnail + ')';
    }

    @Override // android.os.Parcelable
    public void writeToParcel(@NotNull Parcel out, int flags) {
        KotlinChecks.checkParameterNotNull(out, "out");
        out.writeInt(this.mediaType);
        Long bucketId = this.bucketId;
        // Writes 0 alone or 1 followed by the long, matching the creator's readInt() == 0 test.
        if (bucketId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(bucketId.longValue());
        }
        out.writeString(this.bucketName);
        out.writeInt(this.mediaCount);
        MediaFile thumbnail = this.thumbnail;
        if (thumbnail == null) {
            out.writeInt(0);
            // Nothing follows the 0 flag, so the thumbnail must stay the last field written and
            // read.
            return;
        }
        out.writeInt(1);
        thumbnail.writeToParcel(out, flags);
    }

    /**
     * Receives the stored count exactly as notifyMediaCountChanged passes it.
     */
    public interface MediaCountObserver {
        @AnyThread
        void onMediaCountChanged(int mediaCount);
    }
}
