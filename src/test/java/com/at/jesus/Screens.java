package com.at.jesus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

/** What the tests read off a screen, as a person would see it. */
public class Screens {

	/** The class name of the activity that the screen started last. */
	public static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Taps Share and returns the text that the share chooser was handed. */
	public static String share(Activity activity) {
		shadowOf(activity).clickMenuItem(R.id.action_share);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	/** The page of the pager that stands on screen. */
	public static View page(ViewPager vp) {
		shadowOf(Looper.getMainLooper()).idle();
		for (int i = 0; i < vp.getChildCount(); i++) {
			if (vp.getChildAt(i).getLeft() == vp.getScrollX()) {
				return vp.getChildAt(i);
			}
		}
		throw new AssertionError("no page on screen");
	}
}
