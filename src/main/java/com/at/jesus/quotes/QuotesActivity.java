/*
 * Shows up to 45 randomly ordered quotes, read through DBHelper.getQuoteListToDisplay, in a list
 * and opens SingleQuoteActivity at the tapped row. onCreate fills three parallel lists (ids, quote
 * texts, references) that share one index, and both the adapter and the click listener read from
 * them. The up arrow and the back key both finish this screen and start HomePages with a custom
 * transition.
 */
package com.at.jesus.quotes;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.at.jesus.R;
import com.at.jesus.activities.HomePages;
import com.at.jesus.songslirics.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.Map;

public class QuotesActivity extends BaseActionBarActivity {
	// declare arrays to store the displayed quotes
	private ArrayList<String> IDArr = null;
	private ArrayList<String> QutArr = null;
	private ArrayList<String> RefArr = null;
	int idNumbers[];
	ListView lv;
	DBHelper dbHelpe = null;
	ListView quoteListView = null;
	quoteListAdapter quoteListadapter = null;
	private QuotesActivity mcontext = null;

	int authorID;
	private ClipboardManager myClipboard;
	private ClipData myClip;

	public void onCreate(Bundle savedinstance) {
		super.onCreate(savedinstance);

		// set view
		setContentView(R.layout.quotes);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

		lv = findViewById(R.id.list);
		mcontext = this;

		quoteListadapter = new quoteListAdapter();
		lv.setAdapter(quoteListadapter);

		if (dbHelpe == null) {
			dbHelpe = new DBHelper(this);
		}

		// get data from the table
		Map<String, ArrayList<String>> displayMap = dbHelpe
				.getQuoteListToDisplay();
		// These keys must match the ones getQuoteListToDisplay puts into its map, or the lists
		// come back null.
		IDArr = displayMap.get("id");
		QutArr = displayMap.get("quote");
		RefArr = displayMap.get("reference");

		// idNumbers keeps each id as an int at the same index as IDArr. A non-numeric or null id
		// makes parseInt throw a NumberFormatException here.
		idNumbers = new int[IDArr.size()];

		for (int i = 0; i < IDArr.size(); i++) {
			idNumbers[i] = Integer.parseInt(IDArr.get(i));
		}

		// Select item on listclick
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {

				Intent intent = new Intent(getApplicationContext(),
						SingleQuoteActivity.class);
				// If a SingleQuoteActivity is already in the back stack, the activities above it
				// are cleared instead of another copy being stacked.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				// Sending list parameters to the next intent
				Bundle b = new Bundle();

				// The whole lists are sent, not just the tapped row, so the next screen can page
				// through every loaded quote, and POSITION says which page to show first.
				b.putStringArrayList("ID", IDArr);
				b.putStringArrayList("QUT", QutArr);
				b.putStringArrayList("REF", RefArr);
				b.putIntArray("Length", idNumbers);
				b.putInt("Size", IDArr.size());
				b.putInt("POSITION", position);

				Log.v("position", String.valueOf(position));
				intent.putExtras(b);

				startActivity(intent);

			}
		});

	}

	// cache views for listview (improve performance of listview)
	private static class ViewHolder {
		protected TextView quotes, refernc;
	}

	// listview adapter
	private class quoteListAdapter extends BaseAdapter {
		public quoteListAdapter() {
			super();
		}

		@Override
		public int getCount() {
			// IDArr is still null when the adapter is attached in onCreate, so the list reports no
			// rows instead of throwing.
			return IDArr == null ? 0 : IDArr.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {

			// A fresh row is inflated and its text views looked up only when there is no recycled
			// view, and the holder is kept as the view's tag for reuse.
			if (view == null) {
				view = getLayoutInflater().inflate(R.layout.quoteitems, null);
				final ViewHolder viewHolder = new ViewHolder();
				viewHolder.quotes = view.findViewById(R.id._qut);
				viewHolder.refernc = view.findViewById(R.id._refer);

				view.setTag(viewHolder);
			}

			final ViewHolder holder = (ViewHolder) view.getTag();

			// QutArr and RefArr are as long as IDArr, because each cursor row adds one entry to
			// each list.
			holder.quotes.setText(QutArr.get(position));
			holder.refernc.setText(RefArr.get(position));

			return view;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No menu is inflated here, so this screen adds no items of its own.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// The up arrow goes through onBackPressed so it takes the same route to the home
			// screen.
			onBackPressed();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		// HomePages is started as a new activity whatever lies under this one in the back stack.
		startActivity(new Intent(mcontext, HomePages.class));
		overridePendingTransition(R.anim.activity_open_scale,
				R.anim.activity_close_translate);
	}
}
