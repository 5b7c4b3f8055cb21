/*
 * Tests the quotations: the list, the single-quote pager and the DBHelper table. The list rows are
 * compared with the database copy that the app opens from its database directory. Tapping a row
 * passes the full quote and reference lists, and the pager opens on the tapped index. Its texts
 * copy to the clipboard when tapped, and Share follows the current page.
 */
package com.at.jesus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.at.jesus.activities.HomePages;
import com.at.jesus.quotes.DBHelper;
import com.at.jesus.quotes.Quotes;
import com.at.jesus.quotes.QuotesActivity;
import com.at.jesus.quotes.SingleQuoteActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

	private static String text(View page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** The reference that the bundled database gives the quotation. */
	private static String referenceOf(Context context, String quote) {
		// Opened read-only at the path where the app keeps its copy. stringForQuery returns the
		// first column of the first row and throws when no row matches, so an unknown quote fails
		// the test.
		SQLiteDatabase db = SQLiteDatabase.openDatabase(
				context.getDatabasePath("quotations.sqlite").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		try {
			return DatabaseUtils.stringForQuery(db,
					"select reference from quotes where quote = ?", new String[] { quote });
		} finally {
			db.close();
		}
	}

	@Test
	public void listsTheBundledQuotationsWithTheirReferences() {
		QuotesActivity quotes = Robolectric.setupActivity(QuotesActivity.class);
		ListView lv = quotes.findViewById(R.id.list);
		assertEquals(20, lv.getAdapter().getCount());
		for (int i = 0; i < 20; i++) {
			// Passing a null convertView builds every row directly, so all 20 can be checked
			// without scrolling the list.
			View row = lv.getAdapter().getView(i, null, lv);
			assertEquals(text(row, R.id._refer), referenceOf(quotes, text(row, R.id._qut)));
		}

		quotes.onBackPressed();
		assertEquals(HomePages.class.getName(), Screens.started(quotes));
	}

	@Test
	public void aTappedQuotationCanBeCopiedAndShared() {
		QuotesActivity quotes = Robolectric.setupActivity(QuotesActivity.class);
		ListView lv = quotes.findViewById(R.id.list);
		shadowOf(lv).performItemClick(2);
		Intent in = shadowOf(quotes).getNextStartedActivity();
		assertEquals(SingleQuoteActivity.class.getName(), in.getComponent().getClassName());
		// The intent carries every quote and reference, in list order. Index 2 is the tapped row.
		String quote = in.getStringArrayListExtra("QUT").get(2);
		String reference = in.getStringArrayListExtra("REF").get(2);

		SingleQuoteActivity one = Robolectric.buildActivity(SingleQuoteActivity.class, in)
				.setup().get();
		ViewPager vp = one.findViewById(R.id.vp);
		View page = Screens.page(vp);
		assertEquals(quote, text(page, R.id.textView1));
		assertEquals(reference, text(page, R.id.textView2));

		ClipboardManager clipboard = (ClipboardManager) one
				.getSystemService(Context.CLIPBOARD_SERVICE);
		// Each text view copies its own text, so the clip changes from the quote to the reference.
		page.findViewById(R.id.textView1).performClick();
		assertEquals(quote, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
		page.findViewById(R.id.textView2).performClick();
		assertEquals(reference, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		String shared = Screens.share(one);
		assertTrue(shared.contains(quote) && shared.contains(reference));

		// After the move, Share must use page 3's texts, not those of the page first opened.
		vp.setCurrentItem(3, false);
		page = Screens.page(vp);
		shared = Screens.share(one);
		assertTrue(shared.contains(text(page, R.id.textView1)));
		assertTrue(shared.contains(text(page, R.id.textView2)));
	}

	@Test
	public void aStoredQuotationIsReadBackByItsId() {
		Context context = RuntimeEnvironment.getApplication();
		new DBHelper(context).insertQuotesInfo(new Quotes(100, "Jesus wept.", "John 11:35"));

		// A new helper finds the copy in place and does not copy the asset over it again.
		Cursor c = new DBHelper(context).getList(100);
		assertTrue(c.moveToFirst());
		// The cursor columns are id, quote and reference, in that order.
		assertEquals(100, c.getInt(0));
		assertEquals("Jesus wept.", c.getString(1));
		assertEquals("John 11:35", c.getString(2));
		c.close();
	}
}
