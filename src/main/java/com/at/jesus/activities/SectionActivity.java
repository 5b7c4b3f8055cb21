package com.at.jesus.activities;

import android.content.Intent;
import android.view.MenuItem;

import com.at.jesus.R;
import com.at.jesus.songslirics.BaseActionBarActivity;

/**
 * A screen that HomePages finishes when it opens it: Back and Up start HomePages again, with the
 * transition that PrayerTips uses.
 */
public class SectionActivity extends BaseActionBarActivity {

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		startActivity(new Intent(this, HomePages.class));
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}
