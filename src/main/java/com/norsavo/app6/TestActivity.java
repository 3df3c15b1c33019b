/*
 * Loads every phone row from the device's contacts into a private list, then rebuilds the shown
 * list from it each time the search text changes. The rows, the list colour and the last tapped
 * contact sit in static fields that the click listeners read. A row tap leads through
 * showContactActions to an options dialog. A delete reloads from the provider, and so does a
 * return from the contact editor. onCreate calls loadContacts last because it needs listView and
 * searchField already set.
 */
package com.norsavo.app6;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.RawContacts;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ColorPickerClickListener;
import unnamed.ContactEntry;
import unnamed.ContactItemClickListener;
import unnamed.ContactListAdapter;
import unnamed.ContactOptionsClickListener;

/**
 * Contacts screen: the device's contacts in the saved list colour, filtered by the search text,
 * each row with a call and an SMS button and a dialog of options.
 */
public class TestActivity extends Activity {

	public static Context context;
	/** The rows shown, by position: the click listeners read them. */
	public static ArrayList<ContactEntry> contacts = new ArrayList<ContactEntry>();
	/**
	 * Read from preferences in onCreate; white when nothing is stored.
	 */
	public static int listColor;
	/** The contact that was tapped last. */
	public static String number;
	public static String name;

	public SharedPreferences prefs;

	private ArrayList<ContactEntry> allContacts = new ArrayList<ContactEntry>();
	private ListView listView;
	private EditText searchField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contacts);
		context = this;
		prefs = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);
		listColor = prefs.getInt("listColor", Color.WHITE);

		listView = (ListView) findViewById(R.id.contact_list);
		listView.setOnItemClickListener(new ContactItemClickListener(this));
		searchField = (EditText) findViewById(R.id.search);
		searchField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Each edit filters the whole loaded list again, not the rows already shown.
				filterContacts(TestActivity.this, s.toString());
			}
		});
		findViewById(R.id.color_button).setOnClickListener(new ColorPickerClickListener(this));
		loadContacts();
	}

	/** Reads every phone number of the device's contacts, in name order, and shows the matching ones. */
	private void loadContacts() {
		// A fresh list on each load, so a reload after a delete or an edit drops rows that are
		// gone instead of adding to them.
		allContacts = new ArrayList<ContactEntry>();
		Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
				new String[] { Phone.DISPLAY_NAME, Phone.NUMBER }, null, null,
				Phone.DISPLAY_NAME + " COLLATE NOCASE ASC");
		if (cursor != null) {
			while (cursor.moveToNext())
				allContacts.add(new ContactEntry(cursor.getString(0), cursor.getString(1)));
			cursor.close();
		}
		// Reapplying the current search text keeps the user's filter across a reload.
		filterContacts(this, searchField.getText().toString());
	}

	/** Shows the contacts whose name or number holds the text, ignoring case; all for empty text. */
	public static void filterContacts(TestActivity activity, String text) {
		// Both sides are lowercased, so "AN" finds "Dana"; an empty query is contained in every
		// string, so every row shows.
		String query = text.toLowerCase();
		// A new list rather than a cleared one, handed to a new adapter, so the positions the
		// listeners read from contacts match the rows shown.
		contacts = new ArrayList<ContactEntry>();
		for (ContactEntry entry : activity.allContacts) {
			if (entry.name.toLowerCase().contains(query) || entry.number.toLowerCase().contains(query))
				contacts.add(entry);
		}
		activity.listView.setAdapter(new ContactListAdapter(activity, contacts));
	}

	/** Offers the options for the contact that was tapped, under its name. */
	public static void showContactActions(TestActivity activity) {
		AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(name)
				.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
						activity.getResources().getStringArray(R.array.contact_options)), null)
				.create();
		// The item listener is set on the dialog's own list after create, instead of the null
		// passed to setAdapter, so a tap reaches ContactOptionsClickListener.
		dialog.getListView().setOnItemClickListener(new ContactOptionsClickListener(activity));
		dialog.show();
	}

	/** Removes every contact that holds the number, then shows the list without it. */
	public static void deleteContact(Context context, String number) {
		ContentResolver resolver = context.getContentResolver();
		// Matches the stored number exactly, so "555 1234" does not find "5551234"; each matching
		// phone row names the raw contact that owns it.
		Cursor cursor = resolver.query(Phone.CONTENT_URI, new String[] { Phone.RAW_CONTACT_ID },
				Phone.NUMBER + " = ?", new String[] { number }, null);
		if (cursor != null) {
			while (cursor.moveToNext())
				resolver.delete(ContentUris.withAppendedId(RawContacts.CONTENT_URI, cursor.getLong(0)), null, null);
			cursor.close();
		}
		// Only a contacts screen has a list to reload; from any other context the delete happens
		// with no refresh.
		if (context instanceof TestActivity)
			((TestActivity) context).loadContacts();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// The contact editor that the options open returns here.
		if (requestCode == 2)
			loadContacts();
	}
}
