/*
 * Starts an in-app purchase: order reads the product, channel, item id and price from XML assets,
 * fetches an order id on a background thread, and the handler then calls RenlaNia.pay on its own
 * thread with the callback that cPay built. Static fields carry these values between steps, so
 * cPay must run before the handler fires. isFastDoubleClick separately filters repeated clicks.
 */
package util;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.dm.ymc.DomManager;
import com.dm.ymc.Element;
import com.dm.ymc.FileUtil;
import com.dm.ymc.LoadActivity;
import com.dm.ymc.MainActivity;
import com.migu.sdk.api.RenlaNia;
import com.migu.sdk.api.PayCallBack;
import com.renlania.miguplug.MiguPlugHandler;

public class CommonUtils {

	private static long lastClickTime;

	private static Context contextCom;
	private static String channleId;
	private static String productId;
	private static String curItemId;
	private static String curPrice;
	private static PayCallBack.IPayCallback payCallback;

	/**
	 * 判断是否点击了两次
	 */
	public static boolean isFastDoubleClick() {
		long time = System.currentTimeMillis();
		long timeD = time - lastClickTime;
		// A gap under 500 ms returns true without moving lastClickTime; clicks at 1000 and 1300 ms
		// give 300, so true. A zero or negative gap counts as a new click.
		if (0 < timeD && timeD < 500) {
			return true;
		}
		lastClickTime = time;
		return false;
	}

	public static void order(Context context, int position) {
		contextCom = context;
		String content = FileUtil.readFromAssets(context, "Charge20.xml");
		String channel=FileUtil.readFromAssets(context, "CHANNEL/channel.xml");
		Element channelInfo=DomManager.parseData(channel);
		Element payInfo = DomManager.parseData(content);
		channleId=channelInfo.get("channelId");
		productId = payInfo.get("productId");
		Element itemList = payInfo.find("itemList");
		// position must be a valid index into itemList's children.
		Element item = (Element) itemList.getChildren().get(position);
		curItemId = item.get("itemId");
		curPrice = item.get("itemPrice");
		// The order id lookup runs on its own thread; the static fields above must be set before
		// it starts.
		new Thread(payTask).start();
	}

	public static void cPay(final Context context, final int zuopinIndex) {
		payCallback = new PayCallBack.IPayCallback() {
			@Override
			public void onResult(int payResult, String orderId, String message) {
				String callBackMessage = "";
				switch (payResult) {
				case 1:
					callBackMessage = "购买成功！";
					 // This item id sets ymcfee0 to ymcfee11 and breaks early, skipping
					 // updateListShow.
					 if (curItemId.equalsIgnoreCase("300008984008")) {
						 for(int i=0;i<12;i++){
							 LoadActivity.book.edit().putBoolean("ymcfee" + i, true).commit();
						 }
						 break;
					 }
					 // Each zuopinIndex owns two keys; index 3 sets ymcfee6 for this id, or
					 // ymcfee6 and ymcfee7 for any other id.
					 if (curItemId.equalsIgnoreCase("300008984001")) {
						 LoadActivity.book.edit().putBoolean("ymcfee"+zuopinIndex*2, true).commit();
						 
					 } else {
						 LoadActivity.book.edit().putBoolean("ymcfee"+zuopinIndex*2, true).commit();
						 LoadActivity.book.edit().putBoolean("ymcfee"+(zuopinIndex*2+1), true).commit();
					 }
					 MainActivity.ince.updateListShow();
					break;
				case 2:
					callBackMessage = "购买失败！";
					break;
				case 3:
					callBackMessage = "购买取消！";
					break;
				default:
					callBackMessage = "购买取消！";
					break;
				}
				Mtoast.showToast(context, callBackMessage + message,
						Toast.LENGTH_SHORT);
				Log.e("result", "result:" + callBackMessage + " resultCode:"
						+ payResult + " statusCode:" + orderId + " message:"
						+ message);
			}
		};
	}
	/**
	 * Created at class load, it runs messages on the looper of the thread that first loads
	 * CommonUtils.
	 */
	static Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			
			Bundle data = msg.getData();
			String result = data.getString("orderId");
			// Uses the latest payCallback set by cPay.
			RenlaNia.pay(contextCom, result, curItemId, curPrice, "qwert", "",
					payCallback);

		}
	};
	static Runnable payTask = new Runnable() {

		@Override
		public void run() {
			MiguPlugHandler handler = new MiguPlugHandler();
			String orderId = handler.getOrderId(curItemId, productId,
					channleId);
			Message msg = new Message();
			Bundle data = new Bundle();
			data.putString("orderId", orderId);
			msg.setData(data);
			// The worker thread hands the order id to the handler instead of calling pay itself.
			CommonUtils.handler.sendMessage(msg);
		}
	};

}
