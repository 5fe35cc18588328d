/*
 * One class serves two lists: form fields use the field, group and data members, and the custom
 * form list uses moduleId and moduleName. Whatever a use leaves unset stays null or 0. The
 * two-argument constructor is the only way to set fldSrcName and fldSrcFld, which have no setters;
 * the no-arg constructor leaves them null.
 */
package com.melratix.sanfmcg.model;

/**
 * One field of a dynamic (server-defined) form: its group, the table column it saves to, the
 * master list it takes options from, and the value entered. Also used for the custom form list
 * (moduleId / moduleName).
 */
public class dynamicDataModel {
    private String fldSrcName;
    private String fldSrcFld;
    private int fldGrpId;
    private String fldGrpName;
    private String grpTableName;
    private String column;
    /**
     * fldType, like fldGrpName, has a setter but no getter, so it is written but never read
     * through this class.
     */
    private String fldType;
    /**
     * An int flag that reads 0 when never set; the class does not check which values are allowed.
     */
    private int mandatory;
    /**
     * The entered value as text; it stays null until setData runs.
     */
    private String data;
    /**
     * imgKey and tag are stored exactly as given; nothing here ties them to the column or the
     * group.
     */
    private String imgKey;
    private String tag;
    private int moduleId;
    private String moduleName;

    public dynamicDataModel() {
    }

    /**
     * fldSrcName is the master the options come from and fldSrcFld its field.
     */
    public dynamicDataModel(String fldSrcName, String fldSrcFld) {
        this.fldSrcName = fldSrcName;
        this.fldSrcFld = fldSrcFld;
    }

    public String getFldSrcName() {
        return fldSrcName;
    }

    public String getFldSrcFld() {
        return fldSrcFld;
    }

    public int getFldGrpId() {
        return fldGrpId;
    }

    public void setFldGrpId(int fldGrpId) {
        this.fldGrpId = fldGrpId;
    }

    public void setFldGrpName(String fldGrpName) {
        this.fldGrpName = fldGrpName;
    }

    public String getGrpTableName() {
        return grpTableName;
    }

    public void setGrpTableName(String grpTableName) {
        this.grpTableName = grpTableName;
    }

    public String getColumn() {
        return column;
    }

    public void setColumn(String column) {
        this.column = column;
    }

    public void setFldType(String fldType) {
        this.fldType = fldType;
    }

    public int getMandatory() {
        return mandatory;
    }

    public void setMandatory(int mandatory) {
        this.mandatory = mandatory;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getImgKey() {
        return imgKey;
    }

    public void setImgKey(String imgKey) {
        this.imgKey = imgKey;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }
}
