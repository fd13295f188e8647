package ru.dratalix.b;

import android.content.Context;

import ru.dratalix.helpers.AssetsTextFileHelper;

public class DataLoader {

	/**
	 * Builds the type from the asset's text through its String constructor. When the asset is
	 * missing, a required one throws and any other gives a type built from empty text.
	 */
	public static <T> T load(Class<T> type, String assetName, boolean required, Context context) {
		String text;
		try {
			text = AssetsTextFileHelper.GetText(context, assetName);
		} catch (RuntimeException e) {
			if (required)
				throw e;
			text = "";
		}
		try {
			return type.getConstructor(String.class).newInstance(text);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(type.getName(), e);
		}
	}
}
