/*
 * Checks how Sign and Helper look up signs and markings. A sign number gives its image, number and
 * description, or a Sign with empty fields. A marking number gives its image or no_image, and the
 * extra notes for a category and index join the matching lines. For each of the eight categories,
 * the last test checks that the sign list and its string array have the same size, and that each
 * sign's image and number agree with its drawable name and category.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.res.Resources;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.dratalix.context.Sign;
import ru.dratalix.helpers.Helper;

/** The rules that signs and markings are found by, and the alignment of the signs' data. */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

	/**
	 * An activity that is built but not set up is enough as a Context for resource lookups.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).get();

	@Test
	public void signNumberFindsItsCategoryOrNothing() {
		Sign sign = Sign.getSign(activity, "5.19.1");
		assertEquals(R.drawable.sign_5_19_1, sign.imageId);
		assertEquals("5.19.1", sign.number);
		assertEquals("Пешеходный переход", sign.description);
		// An unknown number gives a Sign with a zero image id and null fields, not null itself.
		Sign missing = Sign.getSign(activity, "5.99");
		assertEquals(0, missing.imageId);
		assertNull(missing.number);
		assertNull(missing.description);
	}

	@Test
	public void markingImageIsFoundByTrimmedNumberOrIsNoImage() {
		// Spaces around the number are ignored, and a number with no drawable gives no_image.
		assertEquals(R.drawable.marking_1_14_1, Helper.getMarkingImageId(" 1.14.1 "));
		assertEquals(R.drawable.no_image, Helper.getMarkingImageId("1.14"));
	}

	@Test
	public void advancedInfoTakesExactNumbersAndWildcardsEachOnItsLine() {
		assertEquals("\tПредоставляет право преимущественного проезда нерегулируемых перекрестков.\n", info(1, 0));
		// Category 4, index 0 gets two lines: the line shared with index 45 and one more for that
		// sign alone; category 0, index 14 gets none.
		assertEquals("\tВводят или отменяют определенные режимы движения.\n"
				+ "\tНа автомагистрали запрещены разворот, движение задним ходом и учебная езда.\n", info(4, 0));
		assertEquals("\tВводят или отменяют определенные режимы движения.\n", info(4, 45));
		assertEquals("\tНе распространяются на маршрутные транспортные средства.\n\tРазрешают также разворот.\n", info(3, 2));
		assertEquals("", info(0, 14));
	}

	private String info(int category, int index) {
		return Sign.getSign(activity, category, index).getAdvancedInfo(activity, category, index);
	}

	@Test
	public void eachCategoryHasOneEntryForEachDrawableInItsOrder() {
		Resources res = activity.getResources();
		int[] counts = { 46, 13, 36, 17, 46, 35, 20, 58 };
		for (int category = 0; category < 8; category++) {
			List<Sign> signs = Sign.getSignesList(activity, category);
			assertEquals(counts[category], signs.size());
			assertEquals(counts[category], res.getStringArray(Sign.getSignesStrArrayId(category)).length);
			for (Sign sign : signs) {
				// The drawable name follows from the number, so "5.19.1" maps to sign_5_19_1; when
				// no such drawable exists the sign must carry no_image.
				String drawable = "sign_" + sign.number.replace('.', '_');
				int expected = res.getIdentifier(drawable, "drawable", activity.getPackageName());
				assertEquals(drawable, expected == 0 ? R.drawable.no_image : expected, sign.imageId);
				// Categories 0 to 7 hold sign numbers whose first part is 1 to 8.
				assertEquals(sign.number, category + 1, Integer.parseInt(sign.number.split("\\.")[0]));
			}
		}
	}
}
