/*
 * Turns seven service buttons into map searches. onCreate pairs each button id with the caption at
 * the same index, and one shared listener reads the tapped button's caption. It then picks the
 * Yandex or Google URL template from the radio group's current choice and opens the encoded query
 * in whatever app handles the link.
 */
package ru.dratalix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import ru.dratalix.helpers.Helper;

/**
 * Roadside services: each button searches the map of the chosen engine for its caption.
 */
public class ServiceActivity extends Activity {

	String google_search_string = "http://www.google.ru/m/places#ipd:mode=search&q=%1$s";
	String yandex_search_string = "http://maps.yandex.ru/?text=%1$s";

	/**
	 * Parallel to BtnCaptions: button i gets caption i, so both arrays must keep the same length
	 * and order.
	 */
	int[] BtnIds = new int[] {
			R.id.btn_autoservice,
			R.id.btn_tire,
			R.id.btn_shop,
			R.id.btn_evacuator,
			R.id.btn_taxi,
			R.id.btn_lawyer,
			R.id.btn_commissar
	};

	int[] BtnCaptions = new int[] {
			R.string.autoservice,
			R.string.tire,
			R.string.shop,
			R.string.evacuator,
			R.string.taxi,
			R.string.lawyer,
			R.string.commissar
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.service);

		Helper.SetTitle(this, R.string.caption_service);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);

		// The text set here is what the listener later searches for, so the caption also serves as
		// the query.
		for (int i = 0; i < BtnIds.length; i++) {
			Button btn = (Button) findViewById(BtnIds[i]);
			btn.setText(BtnCaptions[i]);
			btn.setOnClickListener(BtnListener);
		}
	}

	View.OnClickListener BtnListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			RadioGroup engine = (RadioGroup) findViewById(R.id.radionSearchEngine);
			// Any choice other than the Yandex button, including no button checked, falls back to
			// the Google template.
			String format = engine.getCheckedRadioButtonId() == R.id.radioYandex ? yandex_search_string : google_search_string;
			try {
				// Encoding turns spaces into '+' and non-ASCII letters into %XX bytes before the
				// text fills %1$s.
				String query = URLEncoder.encode(((Button) view).getText().toString(), "UTF-8");
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(String.format(format, query))));
			} catch (UnsupportedEncodingException e) {
				// Java requires every platform to support UTF-8, so this branch is not expected to
				// run.
				throw new IllegalStateException(e);
			}
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}
}
