package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;

import java.io.FileOutputStream;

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
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Class<?>[] screens = { RulesListActivity.class, ru.dratalix.signes.MainListActivity.class,
				ru.dratalix.fines.MainTabsActivity.class, CodesListActivity.class, PhonesListActivity.class,
				ServiceActivity.class, DocsListActivity.class, MiscListActivity.class };
		for (int i = 0; i < screens.length; i++) {
			Button btn = (Button) main.findViewById(main.BtnIds[i]);
			assertEquals(main.getString(main.BtnCaptions[i]), btn.getText().toString());
			btn.performClick();
			Intent started = shadowOf(main).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			Activity opened = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
			assertEquals(false, opened.isFinishing());
		}
	}
}
