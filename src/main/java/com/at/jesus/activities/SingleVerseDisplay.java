/*
 * Pages through a list of Verse objects supplied by the caller, starting at a given index, with a
 * title taken from the caller. onCreate reads the serialized list "SingleVerse", the start index
 * "itempos" and the title "chapter". It builds the pager adapter over that list and seeds smsbody
 * with the starting verse's text. A page-change listener then keeps smsbody on the verse being
 * shown, and the share item sends it as plain text. The home arrow runs the default back handling.
 */
package com.at.jesus.activities;

import android.app.Activity;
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
import com.at.jesus.data.Verse;
import com.at.jesus.songslirics.BaseActionBarActivity;

import java.util.List;

public class SingleVerseDisplay extends BaseActionBarActivity {
	private int posval = 0;
	private SingleVerseDisplay mContext;
	private ViewPager vp;
	private boolean addFlag = false;
	private boolean deleteFalg = false;
	private String smsbody;
	private ViewPagerAdapter adapter;
	private ViewHolder holder;
	private List<Verse> selectedVerse = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpage);
		mContext = this;
		// The app name is only a default title, replaced by the "chapter" extra whenever extras
		// arrive.
		getSupportActionBar().setTitle(R.string.app_name);
		vp = findViewById(R.id.vp);
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The extra must hold a serializable List of Verse. If no extras arrive, selectedVerse
			// stays null and the adapter and the get below cannot work, so callers must always
			// supply it.
			selectedVerse = (List<Verse>) b.getSerializable("SingleVerse");
			posval = b.getInt("itempos");
			String bookname = b.getString("chapter");
			getSupportActionBar().setTitle(bookname);
		}
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		adapter = new ViewPagerAdapter(mContext, selectedVerse);
		vp.setAdapter(adapter);
		vp.setCurrentItem(posval);
		// This seeds the text for the first page by hand, because the listener is registered after
		// setCurrentItem and receives no callback for that page. A verse "In the beginning…" is
		// shared as "\nIn the beginning…".
		smsbody = "\n" + selectedVerse.get(posval).text;
		vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// position indexes the same list the adapter renders, so the shared text matches
				// the selected page.
				smsbody = "\n" + selectedVerse.get(position).text;
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem search = menu.findItem(R.id.action_search);
		MenuItem font = menu.findItem(R.id.change_font_menu_item);
		font.setVisible(false);
		search.setVisible(false);
		MenuItem bookmark = menu.findItem(R.id.bookmark_lyrics);
		MenuItem delete = menu.findItem(R.id.delete_lyrics);
		delete.setVisible(false);
		bookmark.setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			// Calls the superclass back handling directly, so this activity simply closes.
			super.onBackPressed();
			break;
		case R.id.action_share:
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.app_name));
			i.putExtra(android.content.Intent.EXTRA_TEXT, smsbody);
			startActivity(Intent.createChooser(i, "Share via"));
			break;
		}
		// Both handled cases break here, and the superclass still sees the event.
		return super.onOptionsItemSelected(item);
	}

	public class ViewHolder {
		TextView title;
		TextView lyric;
	}

	public class ViewPagerAdapter extends PagerAdapter {
		private LayoutInflater inflater = null;
		private Activity activity;
		private List<Verse> selectVerse = null;

		public ViewPagerAdapter(SingleVerseDisplay mContext,
				List<Verse> selectedVerse) {
			this.activity = mContext;
			this.inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.selectVerse = selectedVerse;
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			// The page count follows the passed list, so an empty list gives a pager with no
			// pages.
			return selectVerse.size();
		}

		@Override
		public Object instantiateItem(View collection, final int position) {
			View view = inflater.inflate(R.layout.customviewpager, null);
			// holder is a field that is overwritten on every page build. Because the pager also
			// builds neighbouring pages, after paging it refers to the last page built, not
			// necessarily the visible one.
			holder = new ViewHolder();
			holder.title = view.findViewById(R.id.title);
			holder.title.setText(selectVerse.get(position).text);
			((ViewPager) collection).addView(view, 0);
			return view;
		}

		/**
		 * Removes the view that instantiateItem returned, which is the object the pager passes
		 * back.
		 */
		@Override
		public void destroyItem(View container, int position, Object view) {
			((ViewPager) container).removeView((View) view);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Parcelable saveState() {
			// null means the adapter saves nothing, so the verse list is read again from the
			// intent when the activity is recreated.
			return null;
		}
	}

}
