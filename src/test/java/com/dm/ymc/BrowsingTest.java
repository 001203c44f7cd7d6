/*
 * Drives the shelf, detail and reader screens through the AppDriver helpers and checks what each
 * one shows. It covers the splash timing, the six covers and two tabs, a comic's details and
 * episode grid, paging and flinging between episodes once a comic is bought, and the double back
 * press. Purchases that unlock reading go through confirm with payment set to succeed, and the
 * after-test hook sets it back to unpaid.
 */
package com.dm.ymc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.migu.sdk.api.RenlaNia;

import org.junit.Test;
import org.robolectric.Robolectric;

public class BrowsingTest extends AppDriver {

	@Test
	public void startShowsTheSplashForTwoSecondsThenTheShelf() {
		LoadActivity app = Robolectric.buildActivity(LoadActivity.class).setup().get();
		// At 1500 ms the splash layout is still up; 500 ms more reaches the two seconds after
		// which the shelf layout replaces it.
		idle(1500);
		assertEquals(View.VISIBLE, app.findViewById(R.id.log_layout).getVisibility());
		assertEquals(View.GONE, app.findViewById(R.id.nr_layout).getVisibility());
		idle(500);
		assertEquals(View.GONE, app.findViewById(R.id.log_layout).getVisibility());
		assertEquals(View.VISIBLE, app.findViewById(R.id.nr_layout).getVisibility());

		// A fresh activity that has not been idled shows the shelf at once when its splash image
		// is tapped.
		LoadActivity skipped = Robolectric.buildActivity(LoadActivity.class).setup().get();
		skipped.findViewById(R.id.imageViewLog).performClick();
		assertEquals(View.VISIBLE, skipped.findViewById(R.id.nr_layout).getVisibility());
	}

	@Test
	public void shelfShowsSixCoversAndSwitchesTabs() {
		LoadActivity shelf = start();
		GridView covers = shelf.findViewById(R.id.gridView1);
		assertEquals(6, covers.getChildCount());
		for (int i = 0; i < 6; i++) {
			// cover builds the drawable name from the index plus one, so child 0 must show shu1
			// and child 5 shu6.
			assertEquals(cover(i), drawableId(covers.getChildAt(i).findViewById(R.id.imageViewCover).getBackground()));
		}
		View zy = shelf.findViewById(R.id.imageViewzy);
		View gy = shelf.findViewById(R.id.imageViewgy);
		// Tapping the second tab hides the first layout and swaps the in and out backgrounds of
		// both tab images; tapping the first tab reverses both.
		gy.performClick();
		assertEquals(View.GONE, shelf.findViewById(R.id.zy_layout).getVisibility());
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.gy_layout).getVisibility());
		assertEquals(R.drawable.zy_out, drawableId(zy.getBackground()));
		assertEquals(R.drawable.gy_in, drawableId(gy.getBackground()));
		zy.performClick();
		assertEquals(View.VISIBLE, shelf.findViewById(R.id.zy_layout).getVisibility());
		assertEquals(View.GONE, shelf.findViewById(R.id.gy_layout).getVisibility());
		assertEquals(R.drawable.zy_in, drawableId(zy.getBackground()));
		assertEquals(R.drawable.gy_out, drawableId(gy.getBackground()));
	}

	@Test
	public void coverOpensItsComic() {
		// Index 2 is the third comic, so its name, state and synopsis texts carry the number 3 and
		// its cover is shu3.
		MainActivity detail = open(start(), 2);
		assertEquals(2, detail.getIntent().getIntExtra("zuopinIndex", -1));
		assertEquals(cover(2), drawableId(((ImageView) detail.findViewById(R.id.imageshu)).getDrawable()));
		assertEquals("作品3", ((TextView) detail.findViewById(R.id.txname)).getText().toString());
		assertEquals("状态3", ((TextView) detail.findViewById(R.id.txzt)).getText().toString());
		TextView synopsis = detail.findViewById(R.id.jianjietext);
		View episodes = detail.findViewById(R.id.gridViewxuanji);
		assertEquals("简介3", synopsis.getText().toString());

		// The two buttons switch between the synopsis and the episode grid, so only one of them is
		// visible at a time.
		detail.findViewById(R.id.bt_xq).performClick();
		assertEquals(View.VISIBLE, synopsis.getVisibility());
		assertEquals(View.GONE, episodes.getVisibility());
		detail.findViewById(R.id.bt_xj).performClick();
		assertEquals(View.GONE, synopsis.getVisibility());
		assertEquals(View.VISIBLE, episodes.getVisibility());

		// ts_button hides the ts_layout panel, and imagefanhui finishes the detail screen.
		detail.findViewById(R.id.ts_button).performClick();
		assertEquals(View.GONE, detail.findViewById(R.id.ts_layout).getVisibility());
		detail.findViewById(R.id.imagefanhui).performClick();
		assertTrue(detail.isFinishing());
	}

	@Test
	public void episodeListIsNumberedAndLockedUntilBought() {
		MainActivity detail = open(start(), 0);
		GridView episodes = detail.findViewById(R.id.gridViewxuanji);
		// The first comic has 18 episodes, but only the children laid out are checked for their
		// 1-based number and the hidden bought mark.
		assertEquals(18, episodes.getCount());
		for (int i = 0; i < episodes.getChildCount(); i++) {
			assertEquals(String.valueOf(i + 1), ((Button) episode(detail, i).findViewById(R.id.xuanjinumber)).getText());
			assertEquals(View.INVISIBLE, episode(detail, i).findViewById(R.id.imageViewyigoumai).getVisibility());
		}
		// Without a purchase, episode 1 and episode 2 answer with different toasts, and no reader
		// starts.
		episode(detail, 0).findViewById(R.id.xuanjinumber).performClick();
		assertEquals("请购买试读后观看", toast());
		episode(detail, 1).findViewById(R.id.xuanjinumber).performClick();
		assertEquals("请先购买后观看", toast());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}

	@Test
	public void readerPagesThroughEpisodesOfABoughtComic() throws Exception {
		RenlaNia.setPaid(true);
		LoadActivity shelf = start();
		MainActivity detail = open(shelf, 2);
		// Buying the whole third comic with payment set to succeed unlocks its episodes; tap first
		// waits past the 500 ms guard.
		tap(detail, R.id.imagezbgm);
		assertEquals("购买成功！", confirm());
		episode(detail, 0).findViewById(R.id.xuanjinumber).performClick();
		Content first = next(detail, Content.class);
		TextView counter = first.findViewById(R.id.yeshu);
		// The counter reads position over page count, and the first episode of this comic has six
		// pages.
		assertEquals("1/6", counter.getText().toString());
		DetailGallery pages = first.findViewById(R.id.stargallery);
		Drawable page = ((ImageView) pages.getSelectedView()).getDrawable();
		// The decoded bitmap is shorter than its 450-pixel source, which shows that pages are
		// loaded sampled down.
		assertTrue("a 300x450 page is sampled down", ((BitmapDrawable) page).getBitmap().getHeight() < 450);
		// Selecting index 5 reaches the last page, which moves the counter to 6/6 and shows the
		// swipe hint.
		pages.setSelection(5);
		idle(0);
		assertEquals("6/6", counter.getText().toString());
		assertEquals("最后一页,向左滑动进入下一集", toast());

		// A right-to-left fling on the last page finishes this reader and starts a new one on the
		// next episode, which has five pages.
		fling(pages, 300, 50);
		assertTrue(first.isFinishing());
		Content second = next(first, Content.class);
		assertEquals("1/5", ((TextView) second.findViewById(R.id.yeshu)).getText().toString());
		assertEquals("右滑返回上一集", toast());

		// A left-to-right fling on the first page goes back and reopens the previous episode at
		// its last page, 6/6.
		fling(second.findViewById(R.id.stargallery), 50, 300);
		assertTrue(second.isFinishing());
		Content back = next(second, Content.class);
		assertEquals("6/6", ((TextView) back.findViewById(R.id.yeshu)).getText().toString());
		// imageViewback and imageViewarrow each finish the reader.
		back.findViewById(R.id.imageViewback).performClick();
		assertTrue(back.isFinishing());
		episode(detail, 0).findViewById(R.id.xuanjinumber).performClick();
		Content again = next(detail, Content.class);
		again.findViewById(R.id.imageViewarrow).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void lastPageWithOnlyTheTrialClosesTheReader() throws Exception {
		// Only the trial is bought here, so the last page shows a different toast, and a left
		// fling closes the reader without starting another.
		RenlaNia.setPaid(true);
		MainActivity detail = open(start(), 2);
		tap(detail, R.id.imagesd);
		assertEquals("购买成功！", confirm());
		episode(detail, 0).findViewById(R.id.xuanjinumber).performClick();
		Content reader = next(detail, Content.class);
		DetailGallery pages = reader.findViewById(R.id.stargallery);
		pages.setSelection(5);
		idle(0);
		assertEquals("试读部分已看完，请先购买后再观看,向左滑动退出", toast());
		fling(pages, 300, 50);
		assertTrue(reader.isFinishing());
		assertNull(shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void backTwiceOnTheShelfLeaves() {
		LoadActivity shelf = start();
		// The first back press only shows a toast and keeps the shelf; a second press finishes it.
		back(shelf);
		assertEquals("再按一次退出程序", toast());
		assertFalse(shelf.isFinishing());
		back(shelf);
		assertTrue(shelf.isFinishing());
	}

	/**
	 * Sends a full key press, down then up, through the activity's own key dispatch.
	 */
	private static void back(LoadActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
