// Stand-in for Realm's RecyclerView adapter base (io.realm, from realm-android-adapters), because
// Realm's native library doesn't load on a JVM. With autoUpdate, live results are re-run and the
// list redrawn after each commit while the adapter is attached.
package io.realm;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<S> {
    private final boolean autoUpdate;
    private OrderedRealmCollection<T> adapterData;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable listener = () -> handler.post(() -> {
        if (adapterData instanceof RealmResults) ((RealmResults<?>) adapterData).refresh();
        notifyDataSetChanged();
    });

    public RealmRecyclerViewAdapter(OrderedRealmCollection<T> data, boolean autoUpdate) {
        this.adapterData = data;
        this.autoUpdate = autoUpdate;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (autoUpdate && adapterData instanceof RealmResults) ((RealmResults<?>) adapterData).store.commitListeners.add(listener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (adapterData instanceof RealmResults) ((RealmResults<?>) adapterData).store.commitListeners.remove(listener);
    }

    @Override
    public int getItemCount() {
        return adapterData == null ? 0 : adapterData.size();
    }

    public T getItem(int index) {
        return adapterData != null && index >= 0 && index < adapterData.size() ? adapterData.get(index) : null;
    }

}
