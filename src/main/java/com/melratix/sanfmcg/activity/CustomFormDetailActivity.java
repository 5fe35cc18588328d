/*
 * Builds a data-entry form from field definitions fetched at open time, then posts the filled
 * values. initViews reads the extras and starts getCustomData; its response lists the
 * master-backed fields, fires one get/masterData call per entry and counts the replies in
 * onMasterLoaded, so loadData draws the form exactly once. Master lists pass through the Constant
 * singleton keyed by source name, stored by getDataFromMasters and read by getListWithCode. Each
 * input writes its value into its own dynamicDataModel in store_list; submit runs isValid and then
 * saveForm, which groups those values by group_list.
 */
package com.melratix.sanfmcg.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.SanSalesApplication;
import com.melratix.sanfmcg.api.ApiClient;
import com.melratix.sanfmcg.api.ApiInterface;
import com.melratix.sanfmcg.databinding.ActivityCustomFormDetailBinding;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import com.melratix.sanfmcg.utils.ProgressDialog;
import com.melratix.sanfmcg.utils.TimeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One entry of a company-defined form (module). The fields come from get/CustomDetails for the
 * module (groups in "customGrp", fields in "customData", with the Fld_Type codes of the add
 * retailer/route/distributor forms; lists of master-backed fields from get/masterData), and the
 * entry is saved to dcr/save as a custom_dynamic_data header and the dynamic_data_detail groups.
 * Opened from the custom form home tile (CustomFormAdapter) and from the module tiles of the
 * primary/secondary call (ActivityFormAdapter, with the chosen party in retailerCode).
 */
public class CustomFormDetailActivity extends AppCompatActivity {

    private static final String TAG = "CustomFormDetailActivity";
    ActivityCustomFormDetailBinding binding;
    /**
     * moduleId and secflag keep 0, and the strings below keep "", when the intent lacks the
     * matching extra; saveForm sends them as they are.
     */
    int moduleId = 0;
    int secflag = 0;
    /**
     * checkInTime is the caller's "currenttime" or, without it, the time the screen opened;
     * OutTime is taken at submit.
     */
    String moduleName = "", retailerCode = "", currentStamp = "", checkInTime = "";
    String entryKey = "";
    /**
     * One per field group, in the server's order.
     */
    List<dynamicDataModel> group_list = new ArrayList<>();
    /**
     * One per field; the views write the entered value into it.
     */
    List<dynamicDataModel> store_list = new ArrayList<>();
    /**
     * One entry per master-backed field, so two fields on the same source make two requests; the
     * reply count must reach its size before the form is drawn.
     */
    List<dynamicDataModel> master_list = new ArrayList<>();
    /**
     * Replies counted so far, successes and failures alike.
     */
    int masterResponses = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomFormDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
    }

    private void initViews() {
        Intent intent = getIntent();
        String title = "Custom Form";
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }
        if (intent.hasExtra("moduleId")) {
            moduleId = intent.getIntExtra("moduleId", 0);
        }
        if (intent.hasExtra("moduleName")) {
            moduleName = intent.getStringExtra("moduleName");
        }
        if (intent.hasExtra("secflag")) {
            secflag = intent.getIntExtra("secflag", 0);
        }
        if (intent.hasExtra("retailerCode")) {
            retailerCode = intent.getStringExtra("retailerCode");
        }
        if (intent.hasExtra("currentStamp")) {
            currentStamp = intent.getStringExtra("currentStamp");
        }
        if (intent.hasExtra("currenttime")) {
            checkInTime = intent.getStringExtra("currenttime");
        } else {
            // The same pattern is used for every timestamp this screen sends.
            checkInTime = TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss");
        }
        binding.tvHeadName.setText(title);
        // The entry key is the SF code followed by the open time, fixed once per screen.
        entryKey = Constant.SF_CODE + TimeUtils.getTimeStamp(TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss");
        binding.tvFormNo.setText(entryKey);
        // Hidden until loadData finds at least one shown field.
        binding.btnSubmit.setVisibility(View.GONE);
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValid()) {
                    saveForm();
                }
            }
        });
        if (Constant.isNetworkAvailable(this)) {
            getCustomData();
        } else {
            // Offline, only a toast shows; nothing is drawn and submit stays hidden.
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private void getCustomData() {
        // The loading dialog stays until the form is drawn or loading fails; with master lists it
        // is cancelled only in onMasterLoaded.
        ProgressDialog.showWithText(this, getString(R.string.data_loading));
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("axn", "get/CustomDetails");
        // Here the division code is sent with every comma removed, e.g. "12," becomes "12";
        // get/masterData sends it unchanged.
        hashMap.put("divisionCode", Constant.DIVISION_CODE.replace(",", ""));
        hashMap.put("moduleId", moduleId);
        hashMap.put("sfCode", Constant.RSF_CODE);
        // Every request of this screen goes through getCollectPaymentList; only the map differs,
        // with axn naming the action.
        ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    // A missing body or JSON that doesn't parse lands in the catch, which shows
                    // the no-data text.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // getString followed by a fresh parse accepts the arrays whether they arrive
                    // nested or as JSON text.
                    JSONArray groups = new JSONArray(jsonObject.getString("customGrp"));
                    JSONArray fields = new JSONArray(jsonObject.getString("customData"));
                    master_list.clear();
                    for (int j = 0; j < fields.length(); j++) {
                        JSONObject field = fields.getJSONObject(j);
                        String srcName = field.optString("Fld_Src_Name");
                        String srcField = field.optString("Fld_Src_Field");
                        // optString yields "null" for a JSON null, so both that and "" count as no
                        // source; the field must also be of a master type.
                        if (!srcName.equals("") && !srcName.equalsIgnoreCase("null") && !srcField.equals("") && !srcField.equalsIgnoreCase("null")
                                && isMasterType(field.getString("Fld_Type"))) {
                            master_list.add(new dynamicDataModel(srcName, srcField));
                        }
                    }
                    // Fields backed by a master list are drawn once every list has arrived.
                    if (master_list.size() > 0) {
                        masterResponses = 0;
                        for (dynamicDataModel master : master_list) {
                            // The requests run at once and may answer in any order; each reply
                            // carries the same groups and fields on to onMasterLoaded.
                            getDataFromMasters(master.getFldSrcName(), master.getFldSrcFld(), groups, fields);
                        }
                    } else {
                        ProgressDialog.cancel();
                        loadData(groups, fields);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialog.cancel();
                    binding.tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failed request leaves the screen empty with submit hidden.
                ProgressDialog.cancel();
                Toast.makeText(getApplicationContext(), "Something went wrong, please try again", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The four type codes whose options come from a master list; SSO, RO, CO and SMO take theirs
     * from Fld_Src_Field.
     */
    private static boolean isMasterType(String fldType) {
        return fldType.equals("SSM") || fldType.equals("SMM") || fldType.equals("RM") || fldType.equals("CM");
    }

    /**
     * Downloads one master list and keeps it under its source name.
     */
    private void getDataFromMasters(String sourceName, String sourceFld, JSONArray groups, JSONArray fields) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("axn", "get/masterData");
        hashMap.put("divisionCode", Constant.DIVISION_CODE);
        hashMap.put("State_Code", Constant.STATE_CODE);
        hashMap.put("masterName", sourceName);
        hashMap.put("fieldName", sourceFld);
        hashMap.put("sfCode", Constant.RSF_CODE);
        ApiClient.getClient().create(ApiInterface.class).getCollectPaymentList(hashMap).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                try {
                    if (response.body() != null) {
                        // The raw body is stored under the source name, the key getListWithCode
                        // later reads; a later reply for the same source replaces the earlier one.
                        Constant.getInstance().setValue(response.body().string(), sourceName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Called even when the body was missing or storing failed, so the count still
                // reaches the list size.
                onMasterLoaded(groups, fields);
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failed request counts as well; the form is still drawn, and a field whose list
                // never arrived gets no options.
                onMasterLoaded(groups, fields);
            }
        });
    }

    private void onMasterLoaded(JSONArray groups, JSONArray fields) {
        masterResponses++;
        // Equality holds once, on the last reply, so the form is drawn only then.
        if (masterResponses == master_list.size()) {
            ProgressDialog.cancel();
            loadData(groups, fields);
        }
    }

    /**
     * The id/name pairs of a master list; f names the id and the name keys ("id,name").
     */
    private List<SelectionModel> getListWithCode(String key, String f) {
        List<SelectionModel> l = new ArrayList<>();
        String s = Constant.getInstance().getValue(key, "");
        String[] dataList = f.split(",");
        // No stored list, or a key pair with fewer than two names, gives an empty list; e.g. f
        // "Code,Name" reads each row's Code as id and Name as name.
        if (s == null || s.equals("") || dataList.length < 2) {
            return l;
        }
        try {
            JSONArray jsonArray = new JSONArray(s);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                SelectionModel model = new SelectionModel();
                model.setId(jsonObject.optString(dataList[0]));
                model.setName(jsonObject.optString(dataList[1]));
                l.add(model);
            }
        } catch (JSONException e) {
            // A parse error stops the loop; rows read before it are kept.
            e.printStackTrace();
        }
        return l;
    }

    /**
     * The fixed options of an option field (comma-separated in Fld_Src_Field), numbered from 1.
     */
    private static List<SelectionModel> getOptionList(String options) {
        List<SelectionModel> l = new ArrayList<>();
        // e.g. "Yes,No" gives ids "1" and "2" with those names; an empty string gives one option
        // with an empty name.
        List<String> names = Arrays.asList(options.split(","));
        for (int i = 0; i < names.size(); i++) {
            SelectionModel model = new SelectionModel();
            model.setName(names.get(i));
            model.setId(String.valueOf(i + 1));
            l.add(model);
        }
        return l;
    }

    /**
     * One heading per group and under it one input per field of the group.
     */
    private void loadData(JSONArray groups, JSONArray fields) {
        LinearLayout layout = binding.llDynamicData;
        // Cleared first so a second call draws and stores nothing twice.
        layout.removeAllViews();
        group_list.clear();
        store_list.clear();
        try {
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                dynamicDataModel groupModel = new dynamicDataModel();
                groupModel.setFldGrpId(group.getInt("FieldGroupId"));
                groupModel.setFldGrpName(group.getString("FGroupName"));
                groupModel.setGrpTableName(group.getString("FGTableName"));
                // group_list keeps the server's order; saveForm walks it to build the detail
                // groups.
                group_list.add(groupModel);
                TextView tvGroup = new TextView(this);
                tvGroup.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvGroup.setTextSize(18);
                tvGroup.setText(group.getString("FGroupName"));
                // The heading stays hidden unless at least one field belongs to its group.
                tvGroup.setVisibility(View.GONE);
                layout.addView(tvGroup);
                // Every field is tested against every group, so a field whose group id matches no
                // group is never shown or stored.
                for (int j = 0; j < fields.length(); j++) {
                    JSONObject field = fields.getJSONObject(j);
                    String groupId = field.optString("FieldGroupId");
                    // A missing or "null" group id counts as 0, which places the field only under
                    // a group whose id is 0.
                    int fieldGroupId = groupId.equals("") || groupId.equalsIgnoreCase("null") ? 0 : field.getInt("FieldGroupId");
                    if (fieldGroupId == groupModel.getFldGrpId()) {
                        tvGroup.setVisibility(View.VISIBLE);
                        addField(layout, field, fieldGroupId);
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops drawing there; what was drawn stays, and store_list decides the
            // views below.
            e.printStackTrace();
        }
        if (store_list.size() > 0) {
            binding.tvNoData.setVisibility(View.GONE);
            binding.btnSubmit.setVisibility(View.VISIBLE);
        } else {
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.btnSubmit.setVisibility(View.GONE);
        }
    }

    private void addField(LinearLayout layout, JSONObject field, int fieldGroupId) throws JSONException {
        String fieldName = field.getString("Field_Name");
        String fldType = field.getString("Fld_Type");
        String srcName = field.optString("Fld_Src_Name");
        String srcField = field.optString("Fld_Src_Field");
        // 0, also when the key is missing, means no length limit; Mandate 1 marks a required
        // field.
        int fldLength = field.optInt("Fld_Length", 0);
        int mandate = field.optInt("Mandate", 0);

        dynamicDataModel dataModel = new dynamicDataModel();
        dataModel.setColumn(field.getString("Field_Col"));
        dataModel.setFldGrpId(fieldGroupId);
        dataModel.setFldType(fldType);
        dataModel.setMandatory(mandate);
        // Kept on the field too, though saveForm sends the group's table name.
        dataModel.setGrpTableName(field.optString("FGTableName"));

        TextView tvName = new TextView(this);
        tvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvName.setTextSize(15);
        if (mandate == 1) {
            // A mandatory name gets a red asterisk after it, parsed from HTML.
            tvName.setText(Html.fromHtml(fieldName + "<font color='red'> *</font>"), TextView.BufferType.SPANNABLE);
        } else {
            tvName.setText(fieldName);
        }

        // A label is added with its value already set, so it always passes isValid and is always
        // sent.
        if (fldType.equals("L")) {
            // A label carries its own text as the value.
            dataModel.setData(fieldName);
            layout.addView(tvName);
        } else if (fldType.contains("TA") || fldType.equals("N") || fldType.equals("NP") || fldType.equals("NC")) {
            EditText editText = new EditText(this);
            editText.setHint(fldType.equals("NC") ? "Enter the amount" : "Enter the Data");
            if (fldLength > 0) {
                // A positive Fld_Length caps the characters typed, e.g. 10 lets no more than ten
                // in.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
            }
            if (fldType.equals("N") || fldType.equals("NP") || fldType.equals("NC")) {
                editText.setSingleLine(true);
                // Digits with a decimal point but no sign flag, so the keyboard offers no minus.
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else if (fldType.equals("TAS")) {
                editText.setSingleLine(true);
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            } else {
                editText.setSingleLine(false);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                // Every edit replaces the value, e.g. typing 250 in an NC field stores the
                // currency symbol followed by 250.
                @Override
                public void afterTextChanged(Editable editable) {
                    // An amount is kept with the currency symbol in front, as the add forms do.
                    dataModel.setData(fldType.equals("NC") ? Constant.CURRENCY_SYMBOL + editable : editable.toString());
                }
            });
            layout.addView(tvName);
            layout.addView(editText);
        } else if (fldType.equals("D") || fldType.equals("DR") || fldType.equals("T") || fldType.equals("TR")) {
            // A D prefix picks a date picker, an R suffix adds a second "to" view.
            boolean isDate = fldType.startsWith("D");
            boolean isRange = fldType.endsWith("R");
            TextView tvFrom = new TextView(this);
            TextView tvTo = new TextView(this);
            tvFrom.setHint(isDate ? "Select Date" : "Select Time");
            tvTo.setHint(isDate ? "Select Date" : "Select Time");
            View.OnClickListener picker = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The one listener serves both views; the tapped view receives the picked
                    // text.
                    TextView target = (TextView) v;
                    Calendar c = Calendar.getInstance();
                    if (isDate) {
                        new DatePickerDialog(CustomFormDetailActivity.this, (view, year, month, day) -> {
                            // The month arrives 0-based, so index 2 is written as 03; day and
                            // month are zero-padded to two digits.
                            target.setText(String.format(Locale.ENGLISH, "%02d/%02d/%04d", day, month + 1, year));
                            dataModel.setData(rangeValue(isRange, tvFrom, tvTo));
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                    } else {
                        new TimePickerDialog(CustomFormDetailActivity.this, (view, hour, minute) -> {
                            // Times use the 24-hour clock, e.g. 9:05 pm is written 21:05.
                            target.setText(String.format(Locale.ENGLISH, "%02d:%02d", hour, minute));
                            dataModel.setData(rangeValue(isRange, tvFrom, tvTo));
                        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
                    }
                }
            };
            tvFrom.setOnClickListener(picker);
            layout.addView(tvName);
            layout.addView(tvFrom);
            // A single field never shows tvTo, so rangeValue reads only tvFrom for it.
            if (isRange) {
                tvTo.setOnClickListener(picker);
                layout.addView(tvTo);
            }
        } else if (fldType.equals("SSO") || fldType.equals("SSM")) {
            // SSM reads the stored master list, SSO splits its own option text; an empty list
            // leaves only the placeholder.
            List<SelectionModel> options = fldType.equals("SSM") ? getListWithCode(srcName, srcField) : getOptionList(srcField);
            List<String> names = new ArrayList<>();
            // The placeholder takes position 0, so option i sits at position i + 1.
            names.add("Select Data");
            for (SelectionModel option : options) {
                names.add(option.getName());
            }
            Spinner spinner = new Spinner(this);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (position > 0) {
                        SelectionModel model = options.get(position - 1);
                        // A master list keeps the id, a fixed option list the text.
                        dataModel.setData(fldType.equals("SSM") ? model.getId() : model.getName());
                    } else {
                        // Choosing the placeholder clears the value, which makes a mandatory field
                        // fail isValid.
                        dataModel.setData(null);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            layout.addView(tvName);
            layout.addView(spinner);
        } else if (fldType.equals("RO") || fldType.equals("RM")) {
            List<SelectionModel> options = fldType.equals("RM") ? getListWithCode(srcName, srcField) : getOptionList(srcField);
            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOrientation(RadioGroup.VERTICAL);
            for (int k = 0; k < options.size(); k++) {
                RadioButton radioButton = new RadioButton(this);
                // A generated id per button lets the group track its checked button and
                // findViewById find it.
                radioButton.setId(View.generateViewId());
                radioButton.setText(options.get(k).getName());
                // The tag is the value saved: the id for RM, the text for RO.
                radioButton.setTag(fldType.equals("RM") ? options.get(k).getId() : options.get(k).getName());
                radioGroup.addView(radioButton);
            }
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    RadioButton radioButton = group.findViewById(checkedId);
                    if (radioButton != null) {
                        dataModel.setData(String.valueOf(radioButton.getTag()));
                    }
                }
            });
            layout.addView(tvName);
            layout.addView(radioGroup);
        } else if (fldType.equals("CO") || fldType.equals("CM") || fldType.equals("SMO") || fldType.equals("SMM")) {
            boolean isMaster = fldType.equals("CM") || fldType.equals("SMM");
            List<SelectionModel> options = isMaster ? getListWithCode(srcName, srcField) : getOptionList(srcField);
            List<CheckBox> checkBoxes = new ArrayList<>();
            layout.addView(tvName);
            for (SelectionModel option : options) {
                CheckBox checkBox = new CheckBox(this);
                checkBox.setText(option.getName());
                checkBox.setTag(isMaster ? option.getId() : option.getName());
                // The listener reads checkBoxes when clicked, by which time every box of the field
                // has been added.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The ticked values, comma-separated in the order shown.
                    StringBuilder data = new StringBuilder();
                    for (CheckBox box : checkBoxes) {
                        if (box.isChecked()) {
                            if (data.length() > 0) {
                                data.append(",");
                            }
                            data.append(box.getTag());
                        }
                    }
                    // No box ticked leaves the value null, as if never set.
                    dataModel.setData(data.length() > 0 ? data.toString() : null);
                });
                checkBoxes.add(checkBox);
                layout.addView(checkBox);
            }
        } else {
            // File fields (FS, FC, FSC) need a capture screen this form does not have.
            SanSalesApplication.printUsrLog(TAG, "addField: not shown " + fldType);
            // Returns before store_list, so such a field is never validated or sent.
            return;
        }
        store_list.add(dataModel);
    }

    /**
     * e.g. a time range of 09:00 and 17:30 gives "09:00to17:30"; a range with one end unset gives
     * null, while a single value is tvFrom's text.
     */
    private static String rangeValue(boolean isRange, TextView tvFrom, TextView tvTo) {
        if (!isRange) {
            return tvFrom.getText().toString();
        }
        if (tvFrom.getText().toString().equals("") || tvTo.getText().toString().equals("")) {
            return null;
        }
        return tvFrom.getText().toString() + "to" + tvTo.getText().toString();
    }

    /**
     * Every mandatory field needs a value.
     */
    private boolean isValid() {
        for (dynamicDataModel model : store_list) {
            // Only Mandatory 1 is checked; blank or spaces-only counts as empty, and the first
            // failure shows one toast and stops.
            if (model.getMandatory() == 1 && (model.getData() == null || model.getData().trim().isEmpty())) {
                Toast.makeText(this, "Please fill all the mandatory fields", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    private void saveForm() {
        // Checked again at submit, since the connection may have dropped after loading.
        if (!Constant.isNetworkAvailable(this)) {
            Toast.makeText(this, getString(R.string.please_check_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }
        JsonArray jsonArray = new JsonArray();
        JsonObject headerReq = new JsonObject();
        // String values are sent inside single quotes, numbers without them.
        headerReq.addProperty("sf_code", "'" + Constant.SF_CODE + "'");
        headerReq.addProperty("moduleId", moduleId);
        headerReq.addProperty("moduleName", "'" + moduleName + "'");
        headerReq.addProperty("retailer_code", "'" + retailerCode + "'");
        headerReq.addProperty("secflag", secflag);
        headerReq.addProperty("ekey", "'" + entryKey + "'");
        // "" when the screen was opened without currentStamp.
        headerReq.addProperty("call_key", "'" + currentStamp + "'");
        headerReq.addProperty("InTime", "'" + checkInTime + "'");
        // Taken now, so InTime to OutTime spans the time on this screen, or from the caller's
        // check-in.
        headerReq.addProperty("OutTime", "'" + TimeUtils.getCurrentTime("yyyy-MM-dd HH:mm:ss") + "'");
        JsonObject mainObjReq = new JsonObject();
        mainObjReq.add("custom_dynamic_data", headerReq);
        jsonArray.add(mainObjReq);

        JsonArray itemArray = new JsonArray();
        // Every group gets an entry, with an empty itemdetail when none of its fields has a value.
        for (dynamicDataModel group : group_list) {
            JsonArray itemDetailArray = new JsonArray();
            for (dynamicDataModel dataModel : store_list) {
                // A field with null data (never touched, cleared, or a range with one end unset)
                // is left out.
                if (dataModel.getData() != null && dataModel.getFldGrpId() == group.getFldGrpId()) {
                    JsonObject itemDetailSubmit = new JsonObject();
                    itemDetailSubmit.addProperty("column_name", dataModel.getColumn());
                    itemDetailSubmit.addProperty("data_value", dataModel.getData());
                    itemDetailArray.add(itemDetailSubmit);
                }
            }
            JsonObject groupDetailSubmit = new JsonObject();
            groupDetailSubmit.addProperty("groupId", group.getFldGrpId());
            groupDetailSubmit.addProperty("grpTableName", group.getGrpTableName());
            groupDetailSubmit.add("itemdetail", itemDetailArray);
            itemArray.add(groupDetailSubmit);
        }
        JsonObject detailObject = new JsonObject();
        detailObject.add("dynamic_data_detail", itemArray);
        // The body is a two-element array: the header object, then the object holding the
        // per-group details.
        jsonArray.add(detailObject);
        SanSalesApplication.printUsrLog(TAG, "saveForm: " + jsonArray);

        ProgressDialog.showWithText(this, getString(R.string.data_submitting_please_wait));
        ApiClient.getClient().create(ApiInterface.class).save1JSONArray(Constant.toRequestBody(jsonArray), "dcr/save",
                Constant.DIVISION_CODE, Constant.SF_CODE, Constant.DESIG).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                ProgressDialog.cancel();
                try {
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    // Only success true closes the screen; otherwise the server's msg shows and
                    // the entry can be sent again with the same ekey.
                    if (jsonObject.getBoolean("success")) {
                        Toast.makeText(SanSalesApplication.getApplication(), "Data Inserted Successfully", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), jsonObject.has("msg") ? jsonObject.getString("msg") : "Response : null", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A missing body or parse error shows its message, and the screen stays open.
                    Toast.makeText(getApplicationContext(), "Exception " + e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                ProgressDialog.cancel();
                // On failure the screen stays open, so the same entry can be submitted again.
                Toast.makeText(getApplicationContext(), "Failure : " + t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
