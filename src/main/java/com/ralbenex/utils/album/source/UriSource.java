/*
 * Describes media by a Uri and a media type int, parcelled as the Uri followed by the type. Unlike
 * the final path in FileSource, the uri field is not final and can be reassigned after
 * construction, while mediaType stays fixed.
 */
package com.ralbenex.utils.album.source;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import b1.KotlinChecks;

import kotlinx.parcelize.Parcelize;

import org.jetbrains.annotations.NotNull;

@Parcelize
public final class UriSource extends BaseMediaSource {
    @NotNull
    public static final Parcelable.Creator<UriSource> CREATOR = new UriSourceCreator();
    @NotNull
    public Uri uri;
    public final int mediaType;

    public static final class UriSourceCreator implements Parcelable.Creator<UriSource> {
        @Override // android.os.Parcelable.Creator
        @NotNull
        public final UriSource createFromParcel(@NotNull Parcel parcel) {
            KotlinChecks.checkParameterNotNull(parcel, "parcel");
            // Reads the Uri with this class's loader first and then the int, mirroring the order
            // in writeToParcel.
            return new UriSource((Uri) parcel.readParcelable(UriSource.class.getClassLoader()), parcel.readInt());
        }

        @Override // android.os.Parcelable.Creator
        @NotNull
        public final UriSource[] newArray(int size) {
            return new UriSource[size];
        }
    }

    public UriSource(@NotNull Uri uri, int mediaType) {
        super();
        KotlinChecks.checkParameterNotNull(uri, "uri");
        this.uri = uri;
        this.mediaType = mediaType;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@NotNull Parcel out, int flags) {
        KotlinChecks.checkParameterNotNull(out, "out");
        // Written with writeParcelable so the creator's readParcelable can rebuild the Uri with
        // its own creator.
        out.writeParcelable(this.uri, flags);
        out.writeInt(this.mediaType);
    }
}
