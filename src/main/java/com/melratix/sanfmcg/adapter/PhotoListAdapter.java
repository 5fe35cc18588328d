/*
 * One adapter serves two layouts. The type field picks the layout for all rows at once, because
 * getItemViewType returns it for every position. setType does not redraw by itself, so it should
 * be called before the rows are bound. Every edit and tap goes out through OnPhotoListener with
 * the row position, and the screen updates its PhotoModel list. Text fields each carry a
 * RowWatcher that knows which row it belongs to, and setText detaches it while the adapter writes,
 * so only what the user types is reported.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.melratix.sanfmcg.databinding.ItemDailyExpenseBinding;
import com.melratix.sanfmcg.databinding.ItemPhotoBinding;
import com.melratix.sanfmcg.listerner.OnPhotoListener;
import com.melratix.sanfmcg.model.PhotoModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Photos with a title and remarks each (type 1, the photo list of a call); type 2 lists the
 * expense options of the day instead: the amount is typed in the remarks field, the camera icon
 * asks the screen to take a photo (onDeleteItem), the taken photo opens zoomed (onEnterTitle with
 * its path) and "+n" opens all photos of the option (onImgClick).
 */
public class PhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<PhotoModel> photoList;
    private Context context;
    private OnPhotoListener onPhotoListener;
    /**
     * Defaults to 1, the photo layout; any value other than 2 also gets the photo layout.
     */
    private int type = 1;

    public PhotoListAdapter(ArrayList<PhotoModel> photoList, int imgCount, Context context, OnPhotoListener onPhotoListener) {
        this.photoList = photoList;
        this.context = context;
        this.onPhotoListener = onPhotoListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the same list the adapter draws from, not a copy.
     */
    public ArrayList<PhotoModel> getData() {
        return photoList;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same type, so all rows share one layout.
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2)
            return new ExpenseViewHolder(ItemDailyExpenseBinding.inflate(inflater, parent, false));
        return new PhotoViewHolder(ItemPhotoBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PhotoModel photoModel = photoList.get(position);
        if (holder instanceof ExpenseViewHolder) {
            ItemDailyExpenseBinding binding = ((ExpenseViewHolder) holder).binding;
            binding.tvHeaderLabel.setText(photoModel.getTitle());
            // The km reading field of the expense layout is not used in this list.
            binding.etKmReading.setVisibility(View.GONE);
            // A photo need of "0" hides the camera icon; any other value, null included, shows it.
            binding.ivPhoto.setVisibility("0".equals(photoModel.getPhotoNeed()) ? View.GONE : View.VISIBLE);
            binding.ivPhoto.setOnClickListener(v -> onPhotoListener.onDeleteItem(photoModel, holder.getAdapterPosition()));
            setText(binding.remarks, photoModel.getRemarks(), ((ExpenseViewHolder) holder).remarksWatcher);
            ((ExpenseViewHolder) holder).remarksWatcher.position = position;
            // A row with no stored photo hides the thumbnail, which clears whatever a recycled
            // holder showed.
            if (photoModel.getPhoto() != null && !photoModel.getPhoto().isEmpty()) {
                binding.ivSelectedPhoto.setVisibility(View.VISIBLE);
                // The photo is a local file path, loaded by Glide from disk.
                Glide.with(context).load(new File(photoModel.getPhoto())).into(binding.ivSelectedPhoto);
                binding.ivSelectedPhoto.setOnClickListener(v -> onPhotoListener.onEnterTitle(photoModel.getPhoto(), holder.getAdapterPosition()));
            } else {
                binding.ivSelectedPhoto.setVisibility(View.GONE);
            }
            // For example, a photo count of 3 shows "+3", and a tap passes the option's whole
            // image list.
            if (photoModel.getPhoto_count() > 0) {
                binding.tvAdditionalPhoto.setVisibility(View.VISIBLE);
                binding.tvAdditionalPhoto.setText("+" + photoModel.getPhoto_count());
                binding.tvAdditionalPhoto.setOnClickListener(v -> onPhotoListener.onImgClick(photoModel.getMultiple_imgList(), holder.getAdapterPosition()));
            } else {
                binding.tvAdditionalPhoto.setVisibility(View.GONE);
            }
        } else {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            ItemPhotoBinding binding = photoHolder.binding;
            // Positions are set before the texts are written; the watchers stay detached during
            // setText, so writing the model's own text reports nothing.
            photoHolder.titleWatcher.position = position;
            photoHolder.remarksWatcher.position = position;
            setText(binding.etTitle, photoModel.getTitle(), photoHolder.titleWatcher);
            setText(binding.etRemarks, photoModel.getRemarks(), photoHolder.remarksWatcher);
            // Every row of this layout must hold a photo path, since it is loaded without a check.
            Glide.with(context).load(new File(photoModel.getPhoto())).into(binding.ivPhoto);
            binding.ivPhoto.setOnClickListener(v -> {
                // Wraps the single file as a one-item Uri list, so onImgClick gets the same form
                // as the expense row's image list.
                ArrayList<Uri> imageURL = new ArrayList<>();
                imageURL.add(Uri.fromFile(new File(photoModel.getPhoto())));
                onPhotoListener.onImgClick(imageURL, holder.getAdapterPosition());
            });
            // Delete passes both the model and the row's current position.
            binding.ibDelete.setOnClickListener(v -> onPhotoListener.onDeleteItem(photoModel, holder.getAdapterPosition()));
        }
    }

    /**
     * Sets the field's text without reporting it back as typed.
     */
    private void setText(EditText editText, String text, TextWatcher watcher) {
        // Detached first so that the write below does not fire afterTextChanged and echo the
        // model's own text back.
        editText.removeTextChangedListener(watcher);
        // Null counts as empty. An unchanged text is not rewritten, which leaves the caret where
        // the user left it while typing.
        if (!editText.getText().toString().equals(text == null ? "" : text))
            editText.setText(text);
        // Reattached so that the user's next keystrokes are reported.
        editText.addTextChangedListener(watcher);
    }

    @Override
    public int getItemCount() {
        return photoList.size();
    }

    /**
     * Reports what is typed in a row's title (title true) or remarks field.
     */
    class RowWatcher implements TextWatcher {
        /**
         * Fixed when the watcher is made; each holder creates one watcher per field.
         */
        boolean title;
        /**
         * The row this watcher reports for; updated on every bind because holders move between
         * rows.
         */
        int position;

        RowWatcher(boolean title) {
            this.title = title;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each edit is reported with the field's whole current text, so the screen gets one
            // call per keystroke.
            if (title)
                onPhotoListener.onEnterTitle(s.toString(), position);
            else
                onPhotoListener.onEnterRemarks(s.toString(), position);
        }
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ItemPhotoBinding binding;
        RowWatcher titleWatcher = new RowWatcher(true);
        RowWatcher remarksWatcher = new RowWatcher(false);

        PhotoViewHolder(ItemPhotoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ExpenseViewHolder extends RecyclerView.ViewHolder {
        ItemDailyExpenseBinding binding;
        /**
         * The expense layout has only the remarks field to watch, and it holds the amount.
         */
        RowWatcher remarksWatcher = new RowWatcher(false);

        ExpenseViewHolder(ItemDailyExpenseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
