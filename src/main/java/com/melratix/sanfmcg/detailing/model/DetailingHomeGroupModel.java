/*
 * Describes one detailing group for the home screen: its id and name plus the path, name and type
 * of an attached file, all kept as Strings. The constructor sets all five fields and each has a
 * plain getter and setter; no value is validated.
 */
package com.melratix.sanfmcg.detailing.model;

public class DetailingHomeGroupModel {

    String GroupID;
    String GroupName;
    String FilePath;
    String FileName;
    String FileType;

    public DetailingHomeGroupModel(String GroupID, String GroupName, String FilePath,
                                   String FileName, String FileType) {
        // Each parameter has exactly its field's name, so every assignment needs this. to reach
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
