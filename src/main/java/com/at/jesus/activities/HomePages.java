/*
 * Shows the app's home screen, a set of tiles that each open one section (Bible, quotations,
 * wallpapers, song lyrics, prayer tips), and asks for confirmation before exiting on Back.
 * onCreate inflates the layout and looks up the tiles through initComponents. It then registers
 * the activity itself as their click listener, so every tile tap lands in onClick, which picks the
 * target screen by view id. The homenames array loaded in onCreate is state shared with the inner
 * adapter, which reads it for its item count and button labels.
 */
package com.at.jesus.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.at.jesus.R;
import com.at.jesus.quotes.QuotesActivity;
import com.at.jesus.songslirics.LyricslistActivity;

public class HomePages extends Activity implements OnClickListener {

	private HomePages mcontext = null;
	private Button lyrics = null;
	private String[] homenames = null;
	private LinearLayout bible, quotations, wallpapers, sngslyrics, prayertips;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, because Android rejects window
		// features once content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.mainhomepage);
		// The tile fields stay null until initComponents runs, so it must come before the
		// setOnClickListener calls below.
		initComponents();
		mcontext = this;
		lyrics = findViewById(R.id.lyrics);
		// homenames must be loaded before GridViewClass is asked for getCount or getView, since
		// both index into it.
		homenames = getResources().getStringArray(R.array.homeitems);
		bible.setOnClickListener(this);
		quotations.setOnClickListener(this);
		prayertips.setOnClickListener(this);
		sngslyrics.setOnClickListener(this);
		wallpapers.setOnClickListener(this);
	}

	private void initComponents() {
		bible = findViewById(R.id.bible);
		quotations = findViewById(R.id.quotation);
		wallpapers = findViewById(R.id.wallpapers);
		sngslyrics = findViewById(R.id.songlyrics);
		prayertips = findViewById(R.id.prayertips);

	}

	@Override
	public void onBackPressed() {
		AlertDialog alertdialbox = new AlertDialog.Builder(this).create();
		alertdialbox.setTitle("EXIT");
		alertdialbox
				.setMessage("We're about to close this Application.Are you sure...?");

		// OK finishes the activity. Cancel's listener is empty, and the dialog dismisses itself on
		// any button press, so the home screen simply stays.
		alertdialbox.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		alertdialbox.setButton2("Cancel", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		alertdialbox.show();
	}

	@Override
	public void onClick(View v) {
		// Each case finishes this activity before starting the target, so home is not left on the
		// back stack. overridePendingTransition follows startActivity to set the open and close
		// animations. Ids without a case fall to default and do nothing.
		switch (v.getId()) {
		case R.id.quotation:
			finish();
			startActivity(new Intent(getApplicationContext(),
					QuotesActivity.class));

			overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			break;
		case R.id.songlyrics:
			finish();
			startActivity(new Intent(getApplicationContext(),
					LyricslistActivity.class));
			overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			break;
		case R.id.bible:
			finish();
			startActivity(new Intent(getApplicationContext(), Bible.class));
			overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			break;
		case R.id.wallpapers:
			finish();
			startActivity(new Intent(getApplicationContext(), PicsActivity.class));
			overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			break;
		case R.id.prayertips:
			finish();
			startActivity(new Intent(getApplicationContext(), PrayerTips.class));
			overridePendingTransition(R.anim.activity_open_translate,
					R.anim.activity_close_scale);
			break;

		default:
			break;
		}
	}

	/**
	 * One item per homenames entry, and both getItem and getItemId return the position itself, for
	 * example 2 for the third tile.
	 */
	class GridViewClass extends BaseAdapter {

		Context c;

		public GridViewClass(Context con) {
			c = con;
		}

		public int getCount() {
			return homenames.length;
		}

		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ViewHolder")
		public View getView(int position, View convertView, ViewGroup parent) {

			// A fresh gridbtn view is inflated on each call, and its button is labelled with
			// homenames[position], so position must be below homenames.length.
			LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View v = li.inflate(R.layout.gridbtn, null);
			Button btn = v.findViewById(R.id.item_btn);
			btn.setText(homenames[position]);

			return v;
		}

	}

}
