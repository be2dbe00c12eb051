/*
 * Plain value holder for one directory entry. It keeps the number, its numeric type, the owner's
 * designation and the id and title of the group it is listed under, and the constructor fills
 * every field through its setter.
 */
package bd.com.elites.dmp.model;

/**
 * One phone number of the directory. DirectoryDao builds it as (number, number_type, owner,
 * station id, station name), so a number's group is the police station it belongs to.
 */
public class Station {
    String phoneNumber;
    String designation;
    String groupTitle;
    int type;
    int groupId;

    public Station(String phoneNumber, int type, String designation, int groupId, String groupTitle) {
        this.setPhoneNumber(phoneNumber);
        this.setType(type);
        this.setDesignation(designation);
        this.setGroupId(groupId);
        this.setGroupTitle(groupTitle);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getType() {
        return type;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getDesignation() {
        return designation;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    /**
     * Reads the same type field as getType, so a number's SMS value is its number type.
     */
    public int getSmsCapable() {
        return type;
    }
}
