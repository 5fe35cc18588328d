/*
 * Plain holder built through its no-argument constructor and setters; id and imageResId stay 0 and
 * text stays null until they are set.
 */
package com.melratix.sanfmcg.activity;

/**
 * One custom-form module tile (ModuleId, ModuleName and its icon) of the primary/secondary
 * order screens.
 */
public class FormModel {
    private int id;
    private String text;
    private int imageResId;

    public FormModel() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getImageResId() {
        return imageResId;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }
}
