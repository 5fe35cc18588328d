/*
 * Pairs an Android TextView and EditText with a string id, so code can hold a label, its input
 * field and a key together; the constructor sets all three and the setters replace them.
 */
package com.melratix.sanfmcg.model;

import android.widget.EditText;
import android.widget.TextView;

public class DynamicModel {
    private TextView textView;
    private EditText editText;
    private String id;

    public DynamicModel(TextView textView, EditText editText, String id){
        this.textView= textView;
        this.editText = editText;
        this.id = id;
    }

    public TextView getTextView() {
        return textView;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getId() {
        return id;
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Uses each view's own toString, which does not include the entered text; read
     * getEditText().getText() for that.
     */
    @Override
    public String toString() {
        return "DynamicModel{" +
                "textView=" + textView +
                ", editText=" + editText +
                ", id='" + id + '\'' +
                '}';
    }
}
