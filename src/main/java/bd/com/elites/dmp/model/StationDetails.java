package bd.com.elites.dmp.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class StationDetails {
	private int id;
	private String name;
	private Location location;
	private LatLng latLng;
	private int level;
	private String address;
	private String phone;
	private String email;
	private String district;
	private String thana;

	public StationDetails(int id, String name, double latitude,
		double longitude, int level, String address, String phone, String district, String thana) {
		this.setId(id);
		this.setName(name);
		this.setLocation(name, latitude, longitude);
		this.setLevel(level);
		this.setAddress(address);
		this.setPhone(phone);
		this.setThana(thana);
		this.setDistrict(district);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setLocation(String name, double latitude, double longitude) {
		location = new Location(name);
		this.location.setLatitude(latitude);
		this.location.setLongitude(longitude);
		this.latLng = new LatLng(latitude, longitude);
	}

	public String getName() {
		return name;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public Location getLocation() {
		return location;
	}

	public void setThana(String thana) {
		this.thana = thana;
	}

	public String getEmail() {
		return email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getDistrict() {
		return district;
	}

	public String getThana() {
		return thana;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public int getLevel() {
		return level;
	}

	public String getAddress() {
		return address;
	}

	public String getPhone() {
		return phone;
	}
}
