/*
 * Backs a ViewPager with one page per image Uri in the list it was given. instantiateItem inflates
 * a page, starts the image load, wires the delete button and adds the page to the container. The
 * page's root view is also the key that isViewFromObject and destroyItem use. Because
 * getItemPosition always answers POSITION_NONE, a notifyDataSetChanged after a deletion rebuilds
 * every page.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.databinding.ItemImageViewBinding;
import com.melratix.sanfmcg.listerner.OnPhotoListener;

import java.util.ArrayList;

/**
 * Pages through the photos attached to one expense item (layout item_image_view); the delete
 * button of a page hands the list and the page's position to the listener, which removes it.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<Uri> imageList;
    private final OnPhotoListener.OnDeleteListener onDeleteListener;

    public ViewPagerAdapter(Context context, ArrayList<Uri> imageList, OnPhotoListener.OnDeleteListener onDeleteListener) {
        this.context = context;
        this.imageList = imageList;
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int getCount() {
        return imageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // A page is its own key, because instantiateItem returns the root view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ItemImageViewBinding binding = ItemImageViewBinding.inflate(LayoutInflater.from(context), container, false);
        // Glide loads the Uri in the background and fills the image view when the image is ready.
        Glide.with(context).load(imageList.get(position)).into(binding.imageViewMain);
        // The position is fixed when the page is built; every page is rebuilt after a change, so
        // each page then carries its current position.
        binding.deleteItem.setOnClickListener(v -> onDeleteListener.onDeletePhoto(imageList, position));
        // PagerAdapter leaves adding the page to instantiateItem, and the inflate above did not
        // attach it.
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    /**
     * A deleted photo shifts the positions of the pages after it, so every page is rebuilt.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
