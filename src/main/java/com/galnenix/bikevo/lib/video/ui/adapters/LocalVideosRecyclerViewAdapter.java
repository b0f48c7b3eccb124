package com.galnenix.bikevo.lib.video.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galnenix.bikevo.lib.video.R;
import com.galnenix.bikevo.lib.video.databinding.ItemLocalVideoBinding;
import com.galnenix.bikevo.lib.video.models.VideoLocal;
import com.galnenix.bikevo.lib.video.ui.viewholders.ItemVideoLocalViewHolder;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

/**
 * Adapter over a Realm ordered collection. With autoUpdate true, the base adapter receives change
 * events from the database. One click listener serves both the row and its delete button, and it
 * tells them apart by view id.
 */
public class LocalVideosRecyclerViewAdapter extends RealmRecyclerViewAdapter<VideoLocal, ItemVideoLocalViewHolder> {
    private Context context;
    private View.OnClickListener listenerItemClick;

    /**
     * Crea un adapter che recupera i dati direttamente dal Database
     *
     * @param context        context non nullo, solitamente si tratta dell'activity corrente
     * @param data           lista di video scaricati recuperata da Database
     * @param autoUpdate     true se si desidera avere il binding automatico con il Database,
     *                       quindi alle modifiche sulla lista fatte direttamente sul Database
     *                       l'adapter riceverà l'evento di modifica
     * @param listenerOnItem listener opzionale per gestire gli eventi sulla view
     */
    public LocalVideosRecyclerViewAdapter(@NonNull Context context, @Nullable OrderedRealmCollection<VideoLocal> data, boolean autoUpdate, View.OnClickListener listenerOnItem) {
        super(data, autoUpdate);
        this.context = context;
        this.listenerItemClick = listenerOnItem;

        // Stable ids come from getIdDownload, so every VideoLocal in the list needs a distinct
        // download id.
        setHasStableIds(true);
    }

    @Override
    public ItemVideoLocalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLocalVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_local_video, parent, false);
        binding.setItemClickListener(listenerItemClick);
        ItemVideoLocalViewHolder holder = new ItemVideoLocalViewHolder(binding);
        holder.setContext(context);

        // The row root and the delete button share the same listener, so the listener must
        // dispatch on view.getId().
        binding.getRoot().setOnClickListener(listenerItemClick);
        binding.btnDelete.setOnClickListener(listenerItemClick);

        return holder;
    }

    @Override
    public void onBindViewHolder(ItemVideoLocalViewHolder holder, int position) {
        VideoLocal item = getItem(position);
        ItemLocalVideoBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding != null) {
            binding.setItemClickListener(listenerItemClick);
            binding.getRoot().setOnClickListener(listenerItemClick);
            binding.btnDelete.setOnClickListener(listenerItemClick);
        }
        holder.onBind(item);
    }

    @Override
    public long getItemId(int index) {
        VideoLocal data = getItem(index);
        return data.getIdDownload();
    }

    /**
     * Imposta i listener click da gestire sulle view
     *
     * @param listenerItemClick listener da usare sulle view
     */
    public void setListenerItemClick(View.OnClickListener listenerItemClick) {
        this.listenerItemClick = listenerItemClick;
        // The listener reaches views in onCreateViewHolder and onBindViewHolder, where it is set
        // on the binding, the row root and the delete button.
        notifyDataSetChanged();
    }
}
