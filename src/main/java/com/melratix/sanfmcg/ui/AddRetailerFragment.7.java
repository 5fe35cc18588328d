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
 * This fragment builds a retailer form from server field definitions and keeps the entered values
 * in store_list.
 */
public class AddRetailerFragment extends Fragment implements OnMapReadyCallback {
    DatePickerDialog dialog;
    ArrayList<dynamicDataModel> store_list;
    LinearLayout dynamic_data_layout;
    private Map<Integer, ImageView> imageViewMap;
    private Map<Integer, TextView> textViewMap;
    private Map<Integer, ImageView> tickImgViewMap;
    private Map<Integer, ImageView> wrongImgViewMap;
    ArrayList<dynamicDataModel> group_list;
    /**
     * These are boxed Booleans, so they stay null until a range field or a handler sets them.
     */
    Boolean isDateShow,isDateclicked,isFromDateEmpty,isToDateEmpty,isTimeShow,isTimeclicked,isFromTimeEmpty,isToTimeEmpty;


    /**
     * This adapter serves a fixed array. The count, the items and the position-based ids all come
     * straight from values.
     */
    public class SpinAdapter extends ArrayAdapter<SelectionModel> {
        private Context context;
        private SelectionModel[] values;

        public SpinAdapter(Context context, int textViewResourceId, SelectionModel[] values) {
            super(context, textViewResourceId, values);
            this.context = context;
            this.values = values;
        }

        public int getCount() {
            return values.length;
        }

        public SelectionModel getItem(int position) {
            return values[position];
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * The label text is set from getName explicitly, so the row does not depend on how
         * SelectionModel turns itself into a string.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView label = (TextView) super.getDropDownView(position, convertView, parent);
            label.setTextColor(Color.BLACK);
            label.setText(values[position].getName());

            return label;
        }
    }

    /**
     * This builds the form from the group and field definitions. For each field it adds views to
     * dynamic_data_layout and one model to store_list, and each model's data is filled in later by
     * its view's listener. store_list order follows groups, then fields.
     */
    public void loadData(JSONArray fgrouplist, JSONArray fieldlist)
    {
        try {
            for (int i = 0; fgrouplist.length() > i; i++) {
                JSONObject grpObject = fgrouplist.getJSONObject(i);
                int fGrpId = grpObject.getInt("FieldGroupId");
                String grpName = grpObject.getString("FGroupName");
                String grpTableName = grpObject.getString("FGTableName");
                LinearLayout.LayoutParams dynamicView_layout_params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // These convert dp to pixels for the screen density. At density 2.0, 10dp becomes
                // 20px.
                int dp10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
                int dp15 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                dynamicView_layout_params.setMargins(dp15, dp10, dp15, dp10);

                TextView group_tittle = new TextView(requireContext());
                group_tittle.setTextColor(Color.BLACK);
                group_tittle.setTextSize(18);
                group_tittle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                int dp18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                group_tittle.setPadding(dp18, 0, 0, 0);
                group_tittle.setText(grpName);
                dynamic_data_layout.addView(group_tittle);
                // The group title stays hidden unless at least one field belongs to the group.
                // Line 144 reveals it.
                group_tittle.setVisibility(View.GONE);

                dynamicDataModel store_field_object = new dynamicDataModel();
                store_field_object.setFldGrpId(fGrpId);
                store_field_object.setFldGrpName(grpName);
                store_field_object.setGrpTableName(grpTableName);

                group_list.add(store_field_object);

                if (fieldlist.length() > 0) {
                    for (int j = 0; fieldlist.length() > j; j++) {
                        JSONObject fieldObject = fieldlist.getJSONObject(j);
                        int grpId = 0;
                        // FieldGroupId may arrive as JSON null, which getString returns as the
                        // text "null". The group id then stays 0 and matches only a group whose id
                        // is 0.
                        if (fieldObject.getString("FieldGroupId") != null && !fieldObject.getString("FieldGroupId").equalsIgnoreCase("null")) {
                            grpId = fieldObject.getInt("FieldGroupId");
                        }
                        // The whole field list is scanned once for each group, so fields appear
                        // under their group in field-list order.
                        if (fGrpId == grpId) {
                            group_tittle.setVisibility(View.VISIBLE);

                            String fieldName = fieldObject.getString("Field_Name");
                            String fieldType = fieldObject.getString("Fld_Type");
                            fieldObject.getString("ModuleId");
                            String fieldSymbol = fieldObject.getString("Fld_Symbol");
                            String fieldCol = fieldObject.getString("Field_Col");
                            String fieldSrcName = fieldObject.getString("Fld_Src_Name");
                            String fieldSrcField = fieldObject.getString("Fld_Src_Field");
                            int fieldLength = fieldObject.getInt("Fld_Length");
                            int isMandatory = fieldObject.getInt("Mandate");
                            fieldObject.getInt("flag");
                            String fTableName = fieldObject.getString("FGTableName");

                            // Any type containing "TA" goes through this text branch, so types
                            // that merely contain those letters land here too.
                            if (fieldType.contains("TA") || fieldType.equals("N") || fieldType.equals("NP") || fieldType.equals("TAS") || fieldType.equals("TAM")) {

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());

                                final EditText editText = new EditText(requireContext());

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);

                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_2, 0, 0, 0);
                                // A mandatory field gets a red asterisk through HTML. Optional
                                // fields show the plain name.
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                if (fieldType.equals("N") || fieldType.equals("NP")) {
                                    editText.setSingleLine(true);
                                    // LengthFilter caps the number of characters at Fld_Length
                                    // from the field definition.
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                } else if (fieldType.equals("TAS")) {
                                    editText.setSingleLine(true);
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else {
                                    editText.setSingleLine(false);
                                    editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});
                                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                                }

                                editText.setTextSize(14);
                                editText.setTextColor(Color.BLACK);
                                int dp20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                editText.setPadding(dp20, dp15_2, dp20, dp15_2);
                                editText.setBackgroundColor(Color.TRANSPARENT);
                                editText.setHint("Enter the Data");

                                dynamicDataModel model = new dynamicDataModel();
                                model.setColumn(fieldCol);
                                model.setFldGrpId(grpId);
                                model.setFldType(fieldType);
                                model.setMandatory(isMandatory);
                                model.setGrpTableName(fTableName);
                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {

                                        model.setData(editable.toString());
                                    }
                                });

                                dynamic_cardView.addView(editText);
                                store_list.add(model);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("L")) {

                                TextView label = new TextView(requireContext());

                                label.setTextColor(Color.BLACK);
                                label.setTextSize(15);
                                label.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                label.setPadding(dp18_3, 0, 0, 0);
                                String label_lable_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    label.setText(Html.fromHtml(label_lable_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    label.setText(fieldName);
                                }

                                dynamicDataModel label_model = new dynamicDataModel();
                                label_model.setColumn(fieldCol);
                                label_model.setMandatory(isMandatory);
                                label_model.setFldGrpId(grpId);
                                label_model.setFldType(fieldType);
                                label_model.setGrpTableName(fTableName);
                                // A label field stores its own visible text as its data, including
                                // the red " *" when the field is mandatory.
                                label_model.setData(label.getText().toString());

                                store_list.add(label_model);
                                dynamic_data_layout.addView(label);
                            }else if (fieldType.equals("CO") || fieldType.equals("CM") || fieldType.equals("SMO") || fieldType.equals("SMM")) {
                                String data_types = fieldType;

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                LinearLayout ln = new LinearLayout(requireContext());

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                ln.setLayoutParams(dynamicView_layout_params);
                                ln.setOrientation(LinearLayout.VERTICAL);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_4, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                dynamicDataModel dynamicData=new dynamicDataModel();
                                List<SelectionModel> model_list=new ArrayList<>();
                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                    model_list = getListWithCode(fieldSrcName, fieldSrcField);
                                }else{
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list = new ArrayList<>(Arrays.asList(array));
                                    for(int n=0;list.size()>n;n++)
                                    {
                                        SelectionModel country = new SelectionModel();
                                        country.setName(list.get(n));
                                        // This is string concatenation, not addition. Option 0
                                        // gets id "01", option 1 gets "11", and option 2 gets
                                        // "21". The radio branch uses n + 1 instead.
                                        country.setId(n+"1");
                                        model_list.add(country);
                                    }
                                }
                                // A fixed reference for the listener, since model_list is
                                // reassigned above and so cannot be captured directly.
                                final List<SelectionModel> checkbox_list = model_list;
                                for(int ck=0;checkbox_list.size()>ck;ck++)
                                {
                                    CheckBox checkBox = new CheckBox(requireContext());
                                    checkBox.setText(checkbox_list.get(ck).getName());
                                    checkBox.setId(ck);
                                    // The tag is the field index j as text. It matches the tag set
                                    // on dynamicData at line 376, and the checked branch uses it
                                    // to find this field's entry in store_list.
                                    checkBox.setTag(j+"");
                                    checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton b, boolean t) {
                                            int id1 = b.getId();
                                            if (t) {
                                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                                    // The selection is stored as a comma-joined list.
                                                    // The first checked box sets the value alone, and
                                                    // later ones append ",value". CM/SMM store the
                                                    // option ids, while CO/SMO store the visible labels.
                                                    if (dynamicData.getData()!= null && !dynamicData.getData().equals("")) {
                                                        dynamicData.setData(dynamicData.getData()+","+checkbox_list.get(id1).getId());
                                                    }else{
                                                        dynamicData.setData(checkbox_list.get(id1).getId());
                                                    }
                                                }else{
                                                    if (dynamicData.getData()!= null && !dynamicData.getData().equals("")) {
                                                        dynamicData.setData(dynamicData.getData()+","+b.getText().toString());
                                                    }else{
                                                        dynamicData.setData(b.getText().toString());
                                                    }
                                                }
                                                // Only entries with a non-null tag are compared. Of
                                                // the shown models, only the checkbox entries set a
                                                // tag, so text, radio and other entries are never
                                                // replaced here.
                                                for (int i = 0; i < store_list.size(); i++) {
                                                    if (store_list.get(i).getTag() != null && b.getTag().toString().equals(store_list.get(i).getTag())) {
                                                        store_list.set(i, dynamicData);
                                                    }
                                                }
                                            } else {
                                                // This looks up the very model instance added at
                                                // line 382, so the unchecked value is removed from
                                                // this field's own list.
                                                int index = store_list.indexOf(dynamicData);
                                                String temp_data = store_list.get(index).getData().toString();
                                                if(data_types.equals("CM") || data_types.equals("SMM")) {
                                                    String clk_id = checkbox_list.get(id1).getId();
                                                    // Removal checks the patterns from most to least
                                                    // specific. For example, "a,b,c" minus b matches
                                                    // ",b," and drops ",b" to give "a,c". "a,b" minus b
                                                    // matches ",b" and gives "a". "a,b" minus a matches
                                                    // "a," and gives "b". "a" minus a gives "".
                                                    if (temp_data.contains("," +clk_id + ",")) {
                                                        temp_data = temp_data.replace("," +clk_id, "");
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains("," + clk_id)) {
                                                        temp_data = temp_data.replace("," + clk_id, "");

                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains(clk_id + ",")) {
                                                        temp_data = temp_data.replace(clk_id + ",", "");

                                                        dynamicData.setData(temp_data);
                                                    } else {
                                                        temp_data = temp_data.replace(clk_id, "");

                                                        dynamicData.setData(temp_data);
                                                    }
                                                }else{
                                                    // This is the same removal order as above, applied
                                                    // to the checkbox label text instead of the option
                                                    // id.
                                                    if (temp_data.contains("," + b.getText() + ",")) {
                                                        temp_data = temp_data.replace("," + b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains("," + b.getText())) {
                                                        temp_data = temp_data.replace("," + b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    } else if (temp_data.contains(b.getText() + ",")) {
                                                        temp_data = temp_data.replace(b.getText() + ",", "");
                                                        dynamicData.setData(temp_data);
                                                    } else {
                                                        temp_data = temp_data.replace(b.getText(), "");
                                                        dynamicData.setData(temp_data);
                                                    }
                                                }
                                                store_list.set(index, dynamicData);
                                            }
                                        }
                                    });
                                    ln.addView(checkBox);
                                }

                                dynamicData.setMandatory(isMandatory);
                                // The tag must stay equal to the checkbox tags at line 308, or
                                // checked updates will not find this entry.
                                dynamicData.setTag(String.valueOf(j));
                                dynamicData.setColumn(fieldCol);
                                dynamicData.setFldGrpId(grpId);
                                dynamicData.setGrpTableName(fTableName);
                                dynamicData.setFldType(data_types);

                                store_list.add(dynamicData);
                                dynamic_cardView.addView(ln);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            }else if (fieldType.equals("RO") || fieldType.equals("RM")) {
                                String data_type = fieldType;
                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                RadioGroup radioGroup = new RadioGroup(requireContext());
                                final dynamicDataModel model = new dynamicDataModel();

                                radioGroup.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_5, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                radioGroup.setOrientation(RadioGroup.VERTICAL);
                                List<SelectionModel> model_list = new ArrayList<>();
                                if(data_type.equals("RM")) {
                                    model_list = getListWithCode(fieldSrcName, fieldSrcField);
                                }else{
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list_1 = new ArrayList<>(Arrays.asList(array));
                                    for(int n=0;list_1.size()>n;n++)
                                    {
                                        SelectionModel country = new SelectionModel();
                                        country.setName(list_1.get(n));
                                        country.setId("" +(n + 1));
                                        model_list.add(country);
                                    }
                                }
                                RadioButton[] rb = new RadioButton[model_list.size()];
                                for (int s = 0; s < model_list.size(); s++) {
                                    rb[s]  = new RadioButton(requireContext());
                                    if (data_type.equalsIgnoreCase("RM")) {
                                        // The id is appended after a hyphen so the listener can
                                        // recover it from the button text alone.
                                        rb[s].setText(model_list.get(s).getName() + "-" + model_list.get(s).getId());
                                    } else {
                                        rb[s].setText(model_list.get(s).getName());
                                    }
                                    radioGroup.addView(rb[s]);
                                }
                                // The listener reads the checked button by id. Any failure in
                                // lookup or splitting is only logged, and the stored value stays
                                // as it was.
                                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                                        try {
                                            RadioButton check_RadioButton = (RadioButton) group.findViewById(checkedId);
                                            if (data_type.equals("RM")) {
                                                // RM buttons show "name-id", built at line 431. Only
                                                // the element after the first hyphen is stored as
                                                // the value.
                                                String[] retailerCode_name = check_RadioButton.getText().toString().split("-");
                                                String checked_retailerCodeName = retailerCode_name[1];
                                                model.setData(checked_retailerCodeName);
                                            } else {
                                                model.setData(check_RadioButton.getText().toString());
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                                model.setColumn(fieldCol);
                                model.setMandatory(isMandatory);
                                model.setFldGrpId(grpId);
                                model.setFldType(data_type);
                                model.setGrpTableName(fTableName);
                                store_list.add(model);

                                dynamic_cardView.addView(radioGroup);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("SSO") || fieldType.equals("SSM")) {

                                String data_type3 = fieldType;

                                CardView dynamic_cardView = new CardView(requireContext());
                                TextView title = new TextView(requireContext());
                                final Spinner spinnerView = new Spinner(requireContext());

                                final dynamicDataModel model = new dynamicDataModel();

                                dynamic_cardView.setLayoutParams(dynamicView_layout_params);
                                dynamic_cardView.setRadius(5);
                                dynamic_cardView.setCardBackgroundColor(Color.WHITE);
                                dynamic_cardView.setMaxCardElevation(15);
                                dynamic_cardView.setCardElevation(10);

                                title.setTextColor(Color.BLACK);
                                title.setTextSize(15);
                                title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_6 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                title.setPadding(dp18_6, 0, 0, 0);
                                String title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    title.setText(Html.fromHtml(title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    title.setText(fieldName);
                                }

                                List<SelectionModel> list = new ArrayList<>();
                                SelectionModel[] model_list_s;
                                if (data_type3.equals("SSM")) {
                                    // This placeholder goes into a local list. The adapter is
                                    // built from model_list_s, which getListWithModel returns.
                                    SelectionModel sm = new SelectionModel("Select Data" + "," + "", "1", 0);
                                    list.add(sm);
                                    getListWithCode(fieldSrcName, fieldSrcField);
                                    model_list_s = getListWithModel(fieldSrcName, fieldSrcField);
                                } else {
                                    String[] array = fieldSrcField.split(",");
                                    List<String> list_1 = new ArrayList<>(Arrays.asList(array));
                                    // There is one extra slot because index 0 holds the "Select
                                    // Data" entry with id "0". Real options get ids "1" through
                                    // the option count.
                                    model_list_s = new SelectionModel[list_1.size() + 1];
                                    SelectionModel spin_model = new SelectionModel();
                                    spin_model.setName("Select Data");
                                    spin_model.setId("" +0);
                                    model_list_s[0] = spin_model;
                                    for(int spin=0;list_1.size()>spin;spin++)
                                    {
                                        SelectionModel model_ = new SelectionModel();
                                        model_.setName(list_1.get(spin).toString());
                                        model_.setId("" +(spin + 1));
                                        model_list_s[spin + 1] = model_;
                                    }
                                }

                                final SpinAdapter spinnerArrayAdapter = new SpinAdapter(getActivity(), android.R.layout.simple_spinner_item, model_list_s);
                                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinnerView.setAdapter(spinnerArrayAdapter);

                                int dp20_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                spinnerView.setPadding(dp20_1, dp15_3, dp20_1, dp15_3);

                                model.setMandatory(isMandatory);
                                model.setColumn(fieldCol);
                                model.setFldGrpId(grpId);
                                model.setGrpTableName(fTableName);
                                model.setFldType(data_type3);
                                spinnerView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                                        // Position 0 is the "Select Data" entry. Choosing it
                                        // leaves the previously stored value unchanged rather than
                                        // clearing it.
                                        if (spinnerView.getSelectedItemPosition() > 0) {
                                            SelectionModel selection_model = (SelectionModel) spinnerArrayAdapter.getItem(i);
                                            // SSM stores the option id, while SSO stores the
                                            // option name.
                                            if (data_type3.equals("SSM")) {
                                                model.setData(selection_model.getId());
                                            } else {
                                                model.setData(selection_model.getName());
                                            }
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> adapterView) {

                                    }
                                });

                                store_list.add(model);
                                dynamic_cardView.addView(spinnerView);
                                dynamic_data_layout.addView(title);
                                dynamic_data_layout.addView(dynamic_cardView);
                            } else if (fieldType.equals("NC")) {

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());
                                TextView currency_Symbol = new TextView(requireContext());
                                LinearLayout symbolLayout = new LinearLayout(requireContext());
                                final EditText editText = new EditText(requireContext());

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(2);
                                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                                        0,
                                        LinearLayout.LayoutParams.MATCH_PARENT, 0.3f);
                                LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                                        0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);

                                symbolLayout.setLayoutParams(linearLayoutParams);
                                symbolLayout.setGravity(Gravity.CENTER);
                                symbolLayout.setBackgroundColor(Color.GRAY);

                                dynamicDataModel model = new dynamicDataModel();
                                model.setColumn(fieldCol);
                                model.setMandatory(isMandatory);
                                model.setFldGrpId(grpId);
                                model.setFldType(fieldType);
                                model.setGrpTableName(fTableName);
                                editText.setLayoutParams(editTextParams);

                                editText.setTextSize(14);
                                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                editText.setHint("Enter the amount");
                                // The length cap applies to the typed digits only, not to the
                                // symbol added in front.
                                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(fieldLength)});

                                editText.setBackgroundColor(Color.TRANSPARENT);
                                int dp5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp20_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
                                editText.setPadding(dp5, dp15_4, dp20_2, dp15_4);

                                editText.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable editable) {
                                        // The stored amount is the currency symbol followed by the
                                        // typed text. For example, symbol "$" and input "120" give
                                        // "$120". Empty input stores only the symbol.
                                        model.setData(currency_Symbol.getText().toString() + editable);
                                    }
                                });

                                currency_Symbol.setText(fieldSymbol);
                                currency_Symbol.setTextColor(Color.WHITE);
                                currency_Symbol.setTextSize(16);
                                currency_Symbol.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_7 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_7, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }

                                symbolLayout.addView(currency_Symbol);
                                fieldLayout.addView(symbolLayout);
                                fieldLayout.addView(editText);
                                store_list.add(model);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);
                            } else if(fieldType.equals("D")){

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());



                                TextView datepickerView = new TextView(requireContext());

                                final dynamicDataModel date_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);
                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams datelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);


                                datepickerView.setLayoutParams(datelinearlayout_params);

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }

                                datepickerView.setHint("Select The Date");
                                datepickerView.setGravity(Gravity.START);
                                datepickerView.setTextSize(14);
                                datepickerView.setTextColor(Color.BLACK);
                                int dp18_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                datepickerView.setPadding(dp18_1, dp15_1, dp0, dp15_1);
                                datepickerView.setBackgroundColor(Color.TRANSPARENT);

                                datepickerView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        // The text is parsed back in the dd/MM/yyyy form written
                                        // at line 718, so reopening the picker starts at the
                                        // chosen date. The month is reduced by one because
                                        // DatePickerDialog uses months 0 to 11.
                                        if (!datepickerView.getText().toString().equals("")) {
                                            String[] date = datepickerView.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }

                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {
                                                        String years = String.valueOf(i);
                                                        // Day and month are zero-padded to two digits. Day 5
                                                        // with month index 2 becomes "05/03".
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        datepickerView.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        date_model.setData(datepickerView.getText().toString());
                                                    }
                                                }, year, month, day);
                                        dialog.getDatePicker().getMaxDate();
                                        dialog.show();
                                    }
                                });

                                date_model.setMandatory(isMandatory);
                                date_model.setColumn(fieldCol);
                                date_model.setFldGrpId(grpId);
                                date_model.setFldType(fieldType);
                                date_model.setGrpTableName(fTableName);
                                store_list.add(date_model);
                                fieldLayout.addView(datepickerView);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            }else if(fieldType.equals("DR")) {

                                // The range flags are only set here and in the date handlers.
                                // Nothing shown reads them.
                                isDateShow=true;

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView From_Date=new TextView(requireContext());
                                TextView To_Date=new TextView(requireContext());


                                TextView to=new TextView(requireContext());

                                final dynamicDataModel date_range_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);


                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(3);

                                LinearLayout.LayoutParams datelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                From_Date.setLayoutParams(datelinearlayout_params);
                                to.setLayoutParams(datelinearlayout_params);
                                To_Date.setLayoutParams(datelinearlayout_params);


                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                From_Date.setHint("Select From Date");
                                From_Date.setGravity(Gravity.CENTER);
                                From_Date.setTextSize(14);
                                From_Date.setTextColor(Color.BLACK);
                                int dp0_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                From_Date.setPadding(dp0_3, dp15_3, dp0_4, dp15_4);
                                From_Date.setBackgroundColor(Color.TRANSPARENT);

                                From_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        if (!From_Date.getText().toString().equals("")) {
                                            String[] date = From_Date.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }


                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener(){

                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {

                                                        String years = String.valueOf(i);
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        isDateclicked=true;
                                                        isFromDateEmpty=false;
                                                        From_Date.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        // The range is stored as from + "to" + to, with no
                                                        // spaces. If only the From date is picked, the value
                                                        // ends in "to" followed by nothing.
                                                        date_range_model.setData(From_Date.getText().toString()+"to"+To_Date.getText().toString());

                                                    }


                                                }, year, month, day);



                                        dialog.getDatePicker().getMaxDate();

                                        dialog.show();

                                    }});
                                To_Date.setHint("Select To Date");
                                To_Date.setGravity(Gravity.CENTER);
                                To_Date.setTextSize(14);
                                To_Date.setTextColor(Color.BLACK);
                                int dp0_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                To_Date.setPadding(dp0_1, dp15_1, dp0_2, dp15_2);
                                To_Date.setBackgroundColor(Color.TRANSPARENT);

                                To_Date.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int day, month, year;
                                        if (!To_Date.getText().toString().equals("")) {
                                            String[] date = To_Date.getText().toString().split("/");
                                            day = Integer.parseInt(date[0]);
                                            month = Integer.parseInt(date[1]) - 1;
                                            year = Integer.parseInt(date[2]);
                                        } else {
                                            day = cal.get(Calendar.DAY_OF_MONTH);
                                            month = cal.get(Calendar.MONTH);
                                            year = cal.get(Calendar.YEAR);
                                        }


                                        dialog = new DatePickerDialog(requireActivity(),
                                                new DatePickerDialog.OnDateSetListener() {
                                                    @Override
                                                    public void onDateSet(DatePicker datePicker, int i, int i1,
                                                                          int i2) {

                                                        String years = String.valueOf(i);
                                                        String monthOfYear = (i1+1) < 10 ? "0" + (i1 + 1) : String.valueOf(i1+1);
                                                        String dayOfMonth = (i2) < 10 ? "0" + i2 : String.valueOf(i2);

                                                        isDateclicked=true;
                                                        isToDateEmpty=false;

                                                        To_Date.setText(dayOfMonth + "/" + monthOfYear + "/" + years);
                                                        // This is the same combined format as the From
                                                        // handler, so whichever side is set last still
                                                        // writes both parts.
                                                        date_range_model.setData(From_Date.getText().toString()+"to"+To_Date.getText().toString());

                                                    }
                                                }, year, month, day);

                                        dialog.getDatePicker().getMaxDate();

                                        dialog.show();

                                    }});
                                to.setText("to");
                                to.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                to.setGravity(Gravity.CENTER);
                                to.setTextSize(14);
                                to.setTextColor(Color.BLACK);

                                date_range_model.setMandatory(isMandatory);
                                date_range_model.setColumn(fieldCol);
                                date_range_model.setFldGrpId(grpId);
                                date_range_model.setFldType(fieldType);
                                date_range_model.setGrpTableName(fTableName);
                                store_list.add(date_range_model);
                                fieldLayout.addView(From_Date);
                                fieldLayout.addView(to);
                                fieldLayout.addView(To_Date);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            } else if (fieldType.equals("TR")) {

                                isTimeShow=true;

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView From_Time =new TextView(requireContext());
                                TextView To_Time =new TextView(requireContext());


                                TextView to =new TextView(requireContext());

                                final dynamicDataModel time_range_model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);
                                fieldLayout.setWeightSum(3);

                                LinearLayout.LayoutParams timelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                From_Time.setLayoutParams(timelinearlayout_params);
                                to.setLayoutParams(timelinearlayout_params);
                                To_Time.setLayoutParams(timelinearlayout_params);


                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                From_Time.setHint("Select From Time");
                                From_Time.setGravity(Gravity.CENTER);
                                From_Time.setTextSize(14);
                                From_Time.setTextColor(Color.BLACK);
                                int dp0_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                From_Time.setPadding(dp0_3, dp15_3, dp0_4, dp15_4);
                                From_Time.setBackgroundColor(Color.TRANSPARENT);

                                From_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        if (!From_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                // This parses the "hh:mm aa" text written by the
                                                // picker below. If parsing fails, the picker opens
                                                // at 00:00.
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(From_Time.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        // The false argument makes the dialog use a 12-hour clock,
                                        // which matches the "hh:mm aa" text. Time(i, i1, 0) is
                                        // used only to give SimpleDateFormat a value to format.
                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            From_Time.setText(sdf.format(time));

                                            isTimeclicked=true;
                                            isFromTimeEmpty=false;

                                            // The time range uses the same from + "to" + to layout
                                            // as the date range.
                                            time_range_model.setData(From_Time.getText().toString()+"to"+To_Time.getText().toString());

                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});
                                To_Time.setHint("Select To Time");
                                To_Time.setGravity(Gravity.CENTER);
                                To_Time.setTextSize(14);
                                To_Time.setTextColor(Color.BLACK);
                                int dp0_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                int dp15_2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                To_Time.setPadding(dp0_1, dp15_1, dp0_2, dp15_2);
                                To_Time.setBackgroundColor(Color.TRANSPARENT);

                                To_Time.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        if (!To_Time.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(To_Time.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            To_Time.setText(sdf.format(time));

                                            isTimeclicked=true;
                                            isToTimeEmpty=false;

                                            time_range_model.setData(From_Time.getText().toString()+"to"+To_Time.getText().toString());


                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});
                                to.setText("to");
                                to.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                to.setGravity(Gravity.CENTER);
                                to.setTextSize(14);
                                to.setTextColor(Color.BLACK);

                                time_range_model.setColumn(fieldCol);
                                time_range_model.setMandatory(isMandatory);
                                time_range_model.setFldGrpId(grpId);
                                time_range_model.setFldType(fieldType);
                                time_range_model.setGrpTableName(fTableName);
                                store_list.add(time_range_model);
                                fieldLayout.addView(From_Time);
                                fieldLayout.addView(to);
                                fieldLayout.addView(To_Time);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            } else if (fieldType.equals("T")) {

                                TextView notification_Name = new TextView(requireContext());
                                CardView datecardview = new CardView(requireContext());
                                LinearLayout fieldLayout = new LinearLayout(requireContext());

                                TextView timeView =new TextView(requireContext());

                                final dynamicDataModel time_Model = new dynamicDataModel();

                                datecardview.setLayoutParams(dynamicView_layout_params);
                                datecardview.setRadius(5);

                                datecardview.setCardBackgroundColor(Color.WHITE);
                                datecardview.setMaxCardElevation(15);
                                datecardview.setCardElevation(10);

                                fieldLayout.setOrientation(LinearLayout.HORIZONTAL);
                                fieldLayout.setGravity(Gravity.CENTER);

                                LinearLayout.LayoutParams timelinearlayout_params = new LinearLayout.LayoutParams(
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        LinearLayout.LayoutParams.WRAP_CONTENT,
                                        1f);

                                timeView.setLayoutParams(timelinearlayout_params);

                                notification_Name.setTextColor(Color.BLACK);
                                notification_Name.setTextSize(15);
                                notification_Name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                int dp18_3 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                notification_Name.setPadding(dp18_3, 0, 0, 0);
                                String notification_title_name = fieldName + "<font color='red'> *</font>";
                                if (isMandatory == 1) {
                                    notification_Name.setText(Html.fromHtml(notification_title_name), TextView.BufferType.SPANNABLE);
                                } else {
                                    notification_Name.setText(fieldName);
                                }


                                timeView.setHint("Select Time");
                                timeView.setGravity(Gravity.START);
                                timeView.setTextSize(14);
                                timeView.setTextColor(Color.BLACK);
                                int dp18_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
                                int dp15_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                int dp0 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics());
                                timeView.setPadding(dp18_1, dp15_1, dp0, dp15_1);
                                timeView.setBackgroundColor(Color.TRANSPARENT);

                                timeView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        Calendar cal = Calendar.getInstance();
                                        int hour, min;
                                        if (!timeView.getText().toString().equals("")) {
                                            hour = 0;
                                            min = 0;
                                            try {
                                                SimpleDateFormat sf = new SimpleDateFormat("hh:mm aa");
                                                Date dt = sf.parse(timeView.getText().toString());
                                                hour = dt.getHours();
                                                min = dt.getMinutes();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                        } else {
                                            hour = cal.get(Calendar.HOUR_OF_DAY);
                                            min = cal.get(Calendar.MINUTE);

                                        }



                                        TimePickerDialog datePickerDialog = new TimePickerDialog(requireContext(), (timePicker, i, i1) -> {
                                            Time time = new Time(i, i1, 0);
                                            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.getDefault());
                                            timeView.setText(sdf.format(time));

                                            time_Model.setData(timeView.getText().toString());


                                        }, hour, min, false);


                                        datePickerDialog.show();

                                    }});

                                time_Model.setColumn(fieldCol);
                                time_Model.setMandatory(isMandatory);
                                time_Model.setFldGrpId(grpId);
                                time_Model.setFldType(fieldType);
                                time_Model.setGrpTableName(fTableName);
                                store_list.add(time_Model);
                                fieldLayout.addView(timeView);
                                datecardview.addView(fieldLayout);
                                dynamic_data_layout.addView(notification_Name);
                                dynamic_data_layout.addView(datecardview);

                            }
                             else if (fieldType.equals("FSC") ||  fieldType.equals("FC")||fieldType.equals("FS"))
                             {
                                 String data_type = fieldType;
                                 CardView cardView = new CardView(getContext());
                                 TextView valuesTextView = new TextView(getContext());
                                 LinearLayout ln_layout = new LinearLayout(getContext());
                                 ln_layout.setOrientation(LinearLayout.HORIZONTAL);
                                 ln_layout.setGravity(Gravity.CENTER);
                                 ln_layout.setWeightSum(2);
                                 ImageView fileIcon = new ImageView(getContext());
                                 TextView nameTextView = new TextView(getContext());
                                 ImageView tickImgView = new ImageView(getContext());
                                 ImageView wrongImgView = new ImageView(getContext());

                                 LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                         LinearLayout.LayoutParams.MATCH_PARENT,
                                         LinearLayout.LayoutParams.WRAP_CONTENT);
                                 int dp15_5 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
                                 layoutParams.setMargins(dp15_5, dp15_5, dp15_5, dp15_5);
                                 LinearLayout.LayoutParams nameLayoutParams = new LinearLayout.LayoutParams(
                                         0,
                                         LinearLayout.LayoutParams.WRAP_CONTENT, 1.7f);

                                 LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(
                                         0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.1f);


                                 cardView.setRadius(5);
                                 cardView.setCardBackgroundColor(Color.WHITE);
                                 cardView.setMaxCardElevation(15);
                                 cardView.setCardElevation(10);
                                 cardView.setLayoutParams(nameLayoutParams);

                                 nameTextView.setTextColor(Color.BLACK);
                                 nameTextView.setTextSize(15);
                                 nameTextView.setGravity(Gravity.START);
                                 nameTextView.setLayoutParams(layoutParams);

                                 cardView.addView(nameTextView);
                                 ln_layout.addView(cardView);

                                 tickImgView.setImageResource(R.drawable.img_tick);
                                 tickImgView.setLayoutParams(iconParams);
                                 ln_layout.addView(tickImgView);
                                 ln_layout.setLayoutParams(layoutParams);
                                 // INVISIBLE rather than GONE keeps the mark's space, so the row
                                 // layout does not shift when a result mark is shown.
                                 tickImgView.setVisibility(View.INVISIBLE);


                                 wrongImgView.setImageResource(R.drawable.img_wrong);
                                 wrongImgView.setLayoutParams(iconParams);
                                 ln_layout.addView(wrongImgView);
                                 ln_layout.setLayoutParams(layoutParams);
                                 wrongImgView.setVisibility(View.INVISIBLE);

                                 fileIcon.setImageResource(R.drawable.ic_upload_file);
                                 fileIcon.setLayoutParams(iconParams);
                                 ln_layout.addView(fileIcon);
                                 ln_layout.setLayoutParams(layoutParams);

                                 valuesTextView.setTextColor(Color.BLACK);
                                 valuesTextView.setTextSize(15);
                                 valuesTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                                 valuesTextView.setPadding(dp18, 0, 0, 0);
                                 String title = fieldName + "<font color='red'> *</font>";
                                 if (isMandatory == 1) {
                                     valuesTextView.setText(Html.fromHtml(title), TextView.BufferType.SPANNABLE);
                                 } else {
                                     valuesTextView.setText(fieldName);
                                 }
                                 // Field index followed by group index identifies this upload slot
                                 final String key = String.valueOf(j) + String.valueOf(i);
                                 fileIcon.setOnClickListener(new View.OnClickListener() {
                                     @Override
                                     public void onClick(View view) {
                                         // File actions need network access. Without it, only a
                                         // toast is shown and nothing is picked.
                                         if (Constant.isNetworkAvailable(getContext())) {
                                             if (data_type.equals("FC")) {
                                                 final Integer position = Integer.parseInt(key);
                                                 captureFile(position);

                                             } else if (data_type.equals("FS")) {
                                                 final Integer position = Integer.parseInt(key);
                                                 imageChooser(position);

                                             } else {
                                                 // Combined type FSC passes the fixed value 999999
                                                 // along with the slot key. FC goes straight to
                                                 // capture, and FS goes to the chooser.
                                                 Integer id = 999999;
                                                 checkPermission(id, Integer.parseInt(key));
                                             }
                                         } else {
                                             Toast.makeText(getContext(), "Please check the internet connectivity", Toast.LENGTH_SHORT).show();
                                         }
                                     }
                                 });

                                 // The four maps let later code find this slot's icon, file name
                                 // text, and tick and cross marks by the same numeric key.
                                 imageViewMap.put(Integer.parseInt(key), fileIcon);
                                 textViewMap.put(Integer.parseInt(key), nameTextView);
                                 tickImgViewMap.put(Integer.parseInt(key), tickImgView);
                                 wrongImgViewMap.put(Integer.parseInt(key), wrongImgView);



                                 dynamicDataModel model = new dynamicDataModel();
                                 model.setColumn(fieldCol);
                                 model.setMandatory(isMandatory);
                                 model.setFldGrpId(grpId);
                                 model.setFldType(data_type);
                                 model.setGrpTableName(fTableName);
                                 // The image key links this stored field to its views in the maps
                                 // above.
                                 model.setImgKey(key);
                                 store_list.add(model);
                                 dynamic_data_layout.addView(valuesTextView);
                                 dynamic_data_layout.addView(ln_layout);
                             }
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A JSON error stops the whole build. Views and models already added remain, and later
            // groups are skipped.
            e.printStackTrace();
        }

    }


}
