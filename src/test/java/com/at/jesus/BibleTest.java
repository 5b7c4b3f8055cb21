/*
 * Robolectric tests for the verse lists: the Bible chapters and the song stanzas. Each test reads
 * the list that Bible placed in the content view, taps a row through open(), and checks the
 * SingleVerseDisplay intent that results. One test then starts SingleVerseDisplay with that intent
 * to check its title, paging and sharing.
 */
package com.at.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.at.jesus.activities.Bible;
import com.at.jesus.activities.HomePages;
import com.at.jesus.activities.SingleVerseDisplay;
import com.at.jesus.data.Verse;
import com.at.jesus.songslirics.LyricslistActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BibleTest {

	/**
	 * Bible calls setContentView with a bare ListView, so that list is the first child of the
	 * content frame.
	 */
	private static ListView list(Activity activity) {
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps row pos of the list and returns the SingleVerseDisplay intent that it starts. */
	private static Intent open(Activity activity, int pos, String name) {
		ListView lv = list(activity);
		// Checking the row text first ties the later extras to a known name rather than to
		// whatever sits at pos.
		assertEquals(name, lv.getAdapter().getItem(pos));
		shadowOf(lv).performItemClick(pos);
		Intent in = shadowOf(activity).getNextStartedActivity();
		assertEquals(SingleVerseDisplay.class.getName(), in.getComponent().getClassName());
		assertEquals(name, in.getStringExtra("chapter"));
		// The default of -1 makes a missing extra fail instead of passing as 0.
		assertEquals(0, in.getIntExtra("itempos", -1));
		return in;
	}

	@SuppressWarnings("unchecked")
	private static List<Verse> verses(Intent in) {
		return (List<Verse>) in.getSerializableExtra("SingleVerse");
	}

	@Test
	public void bibleListsTheChaptersAndOpensOne() {
		Bible bible = Robolectric.setupActivity(Bible.class);
		// The counts and texts below come from the bundled assets and change with them.
		assertEquals(4, list(bible).getAdapter().getCount());
		List<Verse> verses = verses(open(bible, 1, "Psalm 23"));
		assertEquals(6, verses.size());
		assertEquals("1 The LORD is my shepherd; I shall not want.", verses.get(0).text);

		// SectionActivity's back handling must start HomePages.
		bible.onBackPressed();
		assertEquals(HomePages.class.getName(), Screens.started(bible));
	}

	@Test
	public void aVerseIsShownAndShared() {
		Intent in = open(Robolectric.setupActivity(Bible.class), 1, "Psalm 23");
		List<Verse> verses = verses(in);
		// Changing itempos before the activity is built checks that the display opens on the verse
		// that itempos names, and not on the first one.
		in.putExtra("itempos", 2);
		SingleVerseDisplay one = Robolectric.buildActivity(SingleVerseDisplay.class, in).setup()
				.get();
		assertEquals("Psalm 23", one.getSupportActionBar().getTitle());
		ViewPager vp = one.findViewById(R.id.vp);
		assertEquals(2, vp.getCurrentItem());
		// The verse at "itempos", then one paged to.
		for (int pos : new int[] { 2, 4 }) {
			vp.setCurrentItem(pos, false);
			assertEquals(verses.get(pos).text,
					((TextView) Screens.page(vp).findViewById(R.id.title)).getText().toString());
			// trim lets any whitespace that Share adds around the text pass, so the check compares
			// only the verse itself.
			assertEquals(verses.get(pos).text, Screens.share(one).trim());
		}

		shadowOf(one).clickMenuItem(android.R.id.home);
		assertTrue(one.isFinishing());
	}

	@Test
	public void lyricsListTheSongsAndOpenTheirStanzas() {
		LyricslistActivity songs = Robolectric.setupActivity(LyricslistActivity.class);
		assertEquals(3, list(songs).getAdapter().getCount());
		List<Verse> stanzas = verses(open(songs, 0, "Amazing Grace"));
		assertEquals(3, stanzas.size());
		// VerseReader joins a stanza's lines with "\n", so a four-line stanza arrives as a single
		// text.
		assertEquals("Amazing grace! how sweet the sound\nThat saved a wretch like me!\n"
				+ "I once was lost, but now am found,\nWas blind, but now I see.",
				stanzas.get(0).text);
	}
}
