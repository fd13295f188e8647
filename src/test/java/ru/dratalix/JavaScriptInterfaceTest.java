/*
 * Calls the methods that rule pages reach through the WebView's Android interface and checks what
 * each one produces: sign and marking dialogs, the KoAP page screen, another rule and a browser
 * intent. openRulePage starts the rule screen at index 2 before every test and takes the
 * registered interface object from the WebView. The tests therefore call it directly, without
 * running script. assertDialog reads the latest dialog and compares its rows with image-and-text
 * pairs. The other version's interface is built on the same page and checked with the same helper.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ContextThemeWrapper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.dratalix.rules.SelectedRuleActivity;

/** What the rule pages' scripts call, and the twin interface of the other version. */
@RunWith(RobolectricTestRunner.class)
public class JavaScriptInterfaceTest {

	private Activity page;
	private JavaScriptInterface android;

	@Before
	public void openRulePage() {
		page = Screens.start(SelectedRuleActivity.class, new Intent().putExtra("index", 2));
		android = (JavaScriptInterface) shadowOf((WebView) page.findViewById(R.id.webview)).getJavascriptInterface("Android");
	}

	@Test
	public void signesAndMarkingsShowInDialogs() {
		// The codes arrive as one comma-separated string. The sign rows do not keep input order:
		// 3.24,3.1 shows 3.1 first.
		android.showSignes("3.24,3.1");
		assertDialog("Дорожные знаки", R.drawable.sign_3_1, "3.1. Въезд запрещен", R.drawable.sign_3_24,
				"3.24. Ограничение максимальной скорости");
		// The space after the comma stays in the second row's text, which reads " 1.2.1".
		android.showMarking("1.1, 1.2.1");
		assertDialog("Дорожная разметка", R.drawable.marking_1_1, "1.1", R.drawable.marking_1_2_1, " 1.2.1");
	}

	@Test
	public void koapRulesAndLinksOpenTheirScreens() {
		// openKoap starts WebViewActivity on the article's asset, with KoAP as caption.
		android.openKoap("12.9");
		WebViewActivity koap = (WebViewActivity) Screens.next(page);
		assertEquals("КоАП РФ", RulesTest.text(koap.getWindow().getDecorView(), R.id.caption));
		assertEquals("docs/koap/12.9.htm", koap.getIntent().getStringExtra("fileName"));
		assertTrue(shadowOf((WebView) koap.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data
				.contains("Статья 12.9 КоАП РФ"));
		android.openRules(4);
		// openRules only starts the rule screen, so its intent is read without opening it.
		Intent rule = shadowOf(page).getNextStartedActivity();
		assertEquals(SelectedRuleActivity.class.getName(), rule.getComponent().getClassName());
		assertEquals(4, rule.getIntExtra("index", -1));
		// goToUrl hands the link to a VIEW intent, which assertBrowser checks.
		android.goToUrl("http://example.org/pdd");
		assertBrowser(page);
	}

	@Test
	public void twinOfTheOtherVersionShowsDialogsAndOpensLinks() {
		ru.dratalix.context.JavaScriptInterface twin = new ru.dratalix.context.JavaScriptInterface(page);
		twin.showSignes("1.2,1.1");
		assertDialog("Дорожные знаки", R.drawable.sign_1_1, "1.1. Железнодорожный переезд со шлагбаумом",
				R.drawable.sign_1_2, "1.2. Железнодорожный переезд без шлагбаума");
		twin.showMarking("2.7,1.14.1");
		// The twin keeps marking codes in the given order, 2.7 then 1.14.1.
		assertDialog("Дорожная разметка", R.drawable.marking_2_7, "2.7", R.drawable.marking_1_14_1, "1.14.1");
		twin.goToUrl("http://example.org/pdd");
		assertBrowser(page);
	}

	private static void assertBrowser(Activity from) {
		Intent browser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(Uri.parse("http://example.org/pdd"), browser.getData());
	}

	/** The latest dialog: its title, and a row of image and text for each pair. */
	static void assertDialog(String title, Object... imagesAndTexts) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(title, shadowOf(dialog).getTitle().toString());
		// Each of these dialogs must use the SignesDialog theme.
		assertEquals(R.style.SignesDialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
		ViewGroup body = (ViewGroup) dialog.findViewById(R.id.body);
		// Arguments alternate image resource and text, so the row count is half the argument
		// count.
		assertEquals(imagesAndTexts.length / 2, body.getChildCount());
		for (int i = 0; i < body.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) body.getChildAt(i);
			// Images are compared by the resource they were created from.
			assertEquals(imagesAndTexts[2 * i],
					shadowOf(((ImageView) row.getChildAt(0)).getDrawable()).getCreatedFromResId());
			assertEquals(imagesAndTexts[2 * i + 1], ((TextView) row.getChildAt(1)).getText().toString());
		}
	}
}
