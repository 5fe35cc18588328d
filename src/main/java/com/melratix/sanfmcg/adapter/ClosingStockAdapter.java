/*
 * Shows one row per product in a RecyclerView for several stock screens and sends case and piece
 * entries back through OnClosingStockListener. stockType picks the row layout, which view holder
 * constructor runs and which branch of onBindViewHolder fills the row. The setters for stock type
 * and distributor must run before rows are created, because each view holder reads stockType and
 * distributorId once, when it is built, to choose between text watchers and blocking input
 * filters. Rows share the caller's list of ProductModel: batch, manufacturing and damage edits are
 * written straight into those objects, while case and piece text goes to the listener as a raw
 * string.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.listerner.OnClosingStockListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.List;

public class ClosingStockAdapter extends RecyclerView.Adapter<ClosingStockAdapter.ClosingStockViewHolder> {
    private static final String TAG = "ClosingStockAdapter";
    /**
     * CASE_QTY and PIECE_QTY are passed as the quantity-type argument of onClickProduct, so the
     * listener can tell which field produced the text.
     */
    public static final int CASE_QTY = 1;
    public static final int PIECE_QTY = 2;
    private OnClosingStockListener onClosingStockListener;
    private List<CategoryModel.ProductModel> selectionItemList;
    /**
     * Handed to the listener with every case or piece change; it stays null unless
     * setClosingStockAdapter is called.
     */
    ClosingStockAdapter closingStockAdapter;
    private Context context;
    /**
     * The default mode. Holders built under one mode keep that mode's layout and listeners even if
     * the mode changes later.
     */
    int stockType = ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS;
    int total_case, total_piece;
    /**
     * A null or empty distributorId locks the case, piece, batch and manufacturing fields in
     * closing-stock mode; distributorLabelName fills the toast shown when the user types into
     * them.
     */
    String distributorId, distributorLabelName;
    /**
     * Any nonzero value hides the field. These flags are only checked in closing-stock mode.
     */
    int hideCaseField, hideBatchNoField, hideMfgField;

    /**
     * Keeps the given list object itself, so the watchers' edits change the caller's ProductModel
     * instances.
     */
    public ClosingStockAdapter(List<CategoryModel.ProductModel> selectionItemList, Context context,
                               int hideCaseField, int hideBatchNoField, int hideMfgField) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.hideCaseField = hideCaseField;
        this.hideBatchNoField = hideBatchNoField;
        this.hideMfgField = hideMfgField;
    }

    /**
     * Read in onCreateViewHolder, in onBindViewHolder, in the holder constructors and inside the
     * watchers at edit time, so a change affects later edits as well as later rows.
     */
    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public void setClosingStockAdapter(ClosingStockAdapter closingStockAdapter) {
        this.closingStockAdapter = closingStockAdapter;
    }

    public void setOnClosingStockListener(OnClosingStockListener onClosingStockListener) {
        this.onClosingStockListener = onClosingStockListener;
    }

    /**
     * The holder constructors and onBindViewHolder both test this value. Holders created while it
     * was empty keep their blocking filters after it is set.
     */
    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public void setDistributorLabelName(String distributorLabelName) {
        this.distributorLabelName = distributorLabelName;
    }

    @Override
    public ClosingStockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Closing stock uses item_closing_stock, van retain uses item_retain_stock and primary
        // return uses item_pri_return_entry. Every other mode, including loading, unloading,
        // approval and transfer, falls through to item_stock_loading.
        int viewId;
        if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS) {
            viewId = R.layout.item_closing_stock;
        } else if (stockType == ClosingStockNestedAdapter.VAN_RETAIN_STOCK) {
            viewId = R.layout.item_retain_stock;
        } else if (stockType == ClosingStockNestedAdapter.PRI_RETURN_STOCK) {
            viewId = R.layout.item_pri_return_entry;
        } else
            viewId = R.layout.item_stock_loading;
        View view = LayoutInflater.from(parent.getContext()).inflate(viewId, parent, false);
        // In closing-stock mode with the case field hidden, the holder gets only a piece watcher
        // and twCase stays null. The matching check in onBindViewHolder skips twCase.bindPosition
        // for exactly this case.
        if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS) {
            if (hideCaseField != 0) {
                return new ClosingStockViewHolder(view, new TextWatcherPiece());
            } else return new ClosingStockViewHolder(view, new TextWatcherCase(), new TextWatcherPiece());
        } else
            return new ClosingStockViewHolder(view, new TextWatcherCase(), new TextWatcherPiece());
    }

    @Override
    public void onBindViewHolder(ClosingStockViewHolder holder, int position) {
        // Both watchers are bound to the same adapter position, so their afterTextChanged reads
        // the list entry this row currently shows.
        CategoryModel.ProductModel selectionItem = selectionItemList.get(holder.getAdapterPosition());
        holder.tv_product.setText(selectionItem.getName());
        // The position is bound before any setText below. Those calls fire the attached watchers,
        // and the piece watcher has no equality check, so it forwards the restored value to the
        // listener for this row.
        holder.twPiece.bindPosition(holder.getAdapterPosition());

        if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && hideCaseField != 0) {
            holder.et_case.setVisibility(View.GONE);
        } else {

            holder.twCase.bindPosition(holder.getAdapterPosition());
            holder.et_case.setVisibility(View.VISIBLE);
            // Zero or less shows an empty field. Otherwise the cursor moves to the end, so a
            // quantity of 12 gives the text "12" with the cursor at 2.
            if (selectionItem.getQuantity() > 0) {
                holder.et_case.setText(String.valueOf(selectionItem.getQuantity()));
                holder.et_case.setSelection(selectionItem.getQuantity().toString().length());
            } else
                holder.et_case.setText("");
        }
        // The batch field only appears in closing-stock mode with hideBatchNoField equal to 0.
        if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && hideBatchNoField == 0) {
            holder.et_batch_no.setVisibility(View.VISIBLE);
            holder.et_batch_no.setText(selectionItem.getBatchNo());
            // With a distributor chosen, each edit is stored on the model. Without one, the filter
            // is added after setText, so a stored batch still shows. Each filter call, deletions
            // included, shows the toast, and returning empty text drops inserted characters while
            // deletions still go through.
            if (distributorId != null && !distributorId.equals("")) {
                holder.et_batch_no.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The position is read at edit time, so a recycled holder writes to the
                        // row it displays now.
                        selectionItemList.get(holder.getAdapterPosition()).setBatchNo(s.toString());
                    }
                });
            } else
                holder.et_batch_no.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Toast.makeText(context, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }});
        } else
            holder.et_batch_no.setVisibility(View.GONE);

        // Applies the same rules as the batch field to the manufacturing field, controlled by
        // hideMfgField.
        if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && hideMfgField == 0) {
            holder.et_mgf.setVisibility(View.VISIBLE);
            holder.et_mgf.setText(selectionItem.getMgf());
            if (distributorId != null && !distributorId.equals("")) {
                holder.et_mgf.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        selectionItemList.get(holder.getAdapterPosition()).setMgf(s.toString());
                    }
                });
            } else
                holder.et_mgf.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        Toast.makeText(context, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }});
        } else
            holder.et_mgf.setVisibility(View.GONE);

        // In modes where twPiece is attached, this setText also runs the piece watcher.
        if (selectionItem.getPieceQty() > 0) {
            holder.et_piece.setText(String.valueOf(selectionItem.getPieceQty()));
            holder.et_piece.setSelection(String.valueOf(selectionItem.getPieceQty()).length());
        } else
            holder.et_piece.setText("");

        // Shows the model's total amount after Constant.roundTwoDecimals.
        holder.tv_total.setText(String.valueOf(
                Constant.roundTwoDecimals(selectionItem.getTotalAmount())));
        // Van loading shows the opening stock, and its totals add the entered quantity to it. For
        // example, 3 cases entered plus 5 opening cases shows 8.
        if (stockType == ClosingStockNestedAdapter.VAN_STOCK_LOADING) {
            holder.ll_carry_fwd.setVisibility(View.GONE);
            holder.ll_damage_item.setVisibility(View.GONE);
            holder.tv_op_stock_case.setVisibility(View.VISIBLE);
            holder.tv_op_stock_case.setText(String.valueOf(selectionItem.getOp_stock_case()));
            holder.tv_op_stock_piece.setVisibility(View.VISIBLE);
            holder.tv_op_stock_piece.setText(String.valueOf(selectionItem.getOp_stock_piece()));
            if (selectionItem.getQuantity() > 0) {
                holder.et_case.setText(String.valueOf(selectionItem.getQuantity()));
                holder.et_case.setSelection(selectionItem.getQuantity().toString().length());
            }
            if (selectionItem.getPieceQty() > 0) {
                holder.et_piece.setText(String.valueOf(selectionItem.getPieceQty()));
                holder.et_piece.setSelection(String.valueOf(selectionItem.getPieceQty()).length());
            }
            holder.tv_carry_or_stock.setText("Carry forward");
            holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity() + selectionItem.getOp_stock_case()));
            holder.tv_total_piece_qty.setText(String.valueOf(
                    +selectionItem.getPieceQty() + selectionItem.getOp_stock_piece()));
        } else if (stockType == ClosingStockNestedAdapter.VAN_STOCK_UNLOADING) {
            // In van unloading, only the damage fields are editable. The totals show quantity
            // minus damage.
            holder.tv_op_stock_case.setVisibility(View.INVISIBLE);
            holder.tv_op_stock_piece.setVisibility(View.INVISIBLE);
            holder.ll_carry_fwd.setVisibility(View.GONE);
            // The previous bind's damage watchers are removed before the stored damage is written
            // back, because they captured the previous row's model. New watchers are attached only
            // after the text is set.
            if (holder.twDmgCase != null)
                holder.et_dq_case.removeTextChangedListener(holder.twDmgCase);
            if (holder.twDmgPiece != null)
                holder.et_dq_piece.removeTextChangedListener(holder.twDmgPiece);
            if (selectionItem.getDmg_case_qty() > 0) {
                holder.et_dq_case.setText(selectionItem.getDmg_case_qty() + "");
            } else
                holder.et_dq_case.setText("");

            if (selectionItem.getDmg_piece_qty() > 0) {
                holder.et_dq_piece.setText(selectionItem.getDmg_piece_qty() + "");
            } else
                holder.et_dq_piece.setText("");
            holder.ll_damage_item.setVisibility(View.GONE);
            // For example, a quantity of 10 with 3 damaged cases shows 7.
            holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity() - selectionItem.getDmg_case_qty()));
            holder.tv_total_piece_qty.setText(String.valueOf(selectionItem.getPieceQty() - selectionItem.getDmg_piece_qty()));
            holder.tv_total_or_bal.setText("Total");
            holder.tv_crnt_load.setText("current unloading");

            // Captures this bind's selectionItem rather than a position. A damage value above the
            // case quantity clears the field, and that nested afterTextChanged stores 0. The outer
            // call then stores 0 too. For example, with quantity 4, typing 6 leaves damage 0 and a
            // total of 4.
            holder.twDmgCase = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String strDmgCase = s.toString();
                    int dmgCase = (strDmgCase.length() > 0) ? Integer.parseInt(strDmgCase) : 0;
                    if (stockType == ClosingStockNestedAdapter.VAN_STOCK_UNLOADING && selectionItem.getQuantity() < dmgCase) {
                        strDmgCase = "";
                        holder.et_dq_case.setText("");
                        Toast.makeText(context, "Please select minimum quantity of case", Toast.LENGTH_SHORT).show();
                    }
                    // Re-parsing normalises the text, so "007" is stored as 7 and an empty field
                    // is stored as 0.
                    if (!strDmgCase.equals(""))
                        strDmgCase = Integer.parseInt(strDmgCase) + "";
                    else
                        strDmgCase = "0";
                    int qty = Integer.parseInt(strDmgCase);
                    selectionItem.setDmg_case_qty(qty);
                    holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity() - selectionItem.getDmg_case_qty()));


                }
            };
            holder.et_dq_case.addTextChangedListener(holder.twDmgCase);

            // Follows the same rules as the case damage watcher, but checks the entry against
            // getPieceQty and updates the piece total.
            holder.twDmgPiece = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    String strDmgcase = s.toString();
                    int dmgCase = (strDmgcase.length() > 0) ? Integer.parseInt(strDmgcase) : 0;
                    if (stockType == ClosingStockNestedAdapter.VAN_STOCK_UNLOADING && selectionItem.getPieceQty() < dmgCase) {
                        strDmgcase = "";
                        holder.et_dq_piece.setText("");
                        Toast.makeText(context, "Please select minimum quantity of piece", Toast.LENGTH_SHORT).show();

                    }
                    if (!strDmgcase.equals(""))
                        strDmgcase = Integer.parseInt(strDmgcase) + "";
                    else
                        strDmgcase = "0";
                    int qty = Integer.parseInt(strDmgcase);
                    selectionItem.setDmg_piece_qty(qty);
                    holder.tv_total_piece_qty.setText(String.valueOf(selectionItem.getPieceQty() - selectionItem.getDmg_piece_qty()));


                }
            };
            holder.et_dq_piece.addTextChangedListener(holder.twDmgPiece);
            // Case and piece are disabled and unfocusable here, so in unloading the user can
            // change only the damage fields.
            holder.et_case.setEnabled(false);
            holder.et_case.setFocusable(false);
            holder.et_piece.setFocusable(false);
            holder.et_piece.setEnabled(false);
            holder.et_piece.setFocusableInTouchMode(false);
            holder.et_case.setFocusableInTouchMode(false);

        } else if (stockType == ClosingStockNestedAdapter.VAN_STOCK_APPROVAL) {
            // Van approval shows the stored quantities as read-only totals and hides the opening
            // stock.
            holder.ll_carry_fwd.setVisibility(View.GONE);
            holder.tv_op_stock_case.setVisibility(View.INVISIBLE);
            holder.tv_op_stock_piece.setVisibility(View.INVISIBLE);
            holder.tv_carry_or_stock.setText("Opening stock");
            holder.tv_crnt_load.setText("Approve Stock");
            holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity()));
            holder.tv_total_piece_qty.setText(String.valueOf(selectionItem.getPieceQty()));
            holder.et_case.setEnabled(false);
            holder.et_case.setFocusable(false);
            holder.et_piece.setFocusable(false);
            holder.et_piece.setEnabled(false);
            holder.et_piece.setFocusableInTouchMode(false);
            holder.et_case.setFocusableInTouchMode(false);

        } else if (stockType == ClosingStockNestedAdapter.VAN_STOCK_TRANSFER) {
            // Van transfer shows the same read-only totals with its own label and leaves the carry
            // label as the layout sets it.
            holder.ll_carry_fwd.setVisibility(View.GONE);
            holder.tv_op_stock_case.setVisibility(View.INVISIBLE);
            holder.tv_op_stock_piece.setVisibility(View.INVISIBLE);
            holder.tv_crnt_load.setText("Transfer Stock");
            holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity()));
            holder.tv_total_piece_qty.setText(String.valueOf(selectionItem.getPieceQty()));
            holder.et_case.setEnabled(false);
            holder.et_case.setFocusable(false);
            holder.et_piece.setFocusable(false);
            holder.et_piece.setEnabled(false);
            holder.et_piece.setFocusableInTouchMode(false);
            holder.et_case.setFocusableInTouchMode(false);
        } else if (stockType == ClosingStockNestedAdapter.VAN_RETAIN_STOCK) {
            // Van retain only fills the totals, and its case and piece fields stay editable.
            holder.tv_total_case_qty.setText(String.valueOf(selectionItem.getQuantity()));
            holder.tv_total_piece_qty.setText(String.valueOf(selectionItem.getPieceQty()));

        }
    }

    @Override
    public int getItemCount() {
        // Counts the list that is current at call time, so it follows updateData.
        return selectionItemList.size();
    }


    /**
     * Swaps the list reference and redraws every row. The watchers read selectionItemList at edit
     * time, so they use the new list.
     */
    public void updateData(List<CategoryModel.ProductModel> selectionItemList) {
        this.selectionItemList = selectionItemList;
        notifyDataSetChanged();
    }


    /**
     * There is one instance per holder, rebound to a new position on each bind. It never writes
     * the model; it only forwards changed text through onClickProduct.
     */
    public class TextWatcherCase implements TextWatcher {
        private int position;

        public void bindPosition(int position) {
            this.position = position;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }


        @Override
        public void afterTextChanged(Editable s) {
            // Any exception, such as a NumberFormatException from non-numeric text or an
            // out-of-range position, is printed and the edit is dropped with no listener call.
            try {

                String stringCases = s.toString();
                CategoryModel.ProductModel selectionItem = selectionItemList.get(position);
                int qty = 0;
                // Empty text counts as 0. With a stored quantity of 0, clearing the field does
                // nothing; with a stored 5, the listener receives "".
                if (stringCases.length() > 0) {
                    qty = Integer.parseInt(stringCases);
                }

                /*  Only notify the listener when the quantity actually changed */
                if (selectionItem.getQuantity() != qty) {
                    if (onClosingStockListener != null) {
                        // In unloading, an entry above the carry-forward case quantity is sent as
                        // an empty string. For example, with 2 carried forward, typing 5 sends "".
                        if (stockType == ClosingStockNestedAdapter.VAN_STOCK_UNLOADING && selectionItem.getCarry_fwd_case_qty() < qty) {
                            stringCases = "";
                            Toast.makeText(context, "Please select minimum quantity of case", Toast.LENGTH_SHORT).show();
                        }
                        onClosingStockListener.onClickProduct(position, selectionItem, selectionItem.getCategoryPosition(), selectionItem.getCurrentItemPosition(), stringCases, CASE_QTY, closingStockAdapter);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Unlike TextWatcherCase, it forwards every edit without comparing it to the stored piece
     * quantity. Its private bindPosition can still be called from the enclosing adapter under
     * Java's nested-class access rules.
     */
    public class TextWatcherPiece implements TextWatcher {
        private int position;

        private void bindPosition(int position) {
            this.position = position;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String stringPieces = s.toString();
                CategoryModel.ProductModel selectionItem = selectionItemList.get(position);
                int qty = 0;
                if (stringPieces.length() > 0) {
                    qty = Integer.parseInt(stringPieces);
                }

                // Exceptions are handled as in TextWatcherCase: they are printed, and nothing is
                // forwarded.
                if (onClosingStockListener != null) {
                    // Zero is passed on too, so that a reduced quantity can be cleared
                    if (stockType == ClosingStockNestedAdapter.VAN_STOCK_UNLOADING && selectionItem.getCarry_fwd_piece_qty() < qty) {
                        stringPieces = "";
                        Toast.makeText(context, "Please select minimum quantity of piece", Toast.LENGTH_SHORT).show();

                    }

                    onClosingStockListener.onClickProduct(
                            position,
                            selectionItem,
                            selectionItem.getCategoryPosition(),
                            selectionItem.getCurrentItemPosition(),
                            stringPieces,
                            PIECE_QTY,
                            closingStockAdapter);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The three-argument constructor serves layouts with a case field. The two-argument one serves
     * only closing-stock rows with the case field hidden, and it leaves the damage, opening-stock
     * and layout fields unset, which that mode's bind path never reads.
     */
    class ClosingStockViewHolder extends RecyclerView.ViewHolder {
        TextView tv_product;
        EditText et_case, et_piece, et_batch_no, et_mgf;
        TextView tv_total;
        TextView tv_total_case_qty;
        EditText et_dq_case, et_dq_piece;

        TextView tv_carry_case_qty;

        TextView tv_carry_piece_qty, tv_crnt_load;
        TextView tv_total_piece_qty;
        LinearLayout ll_carry_fwd, ll_damage_item, ll_load_unload;
        /**
         * The damage watchers are kept so the next bind can detach them before reusing the row.
         */
        TextWatcherCase twCase;
        TextWatcherPiece twPiece;
        TextWatcher twDmgCase, twDmgPiece;
        TextView tv_carry_or_stock, tv_total_or_bal;
        TextView tv_op_stock_case, tv_op_stock_piece;

        ClosingStockViewHolder(View itemView, TextWatcherCase twCase, TextWatcherPiece twPiece) {
            super(itemView);
            tv_product = itemView.findViewById(R.id.tv_product);
            et_case = itemView.findViewById(R.id.et_case);
            et_piece = itemView.findViewById(R.id.et_piece);
            tv_total = itemView.findViewById(R.id.tv_total);
            et_batch_no = itemView.findViewById(R.id.et_batch_no);
            et_mgf = itemView.findViewById(R.id.et_mgf);
            tv_total_case_qty = itemView.findViewById(R.id.tv_total_case_qty);
            tv_total_piece_qty = itemView.findViewById(R.id.tv_total_piece_qty);
            tv_carry_piece_qty = itemView.findViewById(R.id.tv_carry_piece_qty);
            tv_carry_case_qty = itemView.findViewById(R.id.tv_carry_case_qty);
            ll_carry_fwd = itemView.findViewById(R.id.ll_carry_fwd);
            ll_damage_item = itemView.findViewById(R.id.ll_damage_item);
            et_dq_case = itemView.findViewById(R.id.et_dq_case);
            et_dq_piece = itemView.findViewById(R.id.et_dq_piece);
            this.twCase = twCase;
            this.twPiece = twPiece;
            tv_carry_or_stock = itemView.findViewById(R.id.carry_or_stock);
            tv_total_or_bal = itemView.findViewById(R.id.total_damaged);
            tv_crnt_load = itemView.findViewById(R.id.crnt_loading);
            tv_op_stock_case = itemView.findViewById(R.id.tv_op_stock_case);
            tv_op_stock_piece = itemView.findViewById(R.id.tv_op_stock_piece);
            ll_load_unload = itemView.findViewById(R.id.ll_load_unload);

            // The choice is made once, from stockType and distributorId at construction time.
            // Without a distributor in closing-stock mode, the filter blocks typing and toasts
            // only on inserted text, and the case watcher is never attached.
            if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && (distributorId == null || distributorId.equals("")))
                et_case.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.length() > 0)
                            Toast.makeText(context, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }});
            else
                et_case.addTextChangedListener(twCase);


            // The same choice is made for the piece field, attaching twPiece only when typing is
            // allowed.
            if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && (distributorId == null || distributorId.equals("")))
                et_piece.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.length() > 0)
                            Toast.makeText(context, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }});
            else
                et_piece.addTextChangedListener(twPiece);

        }

        /**
         * Finds only the views that closing-stock rows use and keeps just the piece watcher.
         */
        ClosingStockViewHolder(View itemView, TextWatcherPiece twPiece) {
            super(itemView);
            tv_product = itemView.findViewById(R.id.tv_product);
            et_case = itemView.findViewById(R.id.et_case);
            et_piece = itemView.findViewById(R.id.et_piece);
            et_batch_no = itemView.findViewById(R.id.et_batch_no);
            tv_total_case_qty = itemView.findViewById(R.id.tv_total_case_qty);
            tv_total_piece_qty = itemView.findViewById(R.id.tv_total_piece_qty);
            tv_carry_piece_qty = itemView.findViewById(R.id.tv_carry_piece_qty);
            tv_carry_case_qty = itemView.findViewById(R.id.tv_carry_case_qty);
            et_mgf = itemView.findViewById(R.id.et_mgf);
            tv_total = itemView.findViewById(R.id.tv_total);
            this.twPiece = twPiece;
            tv_carry_or_stock = itemView.findViewById(R.id.carry_or_stock);

            // Applies the same distributor rule as the three-argument constructor to the piece
            // field.
            if (stockType == ClosingStockNestedAdapter.CLOSING_STOCK_DB_OR_SS && (distributorId == null || distributorId.equals("")))
                et_piece.setFilters(new InputFilter[]{new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        if (source.length() > 0)
                            Toast.makeText(context, "Please Select " + distributorLabelName, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }});
            else
                et_piece.addTextChangedListener(twPiece);

        }
    }
}
