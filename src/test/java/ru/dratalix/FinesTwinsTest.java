/*
 * Starts the fines screens of the other versions directly with their own intents and checks that
 * each shows the fine it was asked for. rowOpens clicks one list row and checks that the opened
 * screen received the row's position as its index extra. The other tests start detail screens with
 * an index and read the loaded HTML and the ViewPager around the current fine. The last test
 * checks the failure when a catalog asset is missing.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import ru.dratalix.b.DataLoader;
import ru.dratalix.d.FineCatalog;
import ru.dratalix.fines.FinesListActivity;
import ru.dratalix.fines.SomeFinesListActivity;
import ru.dratalix.fines.ViewPagerActivity;

/** The fines screens of other versions, started by their own intents. */
@RunWith(RobolectricTestRunner.class)
public class FinesTwinsTest {

	static Activity rowOpens(Class<? extends Activity> twin, int position) {
		Activity list = Screens.start(twin, new Intent());
		ListView rows = FinesTest.list(list);
		FinesTest.click(rows, position);
		Activity opened = Screens.next(list);
		// The list is unfiltered, so a row's position equals the fine's index.
		assertEquals(position, opened.getIntent().getIntExtra("index", -1));
		return opened;
	}

	static ShadowWebView.LoadDataWithBaseURL page(View webView) {
		return shadowOf((WebView) webView).getLastLoadDataWithBaseURL();
	}

	@Test
	public void finesListActivityRowOpensItsFine() {
		Activity fine = rowOpens(FinesListActivity.class, 6);
		// Row 6 shows as fine 7 of 8 in the counter.
		assertEquals("7 из 8", FinesTest.text(fine, R.id.FineNumber));
	}

	@Test
	public void someFinesListActivityRowOpensItsPage() {
		Activity fine = rowOpens(SomeFinesListActivity.class, 1);
		assertEquals("Нарушение правил парковки", FinesTest.text(fine, R.id.FineTitle));
	}

	@Test
	public void selectedFineTwinShowsThePageWithTheInterface() {
		Activity fine = Screens.start(ru.dratalix.fines.SelectedFineActivity.class, new Intent().putExtra("index", 3));
		assertEquals("Выезд на встречную полосу", FinesTest.text(fine, R.id.FineTitle));
		WebView webView = (WebView) fine.findViewById(R.id.webview);
		assertTrue(page(webView).data.contains("встречного движения в нарушение Правил"));
		assertEquals("file:///android_asset/fines/some/", page(webView).baseUrl);
		// Unlike the documents page, this page has JavaScript on and the Android interface
		// registered, as the current package's JavaScriptInterface.
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof JavaScriptInterface);
	}

	@Test
	public void viewPagerOpensAtItsIndex() {
		Activity fines = Screens.start(ViewPagerActivity.class, new Intent().putExtra("index", 5));
		ViewPager pager = (ViewPager) fines.findViewById(R.id.pager);
		assertEquals(8, pager.getAdapter().getCount());
		assertEquals(5, pager.getCurrentItem());
		// The pager holds the pages beside the current one, in order: fines 4, 5 and 6.
		assertEquals(3, pager.getChildCount());
		// Child 1 is the middle of the three pages, the one for index 5.
		View shown = pager.getChildAt(1);
		String html = page(shown).data;
		assertTrue(html, html.contains("Статья 12.9 ч.4 КоАП РФ"));
		assertTrue(html.contains("Превышение скорости на 60-80 км/ч"));
		assertTrue(html.contains("лишение права управления на срок от 4 до 6 месяцев</p>"));
		assertTrue(html.contains("Степень тяжести: 2"));
		// These pages use fines/ as base, not fines/some/.
		assertEquals("file:///android_asset/fines/", page(shown).baseUrl);
	}

	@Test
	public void catalogNeedsItsAsset() {
		try {
			DataLoader.load(FineCatalog.class, "fines/none.dat", true, RuntimeEnvironment.getApplication());
			// AssertionError is an Error, not a RuntimeException, so the catch below cannot
			// swallow a normal return.
			throw new AssertionError("loaded");
		} catch (RuntimeException e) {
			// The loader's exception must name the missing asset path.
			assertTrue(e.getMessage(), e.getMessage().contains("fines/none.dat"));
		}
	}
}
