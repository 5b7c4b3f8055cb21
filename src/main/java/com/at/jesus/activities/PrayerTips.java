/*
 * Shows a fixed list of twelve prayer steps and opens a paged view at the step the user taps.
 * onCreate binds the inner adapter to the tips array, joins every tip into sharemsg, and makes
 * each row click start SinglePrayertipAct with the row index in the "itempos" extra. The share
 * menu item sends sharemsg as plain text through a chooser. Pressing back or the home arrow
 * finishes this screen and starts HomePages. The adapter reads the outer tips array directly, so
 * the row count and row text both follow that array.
 */
package com.at.jesus.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.at.jesus.R;
import com.at.jesus.songslirics.BaseActionBarActivity;

public class PrayerTips extends BaseActionBarActivity {
	private PrayerTips mcontext = null;
	ListView lv;
	private String sharemsg;
	StringBuilder sb = new StringBuilder();
	/**
	 * Row order matters: the clicked position sent to SinglePrayertipAct indexes that activity's
	 * own copy of this array, so both arrays must keep the same entries in the same order.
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
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.prayertips);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			mcontext = this;		
			lv=findViewById(R.id.prayers);
			lv.setAdapter(new Mycustomadapter(mcontext));
			////SET all tips into single string builder
			
			for(int i=0;i<tips.length;i++)
			{
				// Each tip is followed by a newline, so the shared text has one step per line,
				// with a trailing newline after step 12.
				sb.append(tips[i]).append("\n");
			}
			// sb is an instance field that starts empty for each new activity, so sharemsg holds
			// exactly one copy of the twelve steps.
			sharemsg=sb.toString();
			
			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int pos, long arg3) {
					Intent in=new Intent(mcontext,SinglePrayertipAct.class);
					Bundle b=new Bundle();
					// pos is the zero-based row, so tapping "STEP 3" sends 2, and the pager opens
					// on that page.
					b.putInt("itempos", pos);
					in.putExtras(b);
					startActivity(in);
					// This runs after startActivity so the fade animations apply to the transition
					// just started.
					overridePendingTransition(R.anim.fade_in, R.anim.fadeout);
				}
			});
		}
		@Override
		public void onBackPressed() {
			super.onBackPressed();
			finish();
			// After the default back handling, HomePages is started explicitly, so leaving this
			// list by back or the home arrow lands on the home screen with the scale/translate
			// transition.
			startActivity(new Intent(mcontext,HomePages.class));
			overridePendingTransition(R.anim.activity_open_scale,R.anim.activity_close_translate);
		}
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// The shared main menu is reused with four of its items hidden. findItem would return
			// null for a missing id and the setVisible call would then throw, so that menu
			// resource must define all four ids.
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
				// After the chooser is launched, the event is still passed to the superclass and
				// its result is returned.
				return super.onOptionsItemSelected(item);
			case android.R.id.home:
				// There is no break here, so control leaves the switch and reaches the superclass
				// call below after the back handling.
				onBackPressed();
			}
			return super.onOptionsItemSelected(item);
		}
		
		
	/**
	 * Adapter for the list. Each row shows tips[position] from the enclosing activity.
	 */
	public class Mycustomadapter extends BaseAdapter{
		Context con;
		private LayoutInflater inflater;
		public Mycustomadapter(PrayerTips mcontext) {
			con=mcontext;
			inflater = (LayoutInflater) con
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return tips.length;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself rather than the tip text, so a caller that needs the
			// string must index tips.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			View vi = view;
			// A row is inflated only when no recycled view is offered. Its TextView is cached as a
			// tag keyed by R.id.titletext, so reused rows skip findViewById.
			if (view == null) {
				vi = inflater.inflate(R.layout.customviewpage, parent, false);
				vi.setTag(R.id.titletext,vi.findViewById(R.id.titletext));
			}
			// Recycled views come from this adapter, so the tag set at inflation is already
			// present.
			TextView name=(TextView)vi.getTag(R.id.titletext);
			name.setText(tips[position]);
			return vi;
		}
		
	}
}
