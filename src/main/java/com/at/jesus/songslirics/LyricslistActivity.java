package com.at.jesus.songslirics;

import com.at.jesus.activities.Bible;

/**
 * Lists the bundled songs. Tapping one opens SingleVerseDisplay on its stanzas, titled with the
 * song.
 */
public class LyricslistActivity extends Bible {

	@Override
	protected String asset() {
		return "songs.txt";
	}
}
