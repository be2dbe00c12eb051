/*
 * Keeps the details of one police station: id, name, division, address text and contact numbers.
 * Its map position is stored twice, once as an android Location and once as a Maps LatLng. Both
 * are built together by setLocation, so they always describe the same coordinates.
 */
package bd.com.elites.dmp.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

public class StationDetails {
	private int id;
	private String name;
	/**
	 * Location form of the position, for android.location APIs; latLng below is the Maps form of
	 * the same point.
	 */
	private Location location;
	private LatLng latLng;
	private int parentDivision;
	private String address;
	private String addressDirection;
	private String email;
	private String ocNumber;
	private String dutyOfficerNumber;

	/**
	 * The constructor takes ocNumber before dutyOfficerNumber; swapping those two arguments
	 * compiles silently and mixes up the numbers.
	 */
	public StationDetails(int id, String name, double latitude,
		double longitude, int parentDivision, String address, String addressDirection, String ocNumber, String dutyOfficerNumber) {
		this.setId(id);
		this.setName(name);
		this.setLocation(name, latitude, longitude);
		this.setParentDivision(parentDivision);
		this.setAddress(address);
		this.setAddressDirection(addressDirection);
		this.setDutyOfficerNumber(dutyOfficerNumber);
		this.setOcNumber(ocNumber);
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

	/**
	 * Rebuilds both position objects from one pair of coordinates, using the station name as the
	 * Location provider string. Call this rather than changing one form alone, or location and
	 * latLng would disagree.
	 */
	public void setLocation(String name, double latitude, double longitude) {
		location = new Location(name);
		this.location.setLatitude(latitude);
		this.location.setLongitude(longitude);
		this.latLng = new LatLng(latitude, longitude);
	}

	public String getName() {
		return name;
	}

	public void setParentDivision(int parentDivision) {
		this.parentDivision = parentDivision;
	}

	public void setOcNumber(String ocNumber) {
		this.ocNumber = ocNumber;
	}

	public Location getLocation() {
		return location;
	}

	public void setDutyOfficerNumber(String dutyOfficerNumber) {
		this.dutyOfficerNumber = dutyOfficerNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAddressDirection(String addressDirection) {
		this.addressDirection = addressDirection;
	}

	public String getOcNumber() {
		return ocNumber;
	}

	public String getDutyOfficerNumber() {
		return dutyOfficerNumber;
	}

	public LatLng getLatLng() {
		return latLng;
	}

	public int getParentDivision() {
		return parentDivision;
	}

	public String getAddress() {
		return address;
	}

	public String getAddressDirection() {
		return addressDirection;
	}
}
