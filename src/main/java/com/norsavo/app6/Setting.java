/*
 * Lists the themes as radio buttons and saves the tapped button's position under
 * SAVED_RADIO_BUTTON_INDEX in MY_SHARED_PREF, the same file the contacts screen reads. onCreate
 * checks the saved button before it attaches the listener, so restoring the mark does not save it
 * again or restart the dialer.
 */
package com.norsavo.app6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Theme screen: one radio button a theme, in DialerActivity's index order. Choosing one saves its
 * index and brings the dialer back, created anew in that theme.
 */
public class Setting extends Activity implements RadioGroup.OnCheckedChangeListener {

	private SharedPreferences prefs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		prefs = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
		RadioGroup group = (RadioGroup) findViewById(R.id.theme_group);
		((RadioButton) group.getChildAt(prefs.getInt("SAVED_RADIO_BUTTON_INDEX", 0))).setChecked(true);
		group.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// commit writes before it returns, so the dialer created next reads the new index.
		prefs.edit().putInt("SAVED_RADIO_BUTTON_INDEX", group.indexOfChild(group.findViewById(checkedId)))
				.commit();
		// Without SINGLE_TOP, CLEAR_TOP finishes the waiting dialer and creates it again.
		Intent intent = new Intent(this, DialerActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}
}
