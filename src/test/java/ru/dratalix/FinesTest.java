/*
 * Covers the fines section: the four-row list of some fines that leads to SelectedFineActivity,
 * and the tabbed MainTabsActivity whose second tab lists eight fines. The helpers list, text,
 * click and tabs find views by platform ids. AllFinesActivityTest and FinesTwinsTest use these
 * helpers as well.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import ru.dratalix.fines.MainTabsActivity;

/** The fines section: its two tabs and the "some fines" pages. */
@RunWith(RobolectricTestRunner.class)
public class FinesTest {

	static ListView list(Activity screen) {
		return (ListView) screen.findViewById(android.R.id.list);
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	static void click(ListView list, int position) {
		// Clicks go through performItemClick with a fresh row view, so the list's item listener
		// runs as if the row had been tapped.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
	}

	static TabHost tabs(Activity screen) {
		return (TabHost) screen.findViewById(android.R.id.tabhost);
	}

	@Test
	public void someFinesRowOpensItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// BtnIds[2] is the main screen button whose list has the four rows checked below.
		main.findViewById(main.BtnIds[2]).performClick();
		Activity fines = Screens.next(main);
		assertEquals(4, list(fines).getCount());
		click(list(fines), 2);
		Activity fine = Screens.next(fines);
		assertEquals(SelectedFineActivity.class, fine.getClass());
		assertEquals("Проезд на красный свет", text(fine, R.id.FineTitle));
		ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) fine.findViewById(R.id.webview))
				.getLastLoadDataWithBaseURL();
		// The page uses fines/some/ as base, so its relative resources resolve in that asset
		// folder.
		assertEquals("file:///android_asset/fines/some/", page.baseUrl);
		assertTrue(page.data, page.data.contains("сигнал светофора: штраф 1000 рублей (ст. 12.12 ч.1"));
	}

	@Test
	public void selectedTabSurvivesRecreation() {
		ActivityController<MainTabsActivity> controller = Robolectric.buildActivity(MainTabsActivity.class).setup();
		tabs(controller.get()).setCurrentTab(1);
		// recreate destroys and rebuilds the activity. The second tab must come back as tab1, with
		// its eight-row list.
		Activity fines = controller.recreate().get();
		assertEquals("tab1", tabs(fines).getCurrentTabTag());
		assertEquals(8, list(fines).getCount());
	}
}
