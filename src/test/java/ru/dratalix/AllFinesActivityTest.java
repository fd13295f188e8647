/*
 * Exercises the tabbed list of eight fines and the HorizontalPager screen, AllFinesActivity, that
 * a row opens, using synthetic touch events to swipe. fullList starts MainTabsActivity and
 * switches to its second tab. The tests check the one-based counter, the texts and background
 * drawables of a fine page, and how the pager grows. The pager holds every fine up to one past the
 * current one, so moving forward adds pages. The counter also stays between 1 and 8 at both ends.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.ysamlan.horizontalpager.HorizontalPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.dratalix.fines.MainTabsActivity;

/** The full fines list and its pager of fines, swiped as a user does. */
@RunWith(RobolectricTestRunner.class)
public class AllFinesActivityTest {

	static Activity fullList() {
		Activity fines = Robolectric.buildActivity(MainTabsActivity.class).setup().get();
		FinesTest.tabs(fines).setCurrentTab(1);
		return fines;
	}

	/**
	 * Returns the resource id the view's background was created from, so backgrounds are compared
	 * by resource rather than by pixels.
	 */
	static int drawable(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	/** A finger moving across the pager by dx: negative for the next fine. */
	static void swipe(AllFinesActivity screen, float dx) {
		HorizontalPager pager = screen.Slider;
		// The gesture starts at the pager's centre and moves dx in two steps over 20 ms of event
		// time. The tests use 200 pixels to change one fine.
		float x = pager.getWidth() / 2f;
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx / 2, 50, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, 50, 0));
	}

	static String counter(Activity screen) {
		return FinesTest.text(screen, R.id.FineNumber);
	}

	/** The texts of the pager's fine screen: code, offence, sanctions title, sanctions. */
	static TextView[] texts(AllFinesActivity screen, int index) {
		// Each pager page wraps the fine layout in one outer group, hence the second
		// getChildAt(0). The first four children are read as the texts in display order.
		ViewGroup fine = (ViewGroup) ((ViewGroup) screen.Slider.getChildAt(index)).getChildAt(0);
		TextView[] texts = new TextView[4];
		for (int i = 0; i < 4; i++)
			texts[i] = (TextView) fine.getChildAt(i);
		return texts;
	}

	@Test
	public void fullListRowOpensItsFineAndSwipesMoveOneFine() {
		Activity fines = fullList();
		ListView list = FinesTest.list(fines);
		// getView is called directly, so the row's texts and background can be read without laying
		// out the list.
		View row = list.getAdapter().getView(4, null, list);
		assertEquals("5", ((TextView) row.findViewById(R.id.item_number1)).getText().toString());
		assertEquals("Не пропустил пешехода", ((TextView) row.findViewById(R.id.item_name1)).getText().toString());
		assertEquals(R.drawable.it_brown, drawable(row));
		assertEquals(R.drawable.it_red, drawable(list.getAdapter().getView(7, null, list)));
		FinesTest.click(list, 4);
		AllFinesActivity fine = (AllFinesActivity) Screens.next(fines);
		// The counter is one-based: row 4 shows fine 5 of 8.
		assertEquals("5 из 8", counter(fine));
		TextView[] texts = texts(fine, fine.Slider.getCurrentScreen());
		assertEquals("Статья: 12.18", texts[0].getText().toString());
		assertEquals("Непредоставление преимущества пешеходам", texts[1].getText().toString());
		assertEquals("Штраф от 1500 до 2500 рублей", texts[3].getText().toString());
		assertEquals(R.drawable.fine_gradient_2r, drawable(texts[3]));
		// With index 4 shown, the pager holds six pages, indices 0 to 5, which is every fine up to
		// one past the current.
		assertEquals(6, fine.Slider.getChildCount());
		// A positive dx moves back one fine, here to index 3.
		swipe(fine, 200);
		assertEquals("4 из 8", counter(fine));
		assertEquals("Статья: 12.16 ч.1", texts(fine, fine.Slider.getCurrentScreen())[0].getText().toString());
		swipe(fine, -200);
		swipe(fine, -200);
		assertEquals("6 из 8", counter(fine));
		// Reaching index 5 grows the pager to seven pages, and texts(fine, 6) reads the page one
		// past the current.
		assertEquals(7, fine.Slider.getChildCount());
		assertEquals(R.drawable.fine_gradient_3r, drawable(texts(fine, 6)[3]));
	}

	@Test
	public void counterStaysRightAtFirstAndLastFine() {
		// Started directly at index 0, with no list screen before it.
		AllFinesActivity fine = Screens.start(AllFinesActivity.class, new Intent().putExtra("index", 0));
		// Swiping back at the first fine leaves the counter at 1.
		swipe(fine, 200);
		assertEquals("1 из 8", counter(fine));
		// Eight forward swipes from index 0 are one more than needed, so the last one checks that
		// the counter stops at 8. By then all eight pages exist.
		for (int i = 0; i < 8; i++)
			swipe(fine, -200);
		assertEquals("8 из 8", counter(fine));
		assertEquals(8, fine.Slider.getChildCount());
		for (int i = 0; i < 7; i++)
			swipe(fine, 200);
		assertEquals("1 из 8", counter(fine));
		// Started at the last index, a forward swipe must keep the counter at 8.
		fine = Screens.start(AllFinesActivity.class, new Intent().putExtra("index", 7));
		assertEquals("8 из 8", counter(fine));
		swipe(fine, -200);
		assertEquals("8 из 8", counter(fine));
		swipe(fine, 200);
		assertEquals("7 из 8", counter(fine));
	}

	@Test
	public void filteredRowOpensItsFine() throws Exception {
		Activity fines = fullList();
		fines.findViewById(R.id.btn_search).performClick();
		((EditText) fines.findViewById(R.id.txt_search)).setText("пешех");
		ListView list = FinesTest.list(fines);
		// Filtering is not immediate, so the test waits until exactly one row is left before
		// clicking.
		Screens.idleUntil(() -> list.getAdapter().getCount() == 1);
		FinesTest.click(list, 0);
		// The filtered row still carries its index in the full list, 4, not its filtered position
		// 0.
		assertEquals(4, shadowOf(fines).getNextStartedActivity().getIntExtra("index", -1));
	}
}
