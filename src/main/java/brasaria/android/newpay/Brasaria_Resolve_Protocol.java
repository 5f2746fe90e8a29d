/*
 * Turns a server reply into Properties and, for order replies, copies the price and name into
 * Brasaria_Statics and mBaiDu_Item.
 */
package brasaria.android.newpay;

import java.io.IOException;
import java.io.StringReader;
import java.util.Properties;

/**
 * 解析服务器的应答: 每行一个 "key: value"
 */
public class Brasaria_Resolve_Protocol {

	// 订单的道具: 价格(元)和名字, 服务器不认识的道具为null
	public static class BaiDu_Item {
		private String mPrice;
		private String mProductName;

		BaiDu_Item(String price, String productName) {
			mPrice = price;
			mProductName = productName;
		}

		public String Get_BAIDU_PRICE_OTHER() {
			return mPrice;
		}

		public String Get_BAIDU_PRODUCT_NAME() {
			return mProductName;
		}
	}

	/**
	 * Replaced by each Resolve_Order call.
	 */
	public static BaiDu_Item mBaiDu_Item = null;

	public static Properties Resolve(String res) throws IOException {
		if (res == null) {
			return null;
		}
		Properties p = new Properties();
		// Properties.load accepts ':', '=' or whitespace as the separator, skips lines starting
		// with '#' or '!', and treats backslashes as escapes.
		p.load(new StringReader(res));
		return p;
	}

	// 订单的应答: price, name
	public static boolean Resolve_Order(Properties p) {
		// Cleared first, so a failed order leaves no item from an earlier one.
		mBaiDu_Item = null;
		if (!Brasaria_Statics.IsSuccess(p)) {
			return false;
		}
		// A key missing from the reply leaves null in the static and in the item.
		Brasaria_Statics.PRICE = p.getProperty("price");
		Brasaria_Statics.PdName = p.getProperty("name");
		mBaiDu_Item = new BaiDu_Item(Brasaria_Statics.PRICE, Brasaria_Statics.PdName);
		return true;
	}
}
