/*
 * Checks the documents section: the list opened from main, the chapters of order 185, the
 * WebViewActivity page screen and the other versions' list screens. Pages are reached through
 * intents carrying caption and fileName extras. assertPage checks those extras without starting
 * the page. walk goes through every list recursively and checks that each page asset has its row
 * title as an h3 heading. It also checks that searching for the last row gives the same intent.
 * The counts walk returns fix how many pages each tree holds.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.dratalix.Steps.click;
import static ru.dratalix.Steps.text;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView.LoadDataWithBaseURL;

import ru.dratalix.context.ItemWithNumber;
import ru.dratalix.helpers.AssetsTextFileHelper;

/** The documents: their list, order 185, the page screen, the twins, and every page a list opens. */
@RunWith(RobolectricTestRunner.class)
public class DocsTest {

	/**
	 * Returns null when the screen never loaded any data, as missingPageShowsItsMessage expects.
	 */
	static LoadDataWithBaseURL page(Activity screen) {
		return shadowOf((WebView) screen.findViewById(R.id.webview)).getLastLoadDataWithBaseURL();
	}

	static void assertPage(String caption, String fileName, Intent intent) {
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(caption, intent.getStringExtra("caption"));
		assertEquals(fileName, intent.getStringExtra("fileName"));
	}

	@Test
	public void docsOpenTheirPagesAndOrder185Chapters() throws Exception {
		DocsListActivity docs = (DocsListActivity) Steps.openFromMain(R.id.btn_docs);
		Activity faults = Screens.open(click(docs, 1));
		assertEquals("Неисправности", text(faults.findViewById(R.id.caption)));
		// Pages load with the asset root as base URL, so relative links in the HTML resolve inside
		// the app's assets.
		assertEquals("file:///android_asset/", page(faults).baseUrl);
		assertTrue(page(faults).data.contains("<li>не работает рабочая тормозная система;</li>"));
		// This page registers no Android script interface, unlike the rule pages in
		// JavaScriptInterfaceTest.
		assertNull(shadowOf((WebView) faults.findViewById(R.id.webview)).getJavascriptInterface("Android"));
		Order185ListActivity order = (Order185ListActivity) Screens.open(click(docs, 3));
		// Rows 0, 4 and 6 are single pages named by their row. Rows 1, 2, 3 and 5 carry the row as
		// index instead, and row 5 is shown to open a list.
		for (int row : new int[] { 0, 4, 6 })
			assertPage("Приказ МВД № 185", "docs/order_185/" + row + ".htm", click(order, row));
		for (int row : new int[] { 1, 2, 3, 5 })
			assertEquals(row, click(order, row).getIntExtra("index", -1));
		ListActivity chapter = (ListActivity) Screens.open(click(order, 5));
		assertEquals("Задержание транспортного средства", text(chapter.getListAdapter().getView(2, null, null)));
		// Chapter pages are named by chapter and row: row 2 of chapter 5 is 5_2.htm.
		assertPage("Приказ МВД № 185", "docs/order_185/5_2.htm", click(chapter, 2));
	}

	@Test
	public void missingPageShowsItsMessage() {
		// With a missing asset the caption still shows, the file name appears as a toast, and
		// nothing is loaded into the WebView.
		Intent intent = new Intent().putExtra("caption", "Документ").putExtra("fileName", "docs/none.htm");
		WebViewActivity screen = Screens.start(WebViewActivity.class, intent);
		assertEquals("Документ", text(screen.findViewById(R.id.caption)));
		assertEquals("docs/none.htm", ShadowToast.getTextOfLatestToast());
		assertNull(page(screen));
	}

	@Test
	public void twinsOpenDocumentsOrder185AndKoapArticles() throws Exception {
		ListActivity docs = Screens.start(ru.dratalix.docs.MainListActivity.class, new Intent());
		assertPage("Допуск к управлению", "docs/admission.htm", click(docs, 0));
		ListActivity order = (ListActivity) Screens.open(click(docs, 3));
		assertPage("Приказ МВД № 185", "docs/order_185/4.htm", click(order, 4));
		ListActivity chapter = (ListActivity) Screens.open(click(order, 3));
		// The other version's order list opens its own chapter class, not the one in the current
		// package.
		assertEquals(ru.dratalix.docs.SelectedOrder185ListActivity.class, chapter.getClass());
		assertPage("Приказ МВД № 185", "docs/order_185/3_1.htm", click(chapter, 1));
		ListActivity koap = Screens.start(ru.dratalix.docs.KoapListActivity.class, new Intent());
		assertEquals("КоАП РФ", text(koap.findViewById(R.id.caption)));
		Intent article = click(koap, 2);
		assertPage("КоАП РФ", "docs/koap/12.9.htm", article);
		// KoAP articles also carry a baseUrl extra naming their asset folder.
		assertEquals("docs/koap/", article.getStringExtra("baseUrl"));
	}

	/** Every row of these lists, and their last row found by search, opens a page whose heading is the row. */
	@Test
	public void everyListRowOpensItsPageAlsoWhenFound() throws Exception {
		// Page totals per tree: 16 for documents in both versions, 14 for misc against 13 in the
		// other version's misc, and 4 for KoAP.
		assertEquals(16, walk((ListActivity) Steps.openFromMain(R.id.btn_docs)));
		assertEquals(14, walk((ListActivity) Steps.openFromMain(R.id.btn_misc)));
		assertEquals(16, walk(Screens.start(ru.dratalix.docs.MainListActivity.class, new Intent())));
		assertEquals(4, walk(Screens.start(ru.dratalix.docs.KoapListActivity.class, new Intent())));
		assertEquals(13, walk(Screens.start(ru.dratalix.misc.MainListActivity.class, new Intent())));
	}

	/** Counts the pages that the list and the lists it opens open, each read as the page screen reads it. */
	private static int walk(ListActivity screen) throws Exception {
		int rows = screen.getListAdapter().getCount();
		List<Intent> targets = new ArrayList<Intent>();
		List<String> titles = new ArrayList<String>();
		for (int row = 0; row < rows; row++) {
			Object item = screen.getListAdapter().getItem(row);
			// The expected heading is the row's name when the item is an ItemWithNumber, and
			// otherwise the item's text.
			titles.add(item instanceof ItemWithNumber ? ((ItemWithNumber) item).name : item.toString());
			targets.add(click(screen, row));
		}
		// Searching for the last row's text must leave one row. Clicking it must give the
		// identical intent, compared as URIs because Intent has no value equality.
		Steps.search(screen, screen.getListAdapter().getItem(rows - 1).toString(), 1);
		assertEquals(targets.get(rows - 1).toUri(0), click(screen, 0).toUri(0));
		int pages = 0;
		for (int row = 0; row < rows; row++) {
			String fileName = targets.get(row).getStringExtra("fileName");
			// A fileName extra marks a page, and its asset must contain the row title followed
			// directly by </h3>.
			if (fileName != null) {
				assertTrue(fileName, AssetsTextFileHelper.GetText(screen, fileName).contains(titles.get(row) + "</h3>"));
				pages++;
			} else if (ListActivity.class.isAssignableFrom(Class.forName(targets.get(row).getComponent().getClassName())))
				pages += walk((ListActivity) Screens.open(targets.get(row)));
		}
		return pages;
	}
}
