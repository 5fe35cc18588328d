/*
 * Binds a list of SelectionModel items to one of two row layouts, chosen once by adapterType.
 * Work-type rows show a name and either a checkbox or an arrow with an optional area line.
 * Retailer cards show an image, name, address, route and the distance from the stored current
 * location. Checkbox rows write their state into the model objects, and getCheckList gathers the
 * checked ones later. Other rows forward taps to OnClickListener, and index can change the
 * position they report. setDisRad and setIndex only affect rows bound after the call, and
 * filterList swaps the backing list.
 */
package com.melratix.sanfmcg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.sqlite.DBController;

import java.util.ArrayList;
import java.util.List;

public class SelectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = SelectionListAdapter.class.getSimpleName();
    private List<SelectionModel> selectionItemList;
    private OnClickListener onClickListenerListener;
    private Context context;
    /**
     * Selects the row layout: 0 gives the work-type row with SelectionViewHolder, any other value
     * gives the retailer card with CustomRetailerViewHolder; it is also 0 after the Context-only
     * constructor.
     */
    private int adapterType;
    /**
     * Threshold compared with getDistance results, which come from
     * Constant.meterDistanceBetweenPoints; while it is 0.0, every positive distance is styled as
     * outside it.
     */
    private double disRad = 0.0;
    /**
     * Mode flag read while binding and on taps: -3 also shows the area line for type 9 rows, -4
     * makes taps report the number parsed from the item name instead of the adapter position, and
     * the default -1 triggers neither.
     */
    private int index = -1;
    /**
     * Loaded from Constant's stored LAST_SELECTED_RETAILER value only when adapterType is 1;
     * otherwise it stays empty.
     */
    String selectedRetailerCode = "";

    /**
     * The list is kept by reference, so checkbox states written during taps land in the caller's
     * own SelectionModel objects.
     */
    public SelectionListAdapter(int adapterType, List<SelectionModel> selectionItemList, Context context, OnClickListener onClickListenerListener) {
        this.context = context;
        this.selectionItemList = selectionItemList;
        this.onClickListenerListener = onClickListenerListener;
        this.adapterType = adapterType;
        if (adapterType == 1) {
            selectedRetailerCode = Constant.getInstance().getValue("LAST_SELECTED_RETAILER", "");
        }
    }

    /**
     * Sets only the context; selectionItemList stays null until filterList supplies one, while
     * getItemCount reads its size.
     */
    public SelectionListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Rows already on screen keep their distance colours until they are bound again.
     */
    public void setDisRad(double disRad) {
        this.disRad = disRad;
    }

    /**
     * Rows already on screen keep their area visibility and click behaviour until they are bound
     * again.
     */
    public void setIndex(int index) {
        this.index = index;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout depends on adapterType alone, never on viewType, so every row of one adapter
        // uses the same holder class.
        if (adapterType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_type, parent, false);
            return new SelectionViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_retailer_type, parent, false);
            return new CustomRetailerViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SelectionModel selectionModel = selectionItemList.get(position);
        // The holder class, fixed by adapterType in onCreateViewHolder, decides which branch binds
        // the row.
        if (holder instanceof SelectionViewHolder) {
            SelectionViewHolder selectionHolder = (SelectionViewHolder) holder;
            selectionHolder.tv_work_type.setText(selectionModel.getName());
            // Types 4, 97 and 10 are bound identically as checkbox rows: arrow and area hidden,
            // checkbox mirroring isChecked.
            if (selectionModel.getType() == 4) {
                selectionHolder.cb_joint_work.setVisibility(View.VISIBLE);
                selectionHolder.iv_right_arrow.setVisibility(View.GONE);
                selectionHolder.tv_area.setVisibility(View.GONE);
                // The listener is attached before setChecked below, and setChecked does not fire
                // an OnClickListener, so binding never writes back into the model; only a user tap
                // copies the new state into the item at this position.
                selectionHolder.cb_joint_work.setOnClickListener(view -> {
                    if (selectionHolder.cb_joint_work.isChecked()) {
                        selectionItemList.get(position).setChecked(true);
                    } else {
                        selectionItemList.get(position).setChecked(false);
                    }
                });
                selectionHolder.cb_joint_work.setChecked(selectionModel.isChecked());
                selectionHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // performClick toggles the box and runs its click listener, so a tap
                        // anywhere on the row updates both the checkbox and the model.
                        selectionHolder.cb_joint_work.performClick();
                    }
                });
            } else if (selectionModel.getType() == 97) {
                selectionHolder.cb_joint_work.setVisibility(View.VISIBLE);
                selectionHolder.iv_right_arrow.setVisibility(View.GONE);
                selectionHolder.tv_area.setVisibility(View.GONE);
                selectionHolder.cb_joint_work.setOnClickListener(view -> {
                    if (selectionHolder.cb_joint_work.isChecked()) {
                        selectionItemList.get(position).setChecked(true);
                    } else {
                        selectionItemList.get(position).setChecked(false);
                    }
                });
                selectionHolder.cb_joint_work.setChecked(selectionModel.isChecked());
                selectionHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectionHolder.cb_joint_work.performClick();
                    }
                });
            } else if (selectionModel.getType() == 10) {
                selectionHolder.cb_joint_work.setVisibility(View.VISIBLE);
                selectionHolder.iv_right_arrow.setVisibility(View.GONE);
                selectionHolder.tv_area.setVisibility(View.GONE);
                selectionHolder.cb_joint_work.setOnClickListener(view -> {
                    if (selectionHolder.cb_joint_work.isChecked()) {
                        selectionItemList.get(position).setChecked(true);
                    } else {
                        selectionItemList.get(position).setChecked(false);
                    }
                });
                selectionHolder.cb_joint_work.setChecked(selectionModel.isChecked());
                selectionHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectionHolder.cb_joint_work.performClick();
                    }
                });
            } else {
                // The area line shows for type 2, or for type 9 only while index is -3; every
                // other type hides it.
                if (selectionModel.getType() == 2 || (selectionModel.getType() == 9 && index == -3)) {
                    selectionHolder.tv_area.setText(selectionModel.getArea());
                    selectionHolder.tv_area.setVisibility(View.VISIBLE);
                } else {
                    selectionHolder.tv_area.setVisibility(View.GONE);
                }
                // Non-checkbox rows show the arrow and report taps to the listener instead of
                // toggling any state.
                selectionHolder.iv_right_arrow.setVisibility(View.VISIBLE);
                selectionHolder.cb_joint_work.setVisibility(View.GONE);
                selectionHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With index -4 the reported position is the item name parsed as an int,
                        // e.g. a name "12" gives 12; a name that does not parse is printed and
                        // falls back to the adapter position.
                        int clickPosition = position;
                        try {
                            if (index == -4) {
                                clickPosition = Integer.parseInt(selectionModel.getName());
                            }
                        } catch (NumberFormatException numberFormatException) {
                            numberFormatException.printStackTrace();
                        }
                        onClickListenerListener.onClickItem(selectionModel, clickPosition);
                    }
                });
            }
        } else {
            CustomRetailerViewHolder customHolder = (CustomRetailerViewHolder) holder;
            // Same rule as the work-type rows: index -4 reports the parsed name, anything else
            // reports the bound position.
            customHolder.ll_root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int clickPosition = position;
                    try {
                        if (index == -4) {
                            clickPosition = Integer.parseInt(selectionModel.getName());
                        }
                    } catch (NumberFormatException numberFormatException) {
                        numberFormatException.printStackTrace();
                    }
                    onClickListenerListener.onClickItem(selectionModel, clickPosition);
                }
            });
            // The image is requested only for a non-empty URL; Glide's ALL strategy caches both
            // the source and the transformed image on disk, and any exception from the call is
            // printed and ignored.
            if (selectionModel.getProfileImage() != null && !selectionModel.getProfileImage().equals("")) {

                try {
                    Glide.with(context).load(selectionModel.getProfileImage()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions()).into(customHolder.iv_retailer_pic);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (selectionModel.getName() != null && !selectionModel.getName().equals("")) {
                // When Constant.needDebtorCode is 1, the debtor code follows the name after one
                // space, e.g. name A and code D01 give "A D01".
                if (Constant.needDebtorCode == 1) {
                    customHolder.tv_name.setText(selectionModel.getName() + " " + selectionModel.getDebtor_code());
                } else {
                    customHolder.tv_name.setText(selectionModel.getName());
                }
            }
            if (selectionModel.getAddr() != null && !selectionModel.getAddr().equals("")) {
                customHolder.tv_address.setText(selectionModel.getAddr());
            }
            // Distance is shown only when the latitude is present and not "0" or "0.0" and the
            // longitude is present; otherwise the text is hidden and the grey icon used.
            if (selectionModel.getLat() != null && !selectionModel.getLat().equals("") && !selectionModel.getLat().equals("0") &&
                    !selectionModel.getLat().equals("0.0") && selectionModel.getLng() != null && !selectionModel.getLng().equals("")) {
                double distance = getDistance(selectionModel.getLat(), selectionModel.getLng());
                SanSalesApplication.printUsrLog(TAG, "onBindViewHolder:selectionModel.getName() " + selectionModel.getName() + " distance " + distance);
                // getDistance returns -1 when a coordinate fails to parse, and that case is styled
                // like an out-of-range row (teal text, blue icon, text "-1.0m"). Distances at or
                // below disRad get call_preview_text2 text and a green icon; e.g. with disRad 100,
                // 85.5 is green and 250.0 teal.
                if (distance == -1 || distance > disRad) {
                    customHolder.tv_distance.setText(getDistanceValue(distance));
                    customHolder.tv_distance.setVisibility(View.VISIBLE);
                    customHolder.tv_distance.setTextColor(context.getResources().getColor(R.color.teal_700));
                    customHolder.iv_location.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_location_blue));
                } else {
                    customHolder.tv_distance.setText(getDistanceValue(distance));
                    customHolder.tv_distance.setVisibility(View.VISIBLE);
                    customHolder.tv_distance.setTextColor(context.getResources().getColor(R.color.call_preview_text2));
                    customHolder.iv_location.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_location_green));
                }
            } else {
                customHolder.tv_distance.setVisibility(View.GONE);
                customHolder.iv_location.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_location_grey));
            }
            if (selectionModel.getTownName() != null && !selectionModel.getTownName().equals("")) {
                customHolder.tv_route_name.setText(selectionModel.getTownName());
                customHolder.tv_route_name.setVisibility(View.VISIBLE);
            } else {
                customHolder.tv_route_name.setVisibility(View.GONE);
            }
            // A DBController on the application context is created for each bind and asked through
            // checkExists whether the row's mobile number is stored.
            DBController controller = new DBController(SanSalesApplication.getApplication());
            // Colour precedence: a mobile number found by checkExists wins, then doctorActiveflag
            // "7" gives red, and anything else gives black; name, address and route always share
            // one colour.
            if (selectionModel.getMobileNumber() != null && controller.checkExists(selectionModel.getMobileNumber())) {
                customHolder.tv_name.setTextColor(context.getResources().getColor(R.color.call_preview_text2));
                customHolder.tv_address.setTextColor(context.getResources().getColor(R.color.call_preview_text2));
                customHolder.tv_route_name.setTextColor(context.getResources().getColor(R.color.call_preview_text2));
            } else if (selectionModel.getDoctorActiveflag().equals("7")) {
                customHolder.tv_name.setTextColor(context.getResources().getColor(R.color.red));
                customHolder.tv_address.setTextColor(context.getResources().getColor(R.color.red));
                customHolder.tv_route_name.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                customHolder.tv_name.setTextColor(context.getResources().getColor(R.color.black));
                customHolder.tv_address.setTextColor(context.getResources().getColor(R.color.black));
                customHolder.tv_route_name.setTextColor(context.getResources().getColor(R.color.black));
            }

        }

    }

    /**
     * Values of 1000 or more are divided by 1000, rounded by Constant.roundTwoDecimals and
     * suffixed "km", e.g. 1534.27 becomes 1.53427 before rounding; smaller values print the double
     * as is plus "m", e.g. 85.5 gives "85.5m".
     */
    private String getDistanceValue(double distance) {
        if (distance >= 1000) {
            // km
            distance = distance / 1000;
            return Constant.roundTwoDecimals(distance) + "km";
        } else {
            return distance + "m";
        }
    }

    /**
     * Parses the row's coordinates and the stored kLatitudeKey and kLongitudeKey values, measures
     * with Constant.meterDistanceBetweenPoints and rounds with Constant.roundTwoDecimals. A
     * missing stored value defaults to "0", which parses, so only unparsable text reaches the
     * catch and yields the -1.0 that onBindViewHolder checks for.
     */
    private double getDistance(String lat, String lng) {
        double distance = 0.0;
        try {
            distance = Constant.meterDistanceBetweenPoints(Double.parseDouble(lat), Double.parseDouble(lng),
                    Double.parseDouble(Constant.getInstance().getValue("kLatitudeKey", "0")),
                    Double.parseDouble(Constant.getInstance().getValue("kLongitudeKey", "0")));

        } catch (NumberFormatException nu) {
            nu.printStackTrace();
            return -1.0;
        }
        return Constant.roundTwoDecimals(distance);
    }

    @Override
    public int getItemCount() {
        return selectionItemList.size();
    }

    /**
     * Views of an item_work_type row, created when adapterType is 0.
     */
    class SelectionViewHolder extends RecyclerView.ViewHolder {

        CheckBox cb_joint_work;
        LinearLayout ll_root;
        TextView tv_work_type, tv_area;
        ImageView iv_right_arrow;

        SelectionViewHolder(@NonNull View itemView) {
            super(itemView);
            cb_joint_work = itemView.findViewById(R.id.cb_joint_work);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_work_type = itemView.findViewById(R.id.tv_work_type);
            iv_right_arrow = itemView.findViewById(R.id.iv_right_arrow);
            tv_area = itemView.findViewById(R.id.tv_area);

        }
    }

    /**
     * Views of an item_custom_retailer_type row, created for any other adapterType.
     */
    class CustomRetailerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        ImageView iv_retailer_pic;
        TextView tv_name, tv_address;
        AppCompatImageView iv_location;
        TextView tv_distance;
        TextView tv_route_name;

        CustomRetailerViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_root = itemView.findViewById(R.id.ll_root);
            iv_retailer_pic = itemView.findViewById(R.id.iv_retailer_pic);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_address = itemView.findViewById(R.id.tv_address);
            iv_location = itemView.findViewById(R.id.iv_location);
            tv_distance = itemView.findViewById(R.id.tv_distance);
            tv_route_name = itemView.findViewById(R.id.tv_route_name);
        }
    }

    /**
     * Scans the current backing list and returns a new list of the checked models in list order;
     * after filterList only the filtered items are scanned, and an empty result means none is
     * checked.
     */
    public List<SelectionModel> getCheckList() {
        List<SelectionModel> models = new ArrayList<>();
        for (SelectionModel selectionModel : selectionItemList) {
            if (selectionModel.isChecked()) {
                models.add(selectionModel);
            }
        }
        return models;
    }

    /**
     * Keeps the given list itself as the backing list and redraws every row; getCheckList and tap
     * positions then refer to it.
     */
    public void filterList(ArrayList<SelectionModel> filterList) {
        selectionItemList = filterList;
        notifyDataSetChanged();
    }
}
