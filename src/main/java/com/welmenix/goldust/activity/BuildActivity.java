/*
 * Shows the activity_lbuild layout, whose only behaviour is a return image that closes the
 * activity. onCreate sets the layout before initView looks the image up and addListener attaches
 * the click handler; initData does nothing.
 */
package com.welmenix.goldust.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.welmenix.goldust.R;

public class BuildActivity extends Activity {
	ImageView img_return;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lbuild);
		initData();
		initView();
		addListener();
	}

	private void initData() {

	}

	private void initView() {
		img_return = (ImageView) findViewById(R.id.img_return);
	}
	private void addListener() {
		img_return.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				BuildActivity.this.finish();
			}
		});
	}
}
