/*
 * Robolectric tests that drive the screens as a user would: each test starts an activity, clicks
 * views, and checks toasts, field errors, dialogs, started intents, list rows and the cases table.
 * Screens are linked by taking the intent one activity started and building the next activity from
 * it. Helpers render a list row, name the next started screen, press dialog buttons and reach a
 * screen's map.
 */
package com.bralario.gujaratpolice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bralario.crimemanagement.R;
import com.bralario.database.DatabaseHandler;
import com.bralario.model.addCase;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's jobs, each through its screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Inflates a fresh row (null convertView) and joins its title, second and date TextViews with
	 * ' / '; the second shows coordinates as 'Lat : x, Log : y', as the expected strings show.
	 */
	private static String row(ListView cases, int position) {
		View row = cases.getAdapter().getView(position, null, cases);
		return ((TextView) row.findViewById(R.id.tv_list_title)).getText() + " / "
				+ ((TextView) row.findViewById(R.id.tv_list_discription)).getText() + " / "
				+ ((TextView) row.findViewById(R.id.tv_list_date)).getText();
	}

	/**
	 * Pops the next intent the activity started and returns its target class; if nothing was
	 * started, the null result makes this throw a NullPointerException.
	 */
	private static String opened(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * Clicks a button on the most recent alert dialog, then runs the main looper so that work
	 * posted by the click is done before the caller asserts.
	 */
	private static void press(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static GoogleMap map(Activity activity) {
		return ((MapFragment) activity.getFragmentManager().findFragmentById(R.id.caseloc_map)).getMap();
	}

	private static ConnectivityManager connectivity() {
		return RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
	}

	@Test
	public void splashOpensTheCaseListWhenItsTimerEnds() {
		Splash splash = Robolectric.setupActivity(Splash.class);
		// The timer fires between 1400 and 1500 ms: at 1400 ms Splash is still open, and 100 ms
		// later it has opened Case_type and finished.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(Case_type.class.getName(), opened(splash));
		assertTrue(splash.isFinishing());
	}

	@Test
	public void loginAsksForAConnectionThenEachFieldThenOpensTheCaseList() {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		EditText username = login.findViewById(R.id.et_login_username);
		EditText password = login.findViewById(R.id.et_login_password);
		// Saved so the real connection can be restored after the offline check.
		NetworkInfo network = connectivity().getActiveNetworkInfo();
		// With no active network the connection check fails, even though both fields are filled.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		username.setText("officer");
		password.setText("secret");
		login.findViewById(R.id.login_btn_login).performClick();
		assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());

		shadowOf(connectivity()).setActiveNetworkInfo(network);
		// A single space counts as empty, so the username is trimmed before its check.
		username.setText(" ");
		login.findViewById(R.id.login_btn_login).performClick();
		assertEquals("Enter Username", username.getError().toString());
		username.setText("officer");
		password.setText("");
		login.findViewById(R.id.login_btn_login).performClick();
		assertEquals("Enter Password", password.getError().toString());
		assertNull(shadowOf(login).getNextStartedActivity());

		password.setText("secret");
		login.findViewById(R.id.login_btn_login).performClick();
		assertEquals(Case_type.class.getName(), opened(login));
	}

	@Test
	public void caseListShowsOpenCasesNewestFirstAndClosedOnesUnderTheCloseTab() {
		// The controller is kept so the screen can be paused and resumed later, which reloads the
		// list.
		ActivityController<Case_type> controller = Robolectric.buildActivity(Case_type.class).setup();
		Case_type list = controller.get();
		ListView cases = list.findViewById(R.id.lv_forcases);
		assertEquals(View.VISIBLE, list.findViewById(R.id.textView_norecord).getVisibility());

		DatabaseHandler db = new DatabaseHandler(list);
		db.insertCase(new addCase(0, "Theft", "", "", "", "21.1", "72.8", "", "open", "01-12-2026"));
		db.insertCase(new addCase(0, "Fraud", "", "", "", "22.3", "70.8", "", "open", "02-12-2026"));
		db.insertCase(new addCase(0, "Assault", "", "", "", "22.3", "73.2", "", "close", "03-12-2026"));
		// Resuming reloads the list from the table, so the rows inserted above appear.
		controller.pause().resume();
		assertEquals(View.GONE, list.findViewById(R.id.textView_norecord).getVisibility());
		assertEquals(2, cases.getAdapter().getCount());
		// Open cases come newest first: Fraud, inserted second, is row 0, and the closed Assault
		// row is left out.
		assertEquals("Fraud / Lat : 22.3, Log : 70.8 / 02-12-2026", row(cases, 0));
		assertEquals("Theft / Lat : 21.1, Log : 72.8 / 01-12-2026", row(cases, 1));

		// The close tab reloads the list with closed cases and swaps the two tab backgrounds.
		list.findViewById(R.id.ll_closecase).performClick();
		assertEquals(1, cases.getAdapter().getCount());
		assertEquals("Assault / Lat : 22.3, Log : 73.2 / 03-12-2026", row(cases, 0));
		assertEquals(R.drawable.active_tab, shadowOf(list.findViewById(R.id.ll_closecase).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.tab, shadowOf(list.findViewById(R.id.ll_opencase).getBackground()).getCreatedFromResId());
	}

	@Test
	public void backOnTheCaseListAsksBeforeExiting() {
		Case_type list = Robolectric.setupActivity(Case_type.class);
		list.onBackPressed();
		assertEquals("Are you sure want to exit ?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		press(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(list.isFinishing());
		list.onBackPressed();
		press(AlertDialog.BUTTON_POSITIVE);
		assertTrue(list.isFinishing());
	}

	@Test
	public void addButtonOpensAddcaseOnlyWithGps() {
		Case_type list = Robolectric.setupActivity(Case_type.class);
		LocationManager location = list.getSystemService(LocationManager.class);
		// With GPS off, the add button shows a dialog whose positive button opens the location
		// settings instead of Addcase.
		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		list.findViewById(R.id.iw_case_add).performClick();
		assertEquals("GPS is settings", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		press(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());

		shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
		list.findViewById(R.id.iw_case_add).performClick();
		assertEquals(Addcase.class.getName(), opened(list));
	}

	@Test
	public void addcaseSavesAFilledFormFromTheGpsFixAsAnOpenCase() {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(21.17);
		fix.setLongitude(72.83);
		// Gives GPS a last known fix before Addcase exists, because Addcase reads it in onCreate.
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
		Addcase add = Robolectric.setupActivity(Addcase.class);
		// Fills every field but the address, so save must stop at the address check.
		for (int field : new int[] { R.id.et_addcase_type, R.id.et_addcase_description, R.id.et_addcase_city,
				R.id.et_addcase_location })
			((EditText) add.findViewById(field)).setText("Theft");
		EditText address = add.findViewById(R.id.et_addcase_address);
		add.findViewById(R.id.button_addcase_save).performClick();
		assertEquals("Enter Address", address.getError().toString());
		assertFalse(add.isFinishing());
		assertTrue(new DatabaseHandler(add).getAllCases("open").isEmpty());

		address.setText("Ring road");
		add.findViewById(R.id.button_addcase_save).performClick();
		assertTrue(add.isFinishing());
		assertEquals("Case added successfully", ShadowToast.getTextOfLatestToast());
		// The list opened afterwards shows the saved case; the date is today's, so only the prefix
		// is compared.
		String shown = row(Robolectric.setupActivity(Case_type.class).findViewById(R.id.lv_forcases), 0);
		assertTrue(shown, shown.startsWith("Theft / Lat : 21.17, Log : 72.83 / "));
	}

	/**
	 * Clicks the map button and builds LocationDialog from the intent Addcase started, because
	 * Robolectric does not launch it by itself.
	 */
	private static LocationDialog openMap(Addcase add) {
		add.findViewById(R.id.button_addcase_map).performClick();
		return Robolectric.buildActivity(LocationDialog.class, shadowOf(add).getNextStartedActivity()).setup().get();
	}

	@Test
	public void locationDialogCentresOnThePlaceAndOkStoresTheMovedCentre() {
		ActivityController<Addcase> add = Robolectric.buildActivity(Addcase.class).setup();
		LocationDialog dialog = openMap(add.get());
		GoogleMap map = map(dialog);
		// With Addcase at 0.0, 0.0 the dialog starts at this fixed point; once OK has stored a
		// centre, it starts there instead, as the last line checks.
		assertEquals(23.2167, map.getCameraPosition().target.latitude, 1e-9);
		assertEquals(72.6833, map.getCameraPosition().target.longitude, 1e-9);

		map.animateCamera(CameraUpdateFactory.newCameraPosition(
				new CameraPosition.Builder().target(new LatLng(21.5, 73.25)).zoom(12).build()));
		dialog.findViewById(R.id.dialog_button_ok).performClick();
		assertTrue(dialog.isFinishing());
		// OK wrote the centre into Addcase's static coordinates; resuming Addcase shows them.
		add.pause().resume();
		assertEquals("longitude : 73.25", text(add.get(), R.id.et_addcase_location_long));
		assertEquals(21.5, map(openMap(add.get())).getCameraPosition().target.latitude, 1e-9);
	}

	/**
	 * Stores one open case, opens the list, clicks its first row and builds the details screen
	 * from the intent that the click started.
	 */
	private static Case_detailsactivity openFromTheList() {
		new DatabaseHandler(RuntimeEnvironment.getApplication()).insertCase(new addCase(0, "Theft",
				"Bike stolen", "Surat", "Station", "21.17", "72.83", "Ring road", "open", "01-12-2026"));
		Case_type list = Robolectric.setupActivity(Case_type.class);
		shadowOf((ListView) list.findViewById(R.id.lv_forcases)).performItemClick(0);
		return Robolectric.buildActivity(Case_detailsactivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
	}

	@Test
	public void detailsShowTheCaseOnTheMapAndStoreItsNewStatus() {
		Case_detailsactivity details = openFromTheList();
		int[] ids = { R.id.tv_casetype, R.id.et_addcase_description, R.id.et_addcase_city, R.id.et_addcase_location,
				R.id.et_addcase_location_lat, R.id.et_addcase_location_long, R.id.et_addcase_address };
		String[] shown = { "Theft", "Bike stolen", "Surat", "Station", "latitude : 21.17", "longitude : 72.83", "Ring road" };
		for (int i = 0; i < ids.length; i++)
			assertEquals(shown[i], text(details, ids[i]));
		// The details map centres on the case's stored coordinates.
		LatLng centre = map(details).getCameraPosition().target;
		assertEquals(21.17, centre.latitude, 1e-9);
		assertEquals(72.83, centre.longitude, 1e-9);

		((Spinner) details.findViewById(R.id.spiner_casetype)).setSelection(1);
		// Lets the spinner's selection callback run; item 1 is the status that moves the case
		// under the close tab, as the count below shows.
		shadowOf(Looper.getMainLooper()).idle();
		// The button writes the chosen status to the table.
		details.findViewById(R.id.button_case_taxt).performClick();
		assertEquals("Successfully change", ShadowToast.getTextOfLatestToast());
		Case_type list = Robolectric.setupActivity(Case_type.class);
		list.findViewById(R.id.ll_closecase).performClick();
		assertEquals(1, ((ListView) list.findViewById(R.id.lv_forcases)).getAdapter().getCount());

		details.findViewById(R.id.header_tv_detback).performClick();
		assertTrue(details.isFinishing());
	}

	@Test
	public void detailsWithoutAConnectionLeaveTheMapAlone() {
		// The network is gone before the details screen is set up, so its connection check fails
		// during setup.
		shadowOf(connectivity()).setActiveNetworkInfo(null);
		Case_detailsactivity details = openFromTheList();
		assertEquals("Please check your internet connection!", ShadowToast.getTextOfLatestToast());
		// The camera stays at the map's initial 0, 0 because nothing moved it.
		assertEquals(0, map(details).getCameraPosition().target.latitude, 0);
	}
}
