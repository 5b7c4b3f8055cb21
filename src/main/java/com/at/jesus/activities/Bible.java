/*
 * Shows the group names of a text asset as a plain list and, on a tap, sends that group's verses
 * to SingleVerseDisplay. onCreate reads the asset once through VerseReader and keeps the map and
 * its names as fields, so the click listener can look up a row by its position.
 */
package com.at.jesus.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.at.jesus.R;
import com.at.jesus.data.Verse;
import com.at.jesus.data.VerseReader;

import java.util.ArrayList;
import java.util.Map;

/**
 * Lists the chapters of the bundled Bible text. Tapping one opens SingleVerseDisplay on its
 * verses. LyricslistActivity is the same screen on the songs.
 */
public class Bible extends SectionActivity {
	private Bible mcontext = null;
	private Map<String, ArrayList<Verse>> chapters;
	private ArrayList<String> names;

	/** The text asset this screen lists. */
	protected String asset() {
		return "bible.txt";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		mcontext = this;
		chapters = VerseReader.read(this, asset());
		// VerseReader returns a LinkedHashMap, so the names keep file order and names.get(pos) is
		// the name shown at row pos. For example, the second "# " line is row 1.
		names = new ArrayList<String>(chapters.keySet());
		ListView lv = new ListView(this);
		lv.setAdapter(new ArrayAdapter<String>(this,
				android.R.layout.simple_list_item_1, names));
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
					long arg3) {
				Intent in = new Intent(mcontext, SingleVerseDisplay.class);
				Bundle b = new Bundle();
				b.putSerializable("SingleVerse", chapters.get(names.get(pos)));
				// Position 0 opens the pager on the group's first verse.
				b.putInt("itempos", 0);
				b.putString("chapter", names.get(pos));
				in.putExtras(b);
				startActivity(in);
			}
		});
		setContentView(lv);
	}
}
