/*
 * Screen that shows the fragment_certificate layout with a commit label, an upload row and an
 * image. Both onCreate overloads inflate that layout and then bind the annotated fields; no
 * listeners or data are attached.
 */
package com.welmenix.goldust.manager;

import android.app.Activity;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welmenix.goldust.R;

public class CompanyRegitActivity extends Activity {

    @Bind(R.id.commit)
    TextView commit;
    @Bind(R.id.ll_shangchuan)
    LinearLayout llShangchuan;
    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_certificate);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        setContentView(R.layout.fragment_certificate);
        ButterKnife.bind(this);
    }



}
