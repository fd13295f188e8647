/*
 * Opens links and builds dialogs that list road signs or road markings from comma-separated number
 * strings. It uses the context given at construction to start activities, read resources and
 * create views. showSignes groups the requested sign numbers by their leading number, loads each
 * group's string array, keeps the matching entries and shows each one as an image beside text.
 * showMarking shows one image and label for each number with no lookup.
 */
package ru.dratalix.context;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;
import ru.dratalix.helpers.Helper;

public class JavaScriptInterface {
	Context context;
	
	public JavaScriptInterface(Context context){  
        this.context=context;  
    }

	public void goToUrl(String url) {
        // The system resolves the ACTION_VIEW intent to an app that can display the parsed URI.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
	}
	
	public void showSignes(String signesNumbers) {
		// Collect the distinct sign group indexes (leading number minus one) as single digits
		String filePrefixes = "";
		for ( String signNumber : signesNumbers.split(",")) {
			// Takes the digits before the first non-digit, so "3.24" gives "3" and group index 2;
			// the input "1.1,3.24,1.2" yields the prefixes "02".
			String amount = signNumber.split("\\D")[0];
			Integer filePrefix = Integer.parseInt(amount) - 1;
			String filePrefixStr = Integer.toString(filePrefix);
			if (filePrefixes.indexOf(filePrefixStr) == -1)
				filePrefixes += filePrefixStr;
		}
				
		List<String> signes = new ArrayList<String>();		
		for (int i = 0; i<filePrefixes.length(); i++) {
			// Each character of filePrefixes is read as one group index.
			String[] signsInFile = context.getResources().getStringArray(Sign.getSignesStrArrayId(Integer.parseInt(filePrefixes.substring(i, i + 1))));			
			for(String sign: signsInFile) {
				for ( String signNumber : signesNumbers.split(",")) {
					String signFromFile = sign.split(";")[0];
					// Matches exactly on the text before ';'. Hits are kept in array order within
					// each group, not in the order they were requested.
					if (signNumber.equals(signFromFile)) {
						signes.add(sign);
					}
				}
			}
		}
	
		
		Dialog dialog = new Dialog(context, R.style.SignesDialog);
		dialog.setContentView(R.layout.selected_signes_dialog);
		dialog.setTitle("Дорожные знаки");
		LinearLayout body = (LinearLayout) dialog.findViewById(R.id.body);
		
		for(String elem : signes) {			
			Sign sign = Sign.getSign(context, elem.split(";")[0]);
			LinearLayout l = new LinearLayout(context);
			// Rows stack down the dialog body; each is a horizontal pair of image and text with 20
			// px of padding below.
			l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			l.setPadding(0, 0, 0, 20);
			l.setGravity(Gravity.CENTER_VERTICAL);
			
			ImageView img = new ImageView(context);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			img.setImageResource(sign.imageId);
			img.setPadding(0, 0, 15, 0);
			
			TextView text = new TextView(context);
			text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			text.setTextColor(Color.WHITE);
			text.setText(sign.number + ". " + sign.description);
					
			
			l.addView(img);
			l.addView(text);
			body.addView(l);
		}		
		dialog.show();
	}
	
	public void showMarking(String markingNumbers) {
		Dialog dialog = new Dialog(context, R.style.SignesDialog);
		dialog.setContentView(R.layout.selected_signes_dialog);
		dialog.setTitle("Дорожная разметка");
		LinearLayout body = (LinearLayout) dialog.findViewById(R.id.body);
		
		String[] markingNumbArr = markingNumbers.split(",");
		
		for(String elem : markingNumbArr) {
			// Unlike sign rows, marking rows are vertical: the image sits on top and the raw
			// number is centred beneath it.
			LinearLayout l = new LinearLayout(context);
			l.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			l.setPadding(0, 0, 0, 20);
			l.setOrientation(LinearLayout.VERTICAL);
			l.setGravity(Gravity.CENTER_HORIZONTAL);
			
			ImageView img = new ImageView(context);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			// Markings are shown in the order given, including any repeats.
			img.setImageResource(Helper.getMarkingImageId(elem));
			img.setPadding(0, 0, 0, 2);
			
			TextView text = new TextView(context);
			text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			text.setTextColor(Color.WHITE);
			text.setText(elem);
					
			
			l.addView(img);
			l.addView(text);
			body.addView(l);
		}		
		dialog.show();
	}
}
