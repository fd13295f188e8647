/*
 * Bridges JavaScript in WebView pages to native screens. Each @JavascriptInterface method can be
 * called from page script once an instance is registered with addJavascriptInterface, as
 * SelectedFineActivity does under the name "Android". The stored Context starts every activity and
 * builds every dialog. goToUrl, openKoap and openRules only build and start intents. showMarking
 * and showSignes parse a comma-separated list from the page and fill a dialog body with one
 * image-and-text row per item.
 */
package ru.dratalix;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.context.Sign;
import ru.dratalix.context.WebViewActivityParams;
import ru.dratalix.helpers.Helper;
import ru.dratalix.rules.SelectedRuleActivity;

public class JavaScriptInterface {
	
	public final static String ROAD_MARKING = "Дорожная разметка";
	public final static String ROAD_SIGNES = "Дорожные знаки";
	
	Context context;
	public static final String TAG = "ru.dratalix";

	public JavaScriptInterface(Context context) {
		this.context = context;
	}

	@JavascriptInterface
	public void goToUrl(String url) {
		// The string from the page is parsed as a URI and handed to ACTION_VIEW, so the system
		// picks the app. If no app handles it, startActivity throws ActivityNotFoundException.
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		context.startActivity(browserIntent);
	}

	@JavascriptInterface
	public void openKoap(final String item) {

		String caption = context.getResources().getString(R.string.koap_title);
		// item is used as the file stem: item "12.9" gives docs/koap/12.9.htm. That file is opened
		// in WebViewActivity with the KoAP caption and enableJSInterface set to false.
		String fileName = "docs/koap/" + item + ".htm";
		String baseUrl = "docs/koap/";
		WebViewActivityParams doc = new WebViewActivityParams(caption, fileName, baseUrl, false);

		Intent intent = new Intent();
		intent.setClass(context, WebViewActivity.class);
		intent.putExtra("caption", doc.caption);
		intent.putExtra("fileName", doc.fileName);
		intent.putExtra("enableJSInterface", doc.enableJSInterface);
		if (doc.baseUrl != null) {
			intent.putExtra("baseUrl", doc.baseUrl);
		}
		context.startActivity(intent);
	}
	
	@JavascriptInterface
	public void openRules(final int index) {
		Intent intent = new Intent();
		intent.setClass(context, SelectedRuleActivity.class);
		// The integer from script is passed through unchanged as the "index" extra.
		intent.putExtra("index", index);
		context.startActivity(intent);
	}
	
	@JavascriptInterface
	public void showMarking(final String markings) {
		Dialog optionsDialog = new Dialog(context, R.style.SignesDialog);
		optionsDialog.setContentView(R.layout.selected_signes_dialog);
		optionsDialog.setTitle(ROAD_MARKING);
		LinearLayout listContainer = (LinearLayout) optionsDialog.findViewById(R.id.body);
		
		// Each comma-separated name becomes one centred vertical row, with its image from
		// Helper.getMarkingImageId above the name in white. For example, "1.1,1.3" gives two rows.
		String[] markingsList = markings.split(",");
		for (String marking : markingsList) {
			LinearLayout markingLayout = new LinearLayout(context);
			markingLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			markingLayout.setPadding(0, 0, 0, 20);			
			markingLayout.setOrientation(LinearLayout.VERTICAL);
			markingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
			ImageView img = new ImageView(context);
			img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			img.setImageResource(Helper.getMarkingImageId(marking));
			img.setPadding(0, 0, 0, 2);
			TextView markingText = new TextView(context);
			markingText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			markingText.setTextColor(Color.WHITE);
			markingText.setText(marking);

			markingLayout.addView(img);
            markingLayout.addView(markingText);
            listContainer.addView(markingLayout);
		}
		optionsDialog.show();
	}
	
	@JavascriptInterface
	public void showSignes(final String signes) {
		// First pass: the leading digits of each sign number, minus one, give the category index,
		// so "3.24" gives 3 and then 2. Each distinct index is appended once to categoryNumbers.
		// An entry that does not start with a digit makes parseInt throw NumberFormatException.
		String[] signesList = signes.split(",");
		String categoryNumbers = "";
		for (String signNum : signesList) {
			int category = (Integer.parseInt(signNum.split("\\D")[0]) - 1);
			String categoryStr = Integer.toString(category);
			if (!categoryNumbers.contains(categoryStr))
				categoryNumbers += categoryStr;
		}
		
		List<String> signsProcessed = new ArrayList<String>();
		// Each character is parsed back into a category index for Sign.getSignesStrArrayId.
		for (int i = 0; i < categoryNumbers.length(); i++) {
			// Second pass: a category entry is kept when the part before ';' equals a requested
			// number. Rows therefore follow the resource array order, not the input order. A
			// number missing from its category array is dropped, and a number requested twice is
			// added twice.
			String[] signsArray = context.getResources().getStringArray(Sign.getSignesStrArrayId(Integer.parseInt(categoryNumbers.substring(i, i + 1))));
			for (String sign : signsArray) {
				String[] signsList = signes.split(",");
				for (String sign2 : signsList) 
					if (sign2.equals(sign.split(";")[0]))
						signsProcessed.add(sign);
			}
		}
		
		Dialog optionsDialog = new Dialog(context, R.style.SignesDialog);
		optionsDialog.setContentView(R.layout.selected_signes_dialog);
		optionsDialog.setTitle(ROAD_SIGNES);
		LinearLayout listContainer = (LinearLayout) optionsDialog.findViewById(R.id.body);
		
		for (String signNumber : signsProcessed) {
			// Only the number part is kept. Sign.getSign supplies the image and the text.
			signNumber = signNumber.split(";")[0];
			Sign sign = Sign.getSign(context, signNumber);
			LinearLayout signLayout = new LinearLayout(context);
			signLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			signLayout.setPadding(0, 0, 0, 20);			
			signLayout.setGravity(Gravity.CENTER_VERTICAL);
			ImageView img = new ImageView(context);
			img.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			// Each row is horizontal: the image with 15 px right padding, then "number.
			// description" in white.
			img.setImageResource(sign.imageId);
			img.setPadding(0, 0, 15, 0);
			TextView signText = new TextView(context);
			signText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			signText.setTextColor(Color.WHITE);
			signText.setText(sign.number + ". " + sign.description);

			signLayout.addView(img);
            signLayout.addView(signText);
            listContainer.addView(signLayout);
		}
		optionsDialog.show();
	}
}
