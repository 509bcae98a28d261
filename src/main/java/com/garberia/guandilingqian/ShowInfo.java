/*
 * Shows the text sections of one lot, lets the user step between lots 1 to 100, and shares the
 * text. The lot number and the selected section are kept in the shared Config application object,
 * so loadData reads the row for the current index through DBHelper and then re-clicks the
 * remembered section to refill the content area. Touching a section highlights it, the up and next
 * buttons move the index, and the share dialog sends all sections by SMS or email. finish resets
 * both stored values to 1.
 */
package com.garberia.guandilingqian;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garberia.guandilingqian.dao.Config;
import com.garberia.guandilingqian.dao.DBHelper;
import com.garberia.guandilingqian.dao.Entity;
import com.garberia.guandilingqian.dao.SetData;

public class ShowInfo extends Activity implements View.OnTouchListener {

	private Button btnNext;
	private Button btnUp;

	private TextView tvField1;
	private TextView tvField2;
	private TextView tvField3;
	private TextView tvField4;
	private TextView tvField5;
	private TextView tvField6;
	private TextView tvField7;
	private TextView tvField8;
	
	private TextView tvQTitle;
	private TextView tvTitle;
	
	private TextView tvContent;
	private Entity entity;
	
	private Config config;
	
	private ScrollView svContent;
	private Button btnShare;
	/**
	 * Share dialog entries; position 0 sends an SMS and any other position sends email.
	 */
	private String[] items={"发短信","发邮件"};
	
	/**
	 * Current lot number, kept between 1 and 100 by the up and next buttons.
	 */
	private int index=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setTheme(R.style.MyTheme);
		setContentView(R.layout.showinfo);
		
		// The application object is the Config instance, so the index and the selected section
		// survive across screens.
		config = (Config)getApplicationContext();
		index = config.getIndexId();
		init();
		loadListener();
		
		// The QianNO extra overrides the stored index; data is loaded, and the index written back
		// to Config, only when extras are present.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			index = bundle.getInt("QianNO");
			loadData(index);
			config.setIndexId(index);
		}
	}

	private void init() {
		tvField1 = (TextView)findViewById(R.id.tvField1);
		tvField1.setOnTouchListener(this);
		tvField2 = (TextView)findViewById(R.id.tvField2);
		tvField2.setOnTouchListener(this);
		tvField3 = (TextView)findViewById(R.id.tvField3);
		tvField3.setOnTouchListener(this);
		tvField4 = (TextView)findViewById(R.id.tvField4);
		tvField4.setOnTouchListener(this);
		tvField5 = (TextView)findViewById(R.id.tvField5);
		tvField5.setOnTouchListener(this);
		tvField6 = (TextView)findViewById(R.id.tvField6);
		tvField6.setOnTouchListener(this);
		tvField7 = (TextView)findViewById(R.id.tvField7);
		tvField7.setOnTouchListener(this);
		tvField8 = (TextView)findViewById(R.id.tvField8);
		tvField8.setOnTouchListener(this);
		tvTitle = (TextView)findViewById(R.id.tvTitle);
		tvQTitle = (TextView)findViewById(R.id.tvQTitle);
		tvContent = (TextView)findViewById(R.id.content);
		btnNext = (Button)findViewById(R.id.btnNext);
		btnUp = (Button)findViewById(R.id.btnUp);
		btnShare = (Button)findViewById(R.id.btnShare);
		svContent = (ScrollView)findViewById(R.id.svContent);
	}
	
	private void loadListener() {
		tvField1.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
				tvTitle.setText("【签诗】");
				// Fields 1 to 6 are shown with a leading full-width indent, while fields 7 and 8
				// are not. Each click also records its section number in Config so the next load
				// can reopen it.
				tvContent.setText("　　"+entity.getField1());
				config.setTag(1);
			}
		});
		tvField2.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【圣意】");
				tvContent.setText("　　"+entity.getField2());
				config.setTag(2);
			}
		});
		tvField3.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【东坡解】");
				tvContent.setText("　　"+entity.getField3());
				config.setTag(3);
			}
		});
		tvField4.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【碧仙注】");
				tvContent.setText("　　"+entity.getField4());
				config.setTag(4);
			}
		});
		tvField5.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【解曰】");
				tvContent.setText("　　"+entity.getField5());
				config.setTag(5);
			}
		});
		tvField6.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【釋义】");
				tvContent.setText("　　"+entity.getField6());
				config.setTag(6);
			}
		});
		tvField7.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【占验】");
				tvContent.setText(entity.getField7());
				config.setTag(7);
			}
		});
		tvField8.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				tvTitle.setText("【故事】");
				tvContent.setText(entity.getField8());
				config.setTag(8);
			}
		});
		btnUp.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Step back and clamp at 1. Reaching 1 hides this button; for example, from 2 the
				// index becomes 1 and only next stays visible. Any other step back re-shows next
				// in case it was hidden at 100.
				index-=1;
				if(index<=1){
					btnUp.setVisibility(View.INVISIBLE);
					index=1;
				}else{
					btnNext.setVisibility(View.VISIBLE);
				}
				loadData(index);
				
			}
		});
		btnShare.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showDialog(1);
			}
		});
		btnNext.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// Mirror of the up button: clamp at 100 and hide next there, otherwise re-show up.
				index+=1;
				if(index>=100){
					btnNext.setVisibility(View.INVISIBLE);
					index=100;
				}else{
					btnUp.setVisibility(View.VISIBLE);
				}
				loadData(index);
			}
		});
	}
	
	private void loadData(int idx) {
		// A new helper is opened for each load and closed at the end, along with the cursor.
		DBHelper dbHelper = new DBHelper(this);
		Cursor cursor = dbHelper.find("GuanDiLingQian",SetData.keys,idx);
		
		// Only the first row is read; getColumnIndexOrThrow throws if any of these columns is
		// absent from the cursor.
		if (null != cursor && cursor.moveToFirst()) {
			entity = new Entity();
			entity.setTitle(cursor.getString(cursor
					.getColumnIndexOrThrow("title")));
			entity.setId(cursor.getInt(cursor
					.getColumnIndexOrThrow("_id")));
			entity.setField1(cursor.getString(cursor
					.getColumnIndexOrThrow("field1")));
			entity.setField2(cursor.getString(cursor
					.getColumnIndexOrThrow("field2")));
			entity.setField3(cursor.getString(cursor
					.getColumnIndexOrThrow("field3")));
			entity.setField4(cursor.getString(cursor
					.getColumnIndexOrThrow("field4")));
			entity.setField5(cursor.getString(cursor
					.getColumnIndexOrThrow("field5")));
			entity.setField6(cursor.getString(cursor
					.getColumnIndexOrThrow("field6")));
			entity.setField7(cursor.getString(cursor
					.getColumnIndexOrThrow("field7")));
			entity.setField8(cursor.getString(cursor
					.getColumnIndexOrThrow("field8")));
		}
		if (null != cursor) {
			cursor.close();
		}
		dbHelper.close();
		
		// Replays the click of the section stored in Config so the content area shows that section
		// of the newly loaded lot; a tag outside 1 to 8 leaves the content as it was.
		switch (config.getTag()) {
		case 1:
			tvField1.performClick();
			break;
		case 2:
			tvField2.performClick();
			break;
		case 3:
			tvField3.performClick();
			break;
		case 4:
			tvField4.performClick();
			break;
		case 5:
			tvField5.performClick();
			break;
		case 6:
			tvField6.performClick();
			break;
		case 7:
			tvField7.performClick();
			break;
		case 8:
			tvField8.performClick();
			break;

		default:
			break;
		}
		
		tvQTitle.setText(entity.getTitle());
		// Jumps back to the top of the scroll view after the text changes.
		svContent.fullScroll(ScrollView.FOCUS_UP);
		
	} 	

	private void sendMessage() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.putExtra("sms_body", entity.getTitle() + "\n"+ getContents(entity));
		intent.setType("vnd.android-dir/mms-sms");
		this.startActivity(intent);
	}

	private void sendEmail() {
		Intent email = new Intent(android.content.Intent.ACTION_SEND);
		email.setType("message/rfc822");   
		email.putExtra(android.content.Intent.EXTRA_SUBJECT, entity.getTitle());   
		email.putExtra(android.content.Intent.EXTRA_TEXT, getContents(entity));   
		  
		// 调用系统的邮件系统    
		startActivity(Intent.createChooser(email, "发送邮件"));   
	}

	private String formatString(String content){
		// Removes every carriage return by splitting on it and joining the pieces; for example,
		// "a\rb" becomes "ab".
		String[]strings=content.split("\r");
		String s = "";
		for(int i=0;i<strings.length;i++){
			s+=strings[i];
		}
		return s;
	}
	/**
	 * Builds the share text: each section with its bracketed heading, one per line. Fields 7 and 8
	 * start on a new line after their heading and have carriage returns stripped.
	 */
	private String getContents(Entity entity) {
		StringBuffer sb = new StringBuffer();
		sb.append("【签诗】").append(entity.getField1()).append("\n");
		sb.append("【圣意】").append(entity.getField2()).append("\n");
		sb.append("【东坡解】").append(entity.getField3()).append("\n");
		sb.append("【碧仙注】").append(entity.getField4()).append("\n");
		sb.append("【解曰】").append(entity.getField5()).append("\n");
		sb.append("【釋义】").append(entity.getField6()).append("\n");
		sb.append("【占验】").append("\n").append(formatString(entity.getField7())).append("\n");
		sb.append("【故事】").append("\n").append(formatString(entity.getField8()));
		return sb.toString();
	}

	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.setBackgroundResource(R.drawable.shape2);

		}

		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.setBackgroundDrawable(null);
		}
		// Returning false leaves the event unconsumed, so the click listeners still fire after the
		// highlight.
		return false;
	}
	
	public void finish() {
		// Leaving the screen resets the stored index and section to 1, so the next ShowInfo opened
		// without extras starts from those values.
		config.setIndexId(1);
		config.setTag(1);
		super.finish();
	}
	
	protected Dialog onCreateDialog(int id) {
		return new AlertDialog.Builder(this)
		.setTitle("与朋友分享")
		.setItems(items, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
				case 0:
					sendMessage();
					break;
				default:
					sendEmail();
					break;
				}
			}
		})
		.create();
	}
}
