/*
 * A read-only holder for product detail report rows filled by Gson. Each @SerializedName maps one
 * JSON key to the matching field. There are no setters and no explicit constructor, so values
 * arrive only through Gson's reflection. A key missing from the JSON leaves its field null.
 */
package com.melratix.sanfmcg.model;

import com.google.gson.annotations.SerializedName;

public class ProdDetReportModel {
    /**
     * Gson matches the key string in the annotation exactly, including case. The Java field name
     * can change safely while the annotation stays, but editing the annotation changes which JSON
     * key is read.
     */
    @SerializedName("Content_type")
    private String Content_type;
    @SerializedName("Division_Code")
    private String Division_Code ;
    @SerializedName("Product_Detail_Name")
    private String Product_Detail_Name;
    @SerializedName("LanguageName")
    private String LanguageName;
    @SerializedName("File_Name")
    private String File_Name;
    @SerializedName("File_Type")
    private String File_Type;

    public String getContent_type() {
        return Content_type;
    }
    public String getDivision_Code() {
        return Division_Code;
    }

    public String getProduct_Detail_Name() {
        return Product_Detail_Name;
    }

    public String getLanguageName() {
        return LanguageName;
    }

    public String getFile_Name() {
        return File_Name;
    }
    public String getFile_Type() {
        return File_Type;
    }
}
