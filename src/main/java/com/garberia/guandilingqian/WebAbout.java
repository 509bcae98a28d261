/*
 * Shows a bundled HTML page in a WebView with JavaScript enabled; onCreate binds the view and then
 * loads the page.
 */
package com.garberia.guandilingqian;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class WebAbout extends Activity {
	private WebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webabout);
		webView = (WebView) findViewById(R.id.wbabout);
		webView.getSettings().setJavaScriptEnabled(true);
		localHtml();
	}

	private void localHtml() {
		try {
			// The android_asset prefix reads the file from the app's assets folder.
			webView.loadUrl("file:///android_asset/info.htm");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
