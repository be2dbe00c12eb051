package bd.com.elites.dmp.model;

public class Station {
    String name;
    String address;
    String phone;
    int id;
    int rank;

    public Station(String name, int id, String address, int rank, String phone) {
        this.setName(name);
        this.setId(id);
        this.setAddress(address);
        this.setRank(rank);
        this.setPhone(phone);
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getRank() {
        return rank;
    }

    public String getPhone() {
        return phone;
    }

    // DirectoryDao builds phone contacts as (number, number_type, owner, station id, station name).
    public int getGroupId() {
        return rank;
    }

    public int getType() {
        return id;
    }

    public int getSmsCapable() {
        return id;
    }

    public String getGroupTitle() {
        return phone;
    }

    public String getDesignation() {
        return address;
    }

    public String getTitle() {
        return address;
    }

    public String getPhoneNumber() {
        return name;
    }
}
