/*
 * Checks the theme screen reached from the dialer. The radio button for the saved theme index
 * starts checked. Picking one finishes the screen and restarts the dialer with that theme's
 * background, font and dial tone. Backing out starts nothing and leaves the saved index as it was.
 */
package com.norsavo.app6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	/** Opens the theme screen from the dialer's settings button. */
	private static Setting openFrom(DialerActivity dialer) {
		// Under Robolectric the click only records the intent; building Setting from
		// getNextStartedActivity is what actually runs the screen with that intent.
		dialer.findViewById(R.id.imageView1).performClick();
		return Robolectric.buildActivity(Setting.class, shadowOf(dialer).getNextStartedActivity()).setup().get();
	}

	@Test
	public void choosingWoodBringsTheDialerBackInWood() {
		Setting setting = openFrom(Host.startDialer());
		// With nothing saved in the preferences, orange is expected to be checked.
		assertTrue(((RadioButton) setting.findViewById(R.id.orange)).isChecked());
		setting.findViewById(R.id.wood).performClick();
		assertTrue(setting.isFinishing());
		Intent back = shadowOf(setting).getNextStartedActivity();
		DialerActivity dialer = Robolectric.buildActivity(DialerActivity.class, back).setup().get();
		// Wood is expected to map to theme index 2, which in turn selects background_three, the
		// Mawns_Handwriting font and the dailpad_tone6 dial tone.
		assertEquals(2, dialer.themeIndex);
		assertEquals(R.drawable.background_three,
				shadowOf(dialer.findViewById(R.id.bgid).getBackground()).getCreatedFromResId());
		assertEquals("Mawns_Handwriting.ttf",
				shadowOf(dialer.numberField.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(R.raw.dailpad_tone6, shadowOf(DialerActivity.getDialTonePlayer(dialer)).getSourceResId());
	}

	@Test
	public void goingBackWithoutAChoiceKeepsTheTheme() {
		// Seeding index 1 under the key the screens share must show metallic as checked, and the
		// dialer rebuilt at the end must still read 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE).edit()
				.putInt("SAVED_RADIO_BUTTON_INDEX", 1).commit();
		Setting setting = openFrom(Host.startDialer());
		assertTrue(((RadioButton) setting.findViewById(R.id.metallic)).isChecked());
		setting.onBackPressed();
		assertTrue(setting.isFinishing());
		// Going back must start no activity, unlike a choice, which sends the intent that brings
		// the dialer back.
		assertNull(shadowOf(setting).getNextStartedActivity());
		assertEquals(1, Robolectric.buildActivity(DialerActivity.class).setup().get().themeIndex);
	}
}
