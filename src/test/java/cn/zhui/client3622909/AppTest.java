/*
 * Base for the app's Robolectric tests. One stub back end is started per test class on a free port
 * and is stopped after the class. Before each test, its URL is written into the app's "config"
 * preferences under `server_url`. `waitFor` lets network callbacks finish by running the main
 * looper between short sleeps. `signIn` takes the real login path through the stub and stores the
 * token where the app reads it. The server and its `data` are static, so every test in a class
 * shares and can change the same store.
 */
package cn.zhui.client3622909;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.StubServer;

/** Runs the app under Robolectric against the stub back end, started in-process on a free port. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 lets the system pick a free port, and `url()` then reports the address tests must
		// use.
		server = StubServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		// `commit` writes synchronously, so the URL is in place before the test builds any
		// activity that reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putString("server_url", server.url()).commit();
	}

	/** Runs the main looper until condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Runs at most 1000 passes of about 10 ms each, roughly ten seconds. Each pass first runs
		// the pending main-looper tasks, so results posted from background threads reach the UI
		// before the condition is checked.
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// The sleep gives background threads, such as network requests, time to finish between
			// passes.
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** Signs the app in as the user centre's user 13800000001, who owns order.json's orders. */
	protected static void signIn() throws Exception {
		signIn("13800000001");
	}

	/** Signs the app in by phone through the stub's login routes: a code sent to phone, then the login with it. */
	protected static void signIn(String phone) throws Exception {
		call("/weshop/login/WsUserLoginSendPhoneCode.json?phone=" + phone);
		// The code is read from the stub's own store under `WeShopUser.Codes`. This works only
		// after the send-code call above has stored it for that phone.
		String code = server.data.getJSONObject("WeShopUser").getJSONObject("Codes").getString(phone);
		String token = new JSONObject(call("/weshop/login/WsUserLoginByPhone.json?phone=" + phone + "&code=" + code))
				.getString("LoginString");
		// The token goes into the "login" preferences under LoginString, which the app reads as
		// its signed-in state.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LoginString", token).commit();
	}

	private static String call(String path) throws Exception {
		// Fetches the path from the stub over plain HTTP and returns the body decoded as UTF-8.
		return new String(new java.net.URL(server.url() + path).openStream().readAllBytes(), "UTF-8");
	}
}
