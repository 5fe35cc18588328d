/*
 * Binds a list of quiz answer options into rows that show either a checkbox or a radio button,
 * chosen by the question type set through setQuestType. Selection state lives in each
 * QuizOptionModel's selected flag. The listeners write that flag and every rebind reads it back,
 * so the option list passed in is shared with the caller and changed in place. In checkbox mode
 * the number of ticked options is capped at the number of options marked correct. In radio mode a
 * click clears every other option and rebinds the list. getSelectedOptions later gathers the
 * flagged options per question, while getSelectedOption reads a separate index set by
 * setSelectedOption.
 */
package com.melratix.sanfmcg.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.model.QuizOptionModel;
import com.melratix.sanfmcg.model.QuizquestionModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class QuizOptionAdapter extends RecyclerView.Adapter<QuizOptionAdapter.MyViewHolder> {

    /**
     * Shared with the caller; listeners set selected flags on these same objects, and getItemCount
     * follows its size.
     */
    private List<QuizOptionModel> optionList;
    /**
     * Used only by getSelectedOptions, to group selected options by question id.
     */
    private List<QuizquestionModel> quizquestionModelList;
    /**
     * Index stored by setSelectedOption and read by getSelectedOption, with -1 meaning none; the
     * row listeners never change it, as they work on the model flags instead.
     */
    private int selectedPosition = -1;
    private Context context;
    /**
     * The value 2 switches rows to checkbox mode; any other value, including the default 0, gives
     * radio mode.
     */
    private int questype = 0;

    public QuizOptionAdapter(Context context, List<QuizOptionModel> mQuizOption, List<QuizquestionModel> quizquestionModels) {
        this.context = context;
        this.optionList = mQuizOption;
        this.quizquestionModelList = quizquestionModels;
    }

    /**
     * Leaves context null.
     */
    public QuizOptionAdapter(List<QuizOptionModel> mQuizOption, List<QuizquestionModel> quizquestionModels) {
        this.optionList = mQuizOption;
        this.quizquestionModelList = quizquestionModels;
    }

    /**
     * The type is read only in onBindViewHolder, so rows already bound keep their old mode until
     * they are bound again.
     */
    public void setQuestType(int mQuestType) {
        questype = mQuestType;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_options, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuizOptionModel option = optionList.get(position);

        // Checkbox mode: the checked state is restored from the model on every bind, because views
        // are recycled between options.
        if (questype == 2) {
            holder.ll_radiobutton.setVisibility(View.GONE);
            holder.ll_checkbox.setVisibility(View.VISIBLE);
            holder.checkbox_option.setChecked(option.isSelected());
            holder.tv_checkbox_text.setText(option.getQuiz_Option_val());

            // Both counts are taken across the whole list at the moment the box changes. Example:
            // with 2 options whose Crt_Value is 1 and 2 already selected, ticking a third finds 2
            // < 2 false, so the box is unticked again and the Toast names the limit of 2.
            holder.checkbox_option.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int correctOptionsCount = getCorrectOptionsCount(optionList);
                int selectedOptionsCount = getSelectedOptionsCount(optionList);

                if (isChecked) {
                    if (selectedOptionsCount < correctOptionsCount) {
                        option.setSelected(true);
                    } else {
                        // This setChecked(false) fires the same listener again with isChecked
                        // false, which clears the flag on an option that was never marked.
                        holder.checkbox_option.setChecked(false); // Unselect the checkbox
                        Toast.makeText(context, "You can select up to " + correctOptionsCount + " options.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    option.setSelected(false);
                }
            });
        } else {
            // Radio mode, used for every questype other than 2; only this branch shows an option
            // image.
            holder.ll_radiobutton.setVisibility(View.VISIBLE);
            holder.ll_checkbox.setVisibility(View.GONE);
            holder.radio_option.setChecked(option.isSelected());
            holder.tv_option_text.setText(option.getQuiz_Option_val());

            // An empty image name hides the ImageView, so a recycled row does not keep a previous
            // option's image.
            if (!option.getOption_Image().isEmpty()) {
                holder.iv_option.setVisibility(View.VISIBLE);
                Glide.with(holder.iv_option)
                        .load(ApiClient.BASE_PRODUCT_IMG_QUIZ + option.getOption_Image())
                        .placeholder(R.drawable.product_place_holder)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(holder.iv_option);
                // Tapping the row image opens a larger preview of the same URL.
                imageClickPreview(holder.iv_option, option.getOption_Image());
            } else {
                holder.iv_option.setVisibility(View.GONE);
            }

            // The position used here is the one captured at bind time. Setting only that option's
            // flag and rebinding the whole list is what unchecks the radio buttons in the other
            // rows, since each row has its own separate button.
            holder.radio_option.setOnClickListener(v -> {
                for (int i = 0; i < optionList.size(); i++) {
                    optionList.get(i).setSelected(i == position);
                }
                notifyDataSetChanged();
            });
        }
    }



    /**
     * Walks the questions in list order and, for each one, every option whose Qust_Id matches and
     * whose flag is set, so results come grouped by question. Example: questions A then B, with
     * selected options B1 and A2 in that list order, give [A2, B1]. An option whose question id is
     * not in quizquestionModelList is left out, and a question id listed twice adds its options
     * twice.
     */
    public List<QuizOptionModel> getSelectedOptions() {
        List<QuizOptionModel> selectedOptions = new ArrayList<>();

        for (QuizquestionModel question : quizquestionModelList) {
            String questionId = question.getQust_Id();
            for (QuizOptionModel option : optionList) {
                if (option.getQust_Id().equals(questionId) && option.isSelected()) {
                    selectedOptions.add(option);
                }
            }
        }

        return selectedOptions;
    }

    /**
     * Writes the bitmap to one fixed cache file at JPEG quality 100, overwriting it on each call,
     * then shows that file. Disk and memory caching are turned off because the path never changes,
     * so a cached copy would show an older image. An IOException is only printed, and nothing is
     * loaded.
     */
    private void saveAsJpegAndLoad(Bitmap bitmap, ImageView imageView) {
        try {
            // Create a temporary file to save the JPEG
            File cacheDir = imageView.getContext().getCacheDir();
            File jpegFile = new File(cacheDir, "temp_image.jpg");

            // Compress the bitmap as JPEG
            FileOutputStream fos = new FileOutputStream(jpegFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

            // Load the JPEG file using Glide
            Glide.with(imageView.getContext())
                    .load(jpegFile)
                    .diskCacheStrategy(DiskCacheStrategy.NONE) // Avoid caching
                    .skipMemoryCache(true)
                    .into(imageView);

        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Counts options whose selected flag is set, across every question in the given list.
     */
    private int getSelectedOptionsCount(List<QuizOptionModel> optionList) {
        int count = 0;
        for (QuizOptionModel option : optionList) {
            if (option.isSelected()) {
                count++;
            }
        }
        return count;
    }

    /**
     * An option counts as correct only when Crt_Value is exactly 1. This count is the checkbox
     * limit, so a list with no such option allows no ticks at all, since 0 < 0 is false.
     */
    private int getCorrectOptionsCount(List<QuizOptionModel> optionList) {
        int count = 0;
        for (QuizOptionModel option : optionList) {
            if (option.getCrt_Value() == 1) {
                count++;
            }
        }
        return count;
    }

    /**
     * Each click builds a new Dialog from dialog_image_preview. Setting the menu button to
     * INVISIBLE hides it but keeps its space in the layout. Any exception while building the
     * dialog is printed, and no dialog is shown.
     */
    private void imageClickPreview(ImageView imageView, String imagePath) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Context context = view.getContext();
                    final Dialog imageDialog = new Dialog(context);
                    imageDialog.setContentView(R.layout.dialog_image_preview);
                    TextView tv_title = imageDialog.findViewById(R.id.tv_title);
                    ImageButton menubtn = imageDialog.findViewById(R.id.menubtn);
                    ImageView dialogImageView = imageDialog.findViewById(R.id.dialog_image_view);
                    ImageButton closeButton = imageDialog.findViewById(R.id.close_button);
                    tv_title.setText("Image Preview");
                    menubtn.setVisibility(View.INVISIBLE);
                    Glide.with(context)
                            .load(ApiClient.BASE_PRODUCT_IMG_QUIZ + imagePath)
                            .placeholder(R.drawable.product_place_holder)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(dialogImageView);
                    closeButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            imageDialog.dismiss();
                        }
                    });

                    imageDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    /**
     * Returns the option at the index last passed to setSelectedOption, or null before any call or
     * after -1 is passed.
     */
    public QuizOptionModel getSelectedOption() {
        if (selectedPosition != -1) {
            return optionList.get(selectedPosition);
        }
        return null;
    }

    /**
     * Stores the index and rebinds every row; the model selected flags are left as they are.
     */
    public void setSelectedOption(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Each row holds both the radio and the checkbox layout; onBindViewHolder shows one and hides
     * the other.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_option_text, tv_checkbox_text;
        RadioButton radio_option;
        CheckBox checkbox_option;
        ImageView iv_option;
        LinearLayout ll_radiobutton, ll_checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_option_text = itemView.findViewById(R.id.tv_option_text);
            ll_radiobutton = itemView.findViewById(R.id.ll_radiobutton);
            ll_checkbox = itemView.findViewById(R.id.ll_checkbox);
            iv_option = itemView.findViewById(R.id.iv_option);
            radio_option = itemView.findViewById(R.id.radio_option);
            checkbox_option = itemView.findViewById(R.id.checkbox_option);
            tv_checkbox_text = itemView.findViewById(R.id.tv_checkbox_text);
        }
    }
}
