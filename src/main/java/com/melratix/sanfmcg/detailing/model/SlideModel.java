/*
 * Describes one slide file with the same eleven String fields and constructor order as the home
 * slide and product detailing models: group, file name and type, effective range, server and local
 * paths, a PDF path, and a PDF image count and name. Values are stored as passed and read or
 * replaced one field at a time.
 */
package com.melratix.sanfmcg.detailing.model;

public class SlideModel {

    String Group_ID;
    String Group_Name;
    String File_Name;
    String File_Type;
    /**
     * The effective dates are held as Strings, so any date check must parse them outside this
     * class.
     */
    String Effect_From;
    String Effect_To;
    String Server_Path;
    String Local_Path;
    String PDFPath;
    /**
     * Stored as a String rather than a number; callers must parse it and handle null or bad text.
     */
    String PDFToImagesCount;
    String PDFToImagesName;

    /**
     * Because all eleven parameters are Strings, the compiler cannot catch two of them passed in
     * the wrong order.
     */
    public SlideModel(String group_ID, String group_Name, String file_Name, String file_Type,
                      String effect_From, String effect_To, String server_Path,
                      String local_Path, String PDFPath, String PDFToImagesCount, String PDFToImagesName) {
        Group_ID = group_ID;
        Group_Name = group_Name;
        File_Name = file_Name;
        File_Type = file_Type;
        Effect_From = effect_From;
        Effect_To = effect_To;
        Server_Path = server_Path;
        Local_Path = local_Path;
        // These three parameters have the field's exact name, so this. is what makes them set the
        // field rather than themselves.
        this.PDFPath = PDFPath;
        this.PDFToImagesCount = PDFToImagesCount;
        this.PDFToImagesName = PDFToImagesName;
    }

    public String getGroup_ID() {
        return Group_ID;
    }

    public void setGroup_ID(String group_ID) {
        Group_ID = group_ID;
    }

    public String getGroup_Name() {
        return Group_Name;
    }

    public void setGroup_Name(String group_Name) {
        Group_Name = group_Name;
    }

    public String getFile_Name() {
        return File_Name;
    }

    public void setFile_Name(String file_Name) {
        File_Name = file_Name;
    }

    public String getFile_Type() {
        return File_Type;
    }

    public void setFile_Type(String file_Type) {
        File_Type = file_Type;
    }

    public String getEffect_From() {
        return Effect_From;
    }

    public void setEffect_From(String effect_From) {
        Effect_From = effect_From;
    }

    public String getEffect_To() {
        return Effect_To;
    }

    public void setEffect_To(String effect_To) {
        Effect_To = effect_To;
    }

    public String getServer_Path() {
        return Server_Path;
    }

    public void setServer_Path(String server_Path) {
        Server_Path = server_Path;
    }

    public String getLocal_Path() {
        return Local_Path;
    }

    public void setLocal_Path(String local_Path) {
        Local_Path = local_Path;
    }

    public String getPDFPath() {
        return PDFPath;
    }

    public void setPDFPath(String PDFPath) {
        this.PDFPath = PDFPath;
    }

    public String getPDFToImagesCount() {
        return PDFToImagesCount;
    }

    public void setPDFToImagesCount(String PDFToImagesCount) {
        this.PDFToImagesCount = PDFToImagesCount;
    }

    public String getPDFToImagesName() {
        return PDFToImagesName;
    }

    public void setPDFToImagesName(String PDFToImagesName) {
        this.PDFToImagesName = PDFToImagesName;
    }
}
