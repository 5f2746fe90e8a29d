/*
 * Reads a string from the app's manifest meta-data. It returns null when the context or key is
 * null, the package lookup fails, there is no meta-data, or the key is absent.
 */
package cn.lanrolia.ane.android.bdpush.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class Utils {

	// 获取ApiKey: 读取应用AndroidManifest.xml中application的meta-data
	public static String getMetaValue(Context context, String metaKey) {
		String apiKey = null;
		if (context == null || metaKey == null) {
			return null;
		}
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			if (ai.metaData != null) {
				// getString also gives null when the value is stored as a non-string, such as a
				// number.
				apiKey = ai.metaData.getString(metaKey);
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return apiKey;
	}
}
