package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;

/** What the user does in these tests: open a section, click a row or button, search a list. */
final class Steps {

	static Activity openFromMain(int button) {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		return Screens.next(main);
	}

	/** Clicks the list's row at this position (header rows included) and returns what it started. */
	static Intent click(ListActivity screen, int position) {
		ListView list = screen.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		return shadowOf(screen).getNextStartedActivity();
	}

	/** Types the text into the search field and waits until the list shows that many rows. */
	static void search(ListActivity screen, String text, int rows) throws InterruptedException {
		screen.findViewById(R.id.btn_search).performClick();
		((EditText) screen.findViewById(R.id.txt_search)).setText(text);
		Screens.idleUntil(() -> screen.getListAdapter().getCount() == rows);
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/** Clicks the button and checks the action and the address of what it started. */
	static void assertStarts(String action, String uri, View button) {
		button.performClick();
		Intent started = shadowOf((Activity) button.getContext()).getNextStartedActivity();
		assertEquals(action, started.getAction());
		assertEquals(uri, started.getDataString());
	}
}
