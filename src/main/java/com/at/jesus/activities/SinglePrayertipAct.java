/*
 * Shows the prayer steps one per page, starting at the step index passed as "itempos". onCreate
 * reads that extra, hands the tips array to the inner pager adapter, jumps to the start page, then
 * joins every tip into sharemsg. The share item sends that whole joined text, whichever page is
 * visible. The home arrow runs the default back handling. The adapter inflates a fresh page per
 * position from its array and removes it when the pager discards it.
 */
package com.at.jesus.activities;

import android.annotation.SuppressLint;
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
import com.at.jesus.songslirics.BaseActionBarActivity;

public class SinglePrayertipAct extends BaseActionBarActivity {
	private int posval = 0;
	private SinglePrayertipAct mContext;
	private ViewPager vp;
	ViewPagerAdapter adapter;
	private String sharemsg;
	StringBuilder sb = new StringBuilder();
	/**
	 * Must match the array in PrayerTips entry for entry, because the incoming list index is
	 * applied to this copy.
	 */
	String tips[] = { 
			"STEP 1: Act upon your faith so you can believe whether or not you understand that God is the creator of the universe, is your Heavenly Father, and is an important part of your daily life",
			"STEP 2: You can begin your prayer by saying Dear God, Dear Lord, Heavenly Father",
			"STEP 3: Say whatever is appropriate for you and your situation",
			"STEP 4: Ask God to forgive but first forgive others so God can forgive your sins",
			"STEP 5: Pray in the Spirit and in the understanding",
			"STEP 6: Name the sins you know that you have committed, and then ask forgiveness for the ones you've forgotten or omitted",
			"STEP 7: Tell God how much you love and adore Him",
			"STEP 8: Ask God to help you with things that may not be going well in your life",
			"STEP 9: Ask Him for his guidance and protection throughout the day and night, thank Him for every day and you will start to recognize when He is blessing you",
			"STEP 10: Ask Him for wisdom and discernment",
			"STEP 11: End your prayers possibly by saying, Thank you God, in the name of Jesus Christ, Amen",
			"STEP 12: Talk to God just as you would your earthly father; it is important to God for you to remember that -- He is easy to talk to." };

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.viewpage);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mContext = this;
		vp = findViewById(R.id.vp);
		Bundle b = getIntent().getExtras();
		// Without extras posval keeps 0, and getInt also yields 0 when the key is absent, so the
		// pager then opens on "STEP 1".
		if (b != null) {
			posval = b.getInt("itempos");
		}
		adapter = new ViewPagerAdapter(mContext, tips);
		vp.setAdapter(adapter);
		// This comes after setAdapter, because the pager has no pages to move to until it has an
		// adapter. For example, posval 4 opens "STEP 5".
		vp.setCurrentItem(posval);
		

		/////Setting all tips to onestring builder
		
		for(int i=0;i<tips.length;i++)
		{
			// Each step gets its own line, the same format PrayerTips shares.
			sb.append(tips[i]).append("\n");
		}
		sharemsg=sb.toString();
	}

	@Override
	public void onBackPressed() {
		// Only delegates, so back returns to whatever screen started this one.
		super.onBackPressed();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		MenuItem search = menu.findItem(R.id.action_search);
		search.setVisible(false);
		MenuItem font = menu.findItem(R.id.change_font_menu_item);
		font.setVisible(false);
		MenuItem delete = menu.findItem(R.id.delete_lyrics);
		delete.setVisible(false);
		MenuItem bookmark_lyrics = menu.findItem(R.id.bookmark_lyrics);
		bookmark_lyrics.setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_share:
			Intent i = new Intent(android.content.Intent.ACTION_SEND);
			i.setType("text/plain");
			i.putExtra(android.content.Intent.EXTRA_SUBJECT,
					getString(R.string.app_name));
			i.putExtra(android.content.Intent.EXTRA_TEXT, sharemsg);
			startActivity(Intent.createChooser(i, "Share via"));
			// break still reaches the superclass call below, whose result is returned.
			break;

		case android.R.id.home:
			// This falls out of the switch into the superclass call after the default back
			// handling.
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	public class ViewHolder {
		TextView title;
	}

	public class ViewPagerAdapter extends PagerAdapter {

		private Activity activity;
		LayoutInflater inflater = null;
		private String[] tip = null;

		public ViewPagerAdapter(SinglePrayertipAct act, String[] pobject) {
			this.activity = act;
			this.inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			this.tip = pobject;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE marks every existing page as stale, so any notifyDataSetChanged
			// rebuilds all pages instead of reusing them.
			return POSITION_NONE;
		}

		@Override
		public int getCount() {
			return this.tip.length;
		}

		@Override
		public Object instantiateItem(View collection, final int position) {
			// The page is inflated without a parent and then added to the pager at child index 0.
			// The pager places pages by item position, not by child order.
			View view = inflater.inflate(R.layout.prayertipscustom, null);
			ViewHolder holder = new ViewHolder();
			holder.title = view.findViewById(R.id.titletext);
			holder.title.setText(tip[position]);
			((ViewPager) collection).addView(view, 0);
			// The returned view is itself the key object, which isViewFromObject matches by
			// identity.
			return view;
		}

		/**
		 * Removes the same view that instantiateItem returned for this position.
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
			// null means the adapter adds nothing to saved state. The pager's own saved state
			// still keeps the current position.
			return null;
		}
	}

}
