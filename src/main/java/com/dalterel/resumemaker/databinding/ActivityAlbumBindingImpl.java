/*
 * Concrete binding for the album layout. A static table maps each view ID to an index, mapBindings
 * fills a seven-slot array with the views, and the private constructor hands slots 5, 6, 3, 4 and
 * 1 to the parent's fields. One long field, mTag, acts as the dirty flag: invalidateAll sets it to
 * 1 and requests a rebind, executeBindings resets it to 0, and hasPendingBindings reports whether
 * it is nonzero.
 */
package com.dalterel.resumemaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalterel.resumemaker.R;

public class ActivityAlbumBindingImpl extends ActivityAlbumBinding {

    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    static {
        viewIdToIndex.put(R.id.llAlbum, 1);
        viewIdToIndex.put(R.id.tvSubmit, 2);
        viewIdToIndex.put(R.id.bt_0, 3);
        viewIdToIndex.put(R.id.bt_1, 4);
        viewIdToIndex.put(R.id.first_recycler_view, 5);
        viewIdToIndex.put(R.id.second_recycler_view, 6);
    }

    // dirty flags
    public long mTag = -1L;

    /**
     * Constructor
     */
    public ActivityAlbumBindingImpl(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The array has 7 slots: slot 0 is the root view and slots 1 to 6 follow the indices in
        // viewIdToIndex.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIdToIndex));
    }

    /**
     * Constructor
     */
    private ActivityAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] localFieldCount) {
        super(bindingComponent, root, ((RecyclerView) localFieldCount[5]), ((RecyclerView) localFieldCount[6]), ((Button) localFieldCount[3]), ((Button) localFieldCount[4]), ((LinearLayout) localFieldCount[1]));
        ((ConstraintLayout) localFieldCount[0]).setTag(null);
        setRootTag(root);
        // Sets mTag to 1 so that the first binding pass finds pending work.
        invalidateAll();

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // It is cleared under the same lock that invalidateAll uses, so hasPendingBindings
            // sees a consistent value across threads.
            mTag = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mTag = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mTag != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable ID without keeping the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }
}
