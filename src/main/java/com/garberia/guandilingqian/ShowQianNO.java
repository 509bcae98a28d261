/*
 * Shows a drawn lot number as Chinese text and lets the user open its explanation or leave.
 * onCreate inflates the layout, binds the views through init, reads the "QianNO" extra, shows it
 * through TranslateText, and then attaches the listeners. If the intent has no extras, the number
 * stays 50 and the label keeps its layout text. Tapping the lot panel or the explain button starts
 * ShowInfo with that number, and the reset button finishes this screen.
 */
package com.garberia.guandilingqian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ShowQianNO extends Activity {
	private int qianNO = 50;
	private TextView tvQianNO;
	private Button btnExplain, btnReset;
	private LinearLayout llQian;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showqian);
		// Views must be bound before the text is set and before listeners are attached, or those
		// calls hit null fields.
		init();
		Bundle data = getIntent().getExtras();
		if (data != null) {
			qianNO = data.getInt("QianNO");
			tvQianNO.setText(TranslateText(qianNO));
		}
		ClickListener();
	}

	private void init() {
		llQian = (LinearLayout) findViewById(R.id.llQian);
		tvQianNO = (TextView) findViewById(R.id.tvQianNO);
		btnExplain = (Button) findViewById(R.id.btnExplain);
		btnReset = (Button) findViewById(R.id.btnReset);
	}

	private void ClickListener() {
		llQian.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowQianNO.this, ShowInfo.class);
				intent.putExtra("QianNO", qianNO);
				startActivity(intent);
			}
		});
		llQian.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Swaps the panel background while it is pressed and restores it on release.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.qian2);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.qian);
				}
				// Returning false leaves the event unconsumed, so the click listener on the same
				// panel still fires.
				return false;
			}
		});
		btnExplain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ShowQianNO.this, ShowInfo.class);
				intent.putExtra("QianNO", qianNO);
				startActivity(intent);
			}
		});
		btnReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShowQianNO.this.finish();
			}
		});
	}

	/**
	 * Expects a number of at least 1. Example: 23 gives a=2, b=3, so "第二十三簽"; any value of 100 or
	 * more gives "第一百簽".
	 */
	public String TranslateText(int number) {
		// 签号转中文
		String quNO = "";
		// Entry i holds digit i+1, so each digit is looked up at index digit minus one.
		String str[] = { "一", "二", "三", "四", "五", "六", "七", "八", "九" };
		int a = number / 10;// 十位
		int b = number % 10; // 个位
		if (number >= 100) {
			quNO = "第一百簽";
		} else if (a == 1 && b == 0) {
			quNO = "第十簽";
		} else if (a == 0 && b > 0) {
			quNO = "第" + str[b - 1] + "簽";
		} else {
			if (b == 0) {
				// Round tens from 20, e.g. 40 gives "第四十簽"; 11 to 19 fall to the next branch, so
				// 15 gives "第一十五簽".
				quNO = "第" + str[a - 1] + "十簽";
			} else {
				quNO = "第" + str[a - 1] + "十" + str[b - 1] + "簽";
			}
		}
		return quNO;
	}
}
