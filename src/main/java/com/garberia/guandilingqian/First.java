/*
 * Start menu that routes to the other screens. One button opens the shaking screen, one picks a
 * random number from 1 to 100 and opens ShowQianNO directly, one opens a number-entry dialog that
 * leads to ShowInfo, and one opens WebAbout.
 */
package com.garberia.guandilingqian;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.admogo.AdMogoTargeting;

import java.util.Random;

public class First extends Activity{
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first);
    	// Ads are requested in normal mode, not test mode.
    	AdMogoTargeting.setTestMode(false); 
        Button btnHand = (Button)findViewById(R.id.btnHand);
        Button btnRandom = (Button)findViewById(R.id.btnRandom);
        Button btnUnscramble = (Button)findViewById(R.id.btnUnscramble);
        

        btnHand.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		//进入摇晃界面
        		Intent intent = new Intent(First.this,ActivityMain.class);
        		startActivity(intent);
        	}
        });
        btnRandom.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		Random r=new Random();
        		// nextInt(100) gives 0 to 99, so adding 1 yields the 1 to 100 range used for lot
        		// numbers.
        		int index=r.nextInt(100) + 1;
        		Intent intent = new Intent(First.this,ShowQianNO.class);
        		intent.putExtra("QianNO", index);
        		startActivity(intent);
        	}
        });
        
        btnUnscramble.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				// onCreateDialog does not check the id, so any id builds the number-entry dialog.
				showDialog(1);
			}
		});
        Button btnAbout = (Button)findViewById(R.id.btnAbout);
        btnAbout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(First.this,WebAbout.class);
				startActivity(intent);
			}
        });
    }
	@Override
	protected Dialog onCreateDialog(int id) {
		// The inflated view is kept final so the button handler can read its text field when
		// clicked.
		final View textEntryView = LayoutInflater.from(this).inflate(R.layout.dialog_entry,null);

		return new AlertDialog.Builder(this)
		.setTitle("请输入要解的签号")
		.setView(textEntryView)
		.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				EditText editText = ((EditText)textEntryView.findViewById(R.id.etNumber));
				// Stays 0 when the text is not a whole number, so bad input falls through to the
				// range check and shows the toast; for example, "abc" and "101" both give the
				// message.
				int index=0;
				try {
					index=Integer.valueOf(editText.getText().toString());
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				if(index<=100&&index>=1){	
					Intent intent = new Intent(First.this,ShowInfo.class);
					intent.putExtra("QianNO", index);
					startActivity(intent);
				}else{
					Toast.makeText(First.this, "签号必须是在1~100之间", Toast.LENGTH_LONG).show();
				}
			}
		})
		.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		})
		.create();
	}
	
	
}
