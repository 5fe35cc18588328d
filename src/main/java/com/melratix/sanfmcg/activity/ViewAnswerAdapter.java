/*
 * Fills one row per quiz question. The question is numbered from 1 and its image is shown when a
 * file name is given. The user's attempted answer is found by question id in
 * answerDetailModelList, and the row's option views are rebuilt on every bind.
 */
package com.melratix.sanfmcg.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.model.QuizOptionModel;
import com.melratix.sanfmcg.model.QuizquestionModel;

import java.util.List;

/**
 * Lists the questions of a quiz with their options; the correct option is shown in green and an
 * option the user chose that is not correct in red.
 */
public class ViewAnswerAdapter extends RecyclerView.Adapter<ViewAnswerAdapter.ViewHolder> {
    private final List<QuizquestionModel> questionlist;
    private final List<AnswerDetailModel> answerDetailModelList;
    private final Context context;

    /**
     * Both lists are kept by reference, not copied, so later changes show only after the adapter
     * is notified.
     */
    public ViewAnswerAdapter(List<QuizquestionModel> questionlist, List<AnswerDetailModel> answerDetailModelList, Context context) {
        this.questionlist = questionlist;
        this.answerDetailModelList = answerDetailModelList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewanswers, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuizquestionModel questionModel = questionlist.get(position);
        // The number comes from the position, so the first row reads "1. " followed by the
        // question.
        holder.question_text.setText((position + 1) + ". " + questionModel.getQuestion());

        // The image is loaded only for a non-empty name. Otherwise it is hidden, so a recycled row
        // does not keep showing an earlier question's image.
        if (questionModel.getQuiz_Image() != null && !questionModel.getQuiz_Image().isEmpty()) {
            holder.iv_qns.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(ApiClient.BASE_PRODUCT_IMG_QUIZ + questionModel.getQuiz_Image())
                    .placeholder(R.drawable.product_place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(holder.iv_qns);
        } else {
            holder.iv_qns.setVisibility(View.GONE);
        }

        // attemptAnswerId stays empty when the list is null or has no entry for this question;
        // only the first matching entry is used.
        String attemptAnswerId = "";
        if (answerDetailModelList != null) {
            for (AnswerDetailModel answer : answerDetailModelList) {
                if (questionModel.getQust_Id().equals(answer.getQust_id())) {
                    attemptAnswerId = answer.getAttempt_answerid();
                    break;
                }
            }
        }

        // ViewAnswersActivity gives every question the same list of all options, so only the
        // options of this question are shown.
        holder.options_container.removeAllViews();
        for (QuizOptionModel option : questionModel.getOptionsList()) {
            if (!questionModel.getQust_Id().equals(option.getQust_Id()))
                continue;
            // The option views are created fresh on each bind. The container was emptied first
            // because rows are recycled, and old options would otherwise pile up.
            TextView tv_option = new TextView(context);
            tv_option.setText(option.getQuiz_Option_val());
            // The padding values are raw pixels, not dp.
            tv_option.setPadding(16, 8, 16, 8);
            // Correctness is checked first, so an option the user chose that is also correct shows
            // green, never red. Options that are neither correct nor chosen keep the default
            // colour.
            if (option.getCrt_Value() == 1) {
                tv_option.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else if (option.getAns_Id().equals(attemptAnswerId)) {
                tv_option.setTextColor(ContextCompat.getColor(context, R.color.red));
            }
            holder.options_container.addView(tv_option);
        }
    }

    @Override
    public int getItemCount() {
        return questionlist.size();
    }

    /**
     * The holder looks up the three views once, when the row is created, so binding does not
     * repeat findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView question_text;
        ImageView iv_qns;
        LinearLayout options_container;

        ViewHolder(View itemView) {
            super(itemView);
            question_text = itemView.findViewById(R.id.question_text);
            iv_qns = itemView.findViewById(R.id.iv_qns);
            options_container = itemView.findViewById(R.id.options_container);
        }
    }
}
