/*
 * Looks up resource ids at run time by name and type, in the app's own package.
 */
package brasaria.android.newpay;

import android.content.Context;

public class Brasaria_GetResId {

	// 按名字和类型查找资源id, 找不到时为0
	public static int GetId(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
