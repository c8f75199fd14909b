package cn.zhui.client3622909;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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
		server = StubServer.start(0);
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void pointAppAtServer() {
		RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
				.putString("server_url", server.url()).commit();
	}

	/** Runs the main looper until condition holds, for ten seconds at most. */
	protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			Thread.sleep(10);
		}
		throw new AssertionError("timed out");
	}

	/** Signs the app in as the user centre's user 13800000001, who owns order.json's orders. */
	protected static void signIn() throws Exception {
		server.data.getJSONObject("WeShopUser").getJSONObject("Sessions").put("t1", "13800000001");
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("LoginString", "t1").commit();
	}
}
