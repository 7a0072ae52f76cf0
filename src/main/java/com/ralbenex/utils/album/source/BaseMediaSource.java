/*
 * Marks the sources that ImageSource and VideoSource can wrap, and adds no members.
 */
package com.ralbenex.utils.album.source;

public abstract class BaseMediaSource extends MediaSource {
}
