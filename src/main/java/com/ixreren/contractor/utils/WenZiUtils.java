/*
 * Sets a TextView to Estr or Cstr depending on a stored preference.
 */
package com.ixreren.contractor.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

public class WenZiUtils {
	public static void setText(Context con, View view, String Estr,
                               String Cstr) {
		try {
			// Estr is used when "language" is 1; any other value, including the default 0, uses
			// Cstr. Errors such as a non-TextView are ignored.
			if (PreferencesUtils.getInt(con, "language", 0) == 1) {
				((TextView) view).setText(Estr);
			} else {
				((TextView) view).setText(Cstr);
			}
		} catch (Exception e) {
		}
	}

}
