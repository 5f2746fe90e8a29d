/*
 * Holds process-wide SDK state in static fields: game and order data written by Brasaria_StartPay,
 * the result callbacks, and the network state read by Request. Request builds a GET URL from the
 * manifest's Brasaria_Server meta-data and the alternating parameters, fetches it through
 * Brasaria_Action_GetData and parses the reply; IsSuccess and GetMessage interpret it. It also
 * holds helpers for the card pages: province and city lists, number, mobile and ID checks,
 * preference storage, and progress and alert dialogs.
 */
package brasaria.android.newpay;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Properties;

import brasaria.android.thread.Brasaria_Action_GetData;

import tools.android.logs.Logs;

/**
 * SDK的公共数据: 游戏和订单的信息, 各个结果回调, 以及渠道和支付界面共用的方法
 */
public class Brasaria_Statics {
	// 发给渠道的广播, extra "action" 是Brasaria_StartPay.Action_*
	public static final String ACTION_SEND_CHANNEL = "brasaria.android.action.SEND_CHANNEL";

	// 渠道广播的权限, AndroidManifest.xml里声明为signature级: 别的应用发不进来, 也收不到
	public static String GetChannelPermission(Context context) {
		return context.getPackageName() + ".permission.SEND_CHANNEL";
	}

	/**
	 * Set by Brasaria_StartPay.Init. SendChannel and the login and register threads read it, so
	 * Init must run before them.
	 */
	public static Context mContext = null;
	public static Activity mActivity = null;
	public static int ChargeType = 0;
	public static String PdId = null;
	public static String Version = null;

	public static Brasaria_InitResult mInitResult = null;
	public static Brasaria_ChargingResult mChargingResult = null;
	public static Brasaria_LoginResult mLoginResult = null;
	public static Brasaria_LoginCancel mLoginCancel = null;
	public static Brasaria_ExitResult mExitResult = null;
	public static Brasaria_UserCenterBackResult mUserCenterResult = null;

	// 渠道登录的会话: SessionID, Uid
	public static HashMap<String, String> mHashMap_Login = null;

	// 订单
	public static String SSID = null;
	public static String PbId = null;
	public static String PbName = null;
	public static String PdName = null;
	public static String PRICE = null;
	public static int PayType = 0;
	public static String GameSign = null;
	public static String[] GameInfo = null;
	public static int Charg_Confirm_Number = 0;

	// 网络: 0 无网络, 1 wifi, 2 移动网络, 3 移动wap; 运营商: 0 未知, 1 移动, 2 联通, 3 电信
	public static int NetState = 0;
	public static int SimType = 0;
	/**
	 * Keeps its last value when no non-loopback IPv4 address is found.
	 */
	public static String LocalAddress = "127.0.0.1";

	private static ProgressDialog mProgressDialog = null;

	// 银行卡开户地: 省份和各省的城市
	private static final String[] PLACES = {
		"北京:无需选择", "天津:无需选择", "上海:无需选择", "重庆:无需选择",
		"河北:石家庄,唐山,秦皇岛,邯郸,邢台,保定,张家口,承德,沧州,廊坊,衡水",
		"山西:太原,大同,阳泉,长治,晋城,朔州,晋中,运城,忻州,临汾,吕梁",
		"内蒙古:呼和浩特,包头,乌海,赤峰,通辽,鄂尔多斯,呼伦贝尔,巴彦淖尔,乌兰察布,兴安盟,锡林郭勒盟,阿拉善盟",
		"辽宁:沈阳,大连,鞍山,抚顺,本溪,丹东,锦州,营口,阜新,辽阳,盘锦,铁岭,朝阳,葫芦岛",
		"吉林:长春,吉林,四平,辽源,通化,白山,松原,白城,延边",
		"黑龙江:哈尔滨,齐齐哈尔,鸡西,鹤岗,双鸭山,大庆,伊春,佳木斯,七台河,牡丹江,黑河,绥化,大兴安岭",
		"江苏:南京,无锡,徐州,常州,苏州,南通,连云港,淮安,盐城,扬州,镇江,泰州,宿迁",
		"浙江:杭州,宁波,温州,嘉兴,湖州,绍兴,金华,衢州,舟山,台州,丽水",
		"安徽:合肥,芜湖,蚌埠,淮南,马鞍山,淮北,铜陵,安庆,黄山,滁州,阜阳,宿州,六安,亳州,池州,宣城",
		"福建:福州,厦门,莆田,三明,泉州,漳州,南平,龙岩,宁德",
		"江西:南昌,景德镇,萍乡,九江,新余,鹰潭,赣州,吉安,宜春,抚州,上饶",
		"山东:济南,青岛,淄博,枣庄,东营,烟台,潍坊,济宁,泰安,威海,日照,临沂,德州,聊城,滨州,菏泽",
		"河南:郑州,开封,洛阳,平顶山,安阳,鹤壁,新乡,焦作,濮阳,许昌,漯河,三门峡,南阳,商丘,信阳,周口,驻马店,济源",
		"湖北:武汉,黄石,十堰,宜昌,襄阳,鄂州,荆门,孝感,荆州,黄冈,咸宁,随州,恩施,仙桃,潜江,天门,神农架",
		"湖南:长沙,株洲,湘潭,衡阳,邵阳,岳阳,常德,张家界,益阳,郴州,永州,怀化,娄底,湘西",
		"广东:广州,韶关,深圳,珠海,汕头,佛山,江门,湛江,茂名,肇庆,惠州,梅州,汕尾,河源,阳江,清远,东莞,中山,潮州,揭阳,云浮",
		"广西:南宁,柳州,桂林,梧州,北海,防城港,钦州,贵港,玉林,百色,贺州,河池,来宾,崇左",
		"海南:海口,三亚,三沙,儋州",
		"四川:成都,自贡,攀枝花,泸州,德阳,绵阳,广元,遂宁,内江,乐山,南充,眉山,宜宾,广安,达州,雅安,巴中,资阳,阿坝,甘孜,凉山",
		"贵州:贵阳,六盘水,遵义,安顺,毕节,铜仁,黔西南,黔东南,黔南",
		"云南:昆明,曲靖,玉溪,保山,昭通,丽江,普洱,临沧,楚雄,红河,文山,西双版纳,大理,德宏,怒江,迪庆",
		"西藏:拉萨,日喀则,昌都,林芝,山南,那曲,阿里",
		"陕西:西安,铜川,宝鸡,咸阳,渭南,延安,汉中,榆林,安康,商洛",
		"甘肃:兰州,嘉峪关,金昌,白银,天水,武威,张掖,平凉,酒泉,庆阳,定西,陇南,临夏,甘南",
		"青海:西宁,海东,海北,黄南,海南州,果洛,玉树,海西",
		"宁夏:银川,石嘴山,吴忠,固原,中卫",
		"新疆:乌鲁木齐,克拉玛依,吐鲁番,哈密,昌吉,博尔塔拉,巴音郭楞,阿克苏,克孜勒苏,喀什,和田,伊犁,塔城,阿勒泰,石河子" };
	/**
	 * Filled by the static block below. yiji holds the province names, and erji at the same index
	 * holds that province's cities; for example, "河北:石家庄,..." gives yiji "河北" and an erji list
	 * starting with "石家庄".
	 */
	public static final String[] yiji = new String[PLACES.length];
	public static final String[][] erji = new String[PLACES.length][];
	static {
		for (int i = 0; i < PLACES.length; i++) {
			// Each entry splits on ':'. The first four entries give a one-element erji array.
			String[] place = PLACES[i].split(":");
			yiji[i] = place[0];
			erji[i] = place[1].split(",");
		}
	}

	// 取得网络类型, 运营商和本机地址
	public static void GetNetState(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			// A missing or not-yet-connected network counts as offline.
			NetState = 0;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			NetState = 1;
		} else if (info.getExtraInfo() != null && info.getExtraInfo().toLowerCase().contains("wap")) {
			NetState = 3;
		} else {
			NetState = 2;
		}
		// Each listed code group maps to the SimType given in the comment above; any other value,
		// including an empty string, gives 0.
		String op = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		if ("46000".equals(op) || "46002".equals(op) || "46007".equals(op)) {
			SimType = 1;
		} else if ("46001".equals(op) || "46006".equals(op)) {
			SimType = 2;
		} else if ("46003".equals(op) || "46005".equals(op) || "46011".equals(op)) {
			SimType = 3;
		} else {
			SimType = 0;
		}
		try {
			// Takes the first non-loopback IPv4 address in interface order and stops; IPv6
			// addresses are skipped.
			for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				for (InetAddress addr : Collections.list(ni.getInetAddresses())) {
					if (!addr.isLoopbackAddress() && addr instanceof Inet4Address) {
						LocalAddress = addr.getHostAddress();
						return;
					}
				}
			}
		} catch (Exception e) {
			// A failure only leaves LocalAddress unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * 在调用者的线程中请求Brasaria服务器(地址是manifest的meta-data Brasaria_Server)
	 * @param params 参数名和值交替排列
	 * @return 应答的 "key: value" 各行; 请求失败时为null
	 */
	public static Properties Request(Context context, String path, String[] params) {
		try {
			// The server base comes from the manifest meta-data. A missing metaData or key throws
			// inside the try and gives null.
			StringBuilder url = new StringBuilder(context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("Brasaria_Server")).append('/').append(path);
			// Parameters come as name/value pairs, and each value is URL-encoded as UTF-8, with
			// null sent as empty. For example, {"a","x y","b",null} on path p gives
			// server/p?a=x+y&b=. An odd-length array throws and gives null.
			for (int i = 0; i < params.length; i += 2) {
				url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
						.append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], "UTF-8"));
			}
			// With NetState 0, GetData returns null without connecting, and Resolve passes that
			// null through.
			String res = new Brasaria_Action_GetData().GetData(url.toString(), null, NetState != 0);
			Logs.i("info", "Request " + path + " res = " + res);
			return Brasaria_Resolve_Protocol.Resolve(res);
		} catch (Exception e) {
			e.printStackTrace();
			// Every failure becomes null, which IsSuccess treats as failure and GetMessage as a
			// network error.
			return null;
		}
	}

	public static boolean IsSuccess(Properties p) {
		// Success needs a reply whose result key is exactly "0"; a missing key or a null reply
		// fails.
		return p != null && "0".equals(p.getProperty("result"));
	}

	public static String GetMessage(Properties p) {
		// A reply with no message key gives null here.
		return p == null ? "网络连接失败" : p.getProperty("message");
	}

	public static boolean isNumeric(String str) {
		// Null and the empty string give false; only ASCII digits match.
		return str != null && str.matches("[0-9]+");
	}

	public static boolean isMobile(String phone) {
		// Matches exactly 11 digits, starting with 1 and with a second digit from 3 to 9.
		return phone != null && phone.matches("1[3-9][0-9]{9}");
	}

	/**
	 * 检查大陆居民身份证号码(15位或18位): 长度, 数字, 出生日期, 18位的校验位
	 * @return 号码有效时为"", 否则为提示
	 */
	public static String isIdCard(String id) {
		if (id == null || (id.length() != 15 && id.length() != 18)) {
			return "身份证号码长度应该为15位或18位！";
		}
		boolean b18 = id.length() == 18;
		// Upper-casing lets a lowercase x pass as X.
		char last = Character.toUpperCase(id.charAt(id.length() - 1));
		// Every character but the last must be a digit. The last may be X only in an 18-digit
		// number.
		if (!isNumeric(id.substring(0, id.length() - 1)) || !(Character.isDigit(last) || (b18 && last == 'X'))) {
			return "身份证号码除18位的最后一位可为X外都应为数字！";
		}
		// An 18-digit number carries an eight-digit birth date at indexes 6 to 13. A 15-digit one
		// carries six digits and is taken as 19xx; for example, "850101" becomes 19850101.
		String birth = b18 ? id.substring(6, 14) : "19" + id.substring(6, 12);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Strict parsing rejects impossible dates such as 19850230 instead of rolling them over.
		format.setLenient(false);
		try {
			Date date = format.parse(birth);
			// Future dates and years before 1900 are rejected.
			if (date.after(new Date()) || Integer.parseInt(birth.substring(0, 4)) < 1900) {
				return "身份证出生日期无效！";
			}
		} catch (ParseException e) {
			return "身份证出生日期无效！";
		}
		if (b18) {
			int[] weight = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
			int sum = 0;
			// Weighted sum of the first 17 digits. sum % 11 picks the expected last character from
			// the string below; for example, a sum of 123 gives 123 % 11 = 2, which expects 'X'.
			for (int i = 0; i < 17; i++) {
				sum += (id.charAt(i) - '0') * weight[i];
			}
			if ("10X98765432".charAt(sum % 11) != last) {
				return "身份证号码校验位错误！";
			}
		}
		// An empty string, not null, means the number is valid.
		return "";
	}

	public static String GetDataPhone(Context context, String key) {
		// Values live in the private preferences file brasaria_data; a missing key gives null.
		return context.getSharedPreferences("brasaria_data", Context.MODE_PRIVATE).getString(key, null);
	}

	public static void SaveDataPhone(Context context, String key, String value) {
		// commit writes synchronously on the caller's thread, and its boolean result is ignored.
		context.getSharedPreferences("brasaria_data", Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static void StartProgress(Context context, String title, String message, boolean cancelable) {
		// Any previous dialog is closed first, so at most one progress dialog is tracked. Showing
		// a dialog requires the main thread.
		StopProgressNow();
		mProgressDialog = ProgressDialog.show(context, title, message, true, cancelable);
	}

	// 可以在任何线程中调用
	public static void StopProgress() {
		// The dismissal is posted to the main looper, so it closes whichever dialog is current
		// when the post runs.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				StopProgressNow();
			}
		});
	}

	private static void StopProgressNow() {
		if (mProgressDialog != null) {
			mProgressDialog.dismiss();
			mProgressDialog = null;
		}
	}

	/**
	 * 提示框
	 * @param icon 图标的资源id, -1为没有图标
	 */
	public static void ShowDialog(Context context, String title, String message, String button,
			DialogInterface.OnClickListener listener, int icon) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton(button, listener);
		// -1 means no icon; any other value is passed to setIcon as a resource id.
		if (icon != -1) {
			builder.setIcon(icon);
		}
		builder.show();
	}
}
