/*
 * Runs the launch screen and catalogue: a splash layout shows for about two seconds or until
 * tapped, then a grid of work covers from Books.books appears. Tapping a cover opens MainActivity
 * with that work's index. The activity also creates the shared preference store that Content reads
 * for per-work flags. It offers a whole-collection purchase through CommonUtils.order only when
 * none of the twelve ymcfee flags is set, and it switches between two tab panels. A first back
 * press only shows a hint.
 */
package com.dm.ymc;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.migu.sdk.api.RenlaNia;

import util.Alabout;
import util.Books;
import util.CommonUtils;
import util.Mtoast;

public class LoadActivity extends Activity implements View.OnClickListener {
	private RelativeLayout log_layout;
	private RelativeLayout nr_layout;
	private LinearLayout zy_layout;
	private ScrollView gy_layout;
	private ImageView log;
	private int times = 0;
	private ImageView zy;
	private ImageView gy;
	private TextView qbgm;
	private LoadActivity ince;
	private Dialog dia;
	private GridView grid;
	private GAdapter adapter;

	/**
	 * Static so Content can read the ymcfee flags; it is assigned in onCreate, so it stays null
	 * until this activity has been created.
	 */
	public static SharedPreferences book;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_load);
		RenlaNia.initializeApp(LoadActivity.this, null);
		book = getSharedPreferences("ymc", 0);
		// Clears any pending tick before scheduling the first one 500 ms out.
		handler.removeCallbacks(TimeElapsed);
		handler.postDelayed(TimeElapsed, 500);
		findView();
	}

	private void findView() {
		ince = this;
		// Fills Books.books before the grid adapter reads its size.
		Books.addBooks(ince);
		qbgm = (TextView) findViewById(R.id.txzbgm);
		log_layout = (RelativeLayout) findViewById(R.id.log_layout);
		nr_layout = (RelativeLayout) findViewById(R.id.nr_layout);
		zy_layout = (LinearLayout) findViewById(R.id.zy_layout);
		gy_layout = (ScrollView) findViewById(R.id.gy_layout);
		log = (ImageView) findViewById(R.id.imageViewLog);
		zy = (ImageView) findViewById(R.id.imageViewzy);
		gy = (ImageView) findViewById(R.id.imageViewgy);
		grid = (GridView) findViewById(R.id.gridView1);
		adapter = new GAdapter();
		grid.setAdapter(adapter);

		zy.setOnClickListener(this);
		gy.setOnClickListener(this);
		qbgm.setOnClickListener(this);
		log.setOnClickListener(this);

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				init(arg2);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// Any click re-arms the back-press hint.
		times = 0;
		switch (v.getId()) {
		case R.id.imageViewLog:
			removeLog();
			break;
		case R.id.txzbgm:

			times = 0;
			if (!CommonUtils.isFastDoubleClick()) {
				int j = 0;
				// Counts the set flags from ymcfee0 to ymcfee11: all 12 or only some of them block
				// the purchase with a toast, and only a count of 0 opens the confirm dialog.
				for (int i = 0; i < 12; i++) {
					if (book.getBoolean("ymcfee" + i, false)) {
						j++;
					}
				}
				if (j == 12) {
					Mtoast.showToast(getApplicationContext(), "您已购买全部漫画，无法再次全部购买",
							Toast.LENGTH_SHORT);
				} else if (j > 0 && j < 12) {
					Mtoast.showToast(getApplicationContext(), "您已购买部分漫画，无法再全部购买",
							Toast.LENGTH_SHORT);
				} else {
					dia = Alabout
							.alDia(ince, 7)
							.setPositiveButton("确定",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface arg0, int arg1) {
											CommonUtils
													.order(ince,
															Books.getZhengbu());
										}
									})
							.setNegativeButton("取消",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog,
												int which) {
											// Clears the field after dismissing, so the next
											// purchase click builds a new dialog.
											dia.dismiss();
											dia = null;
										}
									}).create();
					dia.show();
				}
			}
			break;
		case R.id.imageViewzy:
			zy.setBackgroundResource(R.drawable.zy_in);
			gy.setBackgroundResource(R.drawable.gy_out);
			zy_layout.setVisibility(View.VISIBLE);
			gy_layout.setVisibility(View.GONE);

			break;
		case R.id.imageViewgy:
			zy.setBackgroundResource(R.drawable.zy_out);
			gy.setBackgroundResource(R.drawable.gy_in);
			zy_layout.setVisibility(View.GONE);
			gy_layout.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	} 

	private void init(int i) {
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		intent.setClass(LoadActivity.this, MainActivity.class);
		bundle.putInt("zuopinIndex", i);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The first back press since the last click shows the hint, raises times to 1 and returns
		// false without calling super; any later press goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && times == 0) {
			times++;
			Toast.makeText(LoadActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT)
					.show();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}

	}

	private Handler handler = new Handler();
	private long TimeTicks = 0;
	/**
	 * Runs every 500 ms from onCreate; the fourth run, about 2 s after the start, hides the splash
	 * and stops rescheduling.
	 */
	private Runnable TimeElapsed = new Runnable() {

		@Override
		public void run() {
			TimeTicks++;

			if (TimeTicks == 4) {
				removeLog();
			} else {
				handler.postDelayed(TimeElapsed, 500);
			}
		}
	};

	private void removeLog() {
		log_layout.setVisibility(View.GONE);
		nr_layout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onResume() {
		CommonUtils.cPay(LoadActivity.this, 20);
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		RenlaNia.exitApp(LoadActivity.this);
		// Removes any pending tick so the splash timer does not fire after destruction.
		handler.removeCallbacks(TimeElapsed);

	}

	private class GAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return Books.books.size();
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
		public View getView(int arg0, View arg1, ViewGroup arg2) {

			// Inflates a fresh cell on every call and sets its background to the work's cover
			// resource; getItem and getItemId only return fixed placeholder values.
			arg1 = LayoutInflater.from(LoadActivity.this).inflate(
					R.layout.cmccgridview, null);
			ImageView img = (ImageView) arg1
					.findViewById(R.id.imageViewCover);
			img.setBackgroundResource(Books.books.get(arg0).getCover());

			return arg1;
		}
	}

}
