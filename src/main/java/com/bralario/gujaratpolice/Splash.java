/*
 * Shows a progress bar for 1.5 seconds, then opens the case list and finishes itself so Back never
 * returns to the splash.
 */
package com.bralario.gujaratpolice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.ProgressBar;

import com.bralario.crimemanagement.R;

public class Splash extends Activity {
	ProgressBar pg;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().hide();
		setContentView(R.layout.splash);
		pg = (ProgressBar) findViewById(R.id.progressBar1);
		// Runs 1500 ms in total with a 1000 ms tick interval; onTick is empty, so only onFinish
		// acts.
		CountDownTimer mCountDownTimer = new CountDownTimer(1500, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				Intent mIntent = new Intent(getApplicationContext(),
						Case_type.class);
				startActivity(mIntent);
				finish();
				
			}
		};
		mCountDownTimer.start();
	}
}
