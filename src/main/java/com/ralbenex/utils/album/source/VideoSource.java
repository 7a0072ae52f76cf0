/*
 * Wraps a BaseMediaSource, such as a FileSource or UriSource, to mark it as a video source. It
 * parcels the same way as ImageSource: it writes the wrapped object with writeParcelable and reads
 * it back through this class's loader, then casts it to BaseMediaSource.
 */
package com.ralbenex.utils.album.source;

import android.os.Parcel;
import android.os.Parcelable;

import b1.KotlinChecks;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class VideoSource extends MediaSource {
    @NotNull
    public static final Parcelable.Creator<VideoSource> CREATOR = new VideoSourceCreator();
    @NotNull
    public final BaseMediaSource baseSource;

    public static final class VideoSourceCreator implements Parcelable.Creator<VideoSource> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final VideoSource createFromParcel(@NotNull Parcel parcel) {
            KotlinChecks.checkParameterNotNull(parcel, "parcel");
            // The wrapped source's concrete class is recorded by writeParcelable, so the same
            // subclass comes back; anything that is not a BaseMediaSource fails the cast.
            return new VideoSource((BaseMediaSource) parcel.readParcelable(VideoSource.class.getClassLoader()));
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final VideoSource[] newArray(int size) {
            return new VideoSource[size];
        }
    }

    public VideoSource(@NotNull BaseMediaSource baseSource) {
        super();
        KotlinChecks.checkParameterNotNull(baseSource, "baseSource");
        this.baseSource = baseSource;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        KotlinChecks.checkParameterNotNull(out, "out");
        // Passes the flags through, so the wrapped source writes itself under the same parcel
        // flags.
        out.writeParcelable(this.baseSource, flags);
    }
}
