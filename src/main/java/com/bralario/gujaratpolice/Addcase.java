/*
 * Screen for a new case. onCreate seeds the static coordinates from the last GPS fix, onResume
 * shows them, and the map button opens LocationDialog. Save checks each text field before it
 * inserts an open case dated today and closes the screen. Because the coordinates are public
 * statics, a value written while this screen is paused appears when onResume redraws it.
 */
package com.bralario.gujaratpolice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.bralario.crimemanagement.R;
import com.bralario.database.DatabaseHandler;
import com.bralario.model.addCase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Addcase extends Activity implements OnClickListener {
	/**
	 * Static, so they outlive one Addcase instance; each onCreate overwrites them from GPS,
	 * discarding a point picked earlier.
	 */
	public static double latitude, longitude;
	EditText et_addcase_type, et_addcase_description, et_addcase_city, et_addcase_location,
			et_addcase_address;
	TextView et_addcase_location_lat, et_addcase_location_long;
	Button button_addcase_map, button_addcase_save;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.addcase);

		et_addcase_type = (EditText) findViewById(R.id.et_addcase_type);
		et_addcase_description = (EditText) findViewById(R.id.et_addcase_description);
		et_addcase_city = (EditText) findViewById(R.id.et_addcase_city);
		et_addcase_location = (EditText) findViewById(R.id.et_addcase_location);
		et_addcase_address = (EditText) findViewById(R.id.et_addcase_address);
		et_addcase_location_lat = (TextView) findViewById(R.id.et_addcase_location_lat);
		et_addcase_location_long = (TextView) findViewById(R.id.et_addcase_location_long);
		button_addcase_map = (Button) findViewById(R.id.button_addcase_map);
		button_addcase_save = (Button) findViewById(R.id.button_addcase_save);

		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		// Only the cached fix is read and no updates are requested, so a device without one gets
		// 0.0, 0.0.
		Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		} else {
			latitude = 0.0;
			longitude = 0.0;
		}

		button_addcase_map.setOnClickListener(this);
		button_addcase_save.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Also runs on return from LocationDialog, so a newly picked point shows, e.g. 'longitude
		// : 73.25'.
		et_addcase_location_lat.setText("latitude : " + latitude);
		et_addcase_location_long.setText("longitude : " + longitude);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_addcase_map:
			startActivity(new Intent(Addcase.this, LocationDialog.class));
			break;
		case R.id.button_addcase_save:
			String type = et_addcase_type.getText().toString().trim();
			String desc = et_addcase_description.getText().toString().trim();
			String city = et_addcase_city.getText().toString().trim();
			String loc = et_addcase_location.getText().toString().trim();
			String add = et_addcase_address.getText().toString().trim();
			// Only the first empty field, in form order, gets an error; trim makes whitespace-only
			// input count as empty.
			if (type.equals("")) {
				et_addcase_type.setError("Enter Case type");
			} else if (desc.equals("")) {
				et_addcase_description.setError("Enter Description");
			} else if (city.equals("")) {
				et_addcase_city.setError("Enter City");
			} else if (loc.equals("")) {
				et_addcase_location.setError("Enter Location");
			} else if (add.equals("")) {
				et_addcase_address.setError("Enter Address");
			} else {
				// Today's date as text such as 01-12-2026; Locale.US keeps its digits ASCII
				// whatever the device locale.
				String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date());
				// Id 0 is not stored because insertCase skips it; the coordinates become text
				// through string concatenation, e.g. 21.17 gives '21.17' and no fix gives '0.0'.
				new DatabaseHandler(getApplicationContext()).insertCase(new addCase(0, type, desc,
						city, loc, "" + latitude, "" + longitude, add, "open", date));
				Toast.makeText(getApplicationContext(), "Case added successfully",
						Toast.LENGTH_LONG).show();
				// Only a successful save closes the form; a failed check keeps it open with the
				// input intact.
				finish();
			}
			break;
		}
	}
}
