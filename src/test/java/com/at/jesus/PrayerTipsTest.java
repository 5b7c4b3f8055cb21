/*
 * Tests the twelve prayer steps: the list screen, its Share, and the pager opened on the tapped
 * step. Both screens must share the same full text. Up on the list goes home with the scale
 * animation, while Up on a single step only finishes it.
 */
package com.at.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.at.jesus.activities.HomePages;
import com.at.jesus.activities.PrayerTips;
import com.at.jesus.activities.SinglePrayertipAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrayerTipsTest {

	/** Share sends all twelve steps, one per line, in order. */
	private static void assertAllSteps(String shared) {
		// split drops trailing empty strings, so a final newline in the shared text does not add a
		// thirteenth line.
		String[] lines = shared.split("\n");
		assertEquals(12, lines.length);
		for (int i = 0; i < lines.length; i++) {
			assertTrue(lines[i], lines[i].startsWith("STEP " + (i + 1) + ": "));
		}
	}

	@Test
	public void listsTheStepsSharesThemAndOpensTheTappedOne() {
		PrayerTips tips = Robolectric.setupActivity(PrayerTips.class);
		ListView lv = tips.findViewById(R.id.prayers);
		assertEquals(12, lv.getAdapter().getCount());
		assertAllSteps(Screens.share(tips));

		// Row 3 is the fourth step, so the pager must open on "STEP 4: ".
		shadowOf(lv).performItemClick(3);
		Intent in = shadowOf(tips).getNextStartedActivity();
		assertEquals(SinglePrayertipAct.class.getName(), in.getComponent().getClassName());

		SinglePrayertipAct one = Robolectric.buildActivity(SinglePrayertipAct.class, in).setup()
				.get();
		ViewPager vp = one.findViewById(R.id.vp);
		assertEquals(12, vp.getAdapter().getCount());
		TextView step = Screens.page(vp).findViewById(R.id.titletext);
		assertTrue(step.getText().toString().startsWith("STEP 4: "));
		assertAllSteps(Screens.share(one));

		shadowOf(one).clickMenuItem(android.R.id.home);
		assertTrue(one.isFinishing());
		// Unlike the SectionActivity screens, Up here finishes and starts nothing, which leaves
		// the list underneath.
		assertEquals(null, shadowOf(one).getNextStartedActivity());
	}

	@Test
	public void upOpensTheHomePageAgain() {
		PrayerTips tips = Robolectric.setupActivity(PrayerTips.class);
		shadowOf(tips).clickMenuItem(android.R.id.home);
		assertTrue(tips.isFinishing());
		assertEquals(HomePages.class.getName(), Screens.started(tips));
		// This is the enter animation that SectionActivity.onBackPressed passes to
		// overridePendingTransition.
		assertEquals(R.anim.activity_open_scale,
				shadowOf(tips).getPendingTransitionEnterAnimationResourceId());
	}
}
