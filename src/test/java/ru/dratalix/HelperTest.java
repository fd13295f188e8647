/*
 * Tests the shared screen parts through real screens: the caption header with its home and search
 * buttons, the text filter on list adapters, and the options menu. open clicks a button and
 * returns the next started screen. rows reads the current adapter's row count each time it is
 * called. Filtering is not immediate, so each filter check waits with Screens.idleUntil for the
 * expected count. checkMenu runs the same menu checks on main and on a list screen, and each test
 * then checks how Exit differs between them.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

import ru.dratalix.billing.DisableAdsActivity;

/** The header, list search and options menu that every screen gets from helpers.Helper. */
@RunWith(RobolectricTestRunner.class)
public class HelperTest {

	private static Activity open(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		return Screens.next(from);
	}

	private static int rows(Activity list) {
		return ((ListView) list.findViewById(android.R.id.list)).getAdapter().getCount();
	}

	@Test
	public void headerShowsCaptionAndHomeReturnsToMain() {
		Activity rules = open(Screens.start(MainActivity.class, null), R.id.btn_rules);
		assertEquals(rules.getString(R.string.caption_rules), ((TextView) rules.findViewById(R.id.caption)).getText().toString());
		// The search button shows on the rules list but is gone on a single rule screen.
		assertEquals(View.VISIBLE, rules.findViewById(R.id.btn_search).getVisibility());
		ListView list = (ListView) rules.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity rule = Screens.next(rules);
		assertEquals(View.GONE, rule.findViewById(R.id.btn_search).getVisibility());
		rule.findViewById(R.id.btn_home).performClick();
		// Home starts main with CLEAR_TOP, so the screens above main are dropped rather than
		// stacked again.
		Intent home = shadowOf(rule).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	@Test
	public void searchFiltersTheListAndAFilteredRowOpensItsItem() throws Exception {
		Activity rules = open(Screens.start(MainActivity.class, null), R.id.btn_rules);
		EditText search = (EditText) rules.findViewById(R.id.txt_search);
		// The search field stays hidden until the search button is pressed.
		assertEquals(View.GONE, search.getVisibility());
		rules.findViewById(R.id.btn_search).performClick();
		assertEquals(View.VISIBLE, search.getVisibility());
		search.setText("пасс");
		// One chapter matches. Its filtered row 0 opens index 4, the fifth chapter, whose title
		// starts with its number.
		Screens.idleUntil(() -> rows(rules) == 1);
		ListView list = (ListView) rules.findViewById(android.R.id.list);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity rule = Screens.next(rules);
		assertEquals(4, rule.getIntent().getIntExtra("index", -1));
		assertEquals("5. Обязанности пассажиров", ((TextView) rule.findViewById(R.id.ruleTitle)).getText().toString());
	}

	@Test
	public void filterIgnoresCaseMatchesNumbersAndEmptyTextShowsAll() throws Exception {
		Activity codes = open(Screens.start(MainActivity.class, null), R.id.btn_codes);
		// onSearchRequested, the platform's search request, also reveals the search field.
		codes.onSearchRequested();
		EditText search = (EditText) codes.findViewById(R.id.txt_search);
		assertEquals(View.VISIBLE, search.getVisibility());
		// Mixed-case text still matches two rows, the digit 5 leaves three rows, and empty text
		// restores all ten.
		search.setText("мОСК");
		Screens.idleUntil(() -> rows(codes) == 2);
		search.setText("5");
		Screens.idleUntil(() -> rows(codes) == 3);
		search.setText("");
		Screens.idleUntil(() -> rows(codes) == 10);
	}

	@Test
	public void backFromADeeperListTheSearchFiltersTheListOnScreen() throws Exception {
		Activity categories = open(Screens.start(MainActivity.class, null), R.id.btn_signes);
		ListView list = (ListView) categories.findViewById(android.R.id.list);
		// A category is opened and closed first, so the filter must act on the categories list
		// shown again.
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Screens.next(categories).finish();
		categories.onSearchRequested();
		((EditText) categories.findViewById(R.id.txt_search)).setText("сервис");
		Screens.idleUntil(() -> rows(categories) == 1);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		// The one matching row is category index 6, which the started intent carries.
		assertEquals(6, shadowOf(categories).getNextStartedActivity().getIntExtra("index", -1));
	}

	/** Share, disable ads and preferences, as both handlers do them; returns the preferences. */
	private static Activity checkMenu(Activity screen) {
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// Four items: share, disable ads, preferences and exit.
		assertEquals(4, menu.size());
		assertNotNull(menu.findItem(R.id.IDM_DISABLE_ADS));
		shadowOf(screen).clickMenuItem(R.id.IDM_SHARE);
		// Share wraps an ACTION_SEND carrying the share text inside a chooser intent.
		Intent chooser = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(screen.getString(R.string.share_for_friends_text), send.getStringExtra(Intent.EXTRA_TEXT));
		shadowOf(screen).clickMenuItem(R.id.IDM_DISABLE_ADS);
		assertEquals(DisableAdsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(screen).clickMenuItem(R.id.IDM_PREF);
		Activity preferences = Screens.next(screen);
		assertEquals(PreferencesActivity.class, preferences.getClass());
		return preferences;
	}

	@Test
	public void optionsMenuOfMainAndOfOtherScreens() {
		MainActivity main = Screens.start(MainActivity.class, null);
		PreferencesActivity preferences = (PreferencesActivity) checkMenu(main);
		ListView list = preferences.getListView();
		// One click on row 1 must leave pr_show_old_rules false and pr_mark_new_rules true. Both
		// are read against the opposite defaults, so a key that was never stored fails.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertFalse(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("pr_show_old_rules", true));
		assertTrue(PreferenceManager.getDefaultSharedPreferences(main).getBoolean("pr_mark_new_rules", false));
		// A new preferences screen must show the stored values in its checkboxes.
		preferences = Screens.start(PreferencesActivity.class, null);
		assertFalse(((CheckBoxPreference) preferences.findPreference("pr_show_old_rules")).isChecked());
		assertTrue(((CheckBoxPreference) preferences.findPreference("pr_mark_new_rules")).isChecked());
		// Exit on main only finishes it.
		shadowOf(main).clickMenuItem(R.id.IDM_EXIT);
		assertTrue(main.isFinishing());

		Activity codes = open(Screens.start(MainActivity.class, null), R.id.btn_codes);
		checkMenu(codes);
		shadowOf(codes).clickMenuItem(R.id.IDM_EXIT);
		// Exit elsewhere starts main with CLEAR_TOP. peek leaves the intent queued, so
		// Screens.next can start main, which must be finishing at once.
		Intent exit = shadowOf(codes).peekNextStartedActivity();
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
		assertTrue(Screens.next(codes).isFinishing());
	}
}
