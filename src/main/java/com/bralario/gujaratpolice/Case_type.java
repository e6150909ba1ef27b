/*
 * Lists stored cases in two tabs, open and closed, loaded from DatabaseHandler.getAllCases by the
 * status strings "open" and "close". Tapping a row copies that case's fields into string extras
 * and opens Case_detailsactivity. The add icon opens Addcase, but only when the GPS provider is
 * enabled. onResume reloads the open list every time the screen returns, so status changes made on
 * the details screen appear on return. Back asks for confirmation before finishing.
 */
package com.bralario.gujaratpolice;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bralario.crimemanagement.R;
import com.bralario.database.DatabaseHandler;
import com.bralario.json.CommonClass;
import com.bralario.model.CustomAdapter;
import com.bralario.model.addCase;

import java.util.ArrayList;
import java.util.Collections;

public class Case_type extends FragmentActivity implements OnClickListener {
	LinearLayout ll_opencase, ll_closecase;
	TextView tv_opncases, tv_closecases, textView_norecord;
	ImageView iw_add_case;
	ListView lv_forcases;
	SharedPreferences prefConfi;
	CommonClass cc;
	/**
	 * Replaced on every reload; the row click listener reads this field at tap time, so a position
	 * indexes the list currently shown.
	 */
	ArrayList<addCase> casesList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_case_type);
		getActionBar().hide();

		casesList = new ArrayList<addCase>();
		prefConfi = getSharedPreferences("MyPref",
				Context.MODE_PRIVATE);
		cc = new CommonClass(getApplicationContext());

		ll_opencase = (LinearLayout) findViewById(R.id.ll_opencase);
		ll_closecase = (LinearLayout) findViewById(R.id.ll_closecase);
		iw_add_case = (ImageView) findViewById(R.id.iw_case_add);
		tv_closecases = (TextView) findViewById(R.id.tv_closecase);
		tv_opncases = (TextView) findViewById(R.id.tv_opencase);
		lv_forcases = (ListView) findViewById(R.id.lv_forcases);
		textView_norecord = (TextView) findViewById(R.id.textView_norecord);

		iw_add_case.setOnClickListener(this);
		ll_closecase.setOnClickListener(this);
		ll_opencase.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Leaving needs an explicit Yes; No only dismisses the dialog.
		showAlert();
	}

	private void showAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(Case_type.this);
		builder.setMessage("Are you sure want to exit ?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								Case_type.this.finish();
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iw_case_add:
			// Only the GPS provider is checked; other location providers being on does not open
			// Addcase.
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean statusOfGPS = manager
					.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (statusOfGPS) {
				Intent i = new Intent(getApplicationContext(), Addcase.class);
				startActivity(i);
			} else {
				showSettingsAlert();
			}
			break;

		case R.id.ll_opencase:
			// The tapped tab gets the active background and bottom padding on its label while the
			// other is reset, then the list reloads with the matching status string.
			ll_opencase.setBackgroundResource(R.drawable.active_tab);
			ll_closecase.setBackgroundResource(R.drawable.tab);
			tv_opncases.setPadding(0, 0, 0, 16);
			tv_closecases.setPadding(0, 0, 0, 0);
			setAdpater("open");
			break;
		case R.id.ll_closecase:
			ll_closecase.setBackgroundResource(R.drawable.active_tab);
			ll_opencase.setBackgroundResource(R.drawable.tab);
			tv_opncases.setPadding(0, 0, 0, 0);
			tv_closecases.setPadding(0, 0, 0, 17);
			setAdpater("close");
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs after onCreate and on each return from the details or add screens, and always
		// reloads the "open" list.
		setAdpater("open");
	}

	public void setAdpater(String status) {
		lv_forcases.setVisibility(View.VISIBLE);
		casesList.clear();
		DatabaseHandler mDatabaseHandler = new DatabaseHandler(
				getApplicationContext());
		// A fresh DatabaseHandler is created per reload, and its result replaces the list object
		// cleared just above.
		casesList = mDatabaseHandler.getAllCases(status);
	
		// Reverses the database order, e.g. rows returned with ids 1, 2, 3 display as 3, 2, 1, and
		// tapping position 0 opens case 3.
		Collections.reverse(casesList);
		if (casesList.size() != 0) {
			textView_norecord.setVisibility(View.GONE);
			lv_forcases.setAdapter(new CustomAdapter(this, 0, casesList));
			lv_forcases.setOnItemClickListener(new OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					Intent i_op = new Intent(Case_type.this, Case_detailsactivity.class);
					// The id is turned into a String with "" + because the details screen reads
					// every extra through getString.
					i_op.putExtra("case_id", ""+casesList.get(position).getId());
					i_op.putExtra("type", casesList.get(position).getType());
					i_op.putExtra("desc", casesList.get(position).getDescrption());
					i_op.putExtra("city", casesList.get(position).getCity());
					i_op.putExtra("lat", casesList.get(position).getLatitude());
					i_op.putExtra("lang", casesList.get(position).getLongitude());
					i_op.putExtra("add", casesList.get(position).getAddress());
					i_op.putExtra("loc", casesList.get(position).getLocation());
					i_op.putExtra("status", casesList.get(position).getStatus());
					startActivity(i_op);
				}

			});
		} else {
			// With no rows the list is hidden and the no-record text shown; any earlier adapter
			// stays attached but invisible.
			lv_forcases.setVisibility(View.GONE);
			textView_norecord.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * Because the dialog is not cancelable and has only a Settings button, closing it leads to the
	 * system location settings screen.
	 */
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

		// Showing Alert Message
		alertDialog.show();
	}

}
