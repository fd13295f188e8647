/*
 * Shows the details of one police entry chosen by the "index" extra: district, duty and helpline
 * phones as call buttons, the address with a map search button, the head name and a site button.
 * onCreate parses the semicolon-separated records of police_list into Police objects, then fills
 * the layout's views from the entry at index. MakePhoneButtons turns a comma-separated phone
 * string into buttons that place a call. The index must be valid for police_list and for the list
 * built from it.
 */
package ru.dratalix;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.context.Police;
import ru.dratalix.helpers.Helper;

public class SelectedPoliceActivity extends Activity {

	/**
	 * URL template whose single %1$s placeholder receives the address text stored in the map
	 * button's tag.
	 */
	String google_search_string = "http://www.google.ru/m/places#ipd:mode=search&q=%1$s";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.selected_police);

		Helper.SetTitle(this, R.string.caption_phones);
		Helper.InitializeHeaderButtons(this);
		Helper.HideSearchButton(this);

		if (Helper.IsAdsDisabled(this))
            Helper.RemoveAds(this);

		Resources res = getResources();
		
		Bundle b = getIntent().getExtras();
		int index = b.getInt("index");

		String[] police_str_list = res.getStringArray(R.array.police_list);

		List<Police> policeList = new ArrayList<Police>();

		// Each pass parses the record at index, so every element holds that same entry, and
		// get(index) below returns its fields.
		for (int i = 0; i < police_str_list.length; i++) 
		{
			// The -1 limit keeps trailing empty fields, so a record with an empty last field still
			// yields six parts; a record with fewer than six fields throws.
			String[] str = police_str_list[index].split(";", -1);

			String district = str[0];
			String code = str[1];
			String dutyTel = str[2];
			String helplineTel = str[3];
			String address = str[4];
			String headName = str[5];

			Police police = new Police(district, code, dutyTel, helplineTel,address, headName);
			policeList.add(police);
		}

		/* district */
		TextView lblDistrict = (TextView) findViewById(R.id.PoliceDistrict);
		lblDistrict.setText(policeList.get(index).code + ". " + policeList.get(index).district);

		/* duty tel */
		LinearLayout dutyTelButtonsContainer = (LinearLayout) findViewById(R.id.DutyTelButtonsContainer);
		MakePhoneButtons(policeList.get(index).dutyTel, dutyTelButtonsContainer);
		
		/* helpline tel */
		LinearLayout helplineTelButtonsContainer = (LinearLayout) findViewById(R.id.HelplineTelButtonsContainer);
		MakePhoneButtons(policeList.get(index).helplineTel, helplineTelButtonsContainer);

		/* address */
		TextView lblAddress = (TextView) findViewById(R.id.PoliceAddress);
		lblAddress.setText(policeList.get(index).address);

		/* show on map button */
		Button btnAddress = (Button) findViewById(R.id.btnShowOnMap);
		btnAddress.setText(getResources().getString(R.string.show_on_map));
		// The tag keeps the address after its first comma and the following character, e.g. "City,
		// Street 1" becomes "Street 1"; with no comma indexOf returns -1 and only the first
		// character is dropped.
		btnAddress.setTag(policeList.get(index).address.substring(policeList.get(index).address.indexOf(",") + 2));
		btnAddress.setOnClickListener(new View.OnClickListener() 
		{
			public void onClick(View v)
			{
				String url = String.format(google_search_string, v.getTag()); 
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);
			}
		});

		/* head name */
		TextView lblHeadName = (TextView) findViewById(R.id.PoliceHeadName);
		lblHeadName.setText(policeList.get(index).headName);

		/* site button */
		Button btnSite = (Button) findViewById(R.id.PoliceSiteButton);
		// The button's own text doubles as the web address opened on click, built from the trimmed
		// code.
		btnSite.setText("http://" + policeList.get(index).code.trim() + ".gibdd.ru");
		btnSite.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				String url = ((Button)v).getText().toString();
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				startActivity(i);
			}
		});
	}

	private void MakePhoneButtons(String phonesStr, LinearLayout container) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The same params object is shared by every button, giving each one full width and a 10 px
		// bottom gap.
		params.setMargins(0, 0, 0, 10);

		// Each comma-separated part becomes one button, added to the container in order; an empty
		// string still yields one button with empty text.
		String[] phones = phonesStr.split(",");
		for (int i = 0; i < phones.length; i++)
		{
			Button btn = new Button(this);
			btn.setText(phones[i]);
			btn.setTextColor(Color.WHITE);
			btn.setLayoutParams(params);
			btn.setGravity(Gravity.CENTER_VERTICAL);
			btn.setBackgroundResource(R.drawable.button_image);
			btn.setCompoundDrawablePadding(10);
			btn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.phone), null, null, null);
			btn.setOnClickListener(new View.OnClickListener() 
			{
				public void onClick(View v)
				{
					// The dial string trims spaces, strips dashes and adds the +7 prefix, e.g. "
					// 123-45-67" becomes tel:+71234567; ACTION_CALL starts the call directly and
					// needs the call permission.
					String tel = "tel:+7" + ((Button)v).getText().toString().trim().replace("-", "");
					Intent i = new Intent(Intent.ACTION_CALL, Uri.parse(tel));
					startActivity(i);
				}
			});

			container.addView(btn);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return Helper.onCreateOptionsMenu(this, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return Helper.onOptionsItemSelected(this, item);
	}
}
