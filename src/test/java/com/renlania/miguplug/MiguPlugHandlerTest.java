/*
 * Checks that MiguPlugHandler.getOrderId posts the app, channel and pay codes to the server named
 * by the system property and returns the order id that server issued. It also checks that a
 * LogUtil proxy passes a call on to its target.
 */
package com.renlania.miguplug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renlania.miguplug.log.LogUtil;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import orderserver.OrderServer;

@RunWith(RobolectricTestRunner.class)
public class MiguPlugHandlerTest {

	@Test
	public void getOrderIdAsksTheOrderServerAndGivesNullWithoutOne() throws Exception {
		OrderServer server = new OrderServer(0);
		System.setProperty(PurchaseSession.URL_SETTING, "http://localhost:" + server.port() + "/");
		String orderId = new MiguPlugHandler().getOrderId("app", "client", "pay");
		server.stop();
		Map<String, String> request = server.orders.get(0);
		assertEquals(orderId, request.get("OrderId"));
		assertEquals("app", request.get("AppId"));
		assertEquals("client", request.get("ChannelId"));
		assertEquals("pay", request.get("PayCode"));

		// The server is already stopped, so this second request gets no answer and returns null.
		assertNull(new MiguPlugHandler().getOrderId("app", "client", "pay"));
	}

	@Test
	public void logUtilPassesAProxiedCallOnToItsTarget() {
		// The one-element array lets the lambda record that the proxied run reached the target.
		final boolean[] ran = {false};
		Runnable target = () -> ran[0] = true;
		Runnable listener = (Runnable) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {Runnable.class}, new LogUtil(target));
		listener.run();
		assertTrue(ran[0]);
	}
}
