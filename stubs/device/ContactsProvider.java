// Stand-in for the phone's contacts provider (authority ContactsContract.AUTHORITY), which Robolectric
// lacks. It stores in SQLite only what the dialer asks of it: raw contacts with their name and phone
// data rows, the phone list, single data rows and the deletion of a raw contact. The start and the
// tests register it with Robolectric.setupContentProvider; the manifest does not, as a phone has its own.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;

public class ContactsProvider extends ContentProvider {

	private static final int RAW_CONTACTS = 1, RAW_CONTACT = 2, DATA = 3, DATA_ROW = 4, PHONES = 5;
	private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
		MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts/#", RAW_CONTACT);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
		MATCHER.addURI(ContactsContract.AUTHORITY, "data/#", DATA_ROW);
	}

	private SQLiteOpenHelper helper;

	@Override
	public boolean onCreate() {
		helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " account_type TEXT, account_name TEXT)");
				db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
						+ " raw_contact_id INTEGER NOT NULL, mimetype TEXT, data1 TEXT, data2 TEXT)");
				// A phone row with no name row beside it lists its number as the name, as a phone does.
				db.execSQL("CREATE VIEW phones AS SELECT p._id AS _id, p.raw_contact_id AS raw_contact_id,"
						+ " COALESCE(n.data1, p.data1) AS display_name, p.data1 AS data1, p.data2 AS data2"
						+ " FROM data p LEFT JOIN data n ON n.raw_contact_id = p.raw_contact_id"
						+ " AND n.mimetype = '" + StructuredName.CONTENT_ITEM_TYPE + "'"
						+ " WHERE p.mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		int match = MATCHER.match(uri);
		if (match != RAW_CONTACTS && match != DATA)
			throw new IllegalArgumentException("Unsupported insert: " + uri);
		// Only raw_contacts and data accept inserts here; any other URI throws. The Android
		// contacts provider accepts many more tables and fills in the linked rows itself.
		long id = helper.getWritableDatabase().insertOrThrow(match == DATA ? "data" : "raw_contacts",
				null, values);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
			String sortOrder) {
		SQLiteDatabase db = helper.getReadableDatabase();
		switch (MATCHER.match(uri)) {
		case PHONES:
			return db.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
		case DATA_ROW:
			return db.query("data", projection, "_id = ?",
					new String[] { uri.getLastPathSegment() }, null, null, sortOrder);
		default:
			throw new IllegalArgumentException("Unsupported query: " + uri);
		}
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// Deleting a raw contact removes its rows at once and ignores the selection. The Android
		// provider, called without the sync-adapter flag, only marks the raw contact as deleted.
		if (MATCHER.match(uri) != RAW_CONTACT)
			throw new IllegalArgumentException("Unsupported delete: " + uri);
		String[] id = { uri.getLastPathSegment() };
		SQLiteDatabase db = helper.getWritableDatabase();
		db.delete("data", "raw_contact_id = ?", id);
		return db.delete("raw_contacts", "_id = ?", id);
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Updates always throw in this stub, unlike the Android contacts provider, which updates
		// rows.
		throw new UnsupportedOperationException("The dialer updates no contact");
	}

	@Override
	public String getType(Uri uri) {
		// Always gives null in this stub, unlike the Android contacts provider, which returns a
		// MIME type for each of its URIs.
		return null;
	}
}
