/*
 * Parcelable root of the source types here, which BaseMediaSource, ImageSource and VideoSource
 * extend.
 */
package com.ralbenex.utils.album.source;

import android.os.Parcelable;

public abstract class MediaSource implements Parcelable {
}
