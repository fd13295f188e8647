/*
 * Checks the region codes and phone screens reached from the main screen, and those of the
 * ru.dratalix.phones twin list. Each test clicks a list row or a button and reads the intent
 * Robolectric recorded. It either starts that intent with Screens to inspect the next screen or
 * checks its action and data through assertStarts: CALL with a tel: number, or VIEW with a web or
 * map address. The last test swaps in Resources that blank the last field of a department's entry,
 * so the screen must still build when that field is empty.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static ru.dratalix.Steps.assertStarts;
import static ru.dratalix.Steps.text;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Region codes, emergency and traffic-police phones, opened from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class PhonesTest {

	/**
	 * Raw action strings of Intent.ACTION_CALL and Intent.ACTION_VIEW, compared with the action of
	 * each started intent.
	 */
	static final String CALL = "android.intent.action.CALL", VIEW = "android.intent.action.VIEW";

	@Test
	public void regionCodesShowCodeAndRegionAndSearchFindsOne() throws Exception {
		CodesListActivity codes = (CodesListActivity) Steps.openFromMain(R.id.btn_codes);
		assertEquals("Коды регионов", text(codes.findViewById(R.id.caption)));
		// The codes screen keeps its ad view visible.
		assertEquals(View.VISIBLE, codes.findViewById(R.id.adView).getVisibility());
		// A lowercase query still finds the capitalised region name, leaving exactly one row.
		Steps.search(codes, "татарстан", 1);
		// Builds row 0 from the adapter afresh, so the check does not depend on the list having
		// been laid out.
		View row = codes.getListAdapter().getView(0, null, codes.getListView());
		assertEquals("16", text(row.findViewById(R.id.item_number1)));
		assertEquals("Республика Татарстан", text(row.findViewById(R.id.item_name1)));
	}

	@Test
	public void eachEmergencyGroupShowsItsNumbersAndCallsThem() throws Exception {
		PhonesListActivity phones = (PhonesListActivity) Steps.openFromMain(R.id.btn_phones);
		ListView list = phones.getListView();
		// Rows 0 and 5 are section headers; rows 1 to 4 are the emergency groups walked below.
		assertEquals("Экстренные службы", text(list.getAdapter().getView(0, null, list)));
		assertEquals("Телефоны ГИБДД", text(list.getAdapter().getView(5, null, list)));
		// the first view shown, the views in all, the last button and its number
		String[][] groups = { { "Вызов экстренных служб", "1", "Вызов экстренных служб", "112" },
				{ "МТС, МегаФон, Tele2", "5", "Скорая помощь", "030" }, { "Билайн", "5", "Скорая помощь", "003" },
				{ "Skylink", "4", "Полиция", "02" } };
		for (int group = 0; group < 4; group++) {
			// Adapter position group + 1 skips the header at 0, so group 0 is row 1 and group 3 is
			// row 4.
			list.getAdapter().getView(group + 1, null, list).performClick();
			Activity screen = Screens.next(phones);
			ViewGroup container = (ViewGroup) screen.findViewById(R.id.container);
			// The last child is the last call button. For the Skylink group the container holds 4
			// views, the first a title and the last a button calling 02.
			int views = container.getChildCount();
			View last = container.getChildAt(views - 1);
			assertEquals(groups[group][0], text(container.getChildAt(0)));
			// The count is compared as a string so it can sit in the same String table as the
			// texts.
			assertEquals(groups[group][1], "" + views);
			assertEquals(groups[group][2], text(last));
			assertStarts(CALL, "tel:" + groups[group][3], last);
		}
	}

	@Test
	public void filteredPoliceRowShowsItsDepartment() throws Exception {
		PhonesListActivity phones = (PhonesListActivity) Steps.openFromMain(R.id.btn_phones);
		Steps.search(phones, "область", 1);
		Intent intent = Steps.click(phones, 6);
		// Starts the department screen with the row's intent and the extras it carries.
		SelectedPoliceActivity police = Screens.start(SelectedPoliceActivity.class, intent);
		assertEquals("50. Московская область", text(police.findViewById(R.id.PoliceDistrict)));
		ViewGroup duty = (ViewGroup) police.findViewById(R.id.DutyTelButtonsContainer);
		// The duty container holds two buttons; the second calls the second duty number.
		assertEquals(2, duty.getChildCount());
		assertStarts(CALL, "tel:+74956889333", duty.getChildAt(1));
		assertStarts(CALL, "tel:+74956889444", ((ViewGroup) police.findViewById(R.id.HelplineTelButtonsContainer)).getChildAt(0));
		assertEquals("129090, г. Москва ул. Средняя Переяславская д. 11", text(police.findViewById(R.id.PoliceAddress)));
		assertEquals("Показать на карте", text(police.findViewById(R.id.btnShowOnMap)));
		// The map button opens a Google places search whose query is the address text exactly as
		// shown, with spaces and Cyrillic left unencoded in the data string.
		assertStarts(VIEW, "http://www.google.ru/m/places#ipd:mode=search&q=г. Москва ул. Средняя Переяславская д. 11",
				police.findViewById(R.id.btnShowOnMap));
		assertEquals("Смирнов Олег Викторович", text(police.findViewById(R.id.PoliceHeadName)));
		assertEquals("http://50.gibdd.ru", text(police.findViewById(R.id.PoliceSiteButton)));
		assertStarts(VIEW, "http://50.gibdd.ru", police.findViewById(R.id.PoliceSiteButton));
	}

	@Test
	public void twinGroupHeadersOpenGroupsWhoseButtonsCallTheirNumbers() throws Exception {
		ru.dratalix.phones.MainListActivity phones = Screens.start(ru.dratalix.phones.MainListActivity.class, new Intent());
		ListView list = phones.getListView();
		// Numbers for groups 1 to 3 only; the loop starts at group 1, so numbers[group - 1] lines
		// up with header position group + 1.
		String[][] numbers = { { "103", "84956209520" }, { "104", "84956262727" }, { "84951234567", "84957654321", "88001002030" } };
		for (int group = 1; group < 4; group++) {
			View header = list.getAdapter().getView(group + 1, null, list);
			header.performClick();
			Activity screen = Screens.next(phones);
			ViewGroup container = (ViewGroup) screen.findViewById(R.id.container);
			assertEquals(text(((ViewGroup) header).getChildAt(0)), text(container.getChildAt(0)));
			// One title view plus one button per number, so group 3 with three numbers gives 3 + 1
			// = 4 children.
			assertEquals(numbers[group - 1].length + 1, container.getChildCount());
			for (int button = 1; button < container.getChildCount(); button++)
				assertStarts(CALL, "tel:" + numbers[group - 1][button - 1], container.getChildAt(button));
		}
	}

	@Test
	public void twinPoliceRowShowsItsDepartment() throws Exception {
		ru.dratalix.phones.MainListActivity phones = Screens.start(ru.dratalix.phones.MainListActivity.class, new Intent());
		// Row 7 of the twin list is the Saint Petersburg department.
		Activity police = Screens.open(Steps.click(phones, 7));
		assertEquals("78. УГИБДД по г. Санкт-Петербургу", text(police.findViewById(R.id.PoliceDistrict)));
		String map = "http://www.google.ru/m/places#ipd:mode=search&q=";
		// In the twin, the duty and helpline containers hold buttons that open map searches for
		// addresses, not phone calls.
		assertStarts(VIEW, map + "ул. Почтамтская д. 10", ((ViewGroup) police.findViewById(R.id.DutyTelButtonsContainer)).getChildAt(0));
		ViewGroup extra = (ViewGroup) police.findViewById(R.id.HelplineTelButtonsContainer);
		assertEquals(2, extra.getChildCount());
		assertStarts(VIEW, map + "ул. Салова д. 20", extra.getChildAt(1));
		// The twin uses the address, map-button and head-name fields for the duty line, a call
		// button and an addresses title.
		assertEquals("Дежурная часть, 812-234-26-46", text(police.findViewById(R.id.PoliceAddress)));
		assertEquals("Позвонить", text(police.findViewById(R.id.btnShowOnMap)));
		assertStarts(CALL, "tel:812-234-26-46", police.findViewById(R.id.btnShowOnMap));
		assertEquals("Адреса МРЭО", text(police.findViewById(R.id.PoliceHeadName)));
		assertStarts(VIEW, "http://78.gibdd.ru", police.findViewById(R.id.PoliceSiteButton));
	}

	/** Resources whose first entry of the array has its last field emptied. */
	static Resources lastFieldEmpty(Resources res, int array) {
		// Builds on the same assets, metrics and configuration, and overrides only getStringArray,
		// so every other lookup goes through the base class unchanged.
		return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
			@Override
			public String[] getStringArray(int id) {
				String[] items = super.getStringArray(id);
				if (id == array)
					items[0] = items[0].substring(0, items[0].lastIndexOf(';') + 1);
				return items;
			}
		};
	}

	/**
	 * Department screen whose first police_list entry has its last field cut off; by the
	 * assertions below, that field is the head's name.
	 */
	public static class NoHeadName extends SelectedPoliceActivity {
		@Override
		public Resources getResources() {
			return lastFieldEmpty(super.getResources(), R.array.police_list);
		}
	}

	/**
	 * Twin department screen whose first gibdd_descriptions entry has its last field cut off; by
	 * the assertions below, that field is the addresses title.
	 */
	public static class NoAddressesTitle extends ru.dratalix.phones.SelectedPoliceActivity {
		@Override
		public Resources getResources() {
			return lastFieldEmpty(super.getResources(), R.array.gibdd_descriptions);
		}
	}

	@Test
	public void departmentWithItsLastFieldEmptyStillShows() {
		// Index 0 is the entry that the Resources wrapper changes.
		Intent intent = new Intent().putExtra("index", 0);
		Activity police = Screens.start(NoHeadName.class, intent);
		assertEquals("127473, г. Москва ул. Садовая-Самотечная д. 1", text(police.findViewById(R.id.PoliceAddress)));
		// The emptied last field shows as an empty head name instead of breaking the screen.
		assertEquals("", text(police.findViewById(R.id.PoliceHeadName)));
		police = Screens.start(NoAddressesTitle.class, intent);
		assertEquals("Дежурная часть, 495-623-78-92", text(police.findViewById(R.id.PoliceAddress)));
		assertEquals("", text(police.findViewById(R.id.PoliceHeadName)));
	}
}
