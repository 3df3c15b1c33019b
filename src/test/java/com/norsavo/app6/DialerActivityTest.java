/*
 * Exercises the dialer screen through its real views and handlers. Each test starts a fresh
 * dialer, taps or presses views by id, and reads what the shadows report: the number field,
 * toasts, started intents, the tone player, the audio stream and the contacts provider.
 * nextStarted reduces the next started intent to one string, so explicit and implicit intents
 * compare alike.
 */
package com.norsavo.app6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Environment;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Data;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialerActivityTest {

	private DialerActivity dialer;

	@Before
	public void launch() {
		dialer = Host.startDialer();
	}

	private void tap(int id) {
		// performClick returns true only when a click listener is set, so a tap on a view with no
		// handler fails here.
		assertTrue(dialer.findViewById(id).performClick());
	}

	private String field() {
		return dialer.numberField.getText().toString();
	}

	private String nextStarted() {
		Intent intent = shadowOf(dialer).getNextStartedActivity();
		// Explicit intents give their class name; implicit ones give "action data", for example an
		// ACTION_CALL action followed by "tel:5551234".
		return intent.getComponent() != null ? intent.getComponent().getClassName()
				: intent.getAction() + " " + intent.getDataString();
	}

	private boolean tonePlaying() {
		return DialerActivity.getDialTonePlayer(dialer).isPlaying();
	}

	@Test
	public void startsInTheOrangeThemeAndMakesTheDataFolder() {
		// A fresh start has theme index 0 with its background and tone resources, and it creates
		// the data folder on external storage.
		assertEquals(0, dialer.themeIndex);
		assertEquals(R.drawable.background_one,
				shadowOf(dialer.findViewById(R.id.bgid).getBackground()).getCreatedFromResId());
		assertEquals(R.raw.dailpad_tone4, shadowOf(DialerActivity.getDialTonePlayer(dialer)).getSourceResId());
		assertTrue(new File(Environment.getExternalStorageDirectory(), "OPD_Data_folder").isDirectory());
	}

	@Test
	public void volumeKeysSetTheMusicStreamAndBackLeaves() {
		AudioManager audio = dialer.getSystemService(AudioManager.class);
		// From 5, one volume-up reaches 6 and two volume-downs reach 4, so each key moves the
		// music stream one step.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The event is null, so only the key code decides what happens here.
		assertTrue(dialer.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null));
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		dialer.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		dialer.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertFalse(dialer.isFinishing());
		dialer.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(dialer.isFinishing());
	}

	@Test
	public void keypadAppendsEachPadAndPlusWithAToneAndVibration() {
		// The keypad is hidden at start, so the toggle shows it before its pads are tapped.
		tap(R.id.img_keypadToggle);
		int[] pads = { R.id.pad1, R.id.pad2, R.id.pad3, R.id.pad4, R.id.pad5, R.id.pad6, R.id.pad7,
				R.id.pad8, R.id.pad9, R.id.pad0, R.id.padStar, R.id.padHash, R.id.img_plus };
		for (int pad : pads) {
			// Pausing first means each isPlaying check proves that this tap started the tone.
			DialerActivity.getDialTonePlayer(dialer).pause();
			tap(pad);
			assertTrue(tonePlaying());
		}
		assertEquals("1234567890*#+", field());
		// 20 is the length of the last vibration the shadow recorded.
		assertEquals(20, shadowOf(dialer.vibrator).getMilliseconds());
	}

	@Test
	public void rotaryScreenButtonsAppendWithNoTone() {
		tap(R.id.img_star);
		tap(R.id.img_hash);
		tap(R.id.img_plus1);
		assertEquals("*#+", field());
		// These star, hash and plus buttons use the silent handlers, so no tone starts.
		assertFalse(tonePlaying());
	}

	@Test
	public void backspaceRemovesTheLastCharacterAndLongPressClears() {
		View backspace = dialer.findViewById(R.id.img_backspace);
		backspace.performClick();
		assertEquals("", field());
		dialer.numberField.setText("123");
		backspace.performClick();
		assertEquals("12", field());
		// The same view carries the long press, which clears the whole field.
		assertTrue(backspace.performLongClick());
		assertEquals("", field());
	}

	@Test
	public void toggleSwapsTheDialAndTheKeypad() {
		View dial = dialer.findViewById(R.id.center);
		View keypad = dialer.findViewById(R.id.center_pad);
		assertEquals(View.VISIBLE, dial.getVisibility());
		// INVISIBLE hides the keypad but keeps its space in the layout.
		assertEquals(View.INVISIBLE, keypad.getVisibility());
		tap(R.id.img_keypadToggle);
		assertEquals(View.INVISIBLE, dial.getVisibility());
		assertEquals(View.VISIBLE, keypad.getVisibility());
		tap(R.id.img_keypadToggle);
		assertEquals(View.VISIBLE, dial.getVisibility());
	}

	@Test
	public void callButtonCallsTheNumberOrSaysThereIsNone() {
		tap(R.id.img_call_toggle);
		assertEquals("Please dial Number First", ShadowToast.getTextOfLatestToast());
		// No call intent starts for an empty field.
		assertNull(shadowOf(dialer).getNextStartedActivity());
		dialer.numberField.setText("5551234");
		tap(R.id.img_call_toggle);
		assertEquals(Intent.ACTION_CALL + " tel:5551234", nextStarted());
	}

	@Test
	public void smsOpensMessagingForTheNumber() {
		dialer.numberField.setText("5551234");
		tap(R.id.img_sms);
		assertEquals(Intent.ACTION_SENDTO + " smsto:5551234", nextStarted());
	}

	@Test
	public void addContactSavesTheNumberOrSaysThereIsNone() {
		tap(R.id.img_contact);
		assertEquals("Please dial Number First", ShadowToast.getTextOfLatestToast());
		dialer.numberField.setText("5551234");
		tap(R.id.img_contact);
		Cursor phones = dialer.getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null, null);
		// One phone row holding the number proves the save; the name is not checked.
		assertEquals(1, phones.getCount());
		phones.moveToFirst();
		assertEquals("5551234", phones.getString(1));
		phones.close();
		assertEquals("Successfully added", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void buttonsAndMenuOpenTheContactsAndThemeScreens() {
		tap(R.id.img_search);
		assertEquals(TestActivity.class.getName(), nextStarted());
		tap(R.id.imageView1);
		assertEquals(Setting.class.getName(), nextStarted());
		// RoboMenu lets the options menu be created and an item selected without a real action
		// bar.
		Menu menu = new RoboMenu(dialer);
		assertTrue(dialer.onCreateOptionsMenu(menu));
		assertTrue(dialer.onOptionsItemSelected(menu.findItem(R.id.menu_settings)));
		assertEquals(Setting.class.getName(), nextStarted());
	}

	@Test
	public void contactResultPutsItsNumberInTheField() {
		DialerActivity.addContact(dialer, "Ann", "777");
		Cursor phones = dialer.getContentResolver().query(Phone.CONTENT_URI, new String[] { Phone._ID },
				null, null, null);
		phones.moveToFirst();
		// The result's data is the Data URI of the saved phone row; request code 1 with RESULT_OK
		// is what puts its number in the field.
		Intent result = new Intent().setData(ContentUris.withAppendedId(Data.CONTENT_URI, phones.getLong(0)));
		phones.close();
		dialer.onActivityResult(1, Activity.RESULT_OK, result);
		assertEquals("777", field());
	}
}
