package recyclerview.scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * Relays each scroll event to listeners held by easyRecyclerView: first p if it is not null, then
 * every entry of q in iteration order.
 */
public final class ScrollForwarder extends RecyclerView.OnScrollListener {
  public final EasyRecyclerView easyRecyclerView;

  public ScrollForwarder(EasyRecyclerView view) {
    this.easyRecyclerView = view;
  }

  @Override
  public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    super.onScrollStateChanged(recyclerView, newState);
    // p is read on every event, so replacing it takes effect from the next callback.
    RecyclerView.OnScrollListener listener = this.easyRecyclerView.p;
    if (listener != null) {
      listener.onScrollStateChanged(recyclerView, newState);
    }

    for (RecyclerView.OnScrollListener scrollListener : this.easyRecyclerView.q) {
      scrollListener.onScrollStateChanged(recyclerView, newState);
    }

  }

  @Override
  public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    RecyclerView.OnScrollListener listener = this.easyRecyclerView.p;
    if (listener != null) {
      listener.onScrolled(recyclerView, dx, dy);
    }

    for (RecyclerView.OnScrollListener scrollListener : this.easyRecyclerView.q) {
      scrollListener.onScrolled(recyclerView, dx, dy);
    }

  }
}
