/*
 * Performs one blocking HTTP GET and returns the body as UTF-8 text. It returns null when there is
 * no network, the status is not 200, or anything throws.
 */
package brasaria.android.thread;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;

import tools.android.logs.Logs;

public class Brasaria_Action_GetData {

	/**
	 * 向服务器发送GET请求, 返回应答内容(UTF-8); 网络不可用或请求失败时返回null
	 * @param proxy WAP网络的代理地址(端口80), 没有时为null
	 */
	public String GetData(String url, String proxy, boolean isnetenable) {
		// The caller's network flag returns early, before any connection is opened.
		if (!isnetenable) {
			Logs.i("info", "GetData 网络不可用");
			return null;
		}
		HttpURLConnection conn = null;
		try {
			if (proxy != null) {
				conn = (HttpURLConnection) new URL(url).openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxy, 80)));
			} else {
				conn = (HttpURLConnection) new URL(url).openConnection();
			}
			// The connect waits up to 15 s and each read up to 30 s before throwing, which ends in
			// null.
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(30000);
			// Any final status other than 200 gives null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				Logs.i("info", "GetData 应答码 = " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			int n;
			// The whole body is collected before decoding, so multi-byte characters split across 1
			// KB chunks still decode correctly.
			while ((n = in.read(buf)) != -1) {
				out.write(buf, 0, n);
			}
			in.close();
			return new String(out.toByteArray(), "UTF-8");
		} catch (Exception e) {
			Logs.i("info", "GetData 请求失败: " + e);
			return null;
		} finally {
			// disconnect runs on every path, including the early returns.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
