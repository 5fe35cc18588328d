package com.melratix.sanfmcg.ui;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.melratix.sanfmcg.R;
import com.melratix.sanfmcg.model.SelectionModel;
import com.melratix.sanfmcg.model.dynamicDataModel;
import com.melratix.sanfmcg.singleton.Constant;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that builds a retailer edit form at run time from field definitions. Each field row
 * gets a label, an input view and one dynamicDataModel in store_list, added in the order the
 * fields are built, and the model's data is kept in step with the input as the user edits.
 */
public class EditRetailerFragment extends Fragment implements OnMapReadyCallback {

    ArrayList<dynamicDataModel> group_list;
    LinearLayout dynamic_data_layout;

    private Map<Integer, ImageView> imageViewMap;
    private Map<Integer, TextView> textViewMap;
    private Map<Integer, ImageView> tickImgViewMap;
    private Map<Integer, ImageView> wrongImgViewMap;

    ArrayList<dynamicDataModel> store_list = new ArrayList<>();
    Boolean isTimeShow;
    Boolean isDateShow;
    DatePickerDialog dialog;
    Boolean isDateclicked;
    Boolean isFromDateEmpty, isToDateEmpty;
    Boolean isTimeclicked;
    Boolean isFromTimeEmpty, isToTimeEmpty;

    // Builds one input row per field definition in response_3, grouped under the groups of response_1.
    // Any JSON error stops the whole build.
    public void loadData(JSONArray response_1,JSONArray response_2,JSONArray response_3){
        try {
            for (int i = 0; i < response_1.length(); i++) {
                JSONObject group_jsonObject = response_1.getJSONObject(i);
                int FieldGroupId = group_jsonObject.getInt("FieldGroupId");
                String group_name = group_jsonObject.getString("FGroupName");
                String grpTableName =group_jsonObject.getString("FGTableName");
                LinearLayout.LayoutParams layout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int marginTB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int marginLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                layout_Params.setMargins(marginLR, marginTB, marginLR, marginTB);
                int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                TextView group_name_txt = new TextView(requireContext());
                group_name_txt.setTextColor(Color.BLACK);
                group_name_txt.setTextSize(18);
                group_name_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                group_name_txt.setPadding(padding, 0, 0, 0);
                group_name_txt.setText(group_name);
                dynamic_data_layout.addView(group_name_txt);
                // The group header starts hidden and is shown only when a field of this group is
                // built, so groups with no fields leave no visible title.
                group_name_txt.setVisibility(View.GONE);

                dynamicDataModel group_model = new dynamicDataModel();
                group_model.setFldGrpId(FieldGroupId);
                group_model.setFldGrpName(group_name);
                group_model.setGrpTableName(grpTableName);

                // group_list gets one entry per group whether or not the group ends up with any
                // fields.
                group_list.add(group_model);

                // Fields are built only when response_2 has at least one entry; apart from this
                // length check its contents are not read here.
                if (response_2.length() > 0) {
                    if (response_3.length() > 0) {
                        for (int j = 0; j < response_3.length(); j++) {
                            int flag;
                            JSONObject object = response_3.getJSONObject(j);

                            // A FieldGroupId of JSON null is read back as the text "null" and
                            // mapped to 0, so such a field only matches a group whose id is 0.
                            String fieldGroupId = object.getString("FieldGroupId");
                            if (fieldGroupId != null && !object.getString("FieldGroupId").equalsIgnoreCase("null")) {
                                flag = object.getInt("FieldGroupId");
                            } else {
                                flag = 0;
                            }
                            // Fields are matched to groups by scanning all of response_3 once per
                            // group, so the cost grows as groups times fields.
                            if ((FieldGroupId == flag)) {
                                String fieldName = object.getString("Field_Name");

                                String field_type = object.getString("Fld_Type");
                                // These two reads keep nothing, but each one still throws
                                // JSONException if its key is missing, which stops the whole
                                // build.
                                object.getString("ModuleId");
                                String fldSymbol = object.getString("Fld_Symbol");
                                String fldCol = object.getString("Field_Col");
                                String srcFld = object.getString("Fld_Src_Name");
                                String destFld = object.getString("Fld_Src_Field");
                                int fldLength = object.getInt("Fld_Length");
                                int mandatory_1 = object.getInt("Mandate");
                                object.getInt("flag");
                                String dataValue = object.getString("data_value");
                                String FGTableName = object.getString("FGTableName");

                                // A matching field exists, so the header hidden above is shown
                                // now.
                                group_name_txt.setVisibility(View.VISIBLE);

                                layout_Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                marginTB = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                                marginLR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                layout_Params.setMargins(marginLR, marginTB, marginLR, marginTB);

                                // contains("TA") matches any type holding "TA" anywhere, so TAS
                                // and TAM already pass it; the explicit checks for them add
                                // nothing.
                                if (field_type.contains("TA") || field_type.equals("N") || field_type.equals("TAS") || field_type.equals("NP") || field_type.equals("TAM")) {
                                    CardView editText_cardView = new CardView(requireContext());
                                    TextView editText_name = new TextView(requireContext());
                                    EditText dynamic_editText = new EditText(requireContext());
                                    editText_cardView.setLayoutParams(layout_Params);
                                    editText_cardView.setRadius(5);
                                    editText_cardView.setCardBackgroundColor(Color.WHITE);
                                    editText_cardView.setMaxCardElevation(15);
                                    editText_cardView.setCardElevation(10);
                                    editText_name.setTextColor(Color.BLACK);
                                    editText_name.setTextSize(15);
                                    editText_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    editText_name.setPadding(padding, 0, 0, 0);

                                    // Mandatory labels get a red asterisk through HTML; other
                                    // labels show the plain field name.
                                    String editTextName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        editText_name.setText(Html.fromHtml(editTextName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        editText_name.setText(fieldName);
                                    }
                                    dynamic_editText.setHint("Enter the Data");
                                    // N and NP take numbers with a decimal point, TAS takes a
                                    // single line of text, and every other type that reached this
                                    // branch gets multi-line text. All of them are capped at
                                    // Fld_Length characters.
                                    if (field_type.equals("N") || field_type.equals("NP")) {
                                        dynamic_editText.setSingleLine(true);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    } else if (field_type.equals("TAS")) {
                                        dynamic_editText.setSingleLine(true);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                    } else {
                                        dynamic_editText.setSingleLine(false);
                                        dynamic_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                        dynamic_editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                    }
                                    dynamic_editText.setTextSize(14);
                                    dynamic_editText.setTextColor(Color.BLACK);
                                    dynamic_editText.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    dynamic_editText.setBackgroundColor(Color.TRANSPARENT);

                                    dynamicDataModel editText_Model = new dynamicDataModel();
                                    editText_Model.setColumn(fldCol);
                                    editText_Model.setFldGrpId(FieldGroupId);
                                    editText_Model.setFldType(field_type);
                                    editText_Model.setMandatory(mandatory_1);
                                    editText_Model.setGrpTableName(FGTableName);
                                    // A prefilled value is copied into the model here. Without one
                                    // the model's data stays unset until the user types something.
                                    if(!dataValue.equals("")) {
                                        dynamic_editText.setText(dataValue + "");
                                        editText_Model.setData(dataValue);
                                    }

                                    // The watcher is added after the prefill, so setting the
                                    // initial text does not go through it; every later edit
                                    // replaces the model data with the full text.
                                    dynamic_editText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable s) {
                                            editText_Model.setData(s.toString());
                                        }

                                    });
                                    editText_cardView.addView(dynamic_editText);
                                    store_list.add(editText_Model);

                                    dynamic_data_layout.addView(editText_name);
                                    dynamic_data_layout.addView(editText_cardView);
                                } else if (field_type.equals("L")) {
                                    TextView textView = new TextView(requireContext());
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String fromtimeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromtimeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    dateModel.setColumn(fldCol);
                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    // A label row has no input, so its model stores the label's
                                    // own displayed text, including " *" when the field is
                                    // mandatory.
                                    dateModel.setData(textView.getText().toString());
                                    store_list.add(dateModel);
                                    dynamic_data_layout.addView(textView);
                                } else if (field_type.equals("DR")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    TextView to_txt = new TextView(requireContext());
                                    TextView To_Date = new TextView(requireContext());
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(3);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                    From_Date.setLayoutParams(params);
                                    to_txt.setLayoutParams(params);
                                    To_Date.setLayoutParams(params);
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String fromdateName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromdateName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);
                                    // For a date range the stored value is the from date, the
                                    // literal "to" and the to date, with no spaces, e.g.
                                    // "01/02/2024to05/02/2024".
                                    isDateShow = true;
                                    if (!dataValue.equals("")) {
                                        // Splitting takes the text before the first "to" and the
                                        // text after the last "to". With "01/02/2024to05/02/2024"
                                        // this gives "01/02/2024" and "05/02/2024". Only the from
                                        // part is trimmed.
                                        String date = dataValue.substring(0, dataValue.indexOf("to")).trim();
                                        String date1 = dataValue.substring(dataValue.lastIndexOf("to") + 2, dataValue.length());
                                        From_Date.setText(date);
                                        To_Date.setText(date1);
                                        dateModel.setData(dataValue);
                                    }

                                    From_Date.setHint("Select From Date");
                                    From_Date.setGravity(Gravity.CENTER);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    From_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        // The shown date is read as day/month/year. The month is
                                        // moved to zero-based for the picker, so "05/03/2024"
                                        // opens on index 2 (March). An empty field opens on today.
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] parts = From_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }

                                        dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                // Month and day are zero-padded to two digits, so
                                                // the 3rd of March 2024 becomes "03/03/2024", which
                                                // the reader above can parse again.
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                isDateclicked = true;
                                                isFromDateEmpty = false;
                                                From_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                // The range is rebuilt from both text views every
                                                // time, so if only one side has been picked the
                                                // value ends in or starts with "to", e.g.
                                                // "01/02/2024to".
                                                dateModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());

                                            }
                                        }, year_1, month_1, day_1);
                                        // The max-date value is read and then ignored, so no limit
                                        // is set on the picker.
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    to_txt.setText("to");
                                    to_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    to_txt.setGravity(Gravity.CENTER);
                                    to_txt.setTextSize(14);
                                    to_txt.setTextColor(Color.BLACK);

                                    To_Date.setHint("Select To Date");
                                    To_Date.setGravity(Gravity.CENTER);
                                    To_Date.setTextSize(14);
                                    To_Date.setTextColor(Color.BLACK);
                                    To_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    To_Date.setBackgroundColor(Color.TRANSPARENT);
                                    To_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        // Same day/month/year parsing as the from date: a
                                        // zero-based month for the picker, and today when the
                                        // field is empty.
                                        if (!To_Date.getText().toString().equals("")) {
                                            String[] parts = To_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }
                                        dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {

                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                isDateclicked = true;
                                                isToDateEmpty = false;
                                                To_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                // Picking the to date rebuilds the whole range
                                                // string from the current text of both views.
                                                dateModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());

                                            }
                                        }, year_1, month_1, day_1);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    // Metadata is set after the listeners are attached. That is
                                    // fine because the listeners only write data, and they cannot
                                    // run until the view is on screen.
                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setColumn(fldCol);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    store_list.add(dateModel);

                                    linearLayout.addView(From_Date);
                                    linearLayout.addView(to_txt);
                                    linearLayout.addView(To_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("D")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    dynamicDataModel dateModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    From_Date.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String dateName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(dateName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    From_Date.setHint("Select The Date");
                                    From_Date.setGravity(Gravity.START);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    From_Date.setOnClickListener(v -> {
                                        int day_1 = 0, month_1 = 0, year_1 = 0;
                                        // A single date uses the same day/month/year text format
                                        // as the range fields and opens on today when empty.
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] parts = From_Date.getText().toString().split("/");
                                            day_1 = Integer.parseInt(parts[0]);
                                            month_1 = Integer.parseInt(parts[1]) - 1;
                                            year_1 = Integer.parseInt(parts[2]);
                                        } else {
                                            final Calendar c = Calendar.getInstance();
                                            year_1 = c.get(Calendar.YEAR);
                                            month_1 = c.get(Calendar.MONTH);
                                            day_1 = c.get(Calendar.DAY_OF_MONTH);
                                        }

                                        dialog = new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                                            @Override
                                            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                                                String yearstring = String.valueOf(year);
                                                String monthstring = ((month + 1) < 10) ? "0" + String.valueOf((month + 1)) : String.valueOf((month + 1));
                                                String daystring = (dayOfMonth < 10) ? "0" + String.valueOf(dayOfMonth) : String.valueOf(dayOfMonth);
                                                From_Date.setText(daystring + "/" + monthstring + "/" + yearstring);

                                                // A single date stores just its own text, e.g.
                                                // "07/11/2024".
                                                dateModel.setData(From_Date.getText().toString());
                                            }
                                        }, year_1, month_1, day_1);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    });

                                    dateModel.setMandatory(mandatory_1);
                                    dateModel.setColumn(fldCol);
                                    dateModel.setFldGrpId(FieldGroupId);
                                    dateModel.setFldType(field_type);
                                    dateModel.setGrpTableName(FGTableName);
                                    // The prefill is applied after the click listener is set up,
                                    // but before the row is shown, so the first tap opens the
                                    // picker on the stored date.
                                    if (!dataValue.equals("")) {
                                        From_Date.setText(dataValue);
                                        dateModel.setData(dataValue);
                                    }
                                    store_list.add(dateModel);

                                    linearLayout.addView(From_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("SSO") || field_type.equals("SSM")) {
                                    List<SelectionModel> spin_list = new ArrayList<>();
                                    CardView spinner_cardView = new CardView(requireContext());
                                    TextView spinner_name = new TextView(requireContext());
                                    Spinner selection_Spinner = new Spinner(requireContext());
                                    spinner_cardView.setLayoutParams(layout_Params);
                                    spinner_cardView.setRadius(5);
                                    spinner_cardView.setCardBackgroundColor(Color.WHITE);
                                    spinner_cardView.setMaxCardElevation(15);
                                    spinner_cardView.setCardElevation(10);
                                    spinner_name.setTextColor(Color.BLACK);
                                    spinner_name.setTextSize(15);
                                    spinner_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    spinner_name.setPadding(padding, 0, 0, 0);
                                    String spinnerName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";

                                    if (mandatory_1 == 1) {
                                        spinner_name.setText(Html.fromHtml(spinnerName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        spinner_name.setText(fieldName);
                                    }

                                    // SSM lists come from getListWithCode and getListWithModel,
                                    // and the stored data is the option id. SSO lists come from
                                    // splitting Fld_Src_Field on commas, and the stored data is
                                    // the option name.
                                    SpinAdapter dataAdapter = null;
                                    SelectionModel[] spin_model;
                                    if (field_type.equals("SSM")) {
                                        // This placeholder goes into a list that is replaced on
                                        // the next line, so it never reaches the spinner.
                                        spin_list.add( new SelectionModel("Select Data,"+""  ,"1",0));
                                        spin_list = getListWithCode(srcFld, destFld);
                                        spin_model = getListWithModel(srcFld, destFld);
                                        dataAdapter = new SpinAdapter(getActivity(), android.R. layout. simple_spinner_item, spin_model );
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        selection_Spinner.setAdapter(dataAdapter);
                                    } else {
                                        List<String> keys_list = new ArrayList<>();
                                        String items[] = destFld.split(",");
                                        keys_list = new ArrayList<>(Arrays.asList(items));

                                        // The array has one more slot than there are options. Slot
                                        // 0 is the "Select Data" placeholder with id "0", and
                                        // option k gets id k+1, so "Red,Blue" gives ids "1" and
                                        // "2".
                                        spin_model = new SelectionModel[keys_list.size() + 1];
                                        spin_model[0] = new SelectionModel();
                                        spin_model[0].setName("Select Data");
                                        spin_model[0].setId("0");
                                        for (int k = 0; k < keys_list.size(); k++) {
                                            spin_model[k + 1] = new SelectionModel();
                                            spin_model[k + 1].setName(keys_list.get(k).toString());
                                            spin_model[k + 1].setId((k + 1) + "");
                                        }
                                        dataAdapter = new SpinAdapter(getActivity(), android.R. layout. simple_spinner_item,spin_model);
                                        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                        selection_Spinner.setAdapter(dataAdapter);
                                    }
                                    selection_Spinner.setPadding(
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));

                                    dynamicDataModel selection_model = new dynamicDataModel();
                                    selection_model.setMandatory(mandatory_1);
                                    selection_model.setColumn(fldCol);
                                    selection_model.setFldGrpId(FieldGroupId);
                                    selection_model.setGrpTableName(FGTableName);
                                    selection_model.setFldType(field_type);

                                    // The prefill matches the stored value against option ids for
                                    // SSM and option names for SSO, which mirrors what the
                                    // listener below stores.
                                    if (field_type.equals("SSM")) {
                                        if (!dataValue.equals("")) {
                                            for (int k = 0; k < spin_model.length; k++) {
                                                if (dataValue.equals(spin_model[k].getId())) {
                                                    // SpinAdapter.getItemId returns the position, so t1
                                                    // is just k.
                                                    int t1 = (int) dataAdapter.getItemId(k);
                                                    selection_Spinner.setSelection(t1);

                                                    selection_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    } else {
                                        if (!dataValue.equals("")) {
                                            for (int k = 0; k < spin_model.length; k++) {
                                                if (dataValue.equals(spin_model[k].getName())) {
                                                    int t1 = (int) dataAdapter.getItemId(k);
                                                    selection_Spinner.setSelection(t1);

                                                    selection_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    }


                                    // Copy of the field type that the listener below reads.
                                    String finalfield_type = field_type;
                                    selection_Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Position 0 is the placeholder. Choosing it leaves
                                            // the model data as it was, so a value, once set, is
                                            // not cleared by going back to "Select Data".
                                            if (selection_Spinner.getSelectedItemPosition() > 0) {
                                                SelectionModel model = (SelectionModel) parent.getItemAtPosition(position);

                                                if (finalfield_type.equals("SSM")) {
                                                    selection_model.setData(model.getId());
                                                } else {
                                                    selection_model.setData(model.getName());
                                                }
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                    store_list.add(selection_model);
                                    spinner_cardView.addView(selection_Spinner);
                                    dynamic_data_layout.addView(spinner_name);
                                    dynamic_data_layout.addView(spinner_cardView);
                                } else if (field_type.equals("NC")) {
                                    CardView cardView = new CardView(requireContext());
                                    TextView amount_txt = new TextView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    LinearLayout symbol_layout = new LinearLayout(requireContext());
                                    EditText amount_editText = new EditText(requireContext());
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(2);
                                    // Weights 0.3 and 1.7 share a sum of 2: the grey symbol box
                                    // takes about 15% of the width and the amount box takes the
                                    // rest.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, (float) 0.3);
                                    LinearLayout.LayoutParams amount_edit = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.7);
                                    symbol_layout.setLayoutParams(params);
                                    symbol_layout.setGravity(Gravity.CENTER);
                                    symbol_layout.setBackgroundColor(Color.GRAY);

                                    dynamicDataModel amount_model = new dynamicDataModel();
                                    amount_model.setColumn(fldCol);
                                    amount_model.setMandatory(mandatory_1);
                                    amount_model.setFldGrpId(FieldGroupId);
                                    amount_model.setFldType(field_type);
                                    amount_model.setGrpTableName(FGTableName);

                                    amount_editText.setLayoutParams(amount_edit);
                                    amount_editText.setTextSize(14);
                                    amount_editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                    amount_editText.setHint("Enter the amount");
                                    amount_editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fldLength)});
                                    amount_editText.setBackgroundColor(Color.TRANSPARENT);
                                    amount_editText.setPadding(
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics())),
                                            (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    // The watcher stores the symbol text followed by the typed
                                    // amount, e.g. "Rs" and "250" give "Rs250".
                                    amount_editText.addTextChangedListener(new TextWatcher() {
                                        @Override
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                        }

                                        @Override
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                                        }

                                        @Override
                                        public void afterTextChanged(Editable eb) {
                                            amount_model.setData(amount_txt.getText().toString() + eb);
                                        }
                                    });
                                    // setText here runs the watcher while the symbol view is still
                                    // empty, because the symbol is only set further down. The next
                                    // line then sets the data to the raw stored value, so a
                                    // prefilled amount carries no symbol until the user edits it.
                                    if(!dataValue.equals("")) {
                                        amount_editText.setText(dataValue);
                                        amount_model.setData(dataValue);
                                    }
                                    amount_txt.setText(fldSymbol);
                                    amount_txt.setTextColor(Color.WHITE);
                                    amount_txt.setTextSize(16);
                                    amount_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                    TextView AM_textView = new TextView(requireContext());
                                    AM_textView.setTextColor(Color.BLACK);
                                    AM_textView.setTextSize(15);
                                    AM_textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    AM_textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String amountName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        AM_textView.setText(Html.fromHtml(amountName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        AM_textView.setText(fieldName);

                                    symbol_layout.addView(amount_txt);
                                    linearLayout.addView(symbol_layout);
                                    linearLayout.addView(amount_editText);

                                    store_list.add(amount_model);
                                    cardView.addView(linearLayout);

                                    dynamic_data_layout.addView(AM_textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("TR")) {
                                    // Like the date range, a time range is stored as the from
                                    // time, "to", and the to time, e.g. "09:30 AMto06:00 PM".
                                    isTimeShow = true;
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView From_Date = new TextView(requireContext());
                                    TextView to_txt = new TextView(requireContext());
                                    TextView To_Date = new TextView(requireContext());
                                    dynamicDataModel timeModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(3);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                                    From_Date.setLayoutParams(params);
                                    to_txt.setLayoutParams(params);
                                    To_Date.setLayoutParams(params);

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String fromtimeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fromtimeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    if (!dataValue.equals("")) {
                                        // Same first-"to" and last-"to" split as the date range.
                                        // The letters "to" must not appear inside either time for
                                        // this to work, which holds for the "hh:mm aa" format in
                                        // English locales.
                                        String date = dataValue.substring(0, dataValue.indexOf("to")).trim();
                                        String date1 = dataValue.substring(dataValue.lastIndexOf("to") + 2, dataValue.length());
                                        From_Date.setText(date);
                                        To_Date.setText(date1);
                                        timeModel.setData(dataValue);
                                    }
                                    From_Date.setHint("Select From Time");
                                    From_Date.setGravity(Gravity.CENTER);
                                    From_Date.setTextSize(14);
                                    From_Date.setTextColor(Color.BLACK);
                                    From_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    From_Date.setBackgroundColor(Color.TRANSPARENT);
                                    From_Date.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!From_Date.getText().toString().equals("")) {
                                            // The shown time is parsed as 12-hour "hh:mm aa". If
                                            // parsing fails the error is only printed and the
                                            // picker opens at 00:00. An empty field opens at the
                                            // current time.
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(From_Date.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        // false asks for a 12-hour picker, to match the "hh:mm aa"
                                        // text.
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            // java.sql.Time is used only to carry the chosen hour
                                            // and minute into the formatter; its date part plays
                                            // no role.
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            // Formatting uses the default locale but parsing above
                                            // does not pass one, so the AM/PM markers can differ
                                            // between the two on some locales.
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            From_Date.setText(format.format(chosenTime));
                                            isTimeclicked = true;
                                            isFromTimeEmpty = false;
                                            // The range is rebuilt from both views on every pick,
                                            // so a one-sided range reads like "09:30 AMto".
                                            timeModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    to_txt.setText("to");
                                    to_txt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    to_txt.setGravity(Gravity.CENTER);
                                    to_txt.setTextSize(14);
                                    to_txt.setTextColor(Color.BLACK);

                                    To_Date.setHint("Select To Time");
                                    To_Date.setGravity(Gravity.CENTER);
                                    To_Date.setTextSize(14);
                                    To_Date.setTextColor(Color.BLACK);
                                    To_Date.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    To_Date.setBackgroundColor(Color.TRANSPARENT);
                                    To_Date.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!To_Date.getText().toString().equals("")) {
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(To_Date.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            To_Date.setText(format.format(chosenTime));
                                            isTimeclicked = true;
                                            isToTimeEmpty = false;
                                            // Same rebuild as the from side, run after the to time
                                            // changes.
                                            timeModel.setData(From_Date.getText().toString() + "to" + To_Date.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    timeModel.setMandatory(mandatory_1);
                                    timeModel.setColumn(fldCol);
                                    timeModel.setFldGrpId(FieldGroupId);
                                    timeModel.setFldType(field_type);
                                    timeModel.setGrpTableName(FGTableName);
                                    store_list.add(timeModel);

                                    linearLayout.addView(From_Date);
                                    linearLayout.addView(to_txt);
                                    linearLayout.addView(To_Date);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("T")) {
                                    TextView textView = new TextView(requireContext());
                                    CardView cardView = new CardView(requireContext());
                                    LinearLayout linearLayout = new LinearLayout(requireContext());
                                    TextView time_txt = new TextView(requireContext());
                                    dynamicDataModel timeModel = new dynamicDataModel();
                                    cardView.setLayoutParams(layout_Params);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    time_txt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);
                                    String timeName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(timeName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    time_txt.setHint("Select Time");
                                    time_txt.setGravity(Gravity.START);
                                    time_txt.setTextSize(14);
                                    time_txt.setTextColor(Color.BLACK);
                                    // A single time is shown and stored as given, and read back
                                    // with "hh:mm aa" when the user taps it.
                                    if (!dataValue.equals("")) {
                                        time_txt.setText(dataValue);
                                        timeModel.setData(dataValue);
                                    }
                                    time_txt.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics())), (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics())));
                                    time_txt.setBackgroundColor(Color.TRANSPARENT);
                                    time_txt.setOnClickListener(v -> {
                                        int Hour = 0, minute = 0;
                                        if (!time_txt.getText().toString().equals("")) {
                                            SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm aa");
                                            try {
                                                Date dateObj = inFormat.parse(time_txt.getText().toString());
                                                Hour = dateObj.getHours();
                                                minute = dateObj.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        } else {
                                            Calendar cal = Calendar.getInstance();
                                            Hour = cal.get(Calendar.HOUR_OF_DAY);
                                            minute = cal.get(Calendar.MINUTE);
                                        }
                                        TimePickerDialog timePickerDialog = new TimePickerDialog(requireContext(), (view1, selectedHour, selectedMinute) -> {
                                            Time chosenTime = new Time(selectedHour, selectedMinute, 0);
                                            SimpleDateFormat format = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            time_txt.setText(format.format(chosenTime));
                                            // A single time stores just its formatted text, e.g.
                                            // "02:15 PM".
                                            timeModel.setData(time_txt.getText().toString());
                                        }, Hour, minute, false);
                                        timePickerDialog.show();
                                    });

                                    timeModel.setColumn(fldCol);
                                    timeModel.setMandatory(mandatory_1);
                                    timeModel.setFldGrpId(FieldGroupId);
                                    timeModel.setFldType(field_type);
                                    timeModel.setGrpTableName(FGTableName);
                                    store_list.add(timeModel);

                                    linearLayout.addView(time_txt);
                                    cardView.addView(linearLayout);
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(cardView);
                                } else if (field_type.equals("RO") || field_type.equals("RM")) {
                                    List<SelectionModel> radi_list = new ArrayList<>();
                                    CardView radioGroup_cardView = new CardView(requireContext());
                                    TextView radioGroup_name = new TextView(requireContext());
                                    RadioGroup dynamic_radioGroup = new RadioGroup(requireContext());
                                    dynamicDataModel radio_model = new dynamicDataModel();
                                    dynamic_radioGroup.setLayoutParams(layout_Params);
                                    radioGroup_cardView.setLayoutParams(layout_Params);
                                    radioGroup_cardView.setRadius(5);
                                    radioGroup_cardView.setCardBackgroundColor(Color.WHITE);
                                    radioGroup_cardView.setMaxCardElevation(15);
                                    radioGroup_cardView.setCardElevation(10);
                                    radioGroup_name.setTextColor(Color.BLACK);
                                    radioGroup_name.setTextSize(15);
                                    radioGroup_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    radioGroup_name.setPadding(padding, 0, 0, 0);

                                    String radiogrpName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        radioGroup_name.setText(Html.fromHtml(radiogrpName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        radioGroup_name.setText(fieldName);
                                    }

                                    dynamic_radioGroup.setOrientation(LinearLayout.VERTICAL);
                                    List<String> keys_list1 = new ArrayList<>();
                                    // RM options come from getListWithCode, while RO options come
                                    // from splitting Fld_Src_Field on commas and get ids "1", "2",
                                    // and so on.
                                    if (field_type.equals("RM")) {
                                        radi_list = getListWithCode(srcFld, destFld);
                                    } else {
                                        String items[] = destFld.split(",");
                                        keys_list1 = new ArrayList<>(Arrays.asList(items));
                                        for (int b1 = 0; b1 < keys_list1.size(); b1++) {
                                            SelectionModel RadioSP = new SelectionModel();
                                            RadioSP.setName(keys_list1.get(b1));
                                            RadioSP.setId(b1 + 1 + "");
                                            radi_list.add(RadioSP);
                                        }
                                    }

                                    RadioButton[] radBtn = new RadioButton[radi_list.size()];
                                    for (int l = 0; l < radi_list.size(); l++) {
                                        radBtn[l] = new RadioButton(requireContext());
                                        dynamic_radioGroup.addView(radBtn[l]);
                                        // RM buttons show "name-id", and the listener later splits
                                        // on "-" to get the id back, e.g. "North-12" stores "12".
                                        // A name that itself contains "-" would shift the parts.
                                        if (field_type.equalsIgnoreCase("RM"))
                                            radBtn[l].setText(radi_list.get(l).getName() + "-" + radi_list.get(l).getId());
                                        else
                                            radBtn[l].setText(radi_list.get(l).getName());
                                    }
                                    // The prefill uses contains, so every option whose id (RM) or
                                    // name (RO) appears anywhere inside the stored value is
                                    // checked. In a RadioGroup only the last one checked stays
                                    // checked.
                                    if (!dataValue.equals("")) {
                                        if (field_type.equals("RM")) {
                                            for (int k = 0; k < radi_list.size(); k++) {
                                                if (dataValue.contains(radi_list.get(k).getId())) {
                                                    radBtn[k].setChecked(true);

                                                    radio_model.setData(dataValue);
                                                }
                                            }
                                        } else {
                                            for (int k = 0; k < radi_list.size(); k++) {
                                                if (dataValue.contains(radi_list.get(k).getName())) {
                                                    radBtn[k].setChecked(true);
                                                    radio_model.setData(dataValue);
                                                }
                                            }
                                        }
                                    }

                                    // RM stores the id taken from the button text, and RO stores
                                    // the button text itself. Any failure here is only printed and
                                    // the model keeps its previous data.
                                    dynamic_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                            try {
                                                RadioButton radio_buttons = group.findViewById(checkedId);
                                                if (field_type.equals("RM")) {
                                                    String parts[] = radio_buttons.getText().toString().split("-");
                                                    radio_model.setData(parts[1]);

                                                } else {
                                                    radio_model.setData(radio_buttons.getText().toString());
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                    // These are plain metadata setters, so setting them after the
                                    // listener is attached changes nothing.
                                    radio_model.setColumn(fldCol);
                                    radio_model.setMandatory(mandatory_1);
                                    radio_model.setFldGrpId(FieldGroupId);
                                    radio_model.setFldType(field_type);
                                    radio_model.setGrpTableName(FGTableName);
                                    store_list.add(radio_model);

                                    radioGroup_cardView.addView(dynamic_radioGroup);
                                    dynamic_data_layout.addView(radioGroup_name);
                                    dynamic_data_layout.addView(radioGroup_cardView);
                                } else if (field_type.equals("CO") || field_type.equals("CM") || field_type.equals("SMO") || field_type.equals("SMM")) {
                                    TextView checkbox_name = new TextView(requireContext());
                                    CardView checkbox_cardView = new CardView(requireContext());
                                    LinearLayout checkbox_Layout = new LinearLayout(requireContext());
                                    checkbox_Layout.setLayoutParams(layout_Params);
                                    checkbox_Layout.setOrientation(LinearLayout.VERTICAL);
                                    checkbox_cardView.setLayoutParams(layout_Params);
                                    checkbox_cardView.setRadius(5);
                                    checkbox_cardView.setCardBackgroundColor(Color.WHITE);
                                    checkbox_cardView.setMaxCardElevation(15);
                                    checkbox_cardView.setCardElevation(10);
                                    checkbox_name.setTextColor(Color.BLACK);
                                    checkbox_name.setTextSize(15);
                                    checkbox_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    checkbox_name.setPadding(padding, 0, 0, 0);

                                    String checkgrpName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1) {
                                        checkbox_name.setText(Html.fromHtml(checkgrpName_Mandate), TextView.BufferType.SPANNABLE);
                                    } else {
                                        checkbox_name.setText(fieldName);
                                    }

                                    dynamicDataModel checkbox_model = new dynamicDataModel();
                                    List<SelectionModel> employees_list = new ArrayList<>();

                                    // CM and SMM options come from getListWithCode and store ids.
                                    // CO and SMO options come from the comma list in Fld_Src_Field
                                    // and store names.
                                    if (field_type.equals("CM")) {
                                        employees_list = getListWithCode(srcFld, destFld);
                                    } else if (field_type.equals("SMM")) {
                                        employees_list = getListWithCode(srcFld, destFld);
                                    } else {
                                        List<String> keys_list = new ArrayList<>();
                                        String items[] = destFld.split(",");
                                        keys_list = new ArrayList<>(Arrays.asList(items));

                                        for (int b = 0; b < keys_list.size(); b++) {
                                            SelectionModel CheckBoxSP = new SelectionModel();
                                            CheckBoxSP.setName(keys_list.get(b));
                                            // This is string concatenation, not arithmetic: b = 0
                                            // gives "01" and b = 2 gives "21".
                                            CheckBoxSP.setId(b + "1");
                                            employees_list.add(CheckBoxSP);
                                        }
                                    }
                                    for (int c = 0; employees_list.size() > c; c++) {
                                        CheckBox CheckBox = new CheckBox(requireContext());
                                        CheckBox.setText(employees_list.get(c).getName());
                                        // The checkbox view id is its index in employees_list, and
                                        // the listener uses it to find its option. Ids start at 0
                                        // and are reused by every checkbox field.
                                        CheckBox.setId(c);
                                        // The tag holds the field index j, and it links the
                                        // checkbox to the model tagged with the same j below.
                                        CheckBox.setTag(j+"");

                                        if (field_type.equals("CM") || field_type.equals("SMM")) {
                                            if (!dataValue.equals("")) {
                                                // For CM and SMM the prefill uses contains on the
                                                // raw value, so an id that is a substring of another
                                                // stored id also matches.
                                                if (dataValue.contains(employees_list.get(c).getId())) {
                                                    CheckBox.setChecked(true);
                                                    checkbox_model.setData(dataValue);
                                                }
                                            }
                                        } else {
                                            // For names, both the stored list and the option are
                                            // wrapped in commas, so whole entries are matched:
                                            // "A,B" becomes ",A,B,", which contains ",A," but not
                                            // ",AB,".
                                            String value = "," + dataValue + ",";
                                            if (value.contains("," + employees_list.get(c).getName() + ",")) {
                                                CheckBox.setChecked(true);
                                                checkbox_model.setData(dataValue);
                                            }
                                        }
                                        List<SelectionModel> finalEmployees_list = employees_list;
                                        String finalField_type2 = field_type;
                                        CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                            @Override
                                            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                                                int position = compoundButton.getId();
                                                if (isChecked) {
                                                    if (finalField_type2.equals("CM") || finalField_type2.equals("SMM")) {
                                                        // Checking appends the option to a comma list, or
                                                        // starts the list when the data is null or empty,
                                                        // e.g. "3" plus 5 gives "3,5".
                                                        if (checkbox_model.getData() != null) {
                                                            if (!checkbox_model.getData().equals("")) {
                                                                checkbox_model.setData(checkbox_model.getData() + "," + finalEmployees_list.get(position).getId());
                                                            } else {
                                                                checkbox_model.setData(finalEmployees_list.get(position).getId());
                                                            }
                                                        } else {
                                                            checkbox_model.setData(finalEmployees_list.get(position).getId());
                                                        }
                                                        Log.d("fdszd", "gtdr" + checkbox_model.getData().toString());

                                                    } else {
                                                        if (checkbox_model.getData() != null) {
                                                            if (!checkbox_model.getData().equals("")) {
                                                                checkbox_model.setData(checkbox_model.getData() + "," + compoundButton.getText().toString());
                                                            } else {
                                                                checkbox_model.setData(compoundButton.getText().toString());
                                                            }
                                                        } else {
                                                            checkbox_model.setData(compoundButton.getText().toString());
                                                        }
                                                    }
                                                    // Every store_list entry whose tag equals this
                                                    // checkbox's field index is set to checkbox_model,
                                                    // which is the same object already added for this
                                                    // field.
                                                    for(int  k = 0; k < store_list.size(); ++ k){
                                                        if (!(store_list .get(k).getTag() == null)){

                                                            if(compoundButton.getTag().toString().equals( store_list.get(k).getTag())){
                                                                store_list.set( k ,checkbox_model);
                                                            }
                                                        }
                                                    }

                                                }
                                                else{

                                                    // Unchecking looks the model up by identity. This
                                                    // relies on checkbox_model being in store_list and
                                                    // on its data being non-null, which holds after at
                                                    // least one check or prefill.
                                                    int index = store_list .indexOf(checkbox_model);
                                                    String current = store_list.get(index).getData().toString();

                                                    if (finalField_type2.equals("CM") || finalField_type2.equals("SMM")) {

                                                        String itemId = finalEmployees_list.get(position).getId();

                                                        // Removal tries ",id,", then ",id", then "id,", then
                                                        // the bare id. With "3,5,7", removing 5 matches
                                                        // ",5," and deletes ",5", which gives "3,7";
                                                        // removing 3 falls to "3," and gives "5,7".
                                                        if (current.contains("," + itemId + ",")) {
                                                            // replace removes every occurrence, so an id that
                                                            // appears inside a longer id is removed from that
                                                            // one too.
                                                            String updated = current.replace(("," + itemId), "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains("," + itemId)) {
                                                            String updated = current.replace(("," + itemId), "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains(itemId + ",")) {
                                                            String updated = current.replace((itemId + ","), "");
                                                            checkbox_model.setData(updated);
                                                        } else {
                                                            String updated = current.replace(itemId, "");
                                                            checkbox_model.setData(updated);
                                                        }
                                                    } else {
                                                        // Name removal follows the same four steps as id
                                                        // removal, using the checkbox's own text.
                                                        if (current.contains("," + compoundButton.getText() + ",")) {

                                                            String part = "," + compoundButton.getText();
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains("," + compoundButton.getText())) {

                                                            String part = "," + compoundButton.getText();
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else if (current.contains(compoundButton.getText() + ",")) {

                                                            String part = compoundButton.getText() + ",";
                                                            String updated = current.replace(part, "");
                                                            checkbox_model.setData(updated);
                                                        } else {
                                                            String updated = current.replace(compoundButton.getText(), "");
                                                            checkbox_model.setData(updated);
                                                        }
                                                    }
                                                    store_list.set(index,checkbox_model);
                                                }
                                            }
                                        });
                                        checkbox_Layout.addView(CheckBox);
                                    }
                                    checkbox_model.setMandatory(mandatory_1);
                                    // The tag is set only after the checkboxes exist, but it comes
                                    // before any user tap, so the matching loop above always sees
                                    // it.
                                    checkbox_model.setTag(String.valueOf(j));
                                    checkbox_model.setColumn(fldCol);
                                    checkbox_model.setFldGrpId(FieldGroupId);
                                    checkbox_model.setGrpTableName(FGTableName);
                                    checkbox_model.setFldType(field_type);
                                    store_list.add(checkbox_model);
                                    checkbox_cardView.addView(checkbox_Layout);
                                    dynamic_data_layout.addView(checkbox_name);
                                    dynamic_data_layout.addView(checkbox_cardView);
                                } else if (field_type.equals("FSC") || field_type.equals("FC") || field_type.equals("FS")) {
                                    CardView cardView = new CardView(getContext());
                                    TextView textView = new TextView(getContext());

                                    LinearLayout linearLayout = new LinearLayout(getContext());
                                    linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                    linearLayout.setGravity(Gravity.CENTER);
                                    linearLayout.setWeightSum(2);

                                    ImageView fileEdit = new ImageView(getContext());
                                    ImageView fileTickimg = new ImageView(getContext());
                                    ImageView fileWrongimg = new ImageView(getContext());

                                    TextView fileName_txt = new TextView(getContext());
                                    LinearLayout.LayoutParams lp_card = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    int top = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

                                    int  marginRightLeft = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                    lp_card.setMargins(marginRightLeft, top, marginRightLeft, top);

                                    String finalField_type3 = field_type;
                                    // The file-name card takes a weight of 1.7 and each of the
                                    // three icons 0.1, out of a sum of 2.
                                    LinearLayout.LayoutParams params_File_edit = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 1.7);
                                    LinearLayout.LayoutParams params_tickImg = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, (float) 0.1);
                                    cardView.setRadius(5);
                                    cardView.setCardBackgroundColor(Color.WHITE);
                                    cardView.setMaxCardElevation(15);
                                    cardView.setCardElevation(10);
                                    cardView.setLayoutParams(params_File_edit);
                                    fileName_txt.setTextColor(Color.BLACK);
                                    fileName_txt.setTextSize(15);
                                    fileName_txt.setGravity(Gravity.START);
                                    fileName_txt.setLayoutParams(lp_card);
                                    cardView.addView(fileName_txt);

                                    linearLayout.addView(cardView);
                                    fileTickimg.setImageResource(R.drawable.img_tick);
                                    fileTickimg.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileTickimg);
                                    linearLayout.setLayoutParams(lp_card);

                                    // The tick and cross icons are added but start hidden, so they
                                    // keep their space in the row without showing.
                                    fileTickimg.setVisibility(View.INVISIBLE);

                                    fileWrongimg.setImageResource(R.drawable.img_wrong);
                                    fileWrongimg.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileWrongimg);
                                    linearLayout.setLayoutParams(lp_card);

                                    fileWrongimg.setVisibility(View.INVISIBLE);

                                    fileEdit.setImageResource(R.drawable.ic_upload_file);
                                    fileEdit.setLayoutParams(params_tickImg);
                                    linearLayout.addView(fileEdit);
                                    linearLayout.setLayoutParams(lp_card);

                                    textView.setTextColor(Color.BLACK);
                                    textView.setTextSize(15);
                                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                    textView.setPadding((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics())), 0, 0, 0);

                                    String fileName_Mandate = fieldName + "<font color='red'>" + " *" + "</font>";
                                    if (mandatory_1 == 1)
                                        textView.setText(Html.fromHtml(fileName_Mandate), TextView.BufferType.SPANNABLE);
                                    else
                                        textView.setText(fieldName);

                                    // request code and view-map key: field index followed by group index
                                    String key = String.valueOf(j) + String.valueOf(i);
                                    fileEdit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The upload icon works only with a network
                                            // connection. FC captures, FS picks an image, and FSC
                                            // goes through checkPermission.
                                            if (Constant.isNetworkAvailable(getContext())) {
                                                if (finalField_type3.equals("FC")) {
                                                    captureFile(Integer.parseInt(key));
                                                } else if (finalField_type3.equals("FS")) {
                                                    imageChooser(Integer.parseInt(key));
                                                } else {
                                                    checkPermission(999999, Integer.parseInt(key));
                                                }
                                            } else {
                                                Toast.makeText(getContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    });
                                    // The four maps share the same key, so a result for that key
                                    // can find the icon, the name text and both status icons of
                                    // this row.
                                    imageViewMap.put(Integer.parseInt(key), fileEdit);
                                    textViewMap.put(Integer.parseInt(key), fileName_txt);
                                    tickImgViewMap.put(Integer.parseInt(key), fileTickimg);
                                    wrongImgViewMap.put(Integer.parseInt(key), fileWrongimg);

                                    dynamicDataModel file_model = new dynamicDataModel();
                                    file_model.setColumn(fldCol);
                                    file_model.setMandatory(mandatory_1);
                                    file_model.setFldGrpId(FieldGroupId);
                                    file_model.setFldType(field_type);
                                    file_model.setGrpTableName(FGTableName);
                                    file_model.setImgKey(key);
                                    store_list.add(file_model);
                                    // For a stored file the name is shown, DownloadPhoto is given
                                    // the row's views, and the model keeps the stored value until
                                    // a new file replaces it.
                                    if (!dataValue.equals("")) {
                                        fileName_txt.setText(dataValue);
                                        DownloadPhoto(fileEdit, dataValue, fileName_txt, fileTickimg, fileWrongimg);
                                        file_model.setData(dataValue);
                                    }
                                    dynamic_data_layout.addView(textView);
                                    dynamic_data_layout.addView(linearLayout);
                                }
                            }
                        }
                    }
                    // The container is made visible once per group, even when that group produced
                    // no rows.
                    dynamic_data_layout.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            // A JSONException anywhere stops the build, and the rows added before it stay on
            // screen.
            e.printStackTrace();
        }

    }

    /**
     * Array-backed spinner adapter that shows each SelectionModel's name in black, both in the
     * closed spinner and in the drop-down.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId,
                           SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        @Override
        public int getCount(){
            return values.length;
        }

        @Override
        public SelectionModel getItem(int position){
            return values[position];
        }

        /**
         * The item id is the position, so callers may treat getItemId(k) as index k.
         */
        @Override
        public long getItemId(int position){
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The base view is a TextView from the simple spinner layouts. Its text is replaced
            // with the model's name, not its toString.
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());
            return label;
        }
        @Override
        public View getDropDownView(int position, View convertView,ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());
            return label;
        }
    }

}
