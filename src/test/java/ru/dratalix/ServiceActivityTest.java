/*
 * Opens roadside services from the main screen and checks the caption and the seven buttons' texts
 * against their string resources. It then presses two buttons and checks the map-search intents.
 * With the default engine the percent-encoded caption goes to Google places, and after the Yandex
 * radio button is chosen it goes to Yandex maps.
 */
package ru.dratalix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Roadside services: each button searches the chosen engine's map for its caption. */
@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

	@Test
	public void buttonsSearchTheChosenEnginesMapForTheirCaption() {
		MainActivity main = Screens.start(MainActivity.class, null);
		main.findViewById(R.id.btn_service).performClick();
		ServiceActivity service = (ServiceActivity) Screens.next(main);
		assertEquals(service.getString(R.string.caption_service), ((TextView) service.findViewById(R.id.caption)).getText().toString());
		int[][] captions = { { R.id.btn_autoservice, R.string.autoservice }, { R.id.btn_tire, R.string.tire },
				{ R.id.btn_shop, R.string.shop }, { R.id.btn_evacuator, R.string.evacuator }, { R.id.btn_taxi, R.string.taxi },
				{ R.id.btn_lawyer, R.string.lawyer }, { R.id.btn_commissar, R.string.commissar } };
		// Each pair is a button id and the string resource its text must equal.
		for (int[] button : captions)
			assertEquals(service.getString(button[1]), ((Button) service.findViewById(button[0])).getText().toString());

		service.findViewById(R.id.btn_taxi).performClick();
		Intent google = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, google.getAction());
		// Unlike the police screen's map link, the caption here is percent-encoded in the data
		// string.
		assertEquals("http://www.google.ru/m/places#ipd:mode=search&q=%D0%A2%D0%B0%D0%BA%D1%81%D0%B8", google.getDataString());

		// Choosing Yandex changes the address that the next button click builds.
		service.findViewById(R.id.radioYandex).performClick();
		service.findViewById(R.id.btn_lawyer).performClick();
		Intent yandex = shadowOf(service).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, yandex.getAction());
		assertEquals("http://maps.yandex.ru/?text=%D0%90%D0%B2%D1%82%D0%BE%D1%8E%D1%80%D0%B8%D1%81%D1%82", yandex.getDataString());
	}
}
