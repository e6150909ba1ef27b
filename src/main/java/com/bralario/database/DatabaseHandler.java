/*
 * Keeps police cases in one SQLite table: insertCase writes a case, getAllCases returns those with
 * one status in id order, and updateCase changes a case's status. Each method opens the database
 * itself and closes it before returning, so nothing stays open between calls.
 */
package com.bralario.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bralario.model.addCase;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
	private static final int DATABASE_VERSION = 1;
	private static final String DATABASE_NAME = "crimemanagement";
	private static final String TABLE_CASES = "cases";

	public DatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The column order fixes the cursor indexes 0 to 9 that getAllCases reads, so a new column
		// belongs at the end. Coordinates are kept as text.
		db.execSQL("CREATE TABLE " + TABLE_CASES
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, description TEXT, city TEXT,"
				+ " location TEXT, latitude TEXT, longitude TEXT, address TEXT, status TEXT, date TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void insertCase(addCase mCase) {
		ContentValues values = new ContentValues();
		values.put("type", mCase.getType());
		values.put("description", mCase.getDescrption());
		values.put("city", mCase.getCity());
		values.put("location", mCase.getLocation());
		values.put("latitude", mCase.getLatitude());
		values.put("longitude", mCase.getLongitude());
		values.put("address", mCase.getAddress());
		values.put("status", mCase.getStatus());
		values.put("date", mCase.getDate());
		SQLiteDatabase db = getWritableDatabase();
		// The id is left out so AUTOINCREMENT assigns it; the id inside mCase is never written.
		db.insert(TABLE_CASES, null, values);
		db.close();
	}

	public ArrayList<addCase> getAllCases(String status) {
		ArrayList<addCase> casesList = new ArrayList<addCase>();
		SQLiteDatabase db = getReadableDatabase();
		// Only exact status matches are returned, so 'open' and 'close' rows never mix; ascending
		// id puts the oldest row first.
		Cursor cursor = db.query(TABLE_CASES, null, "status = ?", new String[] { status }, null,
				null, "id");
		while (cursor.moveToNext()) {
			casesList.add(new addCase(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
					cursor.getString(7), cursor.getString(8), cursor.getString(9)));
		}
		cursor.close();
		db.close();
		return casesList;
	}

	public void updateCase(String id, String status) {
		ContentValues values = new ContentValues();
		values.put("status", status);
		SQLiteDatabase db = getWritableDatabase();
		// An id that matches no row updates nothing and raises no error.
		db.update(TABLE_CASES, values, "id = ?", new String[] { id });
		db.close();
	}
}
