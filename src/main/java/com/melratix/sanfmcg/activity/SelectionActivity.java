/*
 * A reusable list picker that returns the chosen item to the calling screen through setResult.
 * onCreate fills selectionList from the intent, quits at once when it is empty, and builds the
 * adapter, whose tap callback returns a single item. A Submit button appears only for the
 * multi-select types and returns every ticked item instead. The search box narrows the shown rows
 * through filter, which always starts from the full selectionList. The Submit handler also reads
 * that full list, so ticks survive any filtering.
 */
package com.melratix.sanfmcg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.adapter.SelectionListAdapter;
import com.melratix.sanfmcg.databinding.ActivitySelectionBinding;
import com.melratix.sanfmcg.listerner.OnClickListener;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.singleton.Constant;

import java.util.ArrayList;
import java.util.List;

/**
 * The shared picker. The list comes in the "selectionList" extra, or, without it, from
 * Constant.selectionModels when "isLoadFromConstant" is set. A tap returns the item (name, id,
 * type, position, selectionListModel and the item's own fields); lists of the multi-select types
 * 4, 97 and 10 are returned through Submit as "multipleList", with the first ticked item as
 * "selectionListModel". "index" is handed to the adapter and given back in the result.
 */
public class SelectionActivity extends AppCompatActivity {
    private static final String TAG = "SelectionActivity";
    ActivitySelectionBinding binding;
    SelectionListAdapter selectionListAdapter;
    /**
     * The full, unfiltered list; filter hands the adapter narrowed copies, but this list is not
     * changed after onCreate fills it.
     */
    ArrayList<SelectionModel> selectionList = new ArrayList<>();
    /**
     * Stays -1 when the caller passes no "index"; it is only handed through, to the adapter and
     * back in the result.
     */
    int index = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ImageButton ibMenu = findViewById(R.id.menubtn);
        TextView tvTitle = findViewById(R.id.tv_title);
        ImageButton ibHome = findViewById(R.id.ib_home);
        ibMenu.setImageDrawable(getResources().getDrawable(R.drawable.back));
        ibHome.setVisibility(View.GONE);
        ibMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        if (intent.hasExtra("selectionList")) {
            // The extra must hold a serializable List of SelectionModel; its items are added to
            // selectionList.
            selectionList.addAll((List<SelectionModel>) intent.getSerializableExtra("selectionList"));
        } else if (intent.getBooleanExtra("isLoadFromConstant", false)) {
            selectionList.addAll(Constant.getInstance().selectionModels);
        }
        index = intent.getIntExtra("index", -1);
        tvTitle.setText(intent.hasExtra("title") ? intent.getStringExtra("title") : "Select Item");
        if (intent.hasExtra("inputType")) {
            // Changes only the keyboard of the search box, for example to digits; filter matches
            // the same way.
            binding.etSearchRetailer.setInputType(intent.getIntExtra("inputType", InputType.TYPE_CLASS_TEXT));
        }
        // Finishing without setResult gives the caller RESULT_CANCELED, so it receives no item,
        // and the return keeps the adapter and Submit setup below from running on an empty list.
        if (selectionList.size() == 0) {
            Toast.makeText(this, "No Data Available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        selectionListAdapter = new SelectionListAdapter(0, selectionList, this, new OnClickListener() {
            @Override
            public void onClickItem(SelectionModel model, int position) {
                SanSalesApplication.printUsrLog(TAG, "onClickItem: name " + model.getName() + " type " + model.getType() + " id " + model.getId() + " position " + position);
                // The caller reads whichever keys it needs; the dates are turned into strings with
                // String.valueOf before they are sent.
                Intent data = new Intent();
                data.putExtra("name", model.getName());
                data.putExtra("id", model.getId());
                data.putExtra("type", model.getType());
                data.putExtra("position", position);
                data.putExtra("index", index);
                data.putExtra("selectionListModel", model);
                data.putExtra("isRouteList", model.isRouteList());
                data.putExtra("townCode", model.getTownCode());
                data.putExtra("routeId", model.getTownCode());
                data.putExtra("from_date", String.valueOf(model.getFrom_date()));
                data.putExtra("to_date", String.valueOf(model.getTo_date()));
                // Work-type fields go back only when the item carries them.
                if (model.getfWFlg() != null) {
                    data.putExtra("FWFlg", model.getfWFlg());
                }
                if (model.getPlaceInvolved() != null) {
                    data.putExtra("Place_Involved", model.getPlaceInvolved());
                }
                if (model.getwTypesName() != null) {
                    data.putExtra("WType_SName", model.getwTypesName());
                }
                if (model.getExp_need() != null) {
                    data.putExtra("exp_need", model.getExp_need());
                }
                // The caller receives RESULT_OK with this intent in its activity-result handling
                // once the picker finishes.
                setResult(RESULT_OK, data);
                finish();
            }
        });
        selectionListAdapter.setIndex(index);
        binding.rvSelectionList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSelectionList.setAdapter(selectionListAdapter);

        // All items of a list share one type; only the multi-select types are confirmed with
        // Submit, the others return on a tap.
        int type = selectionList.get(0).getType();
        if (type == 4 || type == 97 || type == 10) {
            binding.btnSubmit.setVisibility(View.VISIBLE);
            binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<SelectionModel> checkedList = new ArrayList<>();
                    StringBuilder names = new StringBuilder();
                    StringBuilder ids = new StringBuilder();
                    // The full selectionList is walked, so items ticked and then hidden by the
                    // search still count.
                    for (SelectionModel model : selectionList) {
                        if (model.isChecked()) {
                            checkedList.add(model);
                            // Commas go only between items: ticking A (id 1) and C (id 3) returns
                            // name "A,C" and id "1,3", in list order.
                            if (names.length() > 0) {
                                names.append(",");
                                ids.append(",");
                            }
                            names.append(model.getName());
                            ids.append(model.getId());
                        }
                    }
                    Intent data = new Intent();
                    data.putExtra("name", names.toString());
                    data.putExtra("id", ids.toString());
                    data.putExtra("type", type);
                    data.putExtra("index", index);
                    data.putExtra("isRouteList", selectionList.get(0).isRouteList());
                    data.putExtra("multipleList", checkedList);
                    // With nothing ticked the result still comes back as RESULT_OK, with an empty
                    // name and id, an empty multipleList and no selectionListModel.
                    if (!checkedList.isEmpty()) {
                        data.putExtra("selectionListModel", checkedList.get(0));
                    }
                    setResult(RESULT_OK, data);
                    finish();
                }
            });
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            binding.btnSubmit.setVisibility(View.INVISIBLE);
        }

        binding.etSearchRetailer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed and lowercased here, so filter compares the lowercased
                // fields against a lowercase needle.
                filter(s.toString().trim().toLowerCase());
            }
        });
    }

    /**
     * Shows the items whose name, town, address, area or debtor code contains the text; an empty
     * text shows them all.
     */
    private void filter(String text) {
        ArrayList<SelectionModel> filteredList = new ArrayList<>();
        for (SelectionModel item : selectionList) {
            // Null fields count as "", so they never match a non-empty text and never throw.
            String name = item.getName() == null ? "" : item.getName();
            String townName = item.getTownName() == null ? "" : item.getTownName();
            String address = item.getAddr() == null ? "" : item.getAddr();
            String area = item.getArea() == null ? "" : item.getArea();
            String debtorCode = item.getDebtor_code() == null ? "" : item.getDebtor_code();
            // One matching field is enough; an empty text is contained in every string, so it
            // brings back the whole list.
            if (name.toLowerCase().contains(text) || townName.toLowerCase().contains(text) ||
                    address.toLowerCase().contains(text) || area.toLowerCase().contains(text) ||
                    debtorCode.toLowerCase().contains(text)) {
                filteredList.add(item);
            }
        }
        // The adapter gets a new list on each search, so selectionList itself stays whole for the
        // next one.
        selectionListAdapter.filterList(filteredList);
    }
}
