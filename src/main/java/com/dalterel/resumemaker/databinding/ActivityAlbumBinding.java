/*
 * Abstract data binding for the album screen that holds final references to two buttons, two
 * RecyclerViews and a LinearLayout. The constructor takes the views in a different order from the
 * field declarations (first and second RecyclerView, then bt0, bt1, llAlbum), so subclasses must
 * pass them in exactly that order.
 */
package com.dalterel.resumemaker.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAlbumBinding extends ViewDataBinding {
  @NonNull
  public final Button bt0;

  @NonNull
  public final Button bt1;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public ActivityAlbumBinding(Object _bindingComponent, View _root,
      RecyclerView firstRecyclerView, RecyclerView secondRecyclerView, Button bt0, Button bt1,
      LinearLayout llAlbum) {
    // The 0 is the count of observable local fields; this binding tracks none.
    super(_bindingComponent, _root, 0);
    this.bt0 = bt0;
    this.bt1 = bt1;
    this.firstRecyclerView = firstRecyclerView;
    this.llAlbum = llAlbum;
    this.secondRecyclerView = secondRecyclerView;
  }
}
