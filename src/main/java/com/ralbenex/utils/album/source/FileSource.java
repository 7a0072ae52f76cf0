/*
 * Describes media by a file path and a media type int, and can be carried in a Parcel.
 * writeToParcel writes the path and then the type, and FileSourceCreator reads them back in that
 * same order. Changing the order on one side without the other would misread the data.
 */
package com.ralbenex.utils.album.source;

import android.os.Parcel;
import android.os.Parcelable;

import b1.KotlinChecks;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class FileSource extends BaseMediaSource {
    @NotNull
    public static final Parcelable.Creator<FileSource> CREATOR = new FileSourceCreator();
    @NotNull
    public final String path;
    public final int mediaType;

    public static final class FileSourceCreator implements Parcelable.Creator<FileSource> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final FileSource createFromParcel(@NotNull Parcel parcel) {
            KotlinChecks.checkParameterNotNull(parcel, "parcel");
            // The string is read before the int because writeToParcel writes path first.
            return new FileSource(parcel.readString(), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final FileSource[] newArray(int size) {
            return new FileSource[size];
        }
    }

    public FileSource(@NotNull String path, int mediaType) {
        super();
        KotlinChecks.checkParameterNotNull(path, "path");
        this.path = path;
        this.mediaType = mediaType;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        // Zero because only a string and an int are written, with no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        KotlinChecks.checkParameterNotNull(out, "out");
        out.writeString(this.path);
        out.writeInt(this.mediaType);
    }
}
