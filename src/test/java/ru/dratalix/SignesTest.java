/*
 * Checks the sign screens: the eight categories reached from the main screen, the chosen
 * category's list with a description row before its signs, and the dialog a sign row opens, plus
 * search on both lists. Its own helpers search by waiting on the list view's count, and click a
 * row but start the next screen only when one was recorded. They also check a row's number, top
 * image and text, or the latest dialog's title, theme, left image and notes.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ru.dratalix.context.Sign;
import ru.dratalix.signes.MainListActivity;
import ru.dratalix.signes.SelectedSignesActivity;

/** The signs: the categories, a category's signs and a sign's dialog, and the search on both lists. */
@RunWith(RobolectricTestRunner.class)
public class SignesTest {

	@Test
	public void categoryOpensItsSignsAndASignItsDialog() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(main.BtnIds[1]).performClick();
		MainListActivity categories = (MainListActivity) Screens.next(main);
		String[] names = main.getResources().getStringArray(R.array.signes_list);
		ListView rows = categories.getListView();
		assertEquals(8, rows.getCount());
		for (int i = 0; i < 8; i++)
			assertRow(rows, i, "", Sign.SIGNES_CATEGORIES[i], names[i]);
		SelectedSignesActivity signs = (SelectedSignesActivity) click(categories, rows, 2);
		assertEquals("3. Запрещающие знаки", RulesTest.text(signs.getWindow().getDecorView(), R.id.selected_signes_caption));
		ListView list = signs.getListView();
		// One description row followed by the 36 signs of category 3.
		assertEquals(1 + 36, list.getCount());
		// The description row shows the category's entry from signes_descriptions_list after a
		// tab.
		assertEquals("\t" + main.getResources().getStringArray(R.array.signes_descriptions_list)[2],
				((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
		assertRow(list, 1, "3.1", R.drawable.sign_3_1, "Въезд запрещен");
		assertRow(list, 36, "3.33", R.drawable.sign_3_33, "Движение ТС с взрывчатыми и легковоспламеняющимися грузами запрещено");
		click(signs, list, 0);
		// The description row opens no dialog, so none has been shown yet.
		assertNull(ShadowDialog.getLatestDialog());
		// Clicking a sign row shows its dialog instead of starting a screen, so the helper returns
		// null.
		click(signs, list, 23);
		assertSignDialog("3.20", R.drawable.sign_3_20, "Обгон запрещен", "\tЗапрещает обгон всех транспортных средств, "
				+ "кроме тихоходных, гужевых повозок, мопедов и двухколесных мотоциклов без коляски.");
	}

	@Test
	public void searchedCategoryAndSignOpenTheirOwn() throws Exception {
		MainListActivity categories = Screens.start(MainListActivity.class, new Intent());
		// An uppercase query still leaves one category, and the screen it opens gets index 6 in
		// its intent.
		search(categories, "СЕРВИС", 1);
		SelectedSignesActivity signs = (SelectedSignesActivity) click(categories, categories.getListView(), 0);
		assertEquals(6, signs.getIntent().getIntExtra("index", -1));
		// Expects 1 + 1 rows: the description row stays and one sign matches.
		search(signs, "туалет", 1 + 1);
		click(signs, signs.getListView(), 1);
		// A sign with no notes shows only the leading tab.
		assertSignDialog("7.18", R.drawable.sign_7_18, "Туалет", "\t");
	}

	private static void search(Activity screen, String text, int rows) throws InterruptedException {
		screen.findViewById(R.id.btn_search).performClick();
		((TextView) screen.findViewById(R.id.txt_search)).setText(text);
		ListView list = screen.findViewById(android.R.id.list);
		// Fails once Screens.idleUntil's time limit passes if the count never reaches rows.
		Screens.idleUntil(() -> list.getCount() == rows);
	}

	private static Activity click(Activity screen, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		// peekNextStartedActivity leaves the intent queued for Screens.next to take, and a row
		// that starts nothing gives null instead of an error.
		return shadowOf(screen).peekNextStartedActivity() == null ? null : Screens.next(screen);
	}

	private static void assertRow(ListView list, int position, String number, int image, String text) {
		View row = list.getAdapter().getView(position, null, list);
		TextView numberView = row.findViewById(R.id.SignNo);
		assertEquals(number, numberView.getText().toString());
		// Compound drawable index 1 is the top one, so the image must sit above the number.
		assertEquals(image, shadowOf(numberView.getCompoundDrawables()[1]).getCreatedFromResId());
		assertEquals(text, RulesTest.text(row, R.id.SignInfo));
	}

	private static void assertSignDialog(String number, int image, String text, String notes) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("Информация о знаке " + number, shadowOf(dialog).getTitle().toString());
		// The dialog's context is a ContextThemeWrapper whose theme must be the SignesDialog
		// style.
		assertEquals(R.style.SignesDialog, ((ContextThemeWrapper) dialog.getContext()).getThemeResId());
		TextView sign = dialog.findViewById(R.id.ProgressMessage);
		assertEquals(text, sign.getText().toString());
		// Compound drawable index 0 is the left one.
		assertEquals(image, shadowOf(sign.getCompoundDrawables()[0]).getCreatedFromResId());
		assertEquals(notes, RulesTest.text(dialog.getWindow().getDecorView(), R.id.ProgressMessage2));
	}
}
