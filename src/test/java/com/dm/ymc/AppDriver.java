package com.dm.ymc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.migu.sdk.api.RenlaNia;
import com.renlania.miguplug.PurchaseSession;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import orderserver.OrderServer;

/**
 * Runs the app from its launcher as a user does, with the order-server stand-in
 * started for each test and the billing stand-in unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppDriver {
	protected OrderServer server;

	@Before
	public void startOrderServer() throws Exception {
		// Port 0 lets the system pick a free port. The property must be set before the app reads
		// the order server's url.
		server = new OrderServer(0);
		System.setProperty(PurchaseSession.URL_SETTING, "http://localhost:" + server.port() + "/");
	}

	@After
	public void stopOrderServer() {
		server.stop();
		// RenlaNia's paid flag is static and would carry into the next test.
		RenlaNia.setPaid(false);
	}

	static void idle(long millis) {
		// Runs the main looper's tasks that fall due within millis of its clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The shelf, once the splash has passed. */
	static LoadActivity start() {
		LoadActivity shelf = Robolectric.buildActivity(LoadActivity.class).setup().get();
		// 2000 ms is the splash time that BrowsingTest checks.
		idle(2000);
		return shelf;
	}

	/** Starts the activity that {@code from} started last, which must be a {@code type}. */
	static <T extends Activity> T next(Activity from, Class<T> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// getNextStartedActivity removes the intent it returns, so each start can be taken only
		// once.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(type, intent).setup().get();
		// Runs the tasks the new activity posted during setup.
		idle(0);
		return activity;
	}

	static MainActivity open(LoadActivity shelf, int book) {
		GridView covers = shelf.findViewById(R.id.gridView1);
		covers.performItemClick(covers.getChildAt(book), book, 0);
		return next(shelf, MainActivity.class);
	}

	static View episode(MainActivity detail, int index) {
		GridView episodes = detail.findViewById(R.id.gridViewxuanji);
		return episodes.getChildAt(index);
	}

	/** A tap past the double-tap guard (500 ms of real time). */
	static void tap(Activity activity, int id) throws InterruptedException {
		// The guard uses real time, which idling the looper does not advance.
		Thread.sleep(501);
		activity.findViewById(id).performClick();
		idle(0);
	}

	static String dialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Confirms the purchase dialog and returns the toast that ends the purchase. */
	static String confirm() throws InterruptedException {
		// The count is taken before the click, so the loop waits for a toast that is new.
		int toasts = ShadowToast.shownToastCount();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits at most 500 × 20 ms = 10 s, then returns whatever toast is latest.
		for (int i = 0; i < 500 && ShadowToast.shownToastCount() == toasts; i++) {
			Thread.sleep(20);
			idle(0);
		}
		return toast();
	}

	static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	static boolean bought(int flag) {
		// A key that was never written counts as not bought.
		return LoadActivity.book.getBoolean("ymcfee" + flag, false);
	}

	static int drawableId(Drawable drawable) {
		return shadowOf(drawable).getCreatedFromResId();
	}

	static int cover(int book) {
		// Cover drawables are shu1 to shu6, so book is 0-based: book 2 gives shu3.
		return RuntimeEnvironment.getApplication().getResources()
				.getIdentifier("shu" + (book + 1), "drawable", "com.dm.ymc");
	}

	/** A fling across the reader's pages, given to its touch listener as the gallery gets it. */
	static void fling(View view, float fromX, float toX) {
		View.OnTouchListener listener = shadowOf(view).getOnTouchListener();
		long t = SystemClock.uptimeMillis();
		// Three equal steps. From 300 to 50 the step is −83.3, so the moves pass 216.7 and 133.3.
		float step = (toX - fromX) / 3;
		listener.onTouch(view, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, fromX + step, 200, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, fromX + 2 * step, 200, 0));
		listener.onTouch(view, MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 200, 0));
		idle(0);
	}
}
