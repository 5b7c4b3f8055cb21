/*
 * Checks that tapping a picture installs that drawable as the wallpaper and shows the confirmation
 * toast. It also checks that Up, handled by SectionActivity, starts HomePages again.
 */
package com.at.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.view.ViewGroup;
import android.widget.GridView;

import com.at.jesus.activities.HomePages;
import com.at.jesus.activities.PicsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PicsActivityTest {

	@Test
	public void aTappedPictureBecomesTheWallpaper() {
		PicsActivity pics = Robolectric.setupActivity(PicsActivity.class);
		// PicsActivity uses the grid as its whole content view, so the grid is the frame's first
		// child.
		GridView grid = (GridView) ((ViewGroup) pics.findViewById(android.R.id.content))
				.getChildAt(0);
		assertEquals(4, grid.getAdapter().getCount());
		WallpaperManager wm = WallpaperManager.getInstance(pics);
		// Asserting the absence first proves that the tap, and not an earlier state, set the
		// wallpaper.
		assertFalse(wm.hasResourceWallpaper(R.drawable.wall2));
		// Position 1 is R.drawable.wall2, the second entry of PicsActivity.pics.
		shadowOf(grid).performItemClick(1);
		assertTrue(wm.hasResourceWallpaper(R.drawable.wall2));
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());

		shadowOf(pics).clickMenuItem(android.R.id.home);
		assertEquals(HomePages.class.getName(), Screens.started(pics));
	}
}
