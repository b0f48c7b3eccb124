/*
 * Shows a swipeable row of photos, one page per photo id in a String array. Each page is an
 * ImageView inflated from item_poi_photo and tagged with its index and id, and Glide loads it from
 * a URL that PlacesUriHelper builds from that id. When the pager asks where an existing page
 * belongs, getItemPosition compares those two tags with the current array, so a reordered array
 * moves pages instead of rebuilding them. setData only swaps the array; the pager sees the change
 * once notifyDataSetChanged is called on the adapter.
 */
package com.galnenix.bikevo.lib.places.ui.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnenix.bikevo.lib.places.R;
import com.galnenix.bikevo.lib.places.helpers.PlacesUriHelper;

public class PoiPhotoViewPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * Built once in the constructor and applied to every page load. The same drawable is shown
     * while loading, when the load fails, and when the model is null.
     */
    private final RequestOptions requestOptions;
    private String[] data;


    public PoiPhotoViewPagerAdapter(Context context) {
        super();

        this.context = context;

        requestOptions = new RequestOptions()
                .centerCrop()
                .error(R.drawable.ic_mask_group_10)
                .fallback(R.drawable.ic_mask_group_10)
                .placeholder(R.drawable.ic_mask_group_10);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added and returned, so the cast holds
        // and the view leaves the container.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages, so the pager shows nothing until setData supplies
        // photos.
        int count;
        if (data != null) {
            count = data.length;
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public int getItemPosition(Object object) {
        int position = POSITION_NONE;

        if (object instanceof View) {
            View view = (View) object;
            // Both tags are written in instantiateItem, so every view this adapter creates carries
            // an Integer position and a String id here.
            int viewIndex = (Integer) view.getTag(R.id.args_item_position);
            String photoId = (String) view.getTag(R.id.args_item_value);

            // Stops at the first case-insensitive id match. Example: the old array [a, b] becomes
            // [b, a]; the view tagged (1, b) matches at index 0 and returns 0, so the pager moves
            // it. A view whose index still matches returns POSITION_UNCHANGED. A view with no
            // match, or any view when the array is null, keeps POSITION_NONE and is destroyed.
            for (int i = 0; (position == POSITION_NONE) && (data != null) && (i < data.length); i++) {
                String datum = data[i];

                if (photoId.equalsIgnoreCase(datum)) {
                    if (viewIndex == i) {
                        position = POSITION_UNCHANGED;
                    } else {
                        position = i;
                    }
                }
            }
        } else {
            position = POSITION_NONE;
        }

        return position;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The pager only asks for positions below getCount(), so the array is non-null and the
        // index is in range.
        String photoId = data[position];

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated without attaching so the view can be tagged first. It is added explicitly
        // below, which pairs with the removeView in destroyItem.
        ImageView photoView = (ImageView) layoutInflater.inflate(R.layout.item_poi_photo, container, false);
        photoView.setTag(R.id.args_item_position, position);
        photoView.setTag(R.id.args_item_value, photoId);
        Glide.with(photoView).load(PlacesUriHelper.buildMapsPlacePhoto(photoId, 512).toString())
                .apply(requestOptions).into(photoView);

        container.addView(photoView);

        return photoView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself, so identity is enough.
        return (view == object);
    }

    public void setData(@Nullable String[] data) {
        this.data = data;
    }
}
