package switchservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the remote switch web service that NetWork calls: a SOAP 1.1 server on
 * 127.0.0.1 answering ws(ys, qs) with the value its table holds for "ys/qs", "0" when none.
 */
public class SwitchService {

	private final Map<String, String> table;
	private HttpServer server;

	public SwitchService(Map<String, String> table) {
		this.table = table;
	}

	/** Starts on a free port of 127.0.0.1 and returns the URL to point NetWork at. */
	public String start() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String response;
				int status = 200;
				try {
					InputStream in = exchange.getRequestBody();
					DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
					factory.setNamespaceAware(true);
					Document doc = factory.newDocumentBuilder().parse(in);
					String ys = doc.getElementsByTagNameNS("*", "ys").item(0).getTextContent();
					String qs = doc.getElementsByTagNameNS("*", "qs").item(0).getTextContent();
					String value = table.containsKey(ys + "/" + qs) ? table.get(ys + "/" + qs) : "0";
					response = "<wsResponse xmlns=\"http://sdk-service.example/\"><wsResult>" + value
							+ "</wsResult></wsResponse>";
				} catch (Exception e) {
					status = 500;
					response = "<soap:Fault><faultcode>soap:Client</faultcode><faultstring>bad request</faultstring></soap:Fault>";
				}
				byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ response + "</soap:Body></soap:Envelope>").getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				exchange.sendResponseHeaders(status, bytes.length);
				OutputStream os = exchange.getResponseBody();
				os.write(bytes);
				os.close();
			}
		});
		server.start();
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void stop() {
		server.stop(0);
	}
}
