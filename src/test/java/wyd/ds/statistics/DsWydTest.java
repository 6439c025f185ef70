package wyd.ds.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import com.fendedor.tank2.Game;
import com.fendedor.tank2.GameScene;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Requests are read straight from the main looper's queue without running them, so no request
 * reaches the network.
 */
@RunWith(RobolectricTestRunner.class)
public class DsWydTest {

	/** The requests waiting on the main looper, in order. */
	private static List<Runnable> queuedRequests() throws Exception {
		// This walks the hidden mMessages head and Message.next links, so it depends on those
		// framework field names. It keeps only statistics runnables, in queue order.
		List<Runnable> requests = new ArrayList<Runnable>();
		Field next = Message.class.getDeclaredField("next");
		next.setAccessible(true);
		Field head = MessageQueue.class.getDeclaredField("mMessages");
		head.setAccessible(true);
		for (Message m = (Message) head.get(Looper.getMainLooper().getQueue()); m != null; m = (Message) next.get(m)) {
			if (m.getCallback() instanceof WydStatisticsRunnable) {
				requests.add(m.getCallback());
			}
		}
		return requests;
	}

	/**
	 * For a list value only its first pair is returned, as name=value, e.g. "req={...}". Other
	 * values go through String.valueOf.
	 */
	private static String field(Runnable request, String name) throws Exception {
		Field field = WydStatisticsRunnable.class.getDeclaredField(name);
		field.setAccessible(true);
		Object value = field.get(request);
		return value instanceof List ? ((NameValuePair) ((List) value).get(0)).getName() + "="
				+ ((NameValuePair) ((List) value).get(0)).getValue() : String.valueOf(value);
	}

	@Test
	public void eachCallBuildsItsRequestAndHandsItOn() throws Exception {
		Game.launch();
		DsWyd ds = new DsWyd(9);
		// The calls run on another thread that is joined, so every request is posted before the
		// queue is read.
		Thread glThread = new Thread(() -> {
			ds.initSDK("{\"SDKInitConfig\":{\"AppId\":\"a1\",\"ChannelId\":\"c1\",\"DistributeId\":\"d1\",\"Url\":\"http://stats/\"}}");
			ds.pay("{\"item\":\"gem\",\"price\":\"6\",\"money\":\"ok\"}");
			ds.buy("{\"item\":\"sword\"}");
			ds.finishLevel("{\"id\":\"12\"}");
			ds.finishLevel("{}");
			ds.active("1");
			ds.getUIConf("");
		});
		glThread.start();
		glThread.join();
		List<Runnable> requests = queuedRequests();
		// Seven calls give six requests: finishLevel("{}") posts nothing.
		assertEquals(6, requests.size());
		String out = Game.output(() -> {});
		// With limit -1, split keeps trailing empty parts, so the number of parts minus one counts
		// the occurrences.
		assertEquals(6, out.split("doInBackground in WydHttpTask", -1).length - 1);

		String[] urls = { "runStatistics", "payStatistics", "buyStatistics", "levelStatistics", "activeStatistics", "uiConf" };
		for (int i = 0; i < urls.length; i++) {
			assertEquals("http://stats/" + urls[i], field(requests.get(i), "url"));
			// Pay and buy send a JSON array; the others send one object. substring(4) strips
			// "req=".
			assertTrue(field(requests.get(i), "params").startsWith(i == 1 || i == 2 ? "req=[{" : "req={"));
		}
		JSONObject run = new JSONObject(field(requests.get(0), "params").substring(4));
		assertEquals("a1", run.getString("appid"));
		assertEquals("c1", run.getString("channel"));
		assertEquals("d1", run.getString("distributeid"));
		assertEquals("1.0", run.getString("version"));
		JSONObject pay = new JSONArray(field(requests.get(1), "params").substring(4)).getJSONObject(0);
		assertEquals("01 gem 6 ok", pay.getString("type") + " " + pay.getString("itemid") + " "
				+ pay.getString("price") + " " + pay.getString("payresult"));
		JSONObject buy = new JSONArray(field(requests.get(2), "params").substring(4)).getJSONObject(0);
		// Buy leaves vprice and payresult empty, which gives the two trailing spaces.
		assertEquals("02 sword  ", buy.getString("type") + " " + buy.getString("itemid") + " "
				+ buy.getString("vprice") + " " + buy.getString("payresult"));
		assertEquals("12", new JSONObject(field(requests.get(3), "params").substring(4)).getString("curlevel"));
		assertEquals("1", new JSONObject(field(requests.get(4), "params").substring(4)).getString("newuser"));
		JSONObject ui = new JSONObject(field(requests.get(5), "params").substring(4));
		assertEquals("a1", ui.getString("appId"));
		assertTrue(!ui.has("imei"));
		// String.valueOf of the handler starts with its class name.
		assertTrue(field(requests.get(1), "handler").startsWith("wyd.ds.statistics.payHandler"));
	}

	@Test
	public void failedPayRecordsAreCachedByType() throws Exception {
		GameScene game = Game.launch();
		payHandler handler = new payHandler(game);
		// Of five failures, exactly two land under PAY, the type 2 record among them; input that
		// is not JSON must not throw.
		handler.onFailed(500, new BasicNameValuePair("req", "{\"type\":\"1\",\"payresult\":\"ok\"}"));
		handler.onFailed(500, new BasicNameValuePair("req", "{\"type\":\"2\",\"payresult\":\"ok\"}"));
		handler.onFailed(500, new BasicNameValuePair("req", "{\"type\":\"3\",\"payresult\":\"ok\"}"));
		handler.onFailed(500, new BasicNameValuePair("req", "{\"type\":\"1\"}"));
		handler.onFailed(500, new BasicNameValuePair("req", "not json"));
		PayRecordsCache cache = PayRecordsCache.getInstance(game);
		Map records = cache.getAllRecordsByType(PayRecordsCache.PAY);
		assertEquals(2, records.size());
		assertTrue(records.containsValue("{\"type\":\"2\",\"payresult\":\"ok\"}"));
		// Record types are kept apart, and deleteAllByType clears only the type it is given.
		cache.put(PayRecordsCache.BUY, "bought");
		assertEquals(2, cache.getAllRecordsByType(PayRecordsCache.PAY).size());
		assertTrue(cache.getAllRecordsByType(PayRecordsCache.BUY).containsValue("bought"));
		cache.deleteAllByType(PayRecordsCache.PAY);
		assertTrue(cache.getAllRecordsByType(PayRecordsCache.PAY).isEmpty());
	}
}
