/*
 * Drives the contact list screen opened from the dialer's search button, over four contacts added
 * to the provider, one of them without a name. Each test gets a fresh dialer and screen from the
 * @Before method. Row helpers ask the adapter for new views, so they reflect its current data. The
 * dialog helpers act on whichever dialog Robolectric showed last. The tests cover ordering,
 * filtering, the call and text buttons, delete confirmation, a colour kept across starts, and
 * reloading when the contact editor returns.
 */
package com.norsavo.app6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

	private DialerActivity dialer;
	private TestActivity screen;

	@Before
	public void openFromTheDialer() {
		dialer = Host.startDialer();
		// Contacts are added in the order Carl, ann, Bob, which differs from the expected display
		// order, so the ordering test can tell that sorting took place.
		DialerActivity.addContact(dialer, "Carl", "333");
		DialerActivity.addContact(dialer, "ann", "111");
		DialerActivity.addContact(dialer, "Bob", "222");
		// Expected to be listed as 0444, with the number standing in for the missing name.
		DialerActivity.addContact(dialer, null, "0444");
		dialer.findViewById(R.id.img_search).performClick();
		screen = start(shadowOf(dialer).getNextStartedActivity());
	}

	private static TestActivity start(Intent intent) {
		return Robolectric.buildActivity(TestActivity.class, intent).setup().get();
	}

	private ListView list() {
		return screen.findViewById(R.id.contact_list);
	}

	private View row(int position) {
		// Passing null as convertView makes the adapter build a fresh row on every call, so the
		// row shows its current data and colour.
		return list().getAdapter().getView(position, null, list());
	}

	private List<String> shownNames() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list().getAdapter().getCount(); i++)
			names.add(((TextView) row(i).findViewById(R.id.contact_name)).getText().toString());
		return names;
	}

	private void search(String text) {
		((EditText) screen.findViewById(R.id.search)).setText(text);
	}

	/** Taps a row, then one of its options; returns the options dialog. */
	private AlertDialog chooseOption(int row, int option) {
		// Row numbers are positions in the current, possibly filtered list. Option 2 acts as
		// delete and option 1 opens the contact editor.
		shadowOf(list()).performItemClick(row);
		AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
		shadowOf(options.getListView()).performItemClick(option);
		return options;
	}

	@Test
	public void listsTheDeviceContactsInNameOrderANamelessOneByItsNumber() {
		// Sorting ignores case, so ann comes before Bob, and the digits of 0444 sort ahead of
		// every letter.
		assertEquals(List.of("0444", "ann", "Bob", "Carl"), shownNames());
	}

	@Test
	public void typingFiltersByNameOrNumberIgnoringCase() {
		search("B");
		assertEquals(List.of("Bob"), shownNames());
		// "11" matches only ann, through her number 111; the earlier "B" matched only Bob's name.
		search("11");
		assertEquals(List.of("ann"), shownNames());
		search("");
		assertEquals(4, shownNames().size());
	}

	@Test
	public void rowButtonsCallAndTextThatRowsNumberAfterFiltering() {
		// Lowercase "carl" still finds Carl, so row 0 is Carl and both intents must carry 333, not
		// 0444, which is row 0 of the unfiltered list.
		search("carl");
		row(0).findViewById(R.id.contact_photo).performClick();
		Intent call = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:333", call.getDataString());
		row(0).findViewById(R.id.msgs).performClick();
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:333", sms.getDataString());
	}

	/** Presses Yes or No in the confirmation that is showing. */
	private void answer(int button) {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
		// Runs whatever the button posted to the main looper before the test reads the list.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void deleteAsksFirstNoKeepsTheContactYesRemovesIt() {
		// In the sorted list row 2 is Bob, and the options dialog is titled with the contact's
		// name.
		AlertDialog options = chooseOption(2, 2);
		assertEquals("Bob", shadowOf(options).getTitle());
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(List.of("0444", "ann", "Bob", "Carl"), shownNames());
		chooseOption(2, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(List.of("0444", "ann", "Carl"), shownNames());
		// A screen started with no intent reads the provider again, so Bob's absence shows the
		// delete reached the provider and not just the adapter.
		screen = start(null);
		assertEquals(List.of("0444", "ann", "Carl"), shownNames());
	}

	@Test
	public void aPickedColourRecoloursTheRowsAndStaysForTheNextStart() {
		screen.findViewById(R.id.color_button).performClick();
		ViewGroup swatches = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
				.findViewById(android.R.id.content)).getChildAt(0);
		// The colour dialog's content holds one group of swatches; the third one is used, and its
		// colour is read before the click.
		View swatch = swatches.getChildAt(2);
		int picked = ((ColorDrawable) swatch.getBackground()).getColor();
		swatch.performClick();
		assertEquals(picked, ((ColorDrawable) row(0).getBackground()).getColor());
		// Clearing the static field means the restarted screen can only get the colour from what
		// was stored.
		TestActivity.listColor = 0;
		screen = start(null);
		assertEquals(picked, ((ColorDrawable) row(0).getBackground()).getColor());
	}

	@Test
	public void theContactEditorsReturnReloadsTheList() {
		chooseOption(0, 1);
		Intent editor = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, editor.getAction());
		// The editor is an ACTION_INSERT carrying the tapped contact's name, which for the
		// nameless row 0 is 0444.
		assertEquals("0444", editor.getStringExtra("name"));
		// Dora is added behind the screen's back before RESULT_OK arrives, so seeing her proves
		// the result triggers a fresh query.
		DialerActivity.addContact(dialer, "Dora", "555");
		shadowOf(screen).receiveResult(editor, Activity.RESULT_OK, null);
		assertEquals(List.of("0444", "ann", "Bob", "Carl", "Dora"), shownNames());
	}
}
