package com.at.jesus.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads a text asset into its named groups of Verse, in the order they stand. A line "# name"
 * starts a group (a chapter or a song); the lines up to the next blank line make one Verse.
 */
public class VerseReader {

	public static Map<String, ArrayList<Verse>> read(Context context, String asset) {
		Map<String, ArrayList<Verse>> groups = new LinkedHashMap<String, ArrayList<Verse>>();
		ArrayList<Verse> group = null;
		Verse verse = null;
		try (BufferedReader in = new BufferedReader(new InputStreamReader(
				context.getAssets().open(asset), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				if (line.startsWith("# ")) {
					group = new ArrayList<Verse>();
					groups.put(line.substring(2), group);
					verse = null;
				} else if (line.trim().isEmpty()) {
					verse = null;
				} else if (verse == null) {
					verse = new Verse(line);
					group.add(verse);
				} else {
					verse.text += "\n" + line;
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return groups;
	}
}
