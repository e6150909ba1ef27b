/*
 * Holds one case row: the form builds it with id 0, and getAllCases builds it from a cursor with
 * the stored id. Coordinates and date stay text exactly as stored.
 */
package com.bralario.model;

public class addCase {
	int id;
	String type, descrption, city, location, latitude, longitude, address, status, date;

	/**
	 * Arguments follow the table's column order, which getAllCases relies on when it passes cursor
	 * indexes 1 to 9.
	 */
	public addCase(int id, String type, String descrption, String city, String location,
			String latitude, String longitude, String address, String status, String date) {
		this.id = id;
		this.type = type;
		this.descrption = descrption;
		this.city = city;
		this.location = location;
		this.latitude = latitude;
		this.longitude = longitude;
		this.address = address;
		this.status = status;
		this.date = date;
	}

	public int getId() {
		return id;
	}

	/**
	 * Returns the type; the case type serves as the title.
	 */
	public String getTitle() {
		return type;
	}

	public String getType() {
		return type;
	}

	public String getDescrption() {
		return descrption;
	}

	public String getCity() {
		return city;
	}

	public String getLocation() {
		return location;
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getAddress() {
		return address;
	}

	public String getStatus() {
		return status;
	}

	public String getDate() {
		return date;
	}
}
