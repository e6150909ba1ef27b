/*
 * Collects a username and password, and opens the case list once the device is online and both
 * trimmed fields are non-empty. Those checks are all that gate the move to Case_type; the entered
 * values are kept in fields and not passed on.
 */
package com.bralario.gujaratpolice;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bralario.crimemanagement.R;
import com.bralario.json.CommonClass;

public class LoginActivity extends Activity implements OnClickListener{
	Button btn_login;
	EditText login_et_password,login_et_username;
	String log_username,log_password;
	SharedPreferences prefConfi;
	CommonClass cc;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		getActionBar().hide();
		
		prefConfi = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		cc=new CommonClass(getApplicationContext());
		
		btn_login=(Button)findViewById(R.id.login_btn_login);
		login_et_password=(EditText)findViewById(R.id.et_login_password);
		login_et_username=(EditText)findViewById(R.id.et_login_username);
		
		btn_login.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.login_btn_login:
			// Trimming makes input of only spaces count as empty.
			log_username=login_et_username.getText().toString().trim();
			log_password=login_et_password.getText().toString().trim();
			// Connectivity is checked before the fields, so offline input gets only the toast and
			// no field errors.
			if (!cc.isConnectingToInternet()) {
				Toast.makeText(getApplicationContext(),
						"Please check your internet connection!",
						Toast.LENGTH_LONG).show();
			} else {
				// Only the first empty field gets an error, e.g. with both empty just the username
				// is flagged.
				if (log_username.equals("")) {
					login_et_username.setError("Enter Username");
				} else if (log_password.equals("")) {
					login_et_password.setError("Enter Password");
				} else {

					// This activity is not finished, so it stays beneath the case list and
					// reappears after that screen exits.
					Intent io =new Intent(LoginActivity.this,Case_type.class);
					startActivity(io);
				}
			}
			
			break;
		}
	}
	public class AsyGet_login extends AsyncTask<String, Void, Void> {

		ProgressDialog progressDialog = null;
		String msg = null;

		protected void onPreExecute() {
			progressDialog = new ProgressDialog(LoginActivity.this);
			progressDialog.show();
			progressDialog.setContentView(R.layout.custom_progressdialog);
			progressDialog.setCancelable(false);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... params) {
			return null;
		}

		protected void onPostExecute(Void unused) {
			super.onPostExecute(unused);
			progressDialog.dismiss();
			
			Intent io =new Intent(getApplicationContext(),Case_type.class);
			startActivity(io);
			finish();
			
		}
	}
}
