/*
 * Shows a list of product models as editable return-entry rows in a RecyclerView and writes user
 * edits back through a listener. Each row has case and piece quantity fields, a batch number, a
 * date picker, and stock-type and claim-type selectors. Quantity, stock-type and claim-type
 * changes are not written into the model here; they are passed to OnPriSaleReturnListener with a
 * field code, the row position and an adapter reference. The return type and the distributor and
 * retailer ids must be set before rows are created, because each ViewHolder checks them once, in
 * its constructor, to decide whether quantity input is accepted.
 */
package com.melratix.sanfmcg.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnPriSaleReturnListener;
import com.melratix.sanfmcg.listerner.OnProductClickListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.Calendar;
import java.util.List;

/**
 * Adapter whose row state lives in selectionItemList; watchers and click handlers read rows by
 * position from that list rather than from view contents.
 */
public class PriSalesRetEntAdapter extends RecyclerView.Adapter<PriSalesRetEntAdapter.ViewHolder> {
    private final static String TAG="PriSalesRetEntAdapter";
    private List<CategoryModel.ProductModel> selectionItemList;
    /**
     * Field codes sent as the sixth argument of onClickProduct, so one listener method can tell
     * which control changed.
     */
    public static final int CASE_QTY=1;
    public static final int PIECE_QTY=2;
    public static final int STOCK_TYPE=3;
    public static final int CLAIM_TYPE=4;
    private OnProductClickListener onClickProductListener;
    private OnPriSaleReturnListener onPriSaleReturnListener;
    private Context context;
    /**
     * Adapter reference handed back to the listener on every callback; it stays null until
     * setClosingStockAdapter is called.
     */
    PriSalesRetEntAdapter priSalesRetEntAdapter;
    String distributorId, distributorLabelName, retailerId;
    int returnType;
    int stockType=6;
    DBController dbController;
    String retailerLabelName;
    /**
     * Builds a DBController from the given context and reads the retailer caption from setup
     * through Constant, using "Retailer" as the fallback key argument.
     */
    public PriSalesRetEntAdapter(List<CategoryModel.ProductModel> selectionItemList, Context context) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        dbController=new DBController(context);
        retailerLabelName= Constant.getInstance().getSetup("DrCap","Retailer",dbController);
    }
    public void setClosingStockAdapter(PriSalesRetEntAdapter priSalesRetEntAdapter){
        this.priSalesRetEntAdapter=priSalesRetEntAdapter;
    }

    public void setOnClosingStockListener(OnPriSaleReturnListener onPriSaleReturnListener) {
        this.onPriSaleReturnListener = onPriSaleReturnListener;
    }
    public void setDistributorId(String distributorId) {
        this.distributorId= distributorId;
    }
    public void setDistributorLabelName(String distributorLabelName) {
        this.distributorLabelName= distributorLabelName;
    }

    public void setRetailerId(String retailerId) {
        this.retailerId= retailerId;
    }

    /**
     * Only 1 and 2 are recognised by the ViewHolder checks; any other value blocks quantity entry
     * with the distributor prompt.
     */
    public void setReturnType(int _returnType) {
        this.returnType= _returnType;
    }
    @Override
    public PriSalesRetEntAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each new holder gets its own pair of watchers, which are later repointed at whichever
        // row the holder displays.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pri_return_entry, parent, false);
        return new PriSalesRetEntAdapter.ViewHolder(view, new TextWatcherCase(), new TextWatcherPiece());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The row is looked up by the holder's current adapter position, and that same position is
        // bound into both quantity watchers.
        final CategoryModel.ProductModel productModel = selectionItemList.get(holder.getAdapterPosition());
        SanSalesApplication.printUsrLog(TAG,"onBindViewHolder: productModel => position "+position+" holder.getAdapterPosition() "+holder.getAdapterPosition()+" productModel "+productModel);
        holder.tv_product.setText(productModel.getName());
        holder.twCase.bindPosition(holder.getAdapterPosition());
        holder.et_case.setVisibility(View.VISIBLE);
        holder.twPiece.bindPosition(holder.getAdapterPosition());
        holder.et_piece.setVisibility(View.VISIBLE);

        holder.et_batchNo.setText(productModel.getBatchNo());
        holder.tv_date.setText(productModel.getDate());
        holder.tv_stockType.setText(productModel.getStockTypeNm());
        holder.tv_claimType.setText(productModel.getClaimTypeNm());
        // Stock types 3 and 4 set the model's sName to "D" and show the batch-and-date block;
        // every other type sets "G" and hides it, so sName is rewritten on every bind.
        if (productModel.getStockType()==3 || productModel.getStockType()==4){
            productModel.setsName("D");
            holder.ll_batch_and_date.setVisibility(View.VISIBLE);
        } else {
            productModel.setsName("G");
            holder.ll_batch_and_date.setVisibility(View.GONE);
        }

        // A zero quantity shows as an empty field rather than "0". When the case watcher is
        // attached, this setText fires it, but the value equals the model quantity, so no callback
        // is sent.
        if (productModel.getQuantity() > 0) {
            holder.et_case.setText(String.valueOf(productModel.getQuantity()));
            // Puts the cursor after the last digit so further typing appends.
            holder.et_case.setSelection(productModel.getQuantity().toString().length());
        } else {
            holder.et_case.setText("");
        }
        // Unlike the case watcher, the piece watcher does not compare against the model, so
        // setting this text on bind notifies the listener with PIECE_QTY.
        if (productModel.getPieceQty() > 0) {
            holder.et_piece.setText(String.valueOf(productModel.getPieceQty()));
            holder.et_piece.setSelection(String.valueOf(productModel.getPieceQty()).length());
        } else {
            holder.et_piece.setText("");
        }

        holder.et_batchNo.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) {
                // The batch number is the only field written straight into the model, using the
                // holder's position at the time of the edit.
                selectionItemList.get(holder.getAdapterPosition()).setBatchNo(s.toString());
            }
        });
        holder.tv_stockType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when the row was bound, and passes an empty string as
                // the value because the listener decides the new stock type.
                onPriSaleReturnListener.onClickProduct(position,productModel,productModel.getCategoryPosition(),productModel.getCurrentItemPosition(),"",STOCK_TYPE,priSalesRetEntAdapter);
            }
        });

        holder.tv_claimType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPriSaleReturnListener.onClickProduct(position,productModel,productModel.getCategoryPosition(),productModel.getCurrentItemPosition(),"",CLAIM_TYPE,priSalesRetEntAdapter);
            }
        });
        holder.tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final int mYear, mMonth, mDay;
                // A stored date is expected as year-month-day separated by dashes; the month is
                // reduced by one because DatePickerDialog counts months from zero, so a stored
                // month of 3 opens the picker at index 2. An empty field opens at today's date.
                if (!holder.tv_date.getText().toString().equals("")){
                    final String[] sArr=holder.tv_date.getText().toString().split("-");
                    mDay=Integer.parseInt(sArr[2]);
                    mMonth =Integer.parseInt(sArr[1])-1;
                    mYear=Integer.parseInt(sArr[0]);
                } else {
                    final Calendar c = Calendar.getInstance();
                    mYear = c.get(Calendar.YEAR);
                    mMonth = c.get(Calendar.MONTH);
                    mDay = c.get(Calendar.DAY_OF_MONTH);
                }
                DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                        new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int year,
                                                  int monthOfYear, int dayOfMonth) {
                                String strdd,strmm,date;
                                // Converts back to a 1-based month and zero-pads month and day, so
                                // month index 2 and day 7 become "03" and "07", keeping the same
                                // dash format that the parser above reads.
                                strmm= String.valueOf((monthOfYear + 1)).length()<2?"0"+String.valueOf((monthOfYear + 1)):String.valueOf((monthOfYear+1));
                                strdd= String.valueOf((dayOfMonth)).length()<2?"0"+String.valueOf((dayOfMonth)):String.valueOf((dayOfMonth));
                                date =year + "-" + (strmm) + "-" +( strdd);
                                SanSalesApplication.printUsrLog("PickedDate: ", "Date: " + date);
                                holder.tv_date.setText(date);
                                // The picked date is written to both the label and the model so a
                                // rebind shows it again.
                                productModel.setDate(date);
                     }}, mYear, mMonth, mDay);
                // Caps selectable dates at the current time, so no future date can be chosen.
                datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis()-1000);
                datePickerDialog.show();
            }
        });
    }

    public int getItemCount() {
        return selectionItemList.size();
    }

    /**
     * Holds the row views and the two watchers; whether quantity input is accepted is fixed here
     * when the holder is created, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product, tv_stockType, tv_claimType, tv_date;
        EditText et_case, et_piece, et_batchNo;
        TextWatcherCase twCase;
        TextWatcherPiece twPiece;
        LinearLayout ll_batch_and_date;
        public ViewHolder(View itemView, TextWatcherCase twCase, TextWatcherPiece twPiece) {
            super(itemView);
            tv_product = itemView.findViewById(R.id.tv_product);
            et_case = itemView.findViewById(R.id.et_case);
            et_piece = itemView.findViewById(R.id.et_piece);
            tv_stockType = itemView.findViewById(R.id.tv_stock_type);
            tv_claimType = itemView.findViewById(R.id.tv_claim_type);
            et_batchNo = itemView.findViewById(R.id.et_batch_no);
            tv_date = itemView.findViewById(R.id.tv_date);
            ll_batch_and_date=itemView.findViewById(R.id.ll_batch_and_date);
            this.twCase = twCase;
            this.twPiece = twPiece;
            // Without the required selection, input is rejected and a hint is shown
    if (returnType==2 && retailerId!=null && !retailerId.equals("") && distributorId!=null && !distributorId.equals("")) {
                et_case.addTextChangedListener(this.twCase);
            }else if (returnType==1 && distributorId!=null && !distributorId.equals("")) {
                et_case.addTextChangedListener(this.twCase);
            }else {
                // The filter replaces every insertion with an empty string, so nothing can be
                // typed. Deletions arrive with an empty source, so they pass through and raise no
                // toast.
                et_case.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                        if(src.length()>0){
                            // The retailer prompt is shown only for return type 2 with no
                            // retailer; every other blocked case names the distributor caption set
                            // through setDistributorLabelName.
                            if (returnType==2 && (retailerId==null || retailerId.equals("")))
                                Toast.makeText(context, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(context, "Please Select "+distributorLabelName, Toast.LENGTH_SHORT).show();
                        }
                        return "";
                    }
                }});

            }
            // Same acceptance rule as the case field, applied separately to the piece field.
            if (returnType==2 && retailerId!=null && !retailerId.equals("") && distributorId!=null && !distributorId.equals(""))
                et_piece.addTextChangedListener(this.twPiece);
            else if (returnType==1 && distributorId!=null && !distributorId.equals(""))
                et_piece.addTextChangedListener(this.twPiece);
            else{
                et_piece.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
                        if(src.length()>0){
                            if (returnType==2 && (retailerId==null || retailerId.equals("")))
                                Toast.makeText(context, "Please Select Retailer", Toast.LENGTH_SHORT).show();
                            else Toast.makeText(context, "Please Select "+distributorLabelName, Toast.LENGTH_SHORT).show();
                        }
                        return "";
                    }
                }});
            }
        }
    }

    /**
     * Forwards case-quantity edits for the row whose position was last bound by onBindViewHolder.
     */
    public class TextWatcherCase implements TextWatcher {
        private int position;
        public void bindPosition(int position) {
            this.position = position;
        }
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
        @Override
        public void afterTextChanged(Editable s) {
            try {
                String editTextValue = s.toString();
                SanSalesApplication.printUsrLog(TAG,"text case"+editTextValue);
                // An empty field counts as zero cases. Non-numeric text throws in parseInt, the
                // exception is caught and printed, and the listener is not called.
                CategoryModel.ProductModel productModel = selectionItemList.get(position);
                int cases = 0;
                if (editTextValue.length()>0)
                    cases = Integer.parseInt(editTextValue);
                // The listener is notified only when the parsed value differs from the model
                // quantity, so rewriting an unchanged value is silent; the raw text, not the
                // parsed number, is passed on.
                if (productModel.getQuantity() != cases)
                        if (onPriSaleReturnListener != null)
                            onPriSaleReturnListener.onClickProduct(position, productModel,productModel.getCategoryPosition(),productModel.getCurrentItemPosition(), editTextValue,CASE_QTY,priSalesRetEntAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Forwards piece-quantity edits for the row whose position was last bound by onBindViewHolder.
     */
    public class TextWatcherPiece implements TextWatcher {
        private int position;
        private void bindPosition(int position) {
            this.position = position;
        }
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
        @Override
        public void afterTextChanged(Editable s) {
            try {
                String editTextValue = s.toString();
                SanSalesApplication.printUsrLog(TAG,"text piece"+editTextValue);
                CategoryModel.ProductModel productModel = selectionItemList.get(position);
                int piece = 0;
                // Parsing rejects non-numeric input before the listener is notified
                if (editTextValue.length()>0)
                    piece= Integer.parseInt(editTextValue);
                    // The if above covers only the assignment, so this call runs for empty text
                    // too, passing an empty string with PIECE_QTY.
                    if(onPriSaleReturnListener!=null)
                        onPriSaleReturnListener.onClickProduct(position, productModel,productModel.getCategoryPosition(),productModel.getCurrentItemPosition(),editTextValue,PIECE_QTY,priSalesRetEntAdapter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the list reference and redraws every row; watchers then read from the new list by
     * their bound positions.
     */
    public void updateData(List<CategoryModel.ProductModel> list) {
        this.selectionItemList = list;
        notifyDataSetChanged();
    }

    /**
     * List.get throws for a position outside the current list.
     */
    public CategoryModel.ProductModel getProduct(int position) {
        return this.selectionItemList.get(position);
    }

}
