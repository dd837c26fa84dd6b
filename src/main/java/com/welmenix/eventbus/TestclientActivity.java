/*
 * Tapping tv1 starts a signed Https request. The resulting MeEvent arrives in onEventMainThread,
 * which EventBus runs on the main thread because of its method-name convention, and is logged and
 * toasted. Registering in onCreate and unregistering in onDestroy bounds when events are
 * delivered.
 */
package com.welmenix.eventbus;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

import de.greenrobot.event.EventBus;

/**
 * EventBus 测试类(用来测试 EventBus的使用)
 */
public class TestclientActivity extends Activity {
	@Bind(R.id.tv1)
	TextView tv1;
	@Bind(R.id.tv2)
	TextView tv2;
	Https https = new Https();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.test_activity);
		// Must follow setContentView so that tv1 and tv2 exist to bind.
		ButterKnife.bind(this);
		EventBus.getDefault().register(this);
		tv1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				https.setData();

			}
		});
		
	}

	public void onEventMainThread(MeEvent event) {
		String msg = "onEventMainThread收到了消息：" + event.getMsg();
		Log.d("harvic", msg);
		Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show();
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

}
