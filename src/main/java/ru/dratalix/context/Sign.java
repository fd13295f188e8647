/*
 * Maps eight sign categories to drawable ids and to string resources, and builds Sign objects from
 * them. Each category's string array holds entries of the form "number;description", and entry i
 * pairs with picture SIGNES[category][i], so the two must stay in the same order. getSign looks an
 * entry up by category and index, or by sign number alone. getSignesList builds a whole category
 * through getSign. getAdvancedInfo then reads a second string array and collects every note tied
 * to the sign's number.
 */
package ru.dratalix.context;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.dratalix.R;

public class Sign {
	/**
	 * One row per category, 0 to 7. A position in a row must match the same position in that
	 * category's string array, because getSign pairs them by index. The no_image entries keep that
	 * alignment for positions with no picture of their own.
	 */
	public static final int[][] SIGNES = new int[][] { 
		{ R.drawable.sign_1_1,
		R.drawable.sign_1_2, R.drawable.sign_1_3_1, R.drawable.sign_1_3_2,
		R.drawable.sign_1_4_1, R.drawable.sign_1_4_2, R.drawable.sign_1_4_3,
		R.drawable.sign_1_4_4, R.drawable.sign_1_4_5, R.drawable.sign_1_4_6,
		R.drawable.sign_1_5, R.drawable.sign_1_6, R.drawable.sign_1_7,
		R.drawable.sign_1_8, R.drawable.sign_1_9, R.drawable.sign_1_10,
		R.drawable.sign_1_11_1, R.drawable.sign_1_11_2, R.drawable.sign_1_12_1,
		R.drawable.sign_1_12_2, R.drawable.sign_1_13, R.drawable.sign_1_14,
		R.drawable.sign_1_15, R.drawable.sign_1_16, R.drawable.sign_1_17,
		R.drawable.sign_1_18, R.drawable.sign_1_19, R.drawable.sign_1_20_1,
		R.drawable.sign_1_20_2, R.drawable.sign_1_20_3, R.drawable.sign_1_21,
		R.drawable.sign_1_22, R.drawable.sign_1_23, R.drawable.sign_1_24,
		R.drawable.sign_1_25, R.drawable.sign_1_26, R.drawable.sign_1_27,
		R.drawable.sign_1_28, R.drawable.sign_1_29, R.drawable.sign_1_30,
		R.drawable.sign_1_31, R.drawable.sign_1_32, R.drawable.sign_1_33,
		R.drawable.sign_1_34_1, R.drawable.sign_1_34_2, R.drawable.sign_1_34_3  
		}, { R.drawable.sign_2_1,
		R.drawable.sign_2_2, R.drawable.sign_2_3_1, R.drawable.sign_2_3_2,
		R.drawable.sign_2_3_3, R.drawable.sign_2_3_4, R.drawable.sign_2_3_5,
		R.drawable.sign_2_3_6, R.drawable.sign_2_3_7, R.drawable.sign_2_4,
		R.drawable.sign_2_5, R.drawable.sign_2_6, R.drawable.sign_2_7 
		}, { R.drawable.sign_3_1,
		R.drawable.sign_3_2, R.drawable.sign_3_3, R.drawable.sign_3_4,
		R.drawable.sign_3_5, R.drawable.sign_3_6, R.drawable.sign_3_7,
		R.drawable.sign_3_8, R.drawable.sign_3_9, R.drawable.sign_3_10,
		R.drawable.sign_3_11, R.drawable.sign_3_12, R.drawable.sign_3_13,
		R.drawable.sign_3_14, R.drawable.sign_3_15, R.drawable.sign_3_16,
		R.drawable.sign_3_17_1, R.drawable.sign_3_17_2, R.drawable.sign_3_17_3,
		R.drawable.sign_3_18_1, R.drawable.sign_3_18_2, R.drawable.sign_3_19,
		R.drawable.sign_3_20, R.drawable.sign_3_21, R.drawable.sign_3_22,
		R.drawable.sign_3_23, R.drawable.sign_3_24, R.drawable.sign_3_25,
		R.drawable.sign_3_26, R.drawable.sign_3_27, R.drawable.sign_3_28,
		R.drawable.sign_3_29, R.drawable.sign_3_30, R.drawable.sign_3_31,
		R.drawable.sign_3_32, R.drawable.sign_3_33 
		}, { R.drawable.sign_4_1_1,
		R.drawable.sign_4_1_2, R.drawable.sign_4_1_3, R.drawable.sign_4_1_4,
		R.drawable.sign_4_1_5, R.drawable.sign_4_1_6, R.drawable.sign_4_2_1,
		R.drawable.sign_4_2_2, R.drawable.sign_4_2_3, R.drawable.sign_4_3,
		R.drawable.sign_4_4, R.drawable.sign_4_5, R.drawable.sign_4_6,
		R.drawable.sign_4_7, R.drawable.sign_4_8_1, R.drawable.sign_4_8_2,
		R.drawable.sign_4_8_3 }, { R.drawable.sign_5_1, R.drawable.sign_5_2,
		R.drawable.sign_5_3, R.drawable.sign_5_4, R.drawable.sign_5_5,
		R.drawable.sign_5_6, R.drawable.sign_5_7_1, R.drawable.sign_5_7_2,
		R.drawable.sign_5_8, R.drawable.sign_5_9, R.drawable.sign_5_10,
		R.drawable.sign_5_11, R.drawable.sign_5_12, R.drawable.sign_5_13_1,
		R.drawable.sign_5_13_2, R.drawable.sign_5_14, R.drawable.sign_5_15_1,
		R.drawable.sign_5_15_2, R.drawable.sign_5_15_3, R.drawable.sign_5_15_4,
		R.drawable.sign_5_15_5, R.drawable.sign_5_15_6, R.drawable.sign_5_15_7,
		R.drawable.sign_5_15_8, R.drawable.sign_5_16, R.drawable.sign_5_17,
		R.drawable.sign_5_18, R.drawable.sign_5_19_1, R.drawable.sign_5_19_2,
		R.drawable.sign_5_20, R.drawable.sign_5_21, R.drawable.sign_5_22,
		R.drawable.sign_5_23_1, R.drawable.sign_5_23_2, R.drawable.sign_5_24_1,
		R.drawable.sign_5_24_2, R.drawable.sign_5_25, R.drawable.sign_5_26,
		R.drawable.sign_5_27, R.drawable.sign_5_28, R.drawable.sign_5_29,
		R.drawable.sign_5_30, R.drawable.sign_5_31, R.drawable.sign_5_32,
		R.drawable.sign_5_33, R.drawable.sign_5_34 }, { R.drawable.sign_6_1,
		R.drawable.sign_6_2, R.drawable.sign_6_3_1, R.drawable.sign_6_3_2,
		R.drawable.sign_6_4, R.drawable.sign_6_5, R.drawable.sign_6_6,
		R.drawable.sign_6_7, R.drawable.sign_6_8_1, R.drawable.sign_6_8_2,
		R.drawable.sign_6_8_3, R.drawable.sign_6_9_1, R.drawable.sign_6_9_2,
		R.drawable.sign_6_9_3, R.drawable.sign_6_10_1, R.drawable.sign_6_10_2,
		R.drawable.sign_6_11, R.drawable.sign_6_12, R.drawable.sign_6_13,
		R.drawable.sign_6_14_1, R.drawable.sign_6_14_2, R.drawable.sign_6_15_1,
		R.drawable.sign_6_15_2, R.drawable.sign_6_15_3, R.drawable.sign_6_16,
		R.drawable.sign_6_17, R.drawable.sign_6_18_1, R.drawable.sign_6_18_2,
		R.drawable.sign_6_18_3, R.drawable.sign_6_19_1, R.drawable.sign_6_19_2,
		R.drawable.no_image, R.drawable.no_image, R.drawable.no_image,
		R.drawable.no_image }, { R.drawable.sign_7_1, R.drawable.sign_7_2,
		R.drawable.sign_7_3, R.drawable.sign_7_4, R.drawable.sign_7_5,
		R.drawable.sign_7_6, R.drawable.sign_7_7, R.drawable.sign_7_8,
		R.drawable.sign_7_9, R.drawable.sign_7_10, R.drawable.sign_7_11,
		R.drawable.sign_7_12, R.drawable.sign_7_13, R.drawable.sign_7_14,
		R.drawable.sign_7_15, R.drawable.sign_7_16, R.drawable.sign_7_17,
		R.drawable.sign_7_18, R.drawable.no_image, R.drawable.no_image }, {
		R.drawable.sign_8_1_1, R.drawable.sign_8_1_2, R.drawable.sign_8_1_3,
		R.drawable.sign_8_1_4, R.drawable.sign_8_2_1, R.drawable.sign_8_2_2,
		R.drawable.sign_8_2_3, R.drawable.sign_8_2_4, R.drawable.sign_8_2_5,
		R.drawable.sign_8_2_6, R.drawable.sign_8_3_1, R.drawable.sign_8_3_2,
		R.drawable.sign_8_3_3, R.drawable.sign_8_4_1, R.drawable.sign_8_4_2,
		R.drawable.sign_8_4_3, R.drawable.sign_8_4_4, R.drawable.sign_8_4_5,
		R.drawable.sign_8_4_6, R.drawable.sign_8_4_7, R.drawable.sign_8_4_8,
		R.drawable.sign_8_5_1, R.drawable.sign_8_5_2, R.drawable.sign_8_5_3,
		R.drawable.sign_8_5_4, R.drawable.sign_8_5_5, R.drawable.sign_8_5_6,
		R.drawable.sign_8_5_7, R.drawable.sign_8_6_1, R.drawable.sign_8_6_2,
		R.drawable.sign_8_6_3, R.drawable.sign_8_6_4, R.drawable.sign_8_6_5,
		R.drawable.sign_8_6_6, R.drawable.sign_8_6_7, R.drawable.sign_8_6_8,
		R.drawable.sign_8_6_9, R.drawable.sign_8_7, R.drawable.sign_8_8,
		R.drawable.sign_8_9, R.drawable.sign_8_10, R.drawable.sign_8_11,
		R.drawable.sign_8_12, R.drawable.sign_8_13, R.drawable.sign_8_14,
		R.drawable.sign_8_15, R.drawable.sign_8_16, R.drawable.sign_8_17,
		R.drawable.sign_8_18, R.drawable.sign_8_19, R.drawable.sign_8_20_1,
		R.drawable.sign_8_20_2, R.drawable.sign_8_21_1, R.drawable.sign_8_21_2,
		R.drawable.sign_8_21_3, R.drawable.sign_8_22_1, R.drawable.sign_8_22_2,
		R.drawable.sign_8_22_3 } 
	};
	
	/**
	 * Eight category icons, indexed by the same 0-based category as SIGNES.
	 */
	public static final int[] SIGNES_CATEGORIES = new int[] {
		R.drawable.ic_signes_0,
		R.drawable.ic_signes_1,
		R.drawable.ic_signes_2,
		R.drawable.ic_signes_3,
		R.drawable.ic_signes_4,
		R.drawable.ic_signes_5,
		R.drawable.ic_signes_6,
		R.drawable.ic_signes_7,
	};
	
	/**
	 * The defaults stay in place when the number lookup in getSign finds no match: imageId 0 and
	 * null texts.
	 */
	public int imageId = 0;
	public String number = null;
	public String description = null;
	public String advancedInfo = null;
	
	public Sign() {
	}
	
	/**
	 * A row of the category list: its icon and its name.
	 */
	public Sign(int imageId, String description) {
		this.imageId = imageId;
		this.description = description;
	}
	
	/**
	 * Returns one Sign per picture in the category's SIGNES row, in row order. The category's
	 * string array must be at least that long, or getSign fails with an index error. Each getSign
	 * call loads the string array again.
	 */
	public static List<Sign> getSignesList(Activity activity, int signesCategory) {
		List<Sign> signesList = new ArrayList<Sign>();
		for (int k = 0; k < SIGNES[signesCategory].length; k++)
			signesList.add(getSign(activity, signesCategory, k));
		return signesList;
	}
	
	/**
	 * Splits entry index of the category's string array at ";": the part before the first ";" is
	 * the number, the next part is the description. The entry must contain at least one ";" or
	 * reading part 1 fails.
	 */
	public static Sign getSign(Context context, int signesCategory, int index) {
		int signesStrArrayId = getSignesStrArrayId(signesCategory);
		String signStr = context.getResources().getStringArray(signesStrArrayId)[index];
		Sign sign = new Sign();
		sign.imageId = SIGNES[signesCategory][index];
		sign.number = signStr.split(";")[0];
		sign.description = signStr.split(";")[1];
		return sign;
	}
	
	/**
	 * Finds a sign from its number alone by scanning its category's array. When no entry matches,
	 * the result keeps its defaults. When several entries match, the last one wins.
	 */
	public static Sign getSign(Context context, String number) {
		// The leading number of a sign number is its 1-based category
		int signesCategory = Integer.parseInt(number.split(";")[0].split("\\D")[0])-1;
		int signesStrArrayId = getSignesStrArrayId(signesCategory);
		String [] signesArray = context.getResources().getStringArray(signesStrArrayId);
		Sign sign = new Sign();
		for (int i=0; i<signesArray.length; i++) { 
			String signStr = signesArray[i];
			if (signStr.split(";")[0].equals(number)) {
				// Index i is valid in SIGNES only while the string array is no longer than the
				// category's SIGNES row.
				sign.imageId = SIGNES[signesCategory][i];
				sign.number = signStr.split(";")[0];
				sign.description = signStr.split(";")[1];
			}
		}
		return sign;
	}
	
	/**
	 * Returns 0 for any category outside 0 to 7. Resource ids from R are never 0, so callers that
	 * pass 0 to getResources fail there.
	 */
	static public int getSignesStrArrayId(int signesCategory) {
		int res = 0;
		switch (signesCategory) {
			case (0):
				res = R.array.signes0;
				break;
			case (1):
				res = R.array.signes1;
				break;
			case (2):
				res = R.array.signes2;
				break;
			case (3):
				res = R.array.signes3;
				break;
			case (4):
				res = R.array.signes4;
				break;
			case (5):
				res = R.array.signes5;
				break;
			case (6):
				res = R.array.signes6;
				break;
			case (7):
				res = R.array.signes7;
				break;
		}
		return res;
	}
	
	/**
	 * Same category mapping as getSignesStrArrayId, but for the advanced-info arrays. It also
	 * returns 0 for an unknown category.
	 */
	static public int getSignesAdvancedInfoArrayId(int signesCategory) {
		int res = 0;
		switch (signesCategory) {
			case (0):
				res = R.array.signes0_advanced_info;
				break;
			case (1):
				res = R.array.signes1_advanced_info;
				break;
			case (2):
				res = R.array.signes2_advanced_info;
				break;
			case (3):
				res = R.array.signes3_advanced_info;
				break;
			case (4):
				res = R.array.signes4_advanced_info;
				break;
			case (5):
				res = R.array.signes5_advanced_info;
				break;
			case (6):
				res = R.array.signes6_advanced_info;
				break;
			case (7):
				res = R.array.signes7_advanced_info;
				break;
		}
		return res;
	}
	
	/**
	 * Needs this.number to be set, for example by getSign, since every comparison reads it. The
	 * category and index must point at the same sign. The index argument is not read here. The
	 * result is "" when nothing matches.
	 */
	public String getAdvancedInfo (Activity activity, int signesCategory, int index) {
		String res = "";
		int signesAdvancedInfoArrayId = getSignesAdvancedInfoArrayId(signesCategory);
		String[] signesAdvancedInfoArray = activity.getResources().getStringArray(signesAdvancedInfoArrayId);

		for (int i=0; i<signesAdvancedInfoArray.length; i++) {
			// Each advanced-info entry reads "list;text". The list is comma-separated sign
			// numbers, and each number is trimmed before comparing.
			String[] signesNumbers = signesAdvancedInfoArray[i].split(";")[0].split(",");
	    	for (int j=0; j<signesNumbers.length; j++) {
	    		// A list item of the form "X*" matches every number whose first character is X.
	    		// For example, "5*" matches "5.15.1" through its first character "5". Only one
	    		// character is compared, so this works for single-digit categories.
	    		if (signesNumbers[j].trim().equals(number.trim()) || signesNumbers[j].trim().equals(number.substring(0, 1) + "*")) {
	    			// The text after the first ";" is trimmed and must not be empty, because the
	    			// next line reads its last character.
	    			String advInfo = signesAdvancedInfoArray[i].split(";")[1].trim();
	    			// For example, "Text ." already ends in "." and stays as it is, and the
	    			// replace below then gives "Text.". "Text" becomes "Text.".
	    			if (!advInfo.substring(advInfo.length()-1).equals(".")) advInfo = advInfo + ".";
	    			advInfo = advInfo.replace(" .", ".");
	    			// Every match adds its own tab-indented line. An entry whose list names the
	    			// number twice, or names it and its wildcard, is added twice.
	    			res = res + "\t" + advInfo + "\n";
	    		}
	    	}
		}
		return res;
	}
	
	@Override
	public String toString() {
		// A Sign built with the no-argument constructor and never filled prints as "null. null".
		return number + ". " + description;
	}
	
	@Override
	public boolean equals(Object o) {
		// Two signs count as equal when their number and description texts match, whatever their
		// imageId.
		return this.toString().equals(o.toString());
	}
}
