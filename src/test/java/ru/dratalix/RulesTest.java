/*
 * Checks the rules chapters. The list reached from the main screen and its ru.dratalix.rules twin
 * both show five chapters and open the same chapter page, which loads HTML with a style block and
 * a heading into a web view with the "Android" interface. A page whose asset manager cannot find
 * the files shows the failing path in a toast and loads nothing. The last test reads the first
 * five chapter files and opens each KoAP article they link, failing if any is absent.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ru.dratalix.helpers.AssetsTextFileHelper;
import ru.dratalix.rules.SelectedRuleActivity;

/** The rules: the chapter list, its twin of the other version, and the chapter page. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void chapterRowOpensItsPage() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(main.BtnIds[0]).performClick();
		RulesListActivity list = (RulesListActivity) Screens.next(main);
		// Position 2 is chapter 3; the number prefix of the title is checked on the page, not on
		// the row.
		openChapter(list, list.getListView(), 2, "3. Применение специальных сигналов");
	}

	@Test
	public void twinListOpensTheSameChapterPage() {
		ru.dratalix.rules.MainListActivity list = Screens.start(ru.dratalix.rules.MainListActivity.class, new Intent());
		openChapter(list, list.getListView(), 4, "5. Обязанности пассажиров");
	}

	/** A page whose files cannot be read. */
	public static class PageWithoutAssets extends SelectedRuleActivity {
		@Override
		public AssetManager getAssets() {
			// The system resources' assets lack the app's files, so the page's first read,
			// rules/style.css, fails.
			return Resources.getSystem().getAssets();
		}
	}

	@Test
	public void unreadablePageShowsTheReadErrorInToast() {
		SelectedRuleActivity page = Screens.start(PageWithoutAssets.class, new Intent().putExtra("index", 0));
		// The toast text is the path of the file that could not be opened.
		assertEquals("rules/style.css", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
	}

	@Test
	public void everyArticleThatAPageLinksExists() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		for (int n = 1; n <= 5; n++) {
			// Collects each article name written as openKoap(&quot;NAME&quot; in the chapter file;
			// the lazy group stops at the first closing &quot;.
			Matcher koap = Pattern.compile("openKoap\\(&quot;(.+?)&quot;").matcher(AssetsTextFileHelper.GetText(app, "rules/" + n + ".dat"));
			while (koap.find())
				app.getAssets().open("docs/koap/" + koap.group(1) + ".htm").close();
		}
	}

	private static void openChapter(android.app.Activity list, ListView rows, int position, String title) {
		assertEquals(5, rows.getCount());
		View row = rows.getAdapter().getView(position, null, rows);
		assertEquals(Integer.toString(position + 1), text(row, R.id.item_number1));
		// substring(3) drops the "N. " prefix of a one-digit chapter, so "5. Обязанности
		// пассажиров" must show in the row as "Обязанности пассажиров".
		assertEquals(title.substring(3), text(row, R.id.item_name1));
		// Clicks with the row view as the user would, so the activity's item listener runs and
		// records the next intent.
		rows.performItemClick(row, position, 0);
		SelectedRuleActivity page = (SelectedRuleActivity) Screens.next(list);
		assertEquals(title, text(page.getWindow().getDecorView(), R.id.ruleTitle));
		WebView webView = (WebView) page.findViewById(R.id.webview);
		String html = shadowOf(webView).getLastLoadDataWithBaseURL().data;
		assertTrue(html.startsWith("<?xml version='1.0' encoding='utf-8' ?><html>"));
		assertTrue(html.contains("<style>body { font-family: sans-serif;"));
		assertTrue(html.contains("<h1>" + title + "</h1>"));
		assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof JavaScriptInterface);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
