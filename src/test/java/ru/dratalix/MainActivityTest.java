/*
 * Starts the main screen under Robolectric with native graphics and saves a drawing of it. It then
 * walks the eight section buttons in order. Each button's caption must match the activity's
 * caption array, and a click must start the expected screen, still running.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the main screen, written to target/main.png, and its eight sections. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	@Test
	public void eachSectionButtonOpensItsScreen() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.draw(main.getWindow().getDecorView(), "main");
		// Index i here is the screen that button i of BtnIds and BtnCaptions starts, so the three
		// arrays must keep the same order.
		Class<?>[] screens = { RulesListActivity.class, ru.dratalix.signes.MainListActivity.class,
				ru.dratalix.fines.MainTabsActivity.class, CodesListActivity.class, PhonesListActivity.class,
				ServiceActivity.class, DocsListActivity.class, MiscListActivity.class };
		for (int i = 0; i < screens.length; i++) {
			Button btn = (Button) main.findViewById(main.BtnIds[i]);
			assertEquals(main.getString(main.BtnCaptions[i]), btn.getText().toString());
			btn.performClick();
			// The click only records an intent on the main screen's shadow, and Screens.next
			// starts that activity so its class and state can be checked.
			Activity opened = Screens.next(main);
			assertEquals(screens[i], opened.getClass());
			assertEquals(false, opened.isFinishing());
		}
	}
}
