/*
 * Checks the misc section and its ru.dratalix.misc twin list. In the misc list, rows 0 and 7 ask
 * for the JavaScript bridge. A markings page registers the "Android" interface, and its
 * showMarking call builds a dialog of marking rows. A term found by search opens its definition,
 * and the twin list opens the same kinds of pages and terms. Each test clicks a row through Steps
 * and starts the recorded intent with Screens.open.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static ru.dratalix.Steps.click;
import static ru.dratalix.Steps.text;

import android.app.Activity;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The misc pages, where marking links open their dialog, and the terms. */
@RunWith(RobolectricTestRunner.class)
public class MiscTest {

	/**
	 * Reads from the web view's Robolectric shadow the object registered under the name "Android";
	 * this gives null when the page added none.
	 */
	static Object javaScriptInterface(Activity page) {
		return shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android");
	}

	@Test
	public void markingAndLogosPagesShowMarkingsInADialog() throws Exception {
		MiscListActivity misc = (MiscListActivity) Steps.openFromMain(R.id.btn_misc);
		// Of the first 14 rows only 0 and 7 set the enableJSInterface extra to true; a missing
		// extra reads as false.
		for (int row = 0; row < 14; row++)
			assertEquals("row " + row, row == 0 || row == 7, click(misc, row).getBooleanExtra("enableJSInterface", false));
		// Row 1 sets no such extra, so its page adds no interface.
		assertNull(javaScriptInterface(Screens.open(click(misc, 1))));
		Activity markings = Screens.open(click(misc, 0));
		assertEquals("Разное", text(markings.findViewById(R.id.caption)));
		assertEquals("file:///android_asset/misc/marking/", DocsTest.page(markings).baseUrl);
		JavaScriptInterface javaScriptInterface = (JavaScriptInterface) javaScriptInterface(markings);
		// Two numbers separated by a comma give two rows in the dialog body, each holding the
		// marking's image as child 0 and its number text as child 1, which keeps a leading space.
		javaScriptInterface.showMarking("1.14.1, 1.14.2");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Дорожная разметка", shadowOf(dialog).getTitle());
		ViewGroup body = (ViewGroup) dialog.findViewById(R.id.body);
		assertEquals(2, body.getChildCount());
		ViewGroup second = (ViewGroup) body.getChildAt(1);
		assertEquals(" 1.14.2", text(second.getChildAt(1)));
		assertEquals(R.drawable.marking_1_14_2, shadowOf(((ImageView) second.getChildAt(0)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void foundTermShowsItsDefinition() throws Exception {
		MiscListActivity misc = (MiscListActivity) Steps.openFromMain(R.id.btn_misc);
		// Row 14 opens the term list, after the 14 page rows checked above.
		ListActivity terms = (ListActivity) Screens.open(click(misc, 14));
		assertEquals(MiscTermsListActivity.class, terms.getClass());
		// Waits until the filtered list holds exactly one row, the term matching the text.
		Steps.search(terms, "обгон", 1);
		Activity term = Screens.open(click(terms, 0));
		assertEquals("Термины", text(term.findViewById(R.id.caption)));
		assertEquals("Обгон", text(term.findViewById(R.id.Term)));
		assertEquals(true, text(term.findViewById(R.id.TermText)).startsWith("Опережение одного или нескольких"));
	}

	@Test
	public void twinsOpenPagesAndTerms() throws Exception {
		// The twin list is started directly with an empty intent, so no main screen is involved.
		ListActivity misc = Screens.start(ru.dratalix.misc.MainListActivity.class, new Intent());
		Intent ranks = click(misc, 3);
		DocsTest.assertPage("Справочник ПДД", "misc/ranks/ranks.htm", ranks);
		// The base URL extra is the folder of the page path asserted above.
		assertEquals("misc/ranks/", ranks.getStringExtra("baseUrl"));
		assertEquals(true, click(misc, 6).getBooleanExtra("enableJSInterface", false));
		// In the twin the terms are at row 13, one earlier than in the main misc list.
		ListActivity terms = (ListActivity) Screens.open(click(misc, 13));
		assertEquals(ru.dratalix.misc.TermsListActivity.class, terms.getClass());
		Activity term = Screens.open(click(terms, 3));
		assertEquals("Перекресток", text(term.findViewById(R.id.Term)));
	}
}
