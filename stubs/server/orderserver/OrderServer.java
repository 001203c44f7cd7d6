/*
 * Stand-in for the order server that the order-id plug (com.renlania.miguplug) asks
 * for an order id. It takes the GetOrderIdReq XML posted by RequestSender and answers
 * GetOrderIdResp with a new order id for that request; a request it can't read gets 400.
 * Not part of the app. Run: java stubs/server/orderserver/OrderServer.java [port]
 */
package orderserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;

public class OrderServer {
	private static final String[] FIELDS = { "PayCode", "AppId", "ChannelId" };
	private final HttpServer server;
	/** The fields of each request answered, with the OrderId issued for it. */
	public final List<Map<String, String>> orders = new CopyOnWriteArrayList<>();

	public OrderServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String answer;
		int status = 200;
		try {
			Element request = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(exchange.getRequestBody().readAllBytes()))
					.getDocumentElement();
			if (!"GetOrderIdReq".equals(text(request, "MsgType"))) {
				throw new IllegalArgumentException("not a GetOrderIdReq");
			}
			Map<String, String> fields = new HashMap<>();
			for (String field : FIELDS) {
				fields.put(field, text(request, field));
			}
			String orderId = UUID.randomUUID().toString().replace("-", "");
			fields.put("OrderId", orderId);
			orders.add(fields);
			answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Response><MsgType>GetOrderIdResp</MsgType><OrderId>"
					+ orderId + "</OrderId></Response>";
		} catch (Exception e) {
			status = 400;
			answer = "cannot read the request: " + e.getMessage();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static String text(Element request, String tag) {
		if (request.getElementsByTagName(tag).getLength() == 0) {
			throw new IllegalArgumentException("no " + tag);
		}
		return request.getElementsByTagName(tag).item(0).getTextContent();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8686;
		new OrderServer(port);
		System.out.println("order server on http://localhost:" + port + "/");
	}
}
