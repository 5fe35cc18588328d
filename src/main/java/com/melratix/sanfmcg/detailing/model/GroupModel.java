/*
 * Pairs a group's id and name with the path, name and type of one file, as five String fields set
 * by the constructor and changed through setters. It has the same layout as the home group model
 * but is a separate type.
 */
package com.melratix.sanfmcg.detailing.model;

public class GroupModel {

    String GroupID;
    String GroupName;
    String FilePath;
    String FileName;
    String FileType;

    public GroupModel(String GroupID, String GroupName, String FilePath,
                      String FileName, String FileType) {
        // The parameters share the field names exactly, so each assignment relies on this. to set
        // the field.
        this.GroupID = GroupID;
        this.GroupName = GroupName;
        this.FilePath = FilePath;
        this.FileName = FileName;
        this.FileType = FileType;
    }

    public String getGroupID() {
        return GroupID;
    }

    public void setGroupID(String groupID) {
        GroupID = groupID;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }

    public String getFilePath() {
        return FilePath;
    }

    public void setFilePath(String filePath) {
        FilePath = filePath;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getFileType() {
        return FileType;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }
}
