/*
 * Records where one PDF file of a group lives, with its name and type, a server path, a local path
 * and a PDF path, all as Strings. The constructor fills all six fields, and the setters replace
 * them one at a time without checks.
 */
package com.melratix.sanfmcg.detailing.model;

public class PDFFileDetailModel {

    String Group_ID;
    String File_Name;
    String File_Type;
    String Server_Path;
    String Local_Path;
    String PDFPath;

    /**
     * Arguments are assigned by position in the order group id, file name, file type, server path,
     * local path, PDF path.
     */
    public PDFFileDetailModel(String group_ID, String file_Name, String file_Type, String server_Path, String local_Path, String PDFPath) {
        Group_ID = group_ID;
        File_Name = file_Name;
        File_Type = file_Type;
        Server_Path = server_Path;
        Local_Path = local_Path;
        this.PDFPath = PDFPath;
    }

    public String getGroup_ID() {
        return Group_ID;
    }

    public void setGroup_ID(String group_ID) {
        Group_ID = group_ID;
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
}
