/*
 * Shows one comic's detail screen, chosen by the "zuopinIndex" extra, with cover, title, status
 * and synopsis from Books.books, a pair of episodes/details tabs and an episode grid. Purchase
 * state comes from boolean flags in LoadActivity.book: the key "ymcfee" + 2*index marks the trial
 * and "ymcfee" + (2*index+1) marks the full work. The two buy buttons open an Alabout dialog whose
 * confirm button calls CommonUtils.order. onResume passes the static instance to CommonUtils.cPay,
 * and updateListShow repaints the buttons and grid from the flags.
 */
package com.dm.ymc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import util.Alabout;
import util.Books;
import util.CommonUtils;
import util.Mtoast;

public class MainActivity extends Activity {
	
	/**
	 * Static handle to the most recently created instance, set in findViews and passed to Alabout
	 * and CommonUtils.cPay.
	 */
	public static MainActivity ince;
	private ImageView bookCover;
	private TextView title;
	private TextView statusText;
	private TextView jianjie;
	private ImageView buyAllButton;
	private ImageView trialButton;
	private ImageView fanhui;
	private Button tabEpisodes;
	private Button tabDetails;
	private ImageView line1;
	private ImageView line2;
	private RelativeLayout ts_layout;
	private ImageView ts_button;
	private Dialog alertDialog;
	private GridView grid;
	private GAdapter gAdapter;
	/**
	 * Screen width in pixels, read in onCreate; below 500 the grid uses the small cell layout.
	 */
	private int width;
	public static int currentIndex = 0;
	/**
	 * Index into Books.books for the shown work, and also the base of both purchase flag keys.
	 */
	private int zuopinIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Window features must be requested before setContentView, or Android throws, so this
		// order must stay.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		width = dm.widthPixels;

		findViews();

	}

	 @Override
	 protected void onResume() {
		 super.onResume();
		 // Runs after onCreate and on every return to the screen, so ince and zuopinIndex are
		 // already set when they are passed here.
		 CommonUtils.cPay(ince,zuopinIndex);
	 }

	private void findViews() {

		ince = this;
		// Precondition: the launching intent must carry extras, and a missing "zuopinIndex" key
		// falls back to 0.
		Bundle bundle = getIntent().getExtras();
		zuopinIndex = bundle.getInt("zuopinIndex", 0);
		bookCover = (ImageView) findViewById(R.id.imageshu);
		title = (TextView) findViewById(R.id.txname);
		statusText = (TextView) findViewById(R.id.txzt);
		jianjie = (TextView) findViewById(R.id.jianjietext);
		bookCover.setImageResource(Books.books.get(zuopinIndex).getCover());
		title.setText(Books.books.get(zuopinIndex).getTitle());
		statusText.setText(Books.books.get(zuopinIndex).getZt());
		jianjie.setText(Books.books.get(zuopinIndex).getAbout());
		trialButton = (ImageView) findViewById(R.id.imagesd);
		buyAllButton = (ImageView) findViewById(R.id.imagezbgm);
		fanhui = (ImageView) findViewById(R.id.imagefanhui);
		tabEpisodes = (Button) findViewById(R.id.bt_xj);
		tabDetails = (Button) findViewById(R.id.bt_xq);
		line1 = (ImageView) findViewById(R.id.line1);
		line2 = (ImageView) findViewById(R.id.line2);
		grid = (GridView) findViewById(R.id.gridViewxuanji);
		ts_layout = (RelativeLayout) findViewById(R.id.ts_layout);
		ts_button = (ImageView) findViewById(R.id.ts_button);

		// Multiplication binds before string concatenation, so for index 2 this reads "ymcfee5"
		// (full) and the next check reads "ymcfee4" (trial). Owning either purchase hides the
		// ts_layout prompt.
		if (LoadActivity.book.getBoolean("ymcfee" + (zuopinIndex * 2 + 1),
				false)) {
			buyAllButton.setBackgroundResource(R.drawable.yigoumai);
			ts_layout.setVisibility(View.GONE);

		}
		if (LoadActivity.book.getBoolean("ymcfee" + zuopinIndex * 2, false)) {
			trialButton.setBackgroundResource(R.drawable.shiduym);
			ts_layout.setVisibility(View.GONE);
		}

		// The empty listener makes the overlay clickable, so it swallows taps meant for the views
		// under it; only ts_button closes it.
		ts_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
			}
		});
		ts_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ts_layout.setVisibility(View.GONE);
			}
		});
		fanhui.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		// The active tab gets orange text and a visible underline; the episodes tab shows the grid
		// and hides the synopsis, and the details tab does the reverse.
		tabEpisodes.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tabEpisodes.setTextColor(Color.rgb(255, 155, 0));
				tabDetails.setTextColor(Color.rgb(0, 0, 0));
				line1.setVisibility(View.VISIBLE);
				line2.setVisibility(View.INVISIBLE);
				jianjie.setVisibility(View.GONE);
				grid.setVisibility(View.VISIBLE);
			}
		});
		tabDetails.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				tabEpisodes.setTextColor(Color.rgb(0, 0, 0));
				tabDetails.setTextColor(Color.rgb(255, 155, 0));
				line1.setVisibility(View.INVISIBLE);
				line2.setVisibility(View.VISIBLE);
				jianjie.setVisibility(View.VISIBLE);
				grid.setVisibility(View.GONE);
			}
		});
		buyAllButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The fast-double-click guard keeps one tap from opening more than one dialog; if
				// the full flag is already set, the tap only shows a toast.
				if (!CommonUtils.isFastDoubleClick()) {
					if (!LoadActivity.book.getBoolean("ymcfee"
							+ (zuopinIndex * 2 + 1), false)) {
						alertDialog = Alabout
								.alDia(MainActivity.ince, zuopinIndex)
								.setPositiveButton(
										"确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Orders with the work's getSid code, while the
												// trial button orders with getShidu.
												CommonUtils.order(MainActivity
														.this,
														Books.books.get(
																zuopinIndex)
																.getSid());
											}
										})
								.setNegativeButton(
										"取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// Clearing the field after dismiss leaves no stale
												// dialog reference for the next tap.
												alertDialog.dismiss();
												alertDialog = null;
											}
										}).create();
						alertDialog.show();
					} else {
						Mtoast.showToast(getApplicationContext(),
								"您已购买整部漫画", Toast.LENGTH_SHORT);
					}
				}
			}
		});
		trialButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!CommonUtils.isFastDoubleClick()) {
					if (!LoadActivity.book.getBoolean("ymcfee"
							+ zuopinIndex * 2, false)) {
						// Same flow as buy-all, but it checks the trial flag and passes 6 to
						// Alabout instead of the work index.
						alertDialog = Alabout
								.alDia(MainActivity.ince, 6)
								.setPositiveButton(
										"确定",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												CommonUtils.order(MainActivity
														.this,
														Books.books.get(
																zuopinIndex)
																.getShidu());
											}
										})
								.setNegativeButton(
										"取消",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												alertDialog.dismiss();
												alertDialog = null;
											}
										}).create();
						alertDialog.show();
					} else {
						Mtoast.showToast(getApplicationContext(),
								"您已购买试读部分", Toast.LENGTH_SHORT);
					}
				}
			}
		});

		gAdapter = new GAdapter();
		grid.setAdapter(gAdapter);
	}

	/**
	 * Re-reads both flags and redraws the buttons. Unlike findViews, it leaves ts_layout alone.
	 * notifyDataSetChanged makes the grid call getView again, so the purchased badges update.
	 */
	public void updateListShow() {
		if (LoadActivity.book.getBoolean("ymcfee"
				+ (zuopinIndex * 2 + 1), false)) {
			buyAllButton.setBackgroundResource(R.drawable.yigoumai);
		}
		if (LoadActivity.book.getBoolean("ymcfee" + zuopinIndex * 2, false)) {
			trialButton.setBackgroundResource(R.drawable.shiduym);
		}
		gAdapter.notifyDataSetChanged();
	}



	/**
	 * Grid adapter with one cell per entry of the work's cartoon list; getItem and getItemId
	 * return fixed null and 0.
	 */
	private class GAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return (Books.books.get(zuopinIndex).getCartoonlist()).size();
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {
			View view;
			// Picks the small cell layout on screens narrower than 500 pixels, otherwise the
			// normal one.
			if (width < 500) {
				view = LayoutInflater.from(MainActivity.this).inflate(
						R.layout.xuanjigridviewsmall, null);
			} else {
				view = LayoutInflater.from(MainActivity.this).inflate(
						R.layout.xuanjigridview, null);
			}
			Button b = (Button) view.findViewById(R.id.xuanjinumber);
			b.setText(String
					.valueOf(Books.books.get(zuopinIndex).getCartoonlist()
							.get(position).getEpisode()));
			// Copies the position into a final local so the click listener can capture it.
			final int shuzi = position;
			b.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Access rule: position 0 needs the trial flag and every later position needs
					// the full flag, so owning only the full work still blocks position 0.
					// Example: with the full work bought and the trial not, tapping cell 0 fails
					// the first test (shuzi is not > 0) and reaches the trial toast.
					if (!LoadActivity.book.getBoolean("ymcfee"
							+ (zuopinIndex * 2 + 1), false) && shuzi > 0) {
						Mtoast.showToast(getApplicationContext(),
								"请先购买后观看", Toast.LENGTH_SHORT);
					} else if (!LoadActivity.book.getBoolean("ymcfee"
							+ zuopinIndex * 2, false) && shuzi == 0) {
						Mtoast.showToast(getApplicationContext(),
								"请购买试读后观看", Toast.LENGTH_SHORT);
					} else {
						// Opens Content with the episode position as "shuzi" and the work index as
						// "zuopinIndex".
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						intent.setClass(MainActivity.this, Content.class);
						bundle.putInt("shuzi", shuzi);
						bundle.putInt("zuopinIndex", zuopinIndex);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				}
			});

			ImageView imageview = (ImageView) view
					.findViewById(R.id.imageViewyigoumai);
			// The badge follows the same rule as the click handler: it is visible when the flag
			// that unlocks this position is set. Otherwise it is INVISIBLE rather than GONE, so
			// the cell keeps its size.
			if (LoadActivity.book.getBoolean("ymcfee" + zuopinIndex * 2, false)
					&& shuzi == 0) {
				imageview.setVisibility(View.VISIBLE);
			} else if (LoadActivity.book.getBoolean("ymcfee"
					+ (zuopinIndex * 2 + 1), false) && shuzi > 0) {
				imageview.setVisibility(View.VISIBLE);
			} else {
				imageview.setVisibility(View.INVISIBLE);
			}
			return view;
		}
	}
}
