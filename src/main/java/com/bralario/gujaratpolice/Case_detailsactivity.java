/*
 * Shows one case's fields, received as intent string extras from the case list, and plots its
 * coordinates on a map. The user can also switch the case between open and closed. Choosing a
 * spinner entry only rewrites the status field. The button then persists that status through
 * DatabaseHandler.updateCase, keyed by case_id. The map is set up only when CommonClass reports
 * connectivity, and the back arrow simply finishes the screen.
 */
package com.bralario.gujaratpolice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bralario.crimemanagement.R;
import com.bralario.database.DatabaseHandler;
import com.bralario.json.CommonClass;

public class Case_detailsactivity extends Activity implements OnClickListener {
	Button button_case_taxt;
	ImageView iw_back_arrow;
	String  type, desc, city, status, lat, lang, add, loc, case_id;
	TextView tv_casetype, et_addcase_description, et_addcase_city, et_addcase_location,
			et_addcase_location_lat, et_addcase_location_long, et_addcase_address;
	Spinner spinner_casetype;
	SharedPreferences prefConfi;
	CommonClass cc;
	/**
	 * The order fixes the mapping used both for the initial selection and in the listener: index 0
	 * means "open", index 1 means "close".
	 */
	String[] statuses = { "open case", "close case" };
	private GoogleMap googleMap;
	DatabaseHandler mDatabaseHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.case_detailsactivity);

		Intent mIntent = getIntent();
		// The screen relies on being started with all nine extras; with no extras bundle at all,
		// getExtras() returns null and these reads throw.
		case_id = mIntent.getExtras().getString("case_id");
		type = mIntent.getExtras().getString("type");
		desc = mIntent.getExtras().getString("desc");
		city = mIntent.getExtras().getString("city");
		lat = mIntent.getExtras().getString("lat");
		lang = mIntent.getExtras().getString("lang");
		add = mIntent.getExtras().getString("add");
		loc = mIntent.getExtras().getString("loc");
		status=mIntent.getExtras().getString("status");
		button_case_taxt=(Button)findViewById(R.id.button_case_taxt);

		prefConfi = getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		cc = new CommonClass(getApplicationContext());
		mDatabaseHandler=new DatabaseHandler(getApplicationContext());

		iw_back_arrow = (ImageView) findViewById(R.id.header_tv_detback);
		spinner_casetype = (Spinner) findViewById(R.id.spiner_casetype);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				R.layout.row_search, statuses);
		spinner_casetype.setAdapter(adapter);
		// status must be non-null here; any value other than exactly "open" preselects "close
		// case", e.g. "close" selects index 1.
		if(status.equals("open")){
			spinner_casetype.setSelection(0);
		}else{
			spinner_casetype.setSelection(1);
		}
		spinner_casetype
				.setOnItemSelectedListener(new OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						// Only the local field changes; nothing is saved until the button is
						// pressed, so leaving after a spinner change discards it.
						if (position == 0) {
							status = "open";
						} else {
							status = "close";
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		button_case_taxt.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Saves whichever status the spinner last set, under the id string built by the
				// list screen; the toast follows the call directly.
				mDatabaseHandler.updateCase(case_id, status);
				Toast.makeText(getApplicationContext(),"Successfully change", Toast.LENGTH_LONG).show();
			}
		});
		tv_casetype = (TextView) findViewById(R.id.tv_casetype);
		et_addcase_description = (TextView) findViewById(R.id.et_addcase_description);
		et_addcase_city = (TextView) findViewById(R.id.et_addcase_city);
		et_addcase_location = (TextView) findViewById(R.id.et_addcase_location);
		et_addcase_location_lat = (TextView) findViewById(R.id.et_addcase_location_lat);
		et_addcase_location_long = (TextView) findViewById(R.id.et_addcase_location_long);
		et_addcase_address = (TextView) findViewById(R.id.et_addcase_address);

		tv_casetype.setText(type);
		et_addcase_description.setText(desc);
		et_addcase_city.setText(city);
		et_addcase_location.setText(loc);
		// The coordinates are shown as the received text before any parsing, so values that fail
		// to parse below still appear here.
		et_addcase_location_lat.setText("latitude : " + lat);
		et_addcase_location_long.setText("longitude : " + lang);
		et_addcase_address.setText(add);

		iw_back_arrow.setOnClickListener(this);

		try {
			// When offline the map part is skipped, but the text fields above are already filled
			// either way.
			if (!cc.isConnectingToInternet()) {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection!",
						Toast.LENGTH_LONG).show();
			} else {
				// If initilizeMap leaves googleMap null, the next call throws and the catch below
				// handles it, so the details stay visible without a map.
				initilizeMap();

				googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				googleMap.setMyLocationEnabled(true);

				// A null or non-numeric lat or lang throws here; the catch below stops it, and no
				// marker is added and no camera move happens.
				double latitude = Double.parseDouble(lat);
				double longitude = Double.parseDouble(lang);

				// create marker
				MarkerOptions marker = new MarkerOptions().position(
						new LatLng(latitude, longitude)).title("Your case");

				float color = BitmapDescriptorFactory.HUE_BLUE;
				marker.icon(BitmapDescriptorFactory.defaultMarker(color));

				// adding marker
				googleMap.addMarker(marker);
				// Centres on the same point as the marker, at zoom 15.
				CameraPosition cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(latitude, longitude)).zoom(15)
						.build();
				googleMap.animateCamera(CameraUpdateFactory
						.newCameraPosition(cameraPosition));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	private void initilizeMap() {
		// Fetches the map from the layout's MapFragment only once and caches it in the field; the
		// toast reports a fragment that yields no map.
		if (googleMap == null) {
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(
					R.id.caseloc_map)).getMap();
			if (googleMap == null) {
				Toast.makeText(getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the header back arrow is registered with this listener; finishing returns to the
		// case list.
		switch (v.getId()) {

		case R.id.header_tv_detback:
			finish();
			break;
		default:
			break;
		}
	}

	public void showSettingsAlert() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);

		// Setting Dialog Title
		alertDialog.setTitle("GPS is settings");

		// Setting Dialog Message
		alertDialog
				.setMessage("GPS is not enabled. Do you want to go to settings menu?");

		alertDialog.setCancelable(false);
		// On pressing Settings button
		alertDialog.setPositiveButton("Settings",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						Intent intent = new Intent(
								Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						startActivity(intent);
					}
				});
	}

}
