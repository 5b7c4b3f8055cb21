/*
 * Pages through the quotes handed over by QuotesActivity, starting at the tapped one. Tapping a
 * quote or its reference copies that text to the clipboard, and the share action sends the current
 * quote. onCreate reads the bundle extras into three parallel lists, and ViewPagerAdapter builds
 * one page per entry from them. A page-change listener keeps message in step with the page on
 * screen, and onOptionsItemSelected sends message when share is chosen.
 */
package com.at.jesus.quotes;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.at.jesus.R;
import com.at.jesus.songslirics.BaseActionBarActivity;

import java.util.ArrayList;

public class SingleQuoteActivity extends BaseActionBarActivity {
	private ClipboardManager cManager;
	private ClipData myClip;
	private String message;
	private SingleQuoteActivity mcontext = null;
	final Context context = this;
	ViewHolder holder;

	private ViewPagerAdapter adapter;
	private ViewPager vp;
	private Bundle bundle;
	private int size;
	private int pos;
	/**
	 * These empty lists are only replaced when the intent carries extras. Without extras, pos
	 * stays 0.
	 */
	private ArrayList<String> IDArr = new ArrayList<String>();
	private ArrayList<String> QutArr = new ArrayList<String>();
	private ArrayList<String> RefArr = new ArrayList<String>();

	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpage);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		vp = findViewById(R.id.vp);
		mcontext = this;

		cManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		// Intent Configurations
		bundle = getIntent().getExtras();
		if (bundle != null) {
			size = bundle.getInt("Size");
			bundle.getIntArray("Length");
			IDArr = bundle.getStringArrayList("ID");
			QutArr = bundle.getStringArrayList("QUT");
			RefArr = bundle.getStringArrayList("REF");
			pos = bundle.getInt("POSITION");

		}

		// Creating Adpater object
		adapter = new ViewPagerAdapter(mcontext);
		// Set Adapter object on View Pager
		vp.setAdapter(adapter);
		// This runs after setAdapter because the pager needs the adapter's page count before it
		// can move to pos.
		vp.setCurrentItem(pos);

		// The listener is only registered below, after setCurrentItem, so the text of the starting
		// page is built here.
		message = "Quotation: " + QutArr.get(pos) + "      \nReference:"
				+ RefArr.get(pos);

		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int state) {
			}

			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			public void onPageSelected(int position) {

				// Rebuilt for each newly selected page, so sharing always sends the quote that is
				// on screen.
				message = "Quotation: " + "\n" + QutArr.get(position) + "      \n"
						+ "\n" + "Reference" + " \n" + ":" + RefArr.get(position);
			}
		});

	}

	public class ViewPagerAdapter extends PagerAdapter {

		private Activity activity;
		LayoutInflater inflater = null;

		public ViewPagerAdapter(Activity mcontext) {
			activity = mcontext;
			inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager treat every existing page as gone when the data
			// changes, so each page is rebuilt.
			return PagerAdapter.POSITION_NONE;
		}

		@Override
		public int getCount() {
			return QutArr.size();
		}

		@Override
		public Object instantiateItem(View container, int position) {
			View view = inflater.inflate(R.layout.quotedisplay, null);
			// The holder field is replaced for each page, so it only points at the views of the
			// most recently built page.
			holder = new ViewHolder();
			holder.title = view.findViewById(R.id.textView1);
			holder.description = view.findViewById(R.id.textView2);

			holder.title.setText(QutArr.get(position));
			holder.description.setText(RefArr.get(position));

			((ViewPager) container).addView(view, 0);

			// copy the tapped text to the clipboard
			holder.title.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Each listener copies the text of the view that was tapped, so the same code
					// works for both the quote and the reference.
					ClipData cData = ClipData.newPlainText("text",
							((TextView) v).getText().toString());
					cManager.setPrimaryClip(cData);
				}
			});

			holder.description.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					ClipData cData = ClipData.newPlainText("text",
							((TextView) v).getText().toString());
					cManager.setPrimaryClip(cData);
				}
			});

			return view;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// A page's key object is the view returned by instantiateItem, so the pager matches
			// pages by identity.
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// Returning null keeps no adapter state when the pager saves its state.
			return null;
		}
	}

	public class ViewHolder {
		TextView title, description;

	}

	public boolean onCreateOptionsMenu(Menu menu) {

		// The shared main menu is inflated and the items that don't apply here are hidden, leaving
		// share among the visible actions.
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem search = menu.findItem(R.id.action_search);
		search.setVisible(false);
		MenuItem font = menu.findItem(R.id.change_font_menu_item);
		font.setVisible(false);
		MenuItem bookmark_lyrics = menu.findItem(R.id.bookmark_lyrics);
		bookmark_lyrics.setVisible(false);
		MenuItem delete = menu.findItem(R.id.delete_lyrics);
		delete.setVisible(false);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {

		case R.id.action_share:
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			// message holds the text of the page last shown, as set in onCreate or onPageSelected.
			i.putExtra(Intent.EXTRA_TEXT, message);
			startActivity(Intent.createChooser(i, "Share via"));
			break;
		case android.R.id.home:
			// The up arrow is handled the same way as the back key.
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}
}
