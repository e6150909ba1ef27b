/*
 * Lets the user pick a point by panning a map, and hands the map centre back through the static
 * latitude and longitude fields on Addcase. onResume sets the map up once. It centres on the
 * stored point at zoom 16, or on a fixed default point at zoom 12 when the stored latitude is 0.0.
 * The OK button saves the camera target only if a map exists, then finishes.
 */
package com.bralario.gujaratpolice;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.bralario.crimemanagement.R;

public class LocationDialog extends Activity {
	Button dialog_button_ok;
	private GoogleMap googleMap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_dialog);
		dialog_button_ok = (Button) findViewById(R.id.dialog_button_ok);
		dialog_button_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The saved point is the camera centre, whatever lies under the middle of the map;
				// if no map loaded, the Addcase values stay as they were.
				if (googleMap != null) {
					LatLng center = googleMap.getCameraPosition().target;

					Addcase.latitude = center.latitude;
					Addcase.longitude = center.longitude;
				}
				finish();

			}
		});
	}

	private void initilizeMap() {
		if (googleMap == null) {
			googleMap = ((MapFragment) getFragmentManager().findFragmentById(
					R.id.caseloc_map)).getMap();
			final double latitude = Addcase.latitude;
			final double longitude = Addcase.longitude;
			// create marker
			MarkerOptions marker = new MarkerOptions().position(
					new LatLng(latitude, longitude)).title("Hello Maps ");
			CameraPosition cameraPosition = null;
			// A latitude of exactly 0.0 counts as no stored point and falls back to the default
			// centre, whatever the longitude.
			if (latitude == 0.0) {
				cameraPosition = new CameraPosition.Builder()
						.target(new LatLng(23.2167, 72.6833)).zoom(12).build();
				if (googleMap != null) {

					googleMap.animateCamera(CameraUpdateFactory
							.newCameraPosition(cameraPosition));
					googleMap.setMyLocationEnabled(true);
					googleMap.getUiSettings().setZoomControlsEnabled(true);
				}
			} else {
				cameraPosition = new CameraPosition.Builder()
				.target(new LatLng(latitude, longitude)).zoom(16)
				.build();
		if (googleMap != null) {

			googleMap.animateCamera(CameraUpdateFactory
					.newCameraPosition(cameraPosition));
			googleMap.setMyLocationEnabled(true);
			googleMap.getUiSettings().setZoomControlsEnabled(true);
		}
			}
			if (googleMap == null) {
				Toast.makeText(LocationDialog.this,
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Thanks to the null guard in initilizeMap, the camera is positioned only on the first
		// resume, so later resumes keep the user's pan.
		initilizeMap();
	}
}
