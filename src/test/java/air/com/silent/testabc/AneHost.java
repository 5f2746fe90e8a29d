package air.com.silent.testabc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import brasaria.server.Brasaria_Server;

/**
 * The AIR host example: does the AIR runtime's part for one extension, under Robolectric.
 * mvn -q test -Dtest=AneHost -Dextension=cn.lanrolia.ane.android.umeng.core.UMAnalyticsFREMain -Dcalls=examples/umeng.calls
 * A calls file has one call a line: the function name, then its arguments (a bare number is an
 * int, true or false a boolean, "text" a string). The tests drive the extensions through it too.
 */
@RunWith(RobolectricTestRunner.class)
public class AneHost {
	private static Brasaria_Server sServer;

	public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	public final List<Intent> started = new ArrayList<Intent>();
	public Activity activity;
	public FREContext context;
	private Map<String, FREFunction> functions;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		load(System.getProperty("extension"));
		Pattern arg = Pattern.compile("\"([^\"]*)\"|(\\S+)");
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")), StandardCharsets.UTF_8)) {
			Matcher m = arg.matcher(line);
			List<Object> args = new ArrayList<Object>();
			while (m.find()) {
				String bare = m.group(2);
				args.add(bare == null ? m.group(1) : bare.matches("-?\\d+") ? (Object) Integer.valueOf(bare)
						: bare.equals("true") || bare.equals("false") ? (Object) Boolean.valueOf(bare) : bare);
			}
			if (!args.isEmpty()) {
				call((String) args.remove(0), args.toArray());
			}
		}
	}

	/** Creates the extension by its initializer class, as AIR does, with a running activity. */
	public AneHost load(String extensionClass) throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREExtension extension = (FREExtension) Class.forName(extensionClass).newInstance();
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(activity);
		context.setStatusEventListener(new FREContext.StatusEventListener() {
			public void onStatusEvent(String code, String level) {
				events.add(code + " " + level);
				System.out.println("event: " + code + " level: " + level);
			}
		});
		functions = context.getFunctions();
		return this;
	}

	public FREObject call(String name, Object... args) throws Exception {
		FREFunction function = functions.get(name);
		if (function == null) {
			System.out.println("no function named " + name);
			return null;
		}
		FREObject[] objects = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			objects[i] = args[i] instanceof Integer ? FREObject.newObject((Integer) args[i])
					: args[i] instanceof Boolean ? FREObject.newObject((Boolean) args[i]) : FREObject.newObject((String) args[i]);
		}
		FREObject result = function.call(context, objects);
		System.out.println("return " + name + ": " + (result == null ? "null" : result.getAsString()));
		settle();
		return result;
	}

	/** Runs the main looper until nothing has happened for a second (five at the most). */
	public void settle() throws Exception {
		long now = System.currentTimeMillis(), quiet = now + 1000, end = now + 5000;
		while (now < quiet && now < end) {
			if (step()) {
				quiet = now + 1000;
			}
			now = System.currentTimeMillis();
		}
	}

	/** Runs the main looper until an event that starts with prefix arrives (ten seconds at the most). */
	public String await(String prefix) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			step();
			synchronized (events) {
				for (String event : events) {
					if (event.startsWith(prefix)) {
						return event;
					}
				}
			}
		}
		return null;
	}

	private boolean step() throws Exception {
		int before = events.size();
		shadowOf(Looper.getMainLooper()).idle();
		Intent intent;
		boolean any = false;
		while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
			any = true;
			started.add(intent);
			System.out.println("activity: " + intent.getComponent().getClassName() + " action: " + intent.getAction()
					+ " extras: " + (intent.getExtras() == null ? "{}" : intent.getExtras().toString()));
			Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
		}
		Thread.sleep(20);
		return any || events.size() != before;
	}

	/** Starts the Brasaria server stand-in on the manifest's address, once a run. */
	public static synchronized Brasaria_Server server() throws Exception {
		if (sServer == null) {
			String url = RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo("air.com.silent.testabc",
					PackageManager.GET_META_DATA).metaData.getString("Brasaria_Server");
			sServer = Brasaria_Server.Start(new URL(url).getPort());
		}
		return sServer;
	}
}
