/*
 * Robolectric tests of the home screen, started the way the launcher starts it. They check that
 * the five tiles show their labels, and that Back asks before leaving. They also check that each
 * tile opens its screen with the open/close animations and finishes home, and that a tap on a
 * tile's inner label still reaches the tile.
 */
package com.at.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.at.jesus.activities.Bible;
import com.at.jesus.activities.HomePages;
import com.at.jesus.activities.PicsActivity;
import com.at.jesus.activities.PrayerTips;
import com.at.jesus.quotes.QuotesActivity;
import com.at.jesus.songslirics.LyricslistActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {
	/**
	 * The order matches the names array in startShowsTheFiveTiles and the screens array in
	 * eachTileOpensItsScreenAndFinishesHome.
	 */
	private static final int[] TILES = { R.id.bible, R.id.quotation, R.id.wallpapers,
			R.id.songlyrics, R.id.prayertips };

	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
	static HomePages start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.at.jesus");
		// This fails if the manifest marks another activity as MAIN/LAUNCHER.
		assertEquals(HomePages.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(HomePages.class, launch).setup().get();
	}

	@Test
	public void startShowsTheFiveTiles() {
		HomePages home = start();
		String[] names = { "Bible", "Quotations", "Wallpapers", "Song Lyrics", "Prayer Tips" };
		for (int i = 0; i < TILES.length; i++) {
			ViewGroup tile = home.findViewById(TILES[i]);
			assertTrue(tile.isShown());
			assertEquals(names[i], ((TextView) tile.getChildAt(0)).getText().toString());
		}
	}

	@Test
	public void backAsksBeforeLeaving() {
		HomePages home = start();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("EXIT", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog button's handling is posted to the main looper. The looper must run before
		// isFinishing shows the result.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());

		home.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachTileOpensItsScreenAndFinishesHome() {
		Class<?>[] screens = { Bible.class, QuotesActivity.class, PicsActivity.class,
				LyricslistActivity.class, PrayerTips.class };
		for (int i = 0; i < TILES.length; i++) {
			// A new HomePages is needed on each pass, because a tile click finishes the one before
			// it.
			HomePages home = start();
			home.findViewById(TILES[i]).performClick();
			assertEquals(screens[i].getName(), Screens.started(home));
			assertEquals(R.anim.activity_open_translate,
					shadowOf(home).getPendingTransitionEnterAnimationResourceId());
			assertEquals(R.anim.activity_close_scale,
					shadowOf(home).getPendingTransitionExitAnimationResourceId());
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void aTouchOnTheSongLabelReachesItsTile() {
		HomePages home = start();
		ViewGroup tile = home.findViewById(R.id.songlyrics);
		View label = home.findViewById(R.id.lyrics);
		// getLeft and getTop are relative to the label's parent, so the point is the label's
		// center in that parent's coordinates.
		float x = label.getLeft() + label.getWidth() / 2f;
		float y = label.getTop() + label.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		// The events go to the tile, not the label, so the tile's own touch dispatch must pass the
		// tap through.
		tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		// An UP at the same point 50 ms after the DOWN reads as a tap, not as a long press or a
		// drag.
		tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
		// A click caused by a touch is posted, so the looper is idled before the started activity
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LyricslistActivity.class.getName(), Screens.started(home));
	}
}
