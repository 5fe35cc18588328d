/*
 * Shows an editable list of invoice rows, each with a date, number, amount, optional photo and
 * delete button, and writes the user's edits back into the shared InvoiceModel list. Binding fills
 * the row from its model, then installs listeners that check input order (date, then number, then
 * amount) and report actions to OnInvoiceClickListener with an action code: 10 pick photo, 11 pick
 * date, 12 amount entered, 13 row deleted, 20 view selected photo. The amount field's tag acts as
 * a flag: it is set to null before text is filled in from the model and to "" on focus, and the
 * amount watcher acts only when the tag is non-null. Constant.isSalbSelected and
 * Constant.isSalbSelectedCancel are shared state that change what an amount entry does.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnInvoiceClickListener;
import com.melratix.sanfmcg.model.InvoiceModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.ViewHolder> {

    Context context;
    /**
     * Held by reference, not copied: the row listeners write date-dependent fields, amounts,
     * numbers and status straight into these models, and removeAt removes from this same list.
     */
    List<InvoiceModel> invoiceModels;
    /**
     * Holds the amount watcher built by the most recent bind; each row keeps its own watcher in
     * its ViewHolder, and that one is added on focus.
     */
    TextWatcher textWatcher;
    /**
     * Receives the row's model, its adapter position and one of the action codes listed above.
     */
    OnInvoiceClickListener onInvoiceClickListener;

    /**
     * Action code sent when the already selected photo is tapped.
     */
    public static final int ivoice_pos = 20;

    boolean isOnTextChanged = false;

    public InvoiceAdapter(Context context, List<InvoiceModel> invoiceModels, OnInvoiceClickListener onInvoiceClickListener) {
        this.context = context;
        this.invoiceModels = invoiceModels;
        this.onInvoiceClickListener = onInvoiceClickListener;
    }

    /**
     * Swaps the list reference and rebinds every row; later edits then write into the new list.
     */
    public void setInvoiceModels(List<InvoiceModel> invoiceModels) {
        this.invoiceModels = invoiceModels;
        notifyDataSetChanged();
    }

    @Override
    public InvoiceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_invoice, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InvoiceAdapter.ViewHolder holder, final int position) {
        InvoiceModel invoiceModel = invoiceModels.get(position);
        // The id is reassigned on every bind as a 1-based position, so the third row gets id 3 and
        // ids follow list order.
        invoiceModel.setId(position + 1);

        // The first row has no delete button, so the list keeps at least one visible entry.
        if (position == 0) {
            holder.btn_del.setVisibility(View.GONE);
        } else {
            holder.btn_del.setVisibility(View.VISIBLE);
        }

        // A row that already has a date gets its number field enabled; with no date the enabled
        // state is left as the holder had it.
        if (invoiceModel.getInvoice_date() != null && !invoiceModel.getInvoice_date().equals("")) {
            holder.et_invoice_date.setText(invoiceModel.getInvoice_date());
            holder.et_invoice_no.setEnabled(true);
        } else {
            holder.et_invoice_date.setText("");
        }
        // With no invoice number the amount text is cleared as well, since an amount is only
        // accepted after a number.
        if (invoiceModel.getInvoice_no() != null && !invoiceModel.getInvoice_no().equals("")) {
            holder.et_invoice_no.setText(invoiceModel.getInvoice_no());
        } else {
            holder.et_invoice_no.setText("");
            holder.et_invoice_amount.setText("");
        }
        if (invoiceModel.getAmount() != null && !invoiceModel.getAmount().equals("")) {
            // The tag is cleared and the watcher detached before filling in the saved amount, so
            // this programmatic text is not treated as user input and does not write back or send
            // code 12.
            holder.et_invoice_amount.setTag(null);
            holder.et_invoice_amount.removeTextChangedListener(holder.amountWatcher);
            holder.et_invoice_amount.setText(invoiceModel.getAmount());
        }

        // On any focus change the field is marked as user-edited and the watcher is removed before
        // being added, so it is attached once even after repeated focus events.
        holder.et_invoice_amount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean focused) {
                holder.et_invoice_amount.setTag("");
                holder.et_invoice_amount.setFocusable(true);
                holder.et_invoice_amount.removeTextChangedListener(holder.amountWatcher);
                holder.et_invoice_amount.addTextChangedListener(holder.amountWatcher);
            }
        });

        // Glide loads the photo string with full disk caching; any exception while setting this up
        // is only printed, leaving the image as it was.
        try {
            if (invoiceModel.getPhoto() != null && !invoiceModel.getPhoto().equals("")) {
                Glide.with(context)
                        .load(invoiceModel.getPhoto())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .apply(new RequestOptions())
                        .into(holder.iv_selected_photo);
                holder.iv_selected_photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the model at the position captured when this row was bound, with
                        // code 20.
                        onInvoiceClickListener.onClik(invoiceModels.get(position), holder.getAdapterPosition(), ivoice_pos);
                    }
                });
            } else {
                // No photo clears the image so a reused holder does not show an earlier picture.
                holder.iv_selected_photo.setImageDrawable(null);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        // The old watcher must be detached before holder.amountWatcher is replaced below,
        // otherwise later removals would target the new instance and the old one would stay
        // attached.
        holder.et_invoice_amount.removeTextChangedListener(holder.amountWatcher);
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                isOnTextChanged = true;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // A null tag means the text was set from code, so the change is ignored.
                if (holder.et_invoice_amount.getTag() != null) {
                    isOnTextChanged = false;
                    InvoiceModel invoiceModels1 = invoiceModels.get(holder.getAdapterPosition());
                    // Empty text or text with a leading zero is cleared, so "0", "05" and "0.5"
                    // are all rejected.
                    if (s.toString().equals("") || s.toString().startsWith("0")) {
                        s.clear();
                    } else {
                        // Only null checks here: an amount needs a date and a number first,
                        // otherwise the text is cleared, the field disabled and a toast shown.
                        if (invoiceModels1.getInvoice_date() == null) {
                            s.clear();
                            holder.et_invoice_amount.setEnabled(false);
                            Toast.makeText(context, "Please select invoice Date first", Toast.LENGTH_SHORT).show();
                        } else if (invoiceModels1.getInvoice_no() == null) {
                            s.clear();
                            holder.et_invoice_amount.setEnabled(false);
                            Toast.makeText(context, "Please fill invoice Number", Toast.LENGTH_SHORT).show();
                        } else {
                            // When isSalbSelected is on, a set cancel flag lets this one change
                            // through and resets the flag; otherwise the typed text is cleared and
                            // code 12 is reported without storing an amount.
                            if (Constant.isSalbSelected) {
                                if (Constant.isSalbSelectedCancel) {
                                    Constant.isSalbSelectedCancel = false;
                                } else {
                                    s.clear();
                                    onInvoiceClickListener.onClik(invoiceModels.get(position), holder.getAdapterPosition(), 12);
                                }
                            } else {
                                holder.et_invoice_amount.setEnabled(true);
                                // The amount is stored as Double's string form, so typing "150"
                                // stores "150.0" before code 12 is reported.
                                invoiceModels1.setAmount(String.valueOf(Double.parseDouble(s.toString())));
                                onInvoiceClickListener.onClik(invoiceModels.get(position), holder.getAdapterPosition(), 12);
                            }
                        }
                    }
                }
            }
        };
        // Kept on the holder so the focus listener and the next bind can detach this exact
        // instance.
        holder.amountWatcher = textWatcher;

        // A non-empty number needs a non-blank date; without one both number and amount fields are
        // disabled and the text cleared, otherwise the number is saved and the amount field
        // enabled. Empty text only disables the amount field.
        holder.et_invoice_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                InvoiceModel invoiceModels1 = invoiceModels.get(holder.getAdapterPosition());
                if (!s.toString().equals("")) {
                    if (invoiceModels1.getInvoice_date() == null || invoiceModels1.getInvoice_date().trim().isEmpty()) {
                        holder.et_invoice_amount.setEnabled(false);
                        holder.et_invoice_no.setEnabled(false);
                        s.clear();
                        Toast.makeText(context, "Please select invoice Date first", Toast.LENGTH_SHORT).show();
                    } else {
                        invoiceModels1.setInvoice_no(s.toString());
                        holder.et_invoice_amount.setEnabled(true);
                    }
                } else {
                    holder.et_invoice_amount.setEnabled(false);
                }
            }
        });

        // Deleting hides the row and sets status false instead of removing the model, and only
        // when more than one model exists; the caller gets code 13.
        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (invoiceModels.size() > 1) {
                    invoiceModels.get(holder.getAdapterPosition()).setStatus(false);
                    holder.invoice_linear.setVisibility(View.GONE);
                    holder.v_line.setVisibility(View.GONE);
                    onInvoiceClickListener.onClik(invoiceModels.get(position), holder.getAdapterPosition(), 13);
                }
            }
        });

        // Asks the caller to pick a photo for this row (code 10).
        holder.iv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInvoiceClickListener.onClik(invoiceModels.get(holder.getAdapterPosition()), holder.getAdapterPosition(), 10);
            }
        });

        // Asks the caller to pick a date for this row (code 11).
        holder.et_invoice_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onInvoiceClickListener.onClik(invoiceModels.get(position), holder.getAdapterPosition(), 11);
            }
        });

    }

    @Override
    public int getItemCount() {
        return invoiceModels.size();
    }

    /**
     * Removes the model at pos and animates just that row, keeping at least one item; pos must be
     * a valid index.
     */
    public void removeAt(int pos) {

        if (invoiceModels.size() > 1) {
            invoiceModels.remove(pos);
            notifyItemRemoved(pos);
        }
    }

    /**
     * Each position gets its own view type, so a holder is reused only for the same position and
     * its listeners, enabled states and watcher never carry over to a different row.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView et_invoice_date;
        EditText et_invoice_no, et_invoice_amount;
        ImageView iv_photo, iv_selected_photo;
        Button btn_del;
        LinearLayout invoice_linear;
        View v_line;
        /**
         * Set during each bind to the latest amount watcher; null until the first bind.
         */
        TextWatcher amountWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            et_invoice_date = itemView.findViewById(R.id.et_invoice_date);
            et_invoice_no = itemView.findViewById(R.id.et_invoice_no);
            et_invoice_amount = itemView.findViewById(R.id.et_invoice_amount);
            btn_del = itemView.findViewById(R.id.btn_del);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            iv_selected_photo = itemView.findViewById(R.id.iv_selected_photo);
            invoice_linear = itemView.findViewById(R.id.invoice_linear);
            v_line = itemView.findViewById(R.id.v_line);
        }
    }
}
