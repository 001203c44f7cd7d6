/*
 * Shows one episode of a chosen work as a swipeable full-screen gallery of pages, decoding each
 * page from the app assets at reduced size and caching it by position. The launching intent
 * supplies the work index, the episode index and the starting page. Books.books supplies the page
 * asset paths, and LoadActivity.book supplies the purchase flag. Selecting a page recycles cached
 * bitmaps far from the visible range. Fling gestures reach the detector only on the first or last
 * page, where doResult either closes this screen or reopens it for the adjacent episode.
 */
package com.dm.ymc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import util.Books;
import util.Mtoast;

public class Content extends Activity {
	/**
	 * Static, and reassigned by each instance in findViews; CreateBitmap reads through am, so
	 * findViews must run before any page is decoded.
	 */
	public static Context context;
	public static AssetManager am;
	private TextView tv;
	private ImageView back;
	private ImageView arrow;
	private GestureDetector mGestureDetector;
	private RelativeLayout layout;
	private DetailGallery starGallery;
	private imageAdapter adapter = null;
	private int dyj; // 打开时的起始页,用于判断是否到第一集时做判断
	private int ys; // 当前第几张
	private int index = 0; // 尾页提示计数
	private int firstIndex = 0; // 首页提示计数
	private int zuopinIndex; // 作品丛第几个作品
	private int shuzi; // 当前第几集
	/**
	 * Decoded page bitmaps keyed by gallery position: getView fills it, and the selection listener
	 * removes and recycles entries outside a window around the visible pages.
	 */
	private SparseArray<Bitmap> dataCache;

	/**
	 * Decodes in two passes, first only the bounds and then the pixels, with a sample size set by
	 * the larger ratio of a side to 150 px. Example: a 600x450 page gives x = 4 and y = 3, so
	 * inSampleSize is 4; a page within 150x150 keeps sample size 1.
	 */
	private Bitmap CreateBitmap(String url)// 传入图片路径 获得图片并压缩
	{

		Bitmap bitmap = null;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inDither = false;
		// A null preferred config lets BitmapFactory pick the bitmap config itself.
		opts.inPreferredConfig = null;

		final float imagew = 150;
		final float imageh = 150;
		opts.inJustDecodeBounds = true;
		opts.inSampleSize = 1; // 原始图片decode
		try {
			InputStream bounds = am.open(url);
			BitmapFactory.decodeStream(bounds, null, opts); // 只读取图片大小
			bounds.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The division is in float because imageh is a float, so ceil rounds partial ratios up: a
		// page 300 px high gives exactly 2, while one 301 px high gives 3.
		int y = (int) Math.ceil(opts.outHeight / imageh);
		int x = (int) Math.ceil(opts.outWidth / imagew);
		if (y > 1 || x > 1) {
			if (x < y) { // 哪个大就缩放哪个
				opts.inSampleSize = y;
			} else {
				opts.inSampleSize = x;
			}
		}

		opts.inJustDecodeBounds = false;// 读取图片内容
		InputStream is = null;
		try {
			is = am.open(url);
		} catch (IOException e) {
			e.printStackTrace();
		}
		bitmap = BitmapFactory.decodeStream(is, null, opts); // 读入图片
		if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return bitmap;
	}

	private void findViews() {
		tv = (TextView) findViewById(R.id.yeshu);
		layout = (RelativeLayout) findViewById(R.id.backlayout);
		back = (ImageView) findViewById(R.id.imageViewback);
		arrow = (ImageView) findViewById(R.id.imageViewarrow);
		context = getApplicationContext();
		am = getAssets();
		dataCache = new SparseArray<Bitmap>();
		// 集数
		shuzi = getIntent().getExtras().getInt("shuzi", 0);
		// 作品编号
		zuopinIndex = getIntent().getExtras().getInt("zuopinIndex", 0);
		// 起始页码
		ys = getIntent().getExtras().getInt("ys", 0);
		// Keeps the opening page for the first-page notice in getItemId, since ys changes with
		// every selection.
		dyj = ys;

		starGallery = (DetailGallery) findViewById(R.id.stargallery);
		adapter = new imageAdapter();
		arrow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				layout.setVisibility(View.GONE);
				finish();
			}
		});
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				layout.setVisibility(View.GONE);
				finish();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);
		mGestureDetector = new GestureDetector(new simpleGestureListener());
		findViews();

		starGallery.setAdapter(adapter);
		// Jumps to the requested start page; a swipe back to the previous episode passes that
		// episode's last page here.
		starGallery.setSelection(ys);

		starGallery
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						ys = arg2;
						// Keeps cached bitmaps only for positions from the first visible position
						// minus 3 up to plus 3. Example: with first visible 10, entries 7 to 13
						// stay, while 0 to 6 and 14 onward are recycled; getView decodes them
						// again if they are shown later.
						int start = starGallery.getFirstVisiblePosition() - 3;
						int end = starGallery.getFirstVisiblePosition() + 3;
						Bitmap delBitmap;
						for (int del = 0; del < start; del++) {
							delBitmap = dataCache.get(del);
							if (delBitmap != null) {
								dataCache.remove(del);
								delBitmap.recycle();
							}
						}
						for (int del = end + 1; del < adapter.getCount(); del++) {
							delBitmap = dataCache.get(del);
							if (delBitmap != null) {
								dataCache.remove(del);
								delBitmap.recycle();
							}
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
		starGallery.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 当滑动到最后一张或第一张时检测手指操作（防止其他情况下将手势触发）
				if (ys == Books.books.get(zuopinIndex).getCartoonlist()
						.get(shuzi).getImage().length - 1 || ys == 0) {
					mGestureDetector.onTouchEvent(event);
				}
				// Returning false leaves the touch to the gallery, so normal scrolling still
				// works.
				return false;
			}
		});
	}

	@Override
	public void onDestroy() {
		// Clearing drops the cache's references without recycling the bitmaps.
		dataCache.clear();
		super.onDestroy();
	}

	/**
	 * Serves one page per position from the current episode's image path array in Books.books.
	 */
	private class imageAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return Books.books.get(zuopinIndex).getCartoonlist().get(shuzi)
					.getImage().length;
		}

		@Override
		public Object getItem(int arg0) {
			return arg0;
		}

		/**
		 * Besides returning the position, refreshes the page label and shows one-time notices.
		 * index and firstIndex count consecutive calls for the last page and the first page, so a
		 * toast appears only on the first such call, and each count resets once any other position
		 * is requested.
		 */
		@Override
		public long getItemId(int position) {

			tv.setText((position + 1) + "/"
					+ Books.books.get(zuopinIndex).getCartoonlist().get(shuzi)
							.getImage().length);
				
			// 到达最后一页
			if (position + 1 == Books.books.get(zuopinIndex).getCartoonlist()
					.get(shuzi).getImage().length) {
				index++;
				if (index == 1) {
					// The flag key ends in zuopinIndex * 2 + 1, so work 2 reads ymcfee5; the
					// unpaid notice applies only in episode 0.
					if (shuzi == 0
							&& !LoadActivity.book.getBoolean("ymcfee"
									+ (zuopinIndex * 2 + 1), false)) {
						Mtoast.showToast(getApplicationContext(),
								"试读部分已看完，请先购买后再观看,向左滑动退出", Toast.LENGTH_SHORT);
					} else if (shuzi + 1 != Books.books.get(zuopinIndex)
							.getCartoonlist().size()) {
						Mtoast.showToast(getApplicationContext(), "最后一页,向左滑动进入下一集",
								Toast.LENGTH_SHORT);
					} else if (shuzi + 1 == Books.books.get(zuopinIndex)
							.getCartoonlist().size()) {
						Mtoast.showToast(getApplicationContext(), "已观看完,向左滑动退出",
								Toast.LENGTH_SHORT);
					}
				}
			} else {
				index = 0;
			}

			if (position == 0) {
				firstIndex++;
				if (firstIndex == 1) {
					// The first-episode notice needs both episode 0 and an opening page equal to
					// episode 0's last index; any later episode instead hints at swiping right.
					if (shuzi == 0
							&& dyj == Books.books.get(zuopinIndex)
									.getCartoonlist().get(0).getImage().length - 1) {
						Mtoast.showToast(getApplicationContext(), "已经是第一集",
								Toast.LENGTH_SHORT);
					} else if (shuzi != 0) {
						Mtoast.showToast(getApplicationContext(), "右滑返回上一集",
								Toast.LENGTH_SHORT);
					}
				}
			} else {
				firstIndex = 0;
			}

			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Builds a new ImageView on every call; convertView is not reused, only the decoded
			// bitmap is.
			ImageView imageView = new ImageView(Content.this);
			Bitmap nextBit = dataCache.get(position);
			if (nextBit != null) {
				imageView.setImageBitmap(nextBit);
			} else {
				nextBit = CreateBitmap(Books.books.get(zuopinIndex)
						.getCartoonlist().get(shuzi).getImage()[position]);
				imageView.setImageBitmap(nextBit);
				dataCache.put(position, nextBit);
			}
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(new Gallery.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			return imageView;
		}

	}

	// 手势重写
	private class simpleGestureListener extends GestureDetector.SimpleOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Only the horizontal distance between the down and up events decides the direction; a
			// zero distance does nothing but still consumes the fling.
			float x = e2.getX() - e1.getX();
			if (x > 0) {
				doResult(RIGHT); // 条用方法传入左右划
			} else if (x < 0) {

				doResult(LEFT);
			}

			return true;
		}

	}

	final int RIGHT = 0; // 往右划
	final int LEFT = 1; // 往左划

	public void doResult(int action) {

		switch (action) {
		case RIGHT:
			// On the first page of any episode after the first, replaces this screen with the
			// previous episode opened at its last page; for example, page 0 of episode 3 opens
			// episode 2 at its final index.
			if (ys == 0 && shuzi != 0) {
				Content.this.finish();
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(Content.this, Content.class);
				bundle.putInt("shuzi", shuzi - 1);
				bundle.putInt("ys", Books.books.get(zuopinIndex)
						.getCartoonlist().get(shuzi - 1).getImage().length - 1);
				bundle.putInt("zuopinIndex", zuopinIndex);
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.slide_left_in,
						R.anim.slide_right_out);
			}
			break;
		case LEFT:
			if (ys == Books.books.get(zuopinIndex).getCartoonlist().get(shuzi)
					.getImage().length - 1) {

				// With the work's flag set, the last episode just closes and any other episode
				// opens the next one; no ys is passed, so it starts at page 0. Without the flag,
				// the screen simply closes.
				if (LoadActivity.book.getBoolean("ymcfee"
						+ (zuopinIndex * 2 + 1), false)) {
					if (shuzi + 1 == Books.books.get(zuopinIndex)
							.getCartoonlist().size()) {
						Content.this.finish();
					} else {
						Content.this.finish();
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(Content.this, Content.class);
						bundle.putInt("shuzi", shuzi + 1);
						bundle.putInt("zuopinIndex", zuopinIndex);
						intent.putExtras(bundle);
						startActivity(intent);
						overridePendingTransition(R.anim.slide_right_in,
								R.anim.slide_left_out);
					}

				} else {
					Content.this.finish();
				}
			}
			break;
		default:
			break;
		}

	}
}
