/*
 * Orders media files by ascending modification value and lets a SortedList decide sameness through
 * the diff helpers. The list serves only as a sorted buffer, so the position-change notifications
 * do nothing.
 */
package media.query;

import kotlin.jvm.internal.Intrinsics;

public final class MediaFileSortCallback extends androidx.recyclerview.widget.SortedList.Callback<com.ralbenex.utils.album.data.MediaFile> {
    @org.jetbrains.annotations.NotNull()
    public final com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback diffCallback = new com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback();
    
    public MediaFileSortCallback() {
        super();
    }
    
    @java.lang.Override()
    public int compare(@org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile o1, @org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile o2) {
        Intrinsics.checkNotNullParameter(o1, "o1");
        Intrinsics.checkNotNullParameter(o2, "o2");
        long modifiedData = o1.getModifiedData();
        long modifiedData1 = o2.getModifiedData();
        // Example: 100 against 200 gives -1, and equal values give 0; comparing the longs directly
        // avoids the overflow that casting a subtraction to int could hit.
        return modifiedData < modifiedData1 ? -1 : modifiedData == modifiedData1 ? 0 : 1;
    }
    
    @java.lang.Override()
    public boolean areContentsTheSame(@org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile oldItem, @org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // SortedList calls this only for items that areItemsTheSame already matched, to decide
        // whether a change callback is due.
        return com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback.contentsMatch(oldItem, newItem);
    }
    
    @java.lang.Override()
    public boolean areItemsTheSame(@org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile item1, @org.jetbrains.annotations.NotNull()
    com.ralbenex.utils.album.data.MediaFile item2) {
        Intrinsics.checkNotNullParameter(item1, "item1");
        Intrinsics.checkNotNullParameter(item2, "item2");
        // When two items compare equal and this returns true, SortedList keeps one entry and
        // replaces the old item instead of adding a duplicate.
        return com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback.itemsMatch(item1, item2);
    }
    
    /**
     * Left empty because nothing observes the buffer's positions.
     */
    @java.lang.Override()
    public void onMoved(int oldItemPosition, int newItemPosition) {
    }
    
    @java.lang.Override()
    public void onInserted(int position, int count) {
    }
    
    @java.lang.Override()
    public void onChanged(int position, int count) {
    }
    
    @java.lang.Override()
    public void onRemoved(int position, int count) {
    }
}
