/*
 * Checks three purchases from end to end: a comic's trial, a whole comic and all comics. Each test
 * opens the confirmation dialog with tap, reads its message and confirms. It then checks the
 * toast, the AppId recorded by the order server, the ymcfee flags in the book preferences, the
 * button images and the refusal shown when a purchase is repeated.
 */
package com.dm.ymc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.migu.sdk.api.RenlaNia;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseTest extends AppDriver {

	/**
	 * Returns the AppId of the last order the server recorded; each test compares it with the item
	 * code it expects for that purchase.
	 */
	private String boughtItem() {
		return server.orders.get(server.orders.size() - 1).get("AppId");
	}

	@Test
	public void trialUnlocksTheFirstEpisodeOnlyOncePaid() throws Exception {
		LoadActivity shelf = start();
		MainActivity detail = open(shelf, 1);
		// While unpaid, confirm ends in the failure toast and flag 2 stays unset; after
		// setPaid(true) the same tap sets flag 2 only.
		tap(detail, R.id.imagesd);
		assertEquals("您将以0.1元购买第一集进行试读", dialogMessage());
		assertEquals("购买失败！", confirm());
		assertFalse(bought(2));

		RenlaNia.setPaid(true);
		tap(detail, R.id.imagesd);
		assertEquals("购买成功！", confirm());
		assertEquals("300008984001", boughtItem());
		assertTrue(bought(2));
		assertFalse(bought(3));
		assertEquals(R.drawable.shiduym, drawableId(detail.findViewById(R.id.imagesd).getBackground()));
		assertEquals(View.VISIBLE, episode(detail, 0).findViewById(R.id.imageViewyigoumai).getVisibility());
		episode(detail, 1).findViewById(R.id.xuanjinumber).performClick();
		assertEquals("请先购买后观看", toast());
		episode(detail, 0).findViewById(R.id.xuanjinumber).performClick();
		// The trial unlocks episode 1 only, which starts the reader with shuzi 0.
		assertEquals(0, next(detail, Content.class).getIntent().getIntExtra("shuzi", -1));

		tap(detail, R.id.imagesd);
		assertEquals("您已购买试读部分", toast());
		assertEquals(View.GONE, open(shelf, 1).findViewById(R.id.ts_layout).getVisibility());
	}

	@Test
	public void wholeComicSetsBothFlagsOfThatComic() throws Exception {
		RenlaNia.setPaid(true);
		LoadActivity shelf = start();
		MainActivity detail = open(shelf, 4);
		tap(detail, R.id.imagezbgm);
		assertEquals("您将以4元购买整部漫画", dialogMessage());
		assertEquals("购买成功！", confirm());
		assertEquals("300008984005", boughtItem());
		// Comic 4 owns flags 8 and 9, twice its index and the next one, just as comic 1's trial
		// set flag 2; no other flag is set.
		for (int flag = 0; flag < 12; flag++) {
			assertEquals(flag == 8 || flag == 9, bought(flag));
		}
		assertEquals(R.drawable.yigoumai, drawableId(detail.findViewById(R.id.imagezbgm).getBackground()));

		tap(detail, R.id.imagezbgm);
		assertEquals("您已购买整部漫画", toast());
		// After any single-comic purchase, the all-comics button refuses with a toast.
		tap(shelf, R.id.txzbgm);
		assertEquals("您已购买部分漫画，无法再全部购买", toast());
	}

	@Test
	public void allComicsSetsEveryFlag() throws Exception {
		RenlaNia.setPaid(true);
		LoadActivity shelf = start();
		tap(shelf, R.id.txzbgm);
		assertEquals("您将以20元购买所有漫画", dialogMessage());
		assertEquals("购买成功！", confirm());
		assertEquals("300008984008", boughtItem());
		for (int flag = 0; flag < 12; flag++) {
			assertTrue(bought(flag));
		}
		tap(shelf, R.id.txzbgm);
		assertEquals("您已购买全部漫画，无法再次全部购买", toast());
	}

	@Test
	public void secondTapWithin500msDoesNothing() throws Exception {
		LoadActivity shelf = start();
		tap(shelf, R.id.txzbgm);
		AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
		first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// This click comes right after the last accepted one, inside the 500 ms guard, so no new
		// dialog opens; the next tap waits past the guard and opens one.
		shelf.findViewById(R.id.txzbgm).performClick();
		assertSame(first, ShadowAlertDialog.getLatestAlertDialog());
		tap(shelf, R.id.txzbgm);
		assertNotSame(first, ShadowAlertDialog.getLatestAlertDialog());
	}
}
