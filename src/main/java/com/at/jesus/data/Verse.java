package com.at.jesus.data;

import java.io.Serializable;

/**
 * One verse of a chapter, or one stanza of a song, as SingleVerseDisplay shows it on a page.
 */
public class Verse implements Serializable {
	public String text;

	public Verse(String text) {
		this.text = text;
	}
}
