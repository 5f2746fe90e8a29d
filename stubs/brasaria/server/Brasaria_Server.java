/*
 * Stand-in for the Brasaria server, a sign-in and billing service that is not rebuilt.
 * It runs on loopback and keeps accounts, tokens and orders in memory; it answers in
 * "key: value" lines, result 0 for success. Charges answer unpaid; only a test sets mPaid.
 * Start: java -cp target/classes brasaria.server.Brasaria_Server [port]
 */
package brasaria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.UUID;

public class Brasaria_Server implements HttpHandler {
	// item id, price (yuan), name
	private static final String[][] PRODUCTS = { { "1001", "6.00", "60元宝" }, { "1002", "30.00", "300元宝" } };

	/** Set by tests alone: charges answer paid. */
	public boolean mPaid = false;
	private final Map<String, String> mAccounts = new HashMap<String, String>();
	private final Map<String, String[]> mOrders = new HashMap<String, String[]>();
	private final Random mRandom = new Random();
	private HttpServer mServer;

	public static Brasaria_Server Start(int port) throws IOException {
		Brasaria_Server server = new Brasaria_Server();
		server.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.mServer.createContext("/", server);
		server.mServer.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
		Start(port);
		System.out.println("Brasaria server stand-in on 127.0.0.1:" + port);
	}

	public void handle(HttpExchange ex) throws IOException {
		Map<String, String> q = new HashMap<String, String>();
		String query = ex.getRequestURI().getRawQuery();
		if (query != null) {
			for (String kv : query.split("&")) {
				int i = kv.indexOf('=');
				if (i > 0) {
					q.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
				}
			}
		}
		byte[] body = Answer(ex.getRequestURI().getPath().substring(1), q).getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	synchronized String Answer(String path, Map<String, String> q) throws IOException {
		String name = q.get("name");
		if (path.equals("regist") || path.equals("regist_quick")) {
			String pwd = q.get("pwd");
			if (path.equals("regist_quick")) {
				do {
					name = "br" + (100000 + mRandom.nextInt(900000));
				} while (mAccounts.containsKey(name));
				pwd = String.valueOf(100000 + mRandom.nextInt(900000));
			} else if (name == null || name.length() == 0 || pwd == null || pwd.length() == 0) {
				return Fail("用户名和密码不能为空");
			} else if (mAccounts.containsKey(name)) {
				return Fail("用户名已存在");
			}
			mAccounts.put(name, pwd);
			return Ok("注册成功", "name=" + name + ";pwd=" + pwd);
		}
		if (path.equals("login")) {
			String pwd = mAccounts.get(name);
			if (pwd == null || !pwd.equals(q.get("pwd"))) {
				return Fail("用户名或密码错误");
			}
			return Ok("登录成功", "name=" + name);
		}
		if (path.equals("login_auth")) {
			String uid = q.get("uid");
			if (uid == null || uid.length() == 0 || q.get("sessionid") == null || q.get("sessionid").length() == 0) {
				return Fail("渠道会话无效");
			}
			return Ok("登录成功", "platformid=" + q.get("platformid") + ";uid=" + uid);
		}
		if (path.equals("order")) {
			for (String[] product : PRODUCTS) {
				if (product[0].equals(q.get("pbid"))) {
					mOrders.put(q.get("ssid"), product);
					return "result: 0\r\nprice: " + product[1] + "\r\nname: " + product[2] + "\r\n";
				}
			}
			return Fail("道具不存在");
		}
		if (path.equals("charge")) {
			Properties info = new Properties();
			info.load(new StringReader(q.containsKey("info") ? q.get("info") : ""));
			String[] product = mOrders.get(info.getProperty("ssid"));
			if (product == null || !product[1].equals(info.getProperty("yl_a"))) {
				return Fail("订单不存在");
			}
			return mPaid ? "result: 0\r\nmessage: 支付成功\r\n" : Fail("未支付");
		}
		return Fail("未知请求");
	}

	private static String Ok(String message, String userinfo) {
		return "result: 0\r\nmessage: " + message + "\r\ntoken: " + UUID.randomUUID().toString().replace("-", "")
				+ "\r\nuserinfo: " + userinfo + "\r\n";
	}

	private static String Fail(String message) {
		return "result: 1\r\nmessage: " + message + "\r\n";
	}
}
