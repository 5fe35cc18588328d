/*
 * Describes one slide file to download: its group id and name, file name and type, effective-from
 * and effective-to values, server path and local file path, all Strings. The constructor sets all
 * eight fields, and each setter replaces one of them with no checks.
 */
package com.melratix.sanfmcg.detailing.model;

public class SlidesDownloadModel {

    String Group_ID;
    String GroupName;
    String File_Name;
    String File_Type;
    String Effect_From;
    String Effect_To;
    String Server_Path;
    /**
     * Unlike the other slide models shown, the local path lives in a field named LocalFilePath,
     * and there is no PDF path or image data.
     */
    String LocalFilePath;

    public SlidesDownloadModel(String group_ID, String GroupName, String file_Name, String file_Type, String effect_From, String effect_To, String server_Path, String localFilePath) {
        Group_ID = group_ID;
        // GroupName matches its parameter exactly and so needs this.; leaving it out would assign
        // the parameter to itself and leave the field null.
        this.GroupName = GroupName;
        File_Name = file_Name;
        File_Type = file_Type;
        Effect_From = effect_From;
        Effect_To = effect_To;
        Server_Path = server_Path;
        LocalFilePath = localFilePath;
    }

    public String getGroup_ID() {
        return Group_ID;
    }

    public void setGroup_ID(String group_ID) {
        Group_ID = group_ID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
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

    public String getLocalFilePath() {
        return LocalFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        LocalFilePath = localFilePath;
    }
}
