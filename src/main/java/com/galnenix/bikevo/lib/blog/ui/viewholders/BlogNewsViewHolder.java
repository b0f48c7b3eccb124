/*
 * Binds one blog news item to a list row, or turns the row into a "show more" entry when the bound
 * item is null. With an item, the row tag gets the article's full address (a fixed host plus the
 * item's relative link), the text fields are filled, and Glide loads the cover from the same host.
 */
package com.galnenix.bikevo.lib.blog.ui.viewholders;

import android.text.Html;

import com.galnenix.bikevo.lib.blog.databinding.ItemBlogNewsBinding;
import com.galnenix.bikevo.lib.commons.models.BlogNews;
import com.galnenix.bikevo.lib.network.GlideApp;
import com.galnenix.bikevo.lib.ui.abstracts.AbstractViewHolder;

/**
 * Lista blog news/recipe
 */
public class BlogNewsViewHolder extends AbstractViewHolder<ItemBlogNewsBinding, BlogNews> {

    public BlogNewsViewHolder(ItemBlogNewsBinding binding) {
        super(binding);
    }

    @Override
    protected void bindUi() {
        if (item != null) {
            binding.getRoot().setTag("https://www.blog-host.example" + item.getLink());
            binding.setShowMore(false);

            // The abstract contains markup, so it is parsed into styled text rather than shown
            // with its tags.
            binding.lblBlogAbstract.setText(Html.fromHtml(item.getNewsAbstract()));
            binding.lblBlogAuthor.setText(item.getAuthor());
            binding.lblBlogCategory.setText(item.getCategory());
            binding.lblBlogDate.setText(item.getDate());
            GlideApp.with(binding.getRoot())
                    .load("https://www.blog-host.example" + item.getCover())
                    .into(binding.imgBlogCover);

        } else {
            // statico, serve per gestire il "show more".
            binding.getRoot().setTag(null);
            // The tag is cleared so that a reused row that showed an article no longer carries
            // that article's address.
            binding.setShowMore(true);
        }
    }
}
