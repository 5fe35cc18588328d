/*
 * Feeds one section of a sectioned RecyclerView, binding a header and a run of rows from the list
 * its constructor was given: product lines, closing stock, leave records, day plan releases, quiz
 * results or sample approvals. The int screenType picks the list in getContentItemsTotal, the
 * holder class in getItemViewHolder and getHeaderViewHolder, and the branch in
 * onBindItemViewHolder and onBindHeaderViewHolder, so all of these must agree for a given value.
 * Int flags set through the setters are read at bind time and decide which product and closing
 * stock columns show. Header and rows read the same flags, so their columns line up. A row tap
 * either opens a details activity through the stored context or hands the record's keys to an
 * optional listener.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.activity.approval.LeaveApprovalDetailsActivity;
import com.melratix.sanfmcg.activity.approval.TPApprovalDetailsActivity;
import com.melratix.sanfmcg.detailing.model.QuizResultModel;
import com.melratix.sanfmcg.listerner.OnDayplanReleaseResultListener;
import com.melratix.sanfmcg.listerner.OnQuizResultsListener;
import com.melratix.sanfmcg.listerner.OnSampleApprovalListener;
import com.melratix.sanfmcg.model.CategoryModel;
import com.melratix.sanfmcg.model.DayplanapprModel;
import com.melratix.sanfmcg.model.LeaveModel;
import com.melratix.sanfmcg.model.SampleApprModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

public class HeaderSectionAdapter extends Section {

    private static final String TAG = HeaderSectionAdapter.class.getSimpleName();

    /**
     * Scheme flags: a column shows only when its value is exactly 1, and any other value,
     * including the default 0, counts as off.
     */
    int schemeBased=0,schemeVisibility=0,schemeEditWithBase=0;
    /**
     * Written into the closing stock header's category text, which is then hidden. It starts as an
     * empty string, so setText gets null only if a caller passes null.
     */
    private String categoryName = "";
    /**
     * Screen type codes compared against screenType. Values repeat across names: CASE_QTY and
     * CALL_PREVIEW are both 1, PIECE_QTY and LEAVE_AVAILABILITY are 2, STOCK_TYPE and
     * VIEW_LEAVE_LIST are 3, and CLOSING_STOCK_LIST and CLAIM_TYPE are 4. The branch taken depends
     * only on the number, so a screenType of 3 gets leave list handling whichever name set it.
     */
    public static final int CASE_QTY = 1;
    public static final int PIECE_QTY = 2;
    public static final int STOCK_TYPE= 3;
    public static final int CLOSING_STOCK_LIST = 4;
    public static final int CLAIM_TYPE= 4;
    public static final int CALL_PREVIEW= 1;
    public static final int VIEW_LEAVE_LIST= 3;
    public static final int LEAVE_AVAILABILITY= 2;
    public static final int VIEW_TP_LIST= 5;
    public static final int VIEW_REJ_LEAVE_DET= 6;
    public static final int VIEW_DAYPLAN_RELEASE= 7;
    public static final int VIEW_QUIZ_RESULT= 8;
    public static final int VIEW_SAMPLE_APPROVAL= 9;

    /**
     * Closing stock hide flags, the reverse of the scheme flags: 0, the default, shows the field,
     * and any other value hides it.
     */
    int hideCaseField = 0, hideBatchNoField = 0, hideMfgField = 0;
    /**
     * Optional callbacks for day plan, quiz and sample rows. A tap does nothing while the matching
     * listener is null.
     */
    private OnDayplanReleaseResultListener listener;
    private OnQuizResultsListener onQuizResultsListener;
    private OnSampleApprovalListener sampleApprovalListener;
    /**
     * Selects the list, the holders and the bind branch. It stays 0 after the product constructor,
     * and 0 matches no branch. setScreenType must therefore be called with CASE_QTY or
     * CLOSING_STOCK_LIST before the section is counted or bound, otherwise the count falls through
     * to the null leave list.
     */
    private int screenType;
    /**
     * When 1, the product row's cl value and the header's cl label both show. Otherwise both are
     * INVISIBLE and keep their space.
     */
    int clOptionVisible = 0;
    /**
     * Used as the Intent source and to call startActivity from row taps.
     */
    private Context context;
    /**
     * Product rows for CASE_QTY and CLOSING_STOCK_LIST. Its size is read on every count, so edits
     * to this list appear once the adapter is notified.
     */
    public List<CategoryModel.ProductModel> data;
    /**
     * Backs LEAVE_AVAILABILITY, VIEW_TP_LIST, VIEW_LEAVE_LIST, VIEW_REJ_LEAVE_DET and any other
     * code not matched by an earlier branch.
     */
    private List<LeaveModel> leaveModelList;
    private List<DayplanapprModel> dayplanapprModelList;
    private List<QuizResultModel> QuizresultModelList;
    private List<SampleApprModel> sampleapprmodelList;
    private DBController dbController;

    /**
     * Quiz result section, to be used with VIEW_QUIZ_RESULT. Only the list matching the
     * constructor is set, and the other lists stay null.
     */
    public HeaderSectionAdapter(Context context, int screenType, int headerResourceId , int itemResourceId, List<QuizResultModel> QuizresultModelList) {
        super(SectionParameters.builder()
                .itemResourceId(itemResourceId)
                .headerResourceId(headerResourceId)
                .build());
        this.context = context;
        this.QuizresultModelList = QuizresultModelList;
        this.screenType = screenType;
    }

    /**
     * Sample approval section, to be used with VIEW_SAMPLE_APPROVAL. Its argument order differs
     * from the other constructors, with the list second and screenType last.
     */
    public HeaderSectionAdapter(Context context, List<SampleApprModel> sampleapprmodelList,int headerResourceId , int itemResourceId, int screenType) {
        super(SectionParameters.builder()
                .itemResourceId(itemResourceId)
                .headerResourceId(headerResourceId)
                .build());
        this.context = context;
        this.sampleapprmodelList = sampleapprmodelList;
        this.screenType = screenType;
    }

    /**
     * Day plan release section, to be used with VIEW_DAYPLAN_RELEASE.
     */
    public HeaderSectionAdapter(List<DayplanapprModel> dayplanapprModelList,int screenType, int headerResourceId , int itemResourceId, Context context) {
        super(SectionParameters.builder()
                .itemResourceId(itemResourceId)
                .headerResourceId(headerResourceId)
                .build());
        this.context = context;
        this.dayplanapprModelList = dayplanapprModelList;
        this.screenType = screenType;
    }

    /**
     * Product section. It sets no screenType, so a call to setScreenType must follow.
     */
    public HeaderSectionAdapter(List<CategoryModel.ProductModel> data,Context context, int headerResourceId , int itemResourceId) {
        super(SectionParameters.builder()
                .itemResourceId(itemResourceId)
                .headerResourceId(headerResourceId)
                .build());
        this.context = context;
        this.data = data;
    }

    /**
     * Leave or tour plan section. screenType picks the leave layout, and any value that no earlier
     * branch handles binds as a plain leave list row.
     */
    public HeaderSectionAdapter(List<LeaveModel> leaveModelList,Context context,int screenType, int headerResourceId , int itemResourceId) {
        super(SectionParameters.builder()
                .itemResourceId(itemResourceId)
                .headerResourceId(headerResourceId)
                .build());
        this.context = context;
        this.leaveModelList = leaveModelList;
        this.screenType = screenType;
    }

    /**
     * Read when a click happens, not at bind time, so setting it after rows are bound still takes
     * effect for those rows.
     */
    public void setOnDayplanReleaseResultListener(OnDayplanReleaseResultListener listener) {
        this.listener = listener;
    }
    public void setOnQuizResultsListener(OnQuizResultsListener onQuizResultsListener) {
        this.onQuizResultsListener = onQuizResultsListener;
    }
    public void setonSampleApprovalListener(OnSampleApprovalListener sampleApprovalListener) {
        this.sampleApprovalListener = sampleApprovalListener;
    }

    /**
     * Like the other flag setters, this only changes what the next bind draws. Rows already on
     * screen change only after the adapter is notified.
     */
    public void setHideCaseField(int hideCaseField) {
        this.hideCaseField = hideCaseField;
    }

    public void setHideBatchNoField(int hideBatchNoField) {
        this.hideBatchNoField = hideBatchNoField;
    }

    public void setSchemeEditWithBase(int schemeEditWithBase) {
        this.schemeEditWithBase = schemeEditWithBase;
    }

    public void setHideMfgField(int hideMfgField) {
        this.hideMfgField = hideMfgField;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public void setSchemeVisibility(int schemeVisibility) {
        this.schemeVisibility = schemeVisibility;
    }
    public void setSchemeBased(int schemeBased) {
        this.schemeBased = schemeBased;
    }

    public void setClOptionVisible(int clOptionVisible) {
        this.clOptionVisible = clOptionVisible;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public int getContentItemsTotal() {
        // The count comes from the list that the screen type binds from. If a type were counted
        // from one list but bound from another, bind would index the wrong list.
        if (screenType == CASE_QTY || screenType == CLOSING_STOCK_LIST) {
            return data.size();
        }
        if (screenType == VIEW_DAYPLAN_RELEASE) {
            return dayplanapprModelList.size();
        }
        if (screenType == VIEW_QUIZ_RESULT) {
            return QuizresultModelList.size();
        }
        if (screenType == VIEW_SAMPLE_APPROVAL) {
            return sampleapprmodelList.size();
        }
        // Fallback for every leave based type. It throws if the section was built with another
        // constructor and screenType matched none of the branches above.
        return leaveModelList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // VIEW_TP_LIST and VIEW_LEAVE_LIST both reach the final else and share
        // SectionViewLeaveViewHolder, and onBindItemViewHolder tells them apart.
        if (screenType == CASE_QTY) {
            return new SectionListViewHolder(view);
        } else if (screenType == CLOSING_STOCK_LIST) {
            return new ClosingStockViewHolder(view);
        } else if (screenType == LEAVE_AVAILABILITY) {
            return new SectionLeaveAvailabilityViewHolder(view);
        } else if (screenType == VIEW_REJ_LEAVE_DET) {
            return new SectionViewRejLeaveViewHolder(view);
        } else if (screenType == VIEW_DAYPLAN_RELEASE) {
            return new SectionViewDayplanRelViewHolder(view);
        } else if (screenType == VIEW_QUIZ_RESULT) {
            return new SectionViewQuizResultsViewHolder(view);
        } else if (screenType == VIEW_SAMPLE_APPROVAL) {
            return new SectionViewSampleApprViewHolder(view);
        } else {
            return new SectionViewLeaveViewHolder(view);
        }

    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each branch casts holder to the class that getItemViewHolder created for the same
        // screenType. A change to the branches in one method needs the same change in the other,
        // or the cast throws ClassCastException.
        if (screenType == CASE_QTY) {
            CategoryModel.ProductModel productModel = data.get(position);
            final SectionListViewHolder itemHolder = (SectionListViewHolder) holder;
            SanSalesApplication.printUsrLog(TAG, "onBindViewHolder: productModel => position " + position + " productModel " + productModel);
            itemHolder.tv_item_name.setText(productModel.getName());
            itemHolder.tv_item_rate.setText(String.valueOf(productModel.getPrice()));
            itemHolder.tv_item_qty.setText(String.valueOf(productModel.getQuantity()));
            itemHolder.tv_item_uom.setText(String.valueOf(productModel.getProductUnitName()));
            // Total and tax pass through Constant.roundTwoDecimals before display. Quantity and
            // free count are shown as stored.
            itemHolder.tv_total.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
            itemHolder.tv_tax.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getTaxAmt())));
            // INVISIBLE rather than GONE, so the column keeps its width and stays aligned with the
            // header's cl label, which is hidden the same way.
            if (clOptionVisible == 1) {
                itemHolder.tv_cl.setText(String.valueOf(productModel.getClOption()));
                itemHolder.tv_cl.setVisibility(View.VISIBLE);
            } else
                itemHolder.tv_cl.setVisibility(View.INVISIBLE);

            // Remarks show the template names. When off they are removed entirely with GONE,
            // matching the header's tv_remarks.
            if (schemeEditWithBase == 1) {
                itemHolder.tv_remarks.setVisibility(View.VISIBLE);
                itemHolder.tv_remarks.setText(productModel.getTemplateNames());
            } else
                itemHolder.tv_remarks.setVisibility(View.GONE);

            // Both schemeBased values show the discount and free quantity. Only schemeBased 1 also
            // looks for a free product name.
            if (schemeVisibility == 1) {
                if (schemeBased == 1) {
                    itemHolder.tv_discount.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
                    itemHolder.tv_discount.setVisibility(View.VISIBLE);
                    itemHolder.tv_free_qty.setVisibility(View.VISIBLE);
                    itemHolder.tv_free_qty.setText(String.valueOf(productModel.getFreeCount()));
                    int freeQty = productModel.getFreeCount();

                    List<CategoryModel.Scheme> schemeList;
                    schemeList = productModel.getSchemeList();
                    // Walks every scheme and sets the name from each one with a non-empty offer
                    // name, so the last such scheme wins. Example: with free count 2 and offers ""
                    // then "Soap", the first is skipped and Soap is shown. With free count 0 and a
                    // named offer, the name view is hidden instead.
                    for (int i = 0; schemeList.size() > i; i++) {
                        if (!schemeList.get(i).getOffProdNm().equals("")) {
                            if (freeQty > 0) {
                                String offerProductName = schemeList.get(i).getOffProdNm();
                                if (!offerProductName.equals("")) {
                                    itemHolder.tv_free_nm.setText(offerProductName);
                                    itemHolder.tv_free_nm.setVisibility(View.VISIBLE);
                                }
                            } else
                                itemHolder.tv_free_nm.setVisibility(View.GONE);
                        }
                    }
                } else {
                    itemHolder.tv_discount.setVisibility(View.VISIBLE);
                    itemHolder.tv_discount.setText(String.valueOf(Constant.roundTwoDecimals(productModel.getDiscountAmt())));
                    itemHolder.tv_free_qty.setVisibility(View.VISIBLE);
                    itemHolder.tv_free_qty.setText(String.valueOf(productModel.getFreeCount()));
                    // Without scheme basing there is no offer name to show, so the view is
                    // removed.
                    itemHolder.tv_free_nm.setVisibility(View.GONE);
                }
            } else {
                // Discount and free quantity keep their space, like the header labels, while the
                // free name is removed.
                itemHolder.tv_discount.setVisibility(View.INVISIBLE);
                itemHolder.tv_free_qty.setVisibility(View.INVISIBLE);
                itemHolder.tv_free_nm.setVisibility(View.GONE);
            }
        } else if (screenType == CLOSING_STOCK_LIST) {
            CategoryModel.ProductModel productModel = data.get(position);
            final ClosingStockViewHolder itemHolder = (ClosingStockViewHolder) holder;
            SanSalesApplication.printUsrLog(TAG, "onBindViewHolder: productModel => position " + position + " productModel " + productModel);

            itemHolder.tv_product.setText(productModel.getName());
            // The value and the fields below carry their own text prefixes, because
            // onBindHeaderViewHolder hides this screen's column titles.
            itemHolder.tv_total.setText("Value: " + String.valueOf(Constant.roundTwoDecimals(productModel.getTotalAmount())));
            if (hideCaseField == 0) {
                // Each EditText becomes a read-only label: disabled, not clickable or focusable,
                // with no background, so no keyboard opens. Example: a quantity of 3 displays as
                // "Case: 3".
                itemHolder.et_case.setVisibility(View.VISIBLE);
                itemHolder.et_case.setEnabled(false);
                itemHolder.et_case.setClickable(false);
                itemHolder.et_case.setFocusable(false);
                itemHolder.et_case.setFocusableInTouchMode(false);
                itemHolder.et_case.setBackground(null);
                itemHolder.et_case.setText("Case: " + productModel.getQuantity());
            } else
                itemHolder.et_case.setVisibility(View.GONE);

            if (hideBatchNoField == 0) {
                itemHolder.et_batch_no.setVisibility(View.VISIBLE);
                itemHolder.et_batch_no.setEnabled(false);
                itemHolder.et_batch_no.setClickable(false);
                itemHolder.et_batch_no.setFocusable(false);
                itemHolder.et_batch_no.setFocusableInTouchMode(false);
                itemHolder.et_batch_no.setBackground(null);
                itemHolder.et_batch_no.setHint(null);
                itemHolder.et_batch_no.setText("Batch no: " + productModel.getBatchNo());
            } else {
                itemHolder.et_batch_no.setVisibility(View.GONE);
            }
            // Same read-only treatment for the mfg field, shown with the "Mgf: " prefix and the
            // value from getMgf.
            if (hideMfgField == 0) {
                itemHolder.et_mgf.setVisibility(View.VISIBLE);
                itemHolder.et_mgf.setEnabled(false);
                itemHolder.et_mgf.setClickable(false);
                itemHolder.et_mgf.setFocusable(false);
                itemHolder.et_mgf.setFocusableInTouchMode(false);
                itemHolder.et_mgf.setBackground(null);
                itemHolder.et_mgf.setHint(null);
                itemHolder.et_mgf.setText("Mgf: " + productModel.getMgf());
            } else {
                itemHolder.et_mgf.setVisibility(View.GONE);
            }
            // The piece quantity has no hide flag, so it shows on every closing stock row.
            itemHolder.et_piece.setText("Piece: " + String.valueOf(productModel.getPieceQty()));
            itemHolder.et_piece.setEnabled(false);
            itemHolder.et_piece.setClickable(false);
            itemHolder.et_piece.setFocusable(false);
            itemHolder.et_piece.setFocusableInTouchMode(false);
            itemHolder.et_piece.setBackground(null);

        } else if (screenType == LEAVE_AVAILABILITY) {
            // Each cell takes its text straight from the leave model with no formatting.
            LeaveModel leaveModel = leaveModelList.get(position);
            SectionLeaveAvailabilityViewHolder itemHolder = (SectionLeaveAvailabilityViewHolder) holder;
            itemHolder.tv_type.setText(leaveModel.getLeaveName());
            itemHolder.tv_eligibility.setText(leaveModel.getLeaveValue());
            itemHolder.tv_taken.setText(leaveModel.getLeaveTaken());
            itemHolder.tv_available.setText(leaveModel.getLeaveAvailability());

        } else if(screenType == VIEW_TP_LIST){
            // Tour plan rows reuse the leave row holder. tv_leave_days shows the from and to
            // values joined by a slash, under the header's Month/Year title.
            SectionViewLeaveViewHolder itemHolder = (SectionViewLeaveViewHolder) holder;
            final LeaveModel tpModel = leaveModelList.get(position);
            String name = "";
            // Falls back to an empty name when the field force name is null or empty.
            if(tpModel.getFieldForceName() != null && !tpModel.getFieldForceName().equals(""))
                name = tpModel.getFieldForceName();
            itemHolder.tv_name.setText(name);
            itemHolder.tv_leave_days.setText(tpModel.getFromDate() + "/" + tpModel.getToDate());
            // Without an sf code, this bind attaches no tap handler.
            if(tpModel.getSfCode() != null) {
                itemHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(context, TPApprovalDetailsActivity.class);
                        // The from and to values are sent as the month and year extras
                        // respectively.
                        i.putExtra("sfCode", tpModel.getSfCode());
                        i.putExtra("month", tpModel.getFromDate());
                        i.putExtra("year", tpModel.getToDate());
                        // NEW_TASK lets startActivity work when the context is not an Activity,
                        // such as an application context.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                });
            }
        } else if(screenType == VIEW_DAYPLAN_RELEASE){
            SectionViewDayplanRelViewHolder itemHolder = (SectionViewDayplanRelViewHolder) holder;
           // Day plan rows show the name and date, and a tap forwards the record to the listener.
           final DayplanapprModel DayplanapprModel = dayplanapprModelList.get(position);
            String name = "";
            if(DayplanapprModel.getFieldforceName() != null && !DayplanapprModel.getFieldforceName().equals(""))
                name = DayplanapprModel.getFieldforceName();
            itemHolder.tv_name.setText(name);
            itemHolder.tv_date.setText(DayplanapprModel.getDate());
            if(DayplanapprModel.getSf_code() != null) {
                itemHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener receives the model's raw field force name, which can be
                        // null, not the empty-string fallback shown in the row.
                        if (listener != null) {
                            listener.onDayplanReleaseResult(DayplanapprModel.getSf_code(),DayplanapprModel.getDate(),DayplanapprModel.getFieldforceName());
                        }
                    }
                });
            }
        } else if(screenType == VIEW_QUIZ_RESULT){
            SectionViewQuizResultsViewHolder itemHolder = (SectionViewQuizResultsViewHolder) holder;
            final QuizResultModel QuizResultModel = QuizresultModelList.get(position);
            String name = "";
            if(QuizResultModel.getFieldforceName() != null && !QuizResultModel.getFieldforceName().equals(""))
                name = QuizResultModel.getFieldforceName();
            itemHolder.tv_name.setText(name);
            itemHolder.tv_date.setText(QuizResultModel.getDate());
            // Fixed action text. A tap hands the sf code, date, raw name and attempt id to
            // onQuizResult.
            itemHolder.tv_details.setText("View Details");
            if(QuizResultModel.getSf_code() != null) {
                itemHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onQuizResultsListener != null) {
                            onQuizResultsListener.onQuizResult(QuizResultModel.getSf_code(),QuizResultModel.getDate(),QuizResultModel.getFieldforceName(),QuizResultModel.getAttemt_id());
                        }
                    }
                });
            }
        } else if(screenType == VIEW_SAMPLE_APPROVAL){
                SectionViewSampleApprViewHolder itemHolder = (SectionViewSampleApprViewHolder) holder;
                final SampleApprModel sampleApprModel = sampleapprmodelList.get(position);
            String name = "";
            if(sampleApprModel.getFieldforceName() != null && !sampleApprModel.getFieldforceName().equals(""))
                name = sampleApprModel.getFieldforceName();
                itemHolder.tv_name.setText(name);
                itemHolder.tv_date.setText(sampleApprModel.getDate());
                // Sets a fixed action text. setTextSize with a plain number uses scaled pixels,
                // the TextView default unit.
                itemHolder.tv_details.setText("Click here to view");
                itemHolder.tv_details.setTextSize(12);
            if(sampleApprModel.getSf_code() != null) {
                    itemHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the transaction serial number as the fourth value, after the
                            // sf code, date and raw name.
                            if (sampleApprovalListener != null) {
                                sampleApprovalListener.onSampleapproval(sampleApprModel.getSf_code(),sampleApprModel.getDate(),sampleApprModel.getFieldforceName(),sampleApprModel.getTrans_sl_no());
                            }
                        }
                    });
                }
        } else if(screenType == VIEW_REJ_LEAVE_DET){
            // Rejected leave rows show the from date, to date and rejection reason, with no tap
            // handling.
            LeaveModel leaveModel = leaveModelList.get(position);
            SectionViewRejLeaveViewHolder itemHolder = (SectionViewRejLeaveViewHolder) holder;
            itemHolder.tv_from_date.setText(leaveModel.getFromDate());
            itemHolder.tv_to_date.setText(leaveModel.getToDate());
            itemHolder.tv_rej_reason.setText(leaveModel.getRejected_Reason());
        }
        else{
            // Default branch: VIEW_LEAVE_LIST, and any other code no branch above matches, binds
            // as a leave approval row.
            SectionViewLeaveViewHolder itemHolder = (SectionViewLeaveViewHolder) holder;
            final LeaveModel leaveModel = leaveModelList.get(position);
            String name = "";
            // HQ is appended only when a name exists. Example: name Field1 with hq Zone2 shows
            // "Field1 - ( Zone2 )", and a null or empty hq leaves just Field1.
            if(leaveModel.getFieldForceName() != null && !leaveModel.getFieldForceName().equals("")) {
                name = leaveModel.getFieldForceName();
                String hq = leaveModel.getHq();
                if( hq != null && !hq.equals("")){
                    name = name + " - " + "( " + hq + " )";
                }
            }
            itemHolder.tv_name.setText(name);
            itemHolder.tv_leave_days.setText(String.valueOf(leaveModel.getLeaveDays()));
            // Taps are wired only for records with a leave id.
            if(leaveModel.getLeaveId() != null) {
                itemHolder.tv_details.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Copies the record's fields into extras under fixed keys. The leave id
                        // and leave days are converted to Strings with String.valueOf first.
                        Intent i = new Intent(context, LeaveApprovalDetailsActivity.class);
                        SanSalesApplication.printUsrLog("leaveModel", String.valueOf(leaveModel));
                        i.putExtra("sfCode", leaveModel.getSfCode());
                        i.putExtra("leaveId", String.valueOf(leaveModel.getLeaveId()));
                        i.putExtra("reason", leaveModel.getReason());
                        i.putExtra("fieldForceName", leaveModel.getFieldForceName());
                        i.putExtra("designation", leaveModel.getDesignation());
                        i.putExtra("hq", leaveModel.getHq());
                        i.putExtra("empCode", leaveModel.getEmpCode());
                        i.putExtra("fromDate", leaveModel.getFromDate());
                        i.putExtra("toDate", leaveModel.getToDate());
                        i.putExtra("leaveDays", String.valueOf(leaveModel.getLeaveDays()));
                        i.putExtra("LeaveName", leaveModel.getLeaveName());
                        i.putExtra("LeaveOption", leaveModel.getLeaveoption());
                        // Unlike the tour plan branch, no NEW_TASK flag is set here. This path
                        // therefore relies on the context being able to start activities directly.
                        context.startActivity(i);
                    }
                });
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        // Header binding reads the same flags as the rows, so the labels line up with the row
        // columns.
        if (screenType == CASE_QTY) {
            final HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            // An empty product list hides the header's root layout, so the section shows no column
            // titles.
            if (data.size() > 0)
                headerHolder.ll_root1.setVisibility(View.VISIBLE);
            else
                headerHolder.ll_root1.setVisibility(View.GONE);

            // Both schemeBased values show the discount and free labels, so only schemeVisibility
            // decides here.
            if (schemeVisibility == 1) {
                if (schemeBased == 1) {
                    headerHolder.tv_discount_label.setVisibility(View.VISIBLE);
                    headerHolder.tv_free_label.setVisibility(View.VISIBLE);
                } else {
                    headerHolder.tv_discount_label.setVisibility(View.VISIBLE);
                    headerHolder.tv_free_label.setVisibility(View.VISIBLE);
                }
            } else {
                headerHolder.tv_discount_label.setVisibility(View.INVISIBLE);
                headerHolder.tv_free_label.setVisibility(View.INVISIBLE);
            }

            if (clOptionVisible == 1) {
                headerHolder.tv_cl_label.setVisibility(View.VISIBLE);
            } else
                headerHolder.tv_cl_label.setVisibility(View.INVISIBLE);

            if (schemeEditWithBase == 1)
                headerHolder.tv_remarks.setVisibility(View.VISIBLE);
             else
                headerHolder.tv_remarks.setVisibility(View.GONE);

        } else if (screenType == CLOSING_STOCK_LIST) {
            // For closing stock the category text is set and then hidden, along with the value and
            // piece labels. Each row carries its own Case:, Batch no:, Mgf: and Piece: prefixes
            // instead.
            final HeaderClosingStockViewHolder headerHolder = (HeaderClosingStockViewHolder) holder;
            headerHolder.tv_category_head.setText(categoryName);
            headerHolder.tv_category_head.setVisibility(View.GONE);
            headerHolder.tv_value_label.setVisibility(View.GONE);
            headerHolder.tv_piece_label.setVisibility(View.GONE);

            if (hideCaseField == 0)
                headerHolder.tv_case_label.setVisibility(View.GONE);
             else
                headerHolder.tv_case_label.setVisibility(View.GONE);

            if (hideBatchNoField == 0)
                headerHolder.tv_bach_no_label.setVisibility(View.GONE);
             else
                headerHolder.tv_bach_no_label.setVisibility(View.GONE);

            if (hideMfgField == 0)
                headerHolder.tv_mgf_label.setVisibility(View.GONE);
             else
                headerHolder.tv_mgf_label.setVisibility(View.GONE);
        } else if(screenType == VIEW_TP_LIST){
            // Tour plan and leave list share one header holder and differ only in the second
            // column title. The availability, rejected leave, day plan, quiz and sample screens
            // bind nothing here and keep the header layout's own text.
            HeaderLeaveListViewHolder holder_ = (HeaderLeaveListViewHolder) holder;
            holder_.tv_leave_days.setText("Month/Year");
        } else if(screenType == VIEW_LEAVE_LIST){
            HeaderLeaveListViewHolder holder_ = (HeaderLeaveListViewHolder) holder;
            holder_.tv_leave_days.setText("Leave Days");
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // LEAVE_AVAILABILITY gets its own header holder. Every other type not listed, including
        // the day plan, quiz and sample screens, uses HeaderLeaveListViewHolder. Its fields stay
        // null where the header layout lacks an id.
        if (screenType == CASE_QTY)
            return new HeaderViewHolder(view);
        else if (screenType == CLOSING_STOCK_LIST)
            return new HeaderClosingStockViewHolder(view);
        else if (screenType ==  LEAVE_AVAILABILITY)
            return new HeaderLeaveAvailabilityViewHolder(view);
        else
            return new HeaderLeaveListViewHolder(view);
    }

    /**
     * Holder for sample approval rows. tv_days is looked up under the tv_leave_days id.
     */
    static class SectionViewSampleApprViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_date;
        TextView tv_details, tv_days;

        SectionViewSampleApprViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_days = itemView.findViewById(R.id.tv_leave_days);
        }
    }

    /**
     * Holder for rejected leave rows. findViewById leaves a field null when the item layout lacks
     * that id, and binding would then fail on that field.
     */
    static class SectionViewRejLeaveViewHolder extends RecyclerView.ViewHolder{
        TextView tv_from_date,tv_to_date,tv_rej_reason;

        SectionViewRejLeaveViewHolder(View itemView) {
            super(itemView);
            tv_from_date = itemView.findViewById(R.id.tv_from_date);
            tv_to_date = itemView.findViewById(R.id.tv_to_date);
            tv_rej_reason = itemView.findViewById(R.id.tv_rej_reason);
        }
    }

    /**
     * Quiz result holder, with the same view ids as the sample approval and day plan holders.
     */
    static class SectionViewQuizResultsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_date;
        TextView tv_details, tv_days;

        SectionViewQuizResultsViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_days = itemView.findViewById(R.id.tv_leave_days);
        }
    }

    /**
     * Shared by tour plan and leave list rows, which bind different text into tv_leave_days.
     */
    static class SectionViewLeaveViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_leave_days;
        TextView tv_details;

        SectionViewLeaveViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_leave_days = itemView.findViewById(R.id.tv_leave_days);
            tv_details = itemView.findViewById(R.id.tv_details);
        }
    }
    /**
     * Day plan release holder. tv_details receives the tap handler that calls the day plan
     * listener.
     */
    static class SectionViewDayplanRelViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_date;
        TextView tv_details, tv_days;

        SectionViewDayplanRelViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_details = itemView.findViewById(R.id.tv_details);
            tv_days = itemView.findViewById(R.id.tv_leave_days);
        }
    }

    /**
     * Product row holder. tv_free_nm is found under the free_NM id.
     */
    static class SectionListViewHolder extends RecyclerView.ViewHolder{
        TextView tv_item_name,tv_item_rate,tv_item_qty,tv_free_qty,tv_discount,tv_total,tv_tax,tv_cl,tv_free_nm,tv_item_uom,tv_remarks;

        SectionListViewHolder(View itemView) {
            super(itemView);
            tv_item_name = itemView.findViewById(R.id.tv_item_name);
            tv_item_rate = itemView.findViewById(R.id.tv_item_rate);
            tv_item_qty = itemView.findViewById(R.id.tv_item_qty);
            tv_free_qty = itemView.findViewById(R.id.tv_free_qty);
            tv_discount = itemView.findViewById(R.id.tv_discount);
            tv_total = itemView.findViewById(R.id.tv_total);
            tv_tax = itemView.findViewById(R.id.tv_tax);
            tv_cl = itemView.findViewById(R.id.tv_cl);
            tv_free_nm = itemView.findViewById(R.id.free_NM);
            tv_item_uom = itemView.findViewById(R.id.tv_item_uom);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
        }
    }

    /**
     * Leave availability row holder with four text cells, filled in order from the leave model.
     */
    static class SectionLeaveAvailabilityViewHolder extends RecyclerView.ViewHolder{
        TextView tv_type,tv_eligibility,tv_taken,tv_available;

        SectionLeaveAvailabilityViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_eligibility = itemView.findViewById(R.id.tv_eligibility);
            tv_taken = itemView.findViewById(R.id.tv_taken);
            tv_available = itemView.findViewById(R.id.tv_available);
        }
    }

    /**
     * Header for CASE_QTY. ll_root1 is the container hidden when the product list is empty.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder{
        LinearLayout ll_root1;
        TextView tv_discount_label,tv_free_label,tv_cl_label,tv_remarks;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ll_root1 = itemView.findViewById(R.id.ll_root1);
            tv_discount_label = itemView.findViewById(R.id.tv_discount_label);
            tv_free_label = itemView.findViewById(R.id.tv_free_label);
            tv_cl_label = itemView.findViewById(R.id.tv_cl_label);
            tv_remarks = itemView.findViewById(R.id.tv_remarks);
        }
    }

    /**
     * Header holder used for every type that has no dedicated header class. Only tv_leave_days is
     * written, and only for the tour plan and leave list screens.
     */
    static class HeaderLeaveListViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name,tv_leave_days;
        TextView tv_details;

        HeaderLeaveListViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_leave_days = itemView.findViewById(R.id.tv_leave_days);
            tv_details = itemView.findViewById(R.id.tv_details);
        }
    }

    static class HeaderLeaveAvailabilityViewHolder extends RecyclerView.ViewHolder{
        TextView tv_type,tv_eligibility,tv_taken,tv_available;

        HeaderLeaveAvailabilityViewHolder(View itemView) {
            super(itemView);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_eligibility = itemView.findViewById(R.id.tv_eligibility);
            tv_taken = itemView.findViewById(R.id.tv_taken);
            tv_available = itemView.findViewById(R.id.tv_available);
        }
    }

    /**
     * Closing stock header. tv_value_label is bound to the tv_total_value id.
     */
    static class HeaderClosingStockViewHolder extends RecyclerView.ViewHolder{
        TextView tv_category_head,tv_case_label,tv_bach_no_label,tv_mgf_label,tv_piece_label,tv_value_label;

        HeaderClosingStockViewHolder(View itemView) {
            super(itemView);
            tv_category_head = itemView.findViewById(R.id.tv_category_head);
            tv_case_label = itemView.findViewById(R.id.tv_case_label);
            tv_bach_no_label = itemView.findViewById(R.id.tv_bach_no_label);
            tv_mgf_label = itemView.findViewById(R.id.tv_mgf_label);
            tv_piece_label = itemView.findViewById(R.id.tv_piece_label);
            tv_value_label = itemView.findViewById(R.id.tv_total_value);
        }
    }

    /**
     * Non-static inner class, so each instance keeps a reference to its enclosing adapter. The
     * EditText fields are made read-only during bind rather than used for input.
     */
    public class ClosingStockViewHolder extends RecyclerView.ViewHolder{
        TextView tv_product;
        EditText et_case,et_piece,et_batch_no,et_mgf;
        TextView tv_total;

        ClosingStockViewHolder(View itemView) {
            super(itemView);
            tv_product = itemView.findViewById(R.id.tv_product);
            et_case = itemView.findViewById(R.id.et_case);
            et_piece = itemView.findViewById(R.id.et_piece);
            et_batch_no = itemView.findViewById(R.id.et_batch_no);
            et_mgf = itemView.findViewById(R.id.et_mgf);
            tv_total = itemView.findViewById(R.id.tv_total);
        }
    }
}
