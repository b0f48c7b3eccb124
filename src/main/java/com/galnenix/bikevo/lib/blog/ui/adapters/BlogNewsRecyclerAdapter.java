/*
 * Recycler adapter for the blog news list. For each card it inflates the layout through data
 * binding, sizes the card's image container from the display height, and hands the BlogNews at
 * each position to a BlogNewsViewHolder. The data comes from setData and the click listener from
 * setListenerItemClick. The listener is read only when holders are created, and the list only when
 * they are counted or bound. A null list counts as zero items.
 */
package com.galnenix.bikevo.lib.blog.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Point;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galnenix.bikevo.lib.blog.R;
import com.galnenix.bikevo.lib.blog.databinding.ItemBlogNewsBinding;
import com.galnenix.bikevo.lib.blog.ui.viewholders.BlogNewsViewHolder;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractRecyclerViewAdapter;
import com.galnenix.bikevo.lib.ui.helpers.UiHelper;

import java.util.ArrayList;
import java.util.List;

public class BlogNewsRecyclerAdapter extends AbstractRecyclerViewAdapter<BlogNews, BlogNewsViewHolder>
{
    //region Fields

    private List<BlogNews> data = new ArrayList<> ();


    /**
     * Attached to each card root when its holder is created; changing it later affects only cards
     * created afterwards.
     */
    private View.OnClickListener listenerItemClick;

    //endregion

    //region Constructor

    public BlogNewsRecyclerAdapter (@NonNull final Context inContext)
    {
        super (inContext);
    }

    //endregion

    //region Override AbstractRecyclerViewAdapter

    @Override
    protected int itemCount ()
    {
        return this.data != null ? this.data.size() : 0;
    }

    @Override
    public BlogNewsViewHolder onCreateViewHolder (final ViewGroup inParent, final int inViewType)
    {
        BlogNewsViewHolder ret = null;

        // When the context reference held by the base class yields null, no holder is built and
        // null is returned.
        final Context context = this.context.get();

        if (context != null)
        {
            final LayoutInflater li = LayoutInflater.from (context);
            final ItemBlogNewsBinding binding = DataBindingUtil.inflate (li, R.layout.item_blog_news, inParent, false);

            binding.getRoot().setOnClickListener(this.listenerItemClick);

            // On tablets the image container takes half the display height, e.g. a 1920 px tall
            // display gives 960 px.
            if(UiHelper.isTablet(binding.getRoot().getContext()))
            {
                final WindowManager w = (WindowManager) binding.imgContainer.getContext().getSystemService(Context.WINDOW_SERVICE);
                final Display d = w.getDefaultDisplay();

                Point size = new Point();
                d.getSize (size);

                int height = size.y;
                final ViewGroup.LayoutParams params = binding.imgContainer.getLayoutParams();
                params.height = height/2;

                binding.imgContainer.setLayoutParams(params);
            }
            else
            {
                final WindowManager w = (WindowManager) binding.imgContainer.getContext().getSystemService(Context.WINDOW_SERVICE);
                final Display d = w.getDefaultDisplay();

                Point size = new Point();
                d.getSize (size);

                int height = size.y;

                // Phones are shrunk only when the display is under 860 px tall, to a quarter of
                // its height (800 px gives 200 px); otherwise the layout's own height is kept.
                if(height < 860)
                {
                    final ViewGroup.LayoutParams params = binding.imgContainer.getLayoutParams();
                    params.height = height/4;

                    binding.imgContainer.setLayoutParams(params);
                }
            }

            ret = new BlogNewsViewHolder (binding);
        }

        return ret;
    }

    @Override
    public void onBindViewHolder (final BlogNewsViewHolder inHolder, final int inPosition)
    {
        if (inHolder != null)
        {
            // A null list or a position outside the list binds null to the holder.
            final BlogNews element = (this.data != null && inPosition >= 0 && inPosition < this.data.size()) ? (BlogNews)this.data.get (inPosition) : null;

            inHolder.onBind (element);
        }
    }

    //endregion


    //region Public methods

    public void setData (final List<BlogNews> inData)
    {
        // Keeps the given list object itself, and null is allowed; the adapter is not notified
        // here of the change.
        this.data = inData;
    }

    //endregion


    //region get-set

    public void setListenerItemClick (final View.OnClickListener inListenerItemClick)
    {
        this.listenerItemClick = inListenerItemClick;
    }


    //endregion
}
