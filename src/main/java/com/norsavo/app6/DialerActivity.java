/*
 * Runs a rotary-style phone dialer screen. onCreate reads a saved theme index and uses it to
 * choose fonts, drawables, bitmaps and a dial tone, then attaches listener objects from another
 * package to every button, pad and the wheel image. Those listeners reach the activity's private
 * state through the static accessors below, which all take the activity as their first argument.
 * Wheel touches are turned into angles by getAngle and applied through rotateDial to a static
 * Matrix. A touch in the inner box of the view places the call through dialIfInside. The static
 * bitmaps and the matrix outlive any one instance and are reloaded or reset in each onCreate.
 */
package com.norsavo.app6;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.util.ArrayList;

import unnamed.DialKey6Listener;
import unnamed.DialKey7Listener;
import unnamed.DialStarSilentListener;
import unnamed.DialKey8Listener;
import unnamed.DialKey9Listener;
import unnamed.DialKey0Listener;
import unnamed.DialStarListener;
import unnamed.DialHashListener;
import unnamed.DialImageLayoutListener;
import unnamed.DialHashSilentListener;
import unnamed.DialPlusListener;
import unnamed.DialPlusSilentListener;
import unnamed.OpenTestActivityListener;
import unnamed.AddContactListener;
import unnamed.SendSmsListener;
import unnamed.BackspaceListener;
import unnamed.DialWheelTouchListener;
import unnamed.OpenSettingListener;
import unnamed.ClearLongClickListener;
import unnamed.DialerActionListener;
import unnamed.CallListener;
import unnamed.Dial1Listener;
import unnamed.DialerDigit2Listener;
import unnamed.DialerDigit3Listener;
import unnamed.DialerDigit4Listener;
import unnamed.DialerDigit5Listener;
import unnamed.AdLoader;

public class DialerActivity extends Activity {

	/**
	 * centerLayout and keypadLayout are shown alternately by toggleKeypad; backgroundLayout
	 * carries the theme's background drawable.
	 */
	private RelativeLayout centerLayout, keypadLayout, backgroundLayout;
	private ImageView dialerImage;
	private ImageView baseImage;
	private ImageView lockImage;

	/**
	 * width and height start at zero and are set only through setWidth and setHeight, so getAngle,
	 * rotateDial and dialIfInside need those calls first.
	 */
	private int width;
	private int height;
	private AudioManager audioManager;
	/**
	 * Percentages set to 35 and 33 at the end of onCreate; dialIfInside uses them to cut a central
	 * hit box out of width by height.
	 */
	private int verticalPercent;
	private int horizontalPercent;
	/**
	 * Recomputed on every dialIfInside call. The bottom and top values bound y, and the left and
	 * right values bound x.
	 */
	private int topInset;
	private int bottomInset;
	private int leftInset;
	private int rightInset;

	/**
	 * Last touch position, written by listeners through setTouchX and setTouchY and read by
	 * dialIfInside.
	 */
	private float touchX;
	private float touchY;
	private boolean dragging = false;
	private boolean rotating = false;
	/**
	 * Set true when a touch lands inside the central box in dialIfInside, and cleared by
	 * resetDialed.
	 */
	private boolean dialed = false;
	/**
	 * True while the center layout and the buttons layout are visible and the keypad is hidden. It
	 * starts false, so the toggleKeypad call in onCreate shows the center layout first.
	 */
	private boolean keypadShowing = false;
	public EditText numberField;

	/**
	 * Stays -1 until rotateDial first runs, then holds that call's angle truncated to an int.
	 */
	private int rotationDegrees = -1;

	public Bitmap baseBitmap;
	private ImageView settingsButton;
	private ImageView starButton;
	private ImageView hashButton;
	private ImageView plusButton;
	private ImageView plusButton2;
	private ImageView searchButton;
	private ImageView contactButton;
	private ImageView smsButton;
	private ImageView backspaceButton;
	private ImageView keypadToggle;
	private ImageView callToggle;
	private LinearLayout callLayout, buttonsLayout;
	private Bitmap selectorBitmap;
	public Bitmap lockBitmap;
	/**
	 * Static, so a decoded wheel bitmap is shared across instances; onCreate replaces it with the
	 * current theme's drawable.
	 */
	private static Bitmap dialerBitmap;
	private static Bitmap cachedBitmap;
	/**
	 * Static matrix that every rotateDial post-multiplies, so rotations accumulate until onCreate
	 * resets it.
	 */
	private static Matrix rotationMatrix;
	/**
	 * Only stored and returned here; its meaning comes from the listeners that call
	 * setDialPosition.
	 */
	private int dialPosition = 0;

	private Typeface typeface;

	private MediaPlayer callTonePlayer;
	private MediaPlayer dialTonePlayer;

	public Vibrator vibrator;
	/**
	 * Five flags allocated in onCreate; they are read and written only by callers of
	 * getPressedButtons.
	 */
	private boolean[] pressedButtons;

	/**
	 * Holds the number field's text as it was before the last appendDigit, or whatever
	 * setDialedNumber stored.
	 */
	private String dialedNumber;
	private BitmapFactory.Options decodeOptions;
	/**
	 * Read from preferences, with default 0. The branches cover 0 to 3; any other value leaves the
	 * typeface, the theme bitmaps and dialTonePlayer null.
	 */
	public int themeIndex;
	private SharedPreferences prefs;

	private StartAppAd startAppAd = new StartAppAd(this);

	/**
	 * Returns the touch's angle in degrees, counter-clockwise from the positive x axis around the
	 * view center, in the range 0 to under 360. Example with width 400 and height 600: touch
	 * (300,200) gives x 100, y 100, quadrant 1, 45; touch (100,200) gives 135; touch (100,400)
	 * gives 225; touch (300,400) gives 315. A touch exactly at the center makes hypot zero, so
	 * asin receives NaN and the result is NaN.
	 */
	public static double getAngle(DialerActivity activity, double touchX,
			double touchY) {

		// Shifts the origin to the view center. The y formula also flips the sign, because screen
		// y grows downward while the angle math expects y to grow upward.
		double adjustedX = touchX - activity.width / 2d;
		double adjustedY = activity.height - touchY - activity.height / 2d;

		double hypot = Math.hypot(adjustedX, adjustedY);
		double result = 0.0;
		double degrees = 0.0;

		// asin alone only covers -90 to 90 degrees, so the quadrant picks the correction.
		// Quadrants 2 and 3 mirror the angle through 180, and quadrant 4 adds 360 to turn the
		// negative angle positive.
		switch (getQuadrant(adjustedX, adjustedY)) {
		case 1:
			result = Math.asin(adjustedY / hypot);
			degrees = 180 * result / Math.PI;
			break;
		case 2:
		case 3:
			result = Math.asin(adjustedY / hypot);
			degrees = 180 - 180 * result / Math.PI;
			break;
		case 4:
			result = Math.asin(adjustedY / hypot);
			degrees = 360 + 180 * result / Math.PI;
			break;
		// getQuadrant always returns 1 to 4, so this branch is not reached.
		default:
			break;
		}

		return degrees;

	}

	public static int quadrantOf(double x, double y) {

		return getQuadrant(x, y);
	}

	/**
	 * Points on an axis fall on the side of the >= tests: x = 0 counts as right and y = 0 as up,
	 * so the origin is quadrant 1.
	 */
	private static int getQuadrant(double x, double y) {

		if (x >= 0) {
			return y >= 0 ? 1 : 4;
		} else {
			return y >= 0 ? 2 : 3;
		}

	}

	public static int getDialPosition(DialerActivity ctx) {

		return ctx.dialPosition;
	}

	public static Bitmap getDialerBitmap() {

		return dialerBitmap;
	}

	public static void setCachedBitmap(Bitmap bitmap) {

		cachedBitmap = bitmap;
	}

	/**
	 * The angle is a delta: postRotate composes it onto the rotation already held in the shared
	 * matrix, about the pivot (width/2, height/2) computed with integer division. Only the latest
	 * delta is kept in rotationDegrees, not the running total.
	 */
	public static void rotateDial(DialerActivity ctx, float angle) {

		ctx.rotationDegrees = (int) angle;
		rotationMatrix.postRotate(angle, ctx.width / 2, ctx.height / 2);
		ctx.dialerImage.setImageMatrix(DialerActivity.rotationMatrix);

	}

	public static void setDialPosition(DialerActivity ctx, int dialPosition) {

		ctx.dialPosition = dialPosition;
	}

	public static void setCallTonePlayer(DialerActivity ctx,
			MediaPlayer callTonePlayer) {

		ctx.callTonePlayer = callTonePlayer;
	}

	public static void setDialedNumber(DialerActivity ctx, String dialedNumber) {

		ctx.dialedNumber = dialedNumber;
	}

	/**
	 * Builds one batch. The first insert creates a raw contact with null account type and name.
	 * The name and phone rows use back reference 0, which fills RAW_CONTACT_ID with the id
	 * produced by that first insert, so it must stay at index 0. A null name or phone skips its
	 * row; with both null only the raw contact is inserted.
	 */
	public static void addContact(DialerActivity ctx, String name, String phone) {

		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();

		ops.add(ContentProviderOperation
				.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
				.build());

		if (name != null) {
			ops.add(ContentProviderOperation
					.newInsert(
							android.provider.ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(
							android.provider.ContactsContract.Data.RAW_CONTACT_ID,
							0)

					.withValue(
							android.provider.ContactsContract.Data.MIMETYPE,
							android.provider.ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)

					.withValue(
							android.provider.ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME,
							name).build());
		}

		if (phone != null) {
			ops.add(ContentProviderOperation
					.newInsert(android.provider.ContactsContract.Data.CONTENT_URI)
					.withValueBackReference(
							ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID,
							0)
					.withValue(
							ContactsContract.Data.MIMETYPE,
							ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
					.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER,
							phone)
					.withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
							ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
					.build());
		}

		// Any exception from applyBatch is caught, printed and shown as a short toast with its
		// message; the success toast only appears when applyBatch returns.
		try {
			ctx.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
			Toast.makeText(ctx.getBaseContext(), "Successfully added",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(ctx.getBaseContext(),
					"Exception: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}

	}

	public static void setRotating(DialerActivity ctx, boolean rotating) {

		ctx.rotating = rotating;
	}

	public static Bitmap getCachedBitmap() {

		return cachedBitmap;
	}

	public static void setTouchX(DialerActivity ctx, float touchX) {

		ctx.touchX = touchX;
	}

	public static void setHeight(DialerActivity ctx, int height) {

		ctx.height = height;
	}

	/**
	 * Example with width 400, height 600 and percents 35 and 33: bottomInset 210, topInset 390,
	 * leftInset 132, rightInset 268. A touch counts only when it is strictly inside x 133 to 267
	 * and y 211 to 389, in integer terms. Touches outside change nothing, not even dialed.
	 */
	public static void dialIfInside(DialerActivity ctx, String phone) {

		ctx.bottomInset = ctx.height * ctx.verticalPercent / 100;
		ctx.topInset = ctx.height - ctx.bottomInset;
		ctx.leftInset = ctx.width * ctx.horizontalPercent / 100;
		ctx.rightInset = ctx.width - ctx.leftInset;

		if (ctx.touchX > ctx.leftInset && ctx.touchX < ctx.rightInset
				&& ctx.touchY > ctx.bottomInset && ctx.touchY < ctx.topInset) {
			ctx.dialed = true;
			// Swaps the base image to the selector bitmap as soon as the box is hit, whether or
			// not a number is present.
			ctx.baseImage.setImageBitmap(ctx.selectorBitmap);

			// An empty or null number shows a toast instead of starting the call intent.
			if (!TextUtils.isEmpty(phone)) {
				String uri = "tel:" + phone;
				Intent intent = new Intent(Intent.ACTION_CALL);
				intent.setData(Uri.parse(uri));

				ctx.startActivity(intent);

			} else {
				Toast.makeText(ctx, "Please dial Number First",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static void setDragging(DialerActivity ctx, boolean dragging) {

		ctx.dragging = dragging;
	}

	public static boolean isDragging(DialerActivity ctx) {

		return ctx.dragging;
	}

	public static Matrix getRotationMatrix() {

		return rotationMatrix;
	}

	public static MediaPlayer getCallTonePlayer(DialerActivity ctx) {

		return ctx.callTonePlayer;
	}

	public static void setTouchY(DialerActivity ctx, float touchY) {

		ctx.touchY = touchY;
	}

	public static void setWidth(DialerActivity ctx, int width) {

		ctx.width = width;
	}

	/**
	 * Clears the flag that dialIfInside sets.
	 */
	public static void resetDialed(DialerActivity ctx, boolean dialed) {

		ctx.dialed = false;
	}

	/**
	 * Reads the field, keeps that previous text in dialedNumber, writes it back with the digit
	 * appended and vibrates. The constant true lets listeners return it as a handled result.
	 * vibrator is assigned at the end of onCreate, so this must not run earlier.
	 */
	public static boolean appendDigit(DialerActivity ctx, String digit) {

		ctx.dialedNumber = ctx.numberField.getText().toString();
		ctx.numberField.setText(ctx.dialedNumber + digit);

		// Vibration length is 20 milliseconds.
		ctx.vibrator.vibrate(20);
		return true;
	}

	/**
	 * Flips between two states. In the first, the keypad layout and call layout are visible. In
	 * the second, the center layout and buttons layout are visible. The toggle icon's drawable is
	 * picked per theme, and an index outside 0 to 3 leaves it unchanged. bringToFront puts each
	 * newly shown layout above its overlapping sibling.
	 */
	private void toggleKeypad() {
		if (keypadShowing) {
			centerLayout.setVisibility(View.INVISIBLE);
			keypadLayout.setVisibility(View.VISIBLE);
			keypadLayout.bringToFront();
			if (themeIndex == 0)
				keypadToggle.setBackgroundResource(R.drawable.dial_style_2);
			if (themeIndex == 1)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_2_theme2);
			if (themeIndex == 2)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_2_theme3);
			if (themeIndex == 3)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_2_theme2);

			buttonsLayout.setVisibility(View.INVISIBLE);
			callLayout.setVisibility(View.VISIBLE);
			callLayout.bringToFront();

			keypadShowing = false;
		} else {
			centerLayout.setVisibility(View.VISIBLE);
			centerLayout.bringToFront();
			keypadLayout.setVisibility(View.INVISIBLE);

			if (themeIndex == 0)
				keypadToggle.setBackgroundResource(R.drawable.dial_style_1);
			if (themeIndex == 1)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_1_theme2);
			if (themeIndex == 2)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_1_theme3);
			if (themeIndex == 3)
				keypadToggle
						.setBackgroundResource(R.drawable.dial_style_1_theme2);

			buttonsLayout.setVisibility(View.VISIBLE);
			buttonsLayout.bringToFront();
			callLayout.setVisibility(View.INVISIBLE);

			keypadShowing = true;
		}
	}

	public static boolean[] getPressedButtons(DialerActivity ctx) {

		return ctx.pressedButtons;
	}

	public static float getTouchX(DialerActivity ctx) {

		return ctx.touchX;
	}

	public static float getTouchY(DialerActivity ctx) {

		return ctx.touchY;
	}

	public static int getRotationDegrees(DialerActivity ctx) {

		return ctx.rotationDegrees;
	}

	public static boolean isRotating(DialerActivity ctx) {

		return ctx.rotating;
	}

	public static String getDialedNumber(DialerActivity ctx) {

		return ctx.dialedNumber;
	}

	public static boolean isDialed(DialerActivity ctx) {

		return ctx.dialed;
	}

	public static ImageView getBaseImage(DialerActivity ctx) {

		return ctx.baseImage;
	}

	public static int getWidth(DialerActivity ctx) {

		return ctx.width;
	}

	public static int getHeight(DialerActivity ctx) {

		return ctx.height;
	}

	/**
	 * Public static entry so listeners in the other package can reach the private toggleKeypad.
	 */
	public static void toggleKeypadFor(DialerActivity ctx) {

		ctx.toggleKeypad();
	}

	public static MediaPlayer getDialTonePlayer(DialerActivity ctx) {

		return ctx.dialTonePlayer;
	}

	public static ImageView getDialerImage(DialerActivity ctx) {

		return ctx.dialerImage;
	}

	public static ImageView getLockImage(DialerActivity ctx) {

		return ctx.lockImage;
	}

	/**
	 * Handles request code 1 only, and only when the result is RESULT_OK. It queries the returned
	 * data URI for the phone NUMBER column, reads the first row and puts that number into the
	 * field.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Other request codes fall through the switch and are ignored.
		switch (requestCode) {
		case (1):
			if (resultCode == Activity.RESULT_OK) {
				Uri contactData = intent.getData();
				String[] projection = { ContactsContract.CommonDataKinds.Phone.NUMBER };

				Cursor cursor = getContentResolver().query(contactData,
						projection, null, null, null);
				cursor.moveToFirst();

				int column = cursor
						.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
				String number = cursor.getString(column);
				cursor.close();

				numberField.setText(number);
			}
			break;
		}
	}

	@Override
	public void onBackPressed() {

		startAppAd.i();
		// The default back handling finishes the activity.
		super.onBackPressed();
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, or the platform throws; this
		// ordering keeps the title bar off.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		// Both ad sources are started before any view lookups, and their failures are not checked
		// here.
		AdView adView = (AdView) this.findViewById(R.id.ad);
		AdRequest adRequest = new AdRequest();
		adView.loadAd(adRequest);

		StartAppAd.a(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.a(this);
		startAppAd.f();
		startAppAd.e();

		AdLoader loader = new AdLoader(this, "YOUR_AD_APP_ID");
		loader.load();

		// The same preference file and key must be written elsewhere for a theme change to take
		// effect; it is read only once, here, per creation.
		prefs = getSharedPreferences("MY_SHARED_PREF", Context.MODE_PRIVATE);

		themeIndex = prefs.getInt("SAVED_RADIO_BUTTON_INDEX", 0);
		backgroundLayout = (RelativeLayout) findViewById(R.id.bgid);
		numberField = (EditText) findViewById(R.id.dialed_num);
		starButton = (ImageView) findViewById(R.id.img_star);
		hashButton = (ImageView) findViewById(R.id.img_hash);
		plusButton = (ImageView) findViewById(R.id.img_plus);
		plusButton2 = (ImageView) findViewById(R.id.img_plus1);
		searchButton = (ImageView) findViewById(R.id.img_search);
		contactButton = (ImageView) findViewById(R.id.img_contact);
		smsButton = (ImageView) findViewById(R.id.img_sms);
		backspaceButton = (ImageView) findViewById(R.id.img_backspace);
		keypadToggle = (ImageView) findViewById(R.id.img_keypadToggle);
		callToggle = (ImageView) findViewById(R.id.img_call_toggle);

		final TextView pad1 = (TextView) findViewById(R.id.pad1);
		final TextView pad2 = (TextView) findViewById(R.id.pad2);
		final TextView pad3 = (TextView) findViewById(R.id.pad3);
		final TextView pad4 = (TextView) findViewById(R.id.pad4);
		final TextView pad5 = (TextView) findViewById(R.id.pad5);
		final TextView pad6 = (TextView) findViewById(R.id.pad6);
		final TextView pad7 = (TextView) findViewById(R.id.pad7);
		final TextView pad8 = (TextView) findViewById(R.id.pad8);
		final TextView pad9 = (TextView) findViewById(R.id.pad9);
		final TextView pad0 = (TextView) findViewById(R.id.pad0);
		final TextView padStar = (TextView) findViewById(R.id.padStar);
		final TextView padHash = (TextView) findViewById(R.id.padHash);

		// Creates a folder on external storage if it is missing; the result of mkdirs is ignored.
		File file = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/OPD_Data_folder");
		if (!file.exists()) {
			file.mkdirs();
		}

		settingsButton = (ImageView) findViewById(R.id.imageView1);
		settingsButton.setOnClickListener(new OpenSettingListener(this));

		audioManager = (AudioManager) this
				.getSystemService(Context.AUDIO_SERVICE);
		this.baseImage = (ImageView) findViewById(R.id.imgBase);
		this.lockImage = (ImageView) findViewById(R.id.lock);
		// An inSampleSize of 1 decodes the theme bitmaps at full resolution.
		this.decodeOptions = new BitmapFactory.Options();
		this.decodeOptions.inSampleSize = 1;

		// Theme 0 keeps the layout's text colors and only sets a font. Themes 1 to 3 also turn all
		// pads and the number field black.
		if (themeIndex == 0)
			typeface = Typeface.createFromAsset(getAssets(), "ARIALBD.TTF"); // orange
		if (themeIndex == 1) {
			pad0.setTextColor(Color.BLACK);
			pad1.setTextColor(Color.BLACK);
			pad2.setTextColor(Color.BLACK);
			pad3.setTextColor(Color.BLACK);
			pad4.setTextColor(Color.BLACK);
			pad5.setTextColor(Color.BLACK);
			pad6.setTextColor(Color.BLACK);
			pad7.setTextColor(Color.BLACK);
			pad8.setTextColor(Color.BLACK);
			pad9.setTextColor(Color.BLACK);
			padStar.setTextColor(Color.BLACK);
			padHash.setTextColor(Color.BLACK);
			numberField.setTextColor(Color.BLACK);
			typeface = Typeface.createFromAsset(getAssets(),
					"QuicksandBold.otf");// matel
		}
		if (themeIndex == 2) {
			pad0.setTextColor(Color.BLACK);
			pad1.setTextColor(Color.BLACK);
			pad2.setTextColor(Color.BLACK);
			pad3.setTextColor(Color.BLACK);
			pad4.setTextColor(Color.BLACK);
			pad5.setTextColor(Color.BLACK);
			pad6.setTextColor(Color.BLACK);
			pad7.setTextColor(Color.BLACK);
			pad8.setTextColor(Color.BLACK);
			pad9.setTextColor(Color.BLACK);
			padStar.setTextColor(Color.BLACK);
			padHash.setTextColor(Color.BLACK);
			numberField.setTextColor(Color.BLACK);
			typeface = Typeface.createFromAsset(getAssets(),
					"Mawns_Handwriting.ttf");// wood
		}
		if (themeIndex == 3) {
			pad0.setTextColor(Color.BLACK);
			pad1.setTextColor(Color.BLACK);
			pad2.setTextColor(Color.BLACK);
			pad3.setTextColor(Color.BLACK);
			pad4.setTextColor(Color.BLACK);
			pad5.setTextColor(Color.BLACK);
			pad6.setTextColor(Color.BLACK);
			pad7.setTextColor(Color.BLACK);
			pad8.setTextColor(Color.BLACK);
			pad9.setTextColor(Color.BLACK);
			padStar.setTextColor(Color.BLACK);
			padHash.setTextColor(Color.BLACK);
			numberField.setTextColor(Color.BLACK);
			typeface = Typeface.createFromAsset(getAssets(), "MarkerFelt.ttf");
		}

		// Applies whichever font was loaded to all twelve pads and the number field.
		pad1.setTypeface(typeface);
		pad2.setTypeface(typeface);
		pad3.setTypeface(typeface);
		pad4.setTypeface(typeface);
		pad5.setTypeface(typeface);
		pad6.setTypeface(typeface);
		pad7.setTypeface(typeface);
		pad8.setTypeface(typeface);
		pad9.setTypeface(typeface);
		pad0.setTypeface(typeface);
		padStar.setTypeface(typeface);
		padHash.setTypeface(typeface);
		numberField.setTypeface(typeface);

		// Each branch loads three bitmaps. baseBitmap is shown now, selectorBitmap is swapped in
		// by dialIfInside and lockBitmap goes on the lock image. Each branch also styles every
		// button and pad for its theme.
		if (themeIndex == 0) {
			backgroundLayout.setBackgroundResource(R.drawable.background_one);
			this.baseBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.base_orange, this.decodeOptions);
			this.selectorBitmap = BitmapFactory.decodeResource(
					this.getResources(), R.drawable.base_selector_orange,
					this.decodeOptions);
			this.lockBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.lock_orange, this.decodeOptions);
			numberField.setBackgroundResource(R.drawable.screen);
			starButton.setBackgroundResource(R.drawable.star_style);
			hashButton.setBackgroundResource(R.drawable.hash_style);
			plusButton.setBackgroundResource(R.drawable.plus_style);
			plusButton2.setBackgroundResource(R.drawable.plus_style);
			searchButton.setBackgroundResource(R.drawable.search_style);
			contactButton.setBackgroundResource(R.drawable.add_contact_style);
			smsButton.setBackgroundResource(R.drawable.send_sms_style);
			backspaceButton.setBackgroundResource(R.drawable.backspace_style);
			settingsButton.setBackgroundResource(R.drawable.setting_style);
			callToggle.setBackgroundResource(R.drawable.padcall_style);

			pad1.setBackgroundResource(R.drawable.num_button_bg);
			pad2.setBackgroundResource(R.drawable.num_button_bg);
			pad3.setBackgroundResource(R.drawable.num_button_bg);
			pad4.setBackgroundResource(R.drawable.num_button_bg);
			pad5.setBackgroundResource(R.drawable.num_button_bg);
			pad6.setBackgroundResource(R.drawable.num_button_bg);
			pad7.setBackgroundResource(R.drawable.num_button_bg);
			pad8.setBackgroundResource(R.drawable.num_button_bg);
			pad9.setBackgroundResource(R.drawable.num_button_bg);
			pad0.setBackgroundResource(R.drawable.num_button_bg);
			padStar.setBackgroundResource(R.drawable.num_button_bg);
			padHash.setBackgroundResource(R.drawable.num_button_bg);
		} else if (themeIndex == 1) {
			backgroundLayout.setBackgroundResource(R.drawable.background_two);
			this.baseBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.base_matellic, this.decodeOptions);
			this.selectorBitmap = BitmapFactory.decodeResource(
					this.getResources(), R.drawable.base_matellic_selector,
					this.decodeOptions);
			this.lockBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.lock_matellic, this.decodeOptions);

			numberField.setBackgroundResource(R.drawable.screen1);
			starButton.setBackgroundResource(R.drawable.star_style_theme2);
			hashButton.setBackgroundResource(R.drawable.hash_style_theme2);
			plusButton.setBackgroundResource(R.drawable.plus_style_theme2);
			plusButton2.setBackgroundResource(R.drawable.plus_style_theme2);
			searchButton.setBackgroundResource(R.drawable.search_style_theme2);
			contactButton
					.setBackgroundResource(R.drawable.add_contact_style_theme2);
			smsButton.setBackgroundResource(R.drawable.send_sms_style_theme2);
			backspaceButton
					.setBackgroundResource(R.drawable.backspace_style_theme2);
			settingsButton
					.setBackgroundResource(R.drawable.setting_style_theme2);
			callToggle.setBackgroundResource(R.drawable.padcall_style_theme2);

			pad1.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad2.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad3.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad4.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad5.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad6.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad7.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad8.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad9.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad0.setBackgroundResource(R.drawable.num_button_bg_theme2);
			padStar.setBackgroundResource(R.drawable.num_button_bg_theme2);
			padHash.setBackgroundResource(R.drawable.num_button_bg_theme2);
		} else if (themeIndex == 2) {
			backgroundLayout.setBackgroundResource(R.drawable.background_three);
			this.baseBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.base_wood, this.decodeOptions);
			this.selectorBitmap = BitmapFactory.decodeResource(
					this.getResources(), R.drawable.base_wood_selector,
					this.decodeOptions);
			this.lockBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.lock_wood, this.decodeOptions);
			numberField.setBackgroundResource(R.drawable.screen1);
			starButton.setBackgroundResource(R.drawable.star_style_theme3);
			hashButton.setBackgroundResource(R.drawable.hash_style_theme3);
			plusButton.setBackgroundResource(R.drawable.plus_style_theme3);
			plusButton2.setBackgroundResource(R.drawable.plus_style_theme3);
			searchButton.setBackgroundResource(R.drawable.search_style_theme3);
			contactButton
					.setBackgroundResource(R.drawable.add_contact_style_theme3);
			smsButton.setBackgroundResource(R.drawable.send_sms_style_theme3);
			backspaceButton
					.setBackgroundResource(R.drawable.backspace_style_theme3);
			settingsButton
					.setBackgroundResource(R.drawable.setting_style_theme3);
			callToggle.setBackgroundResource(R.drawable.padcall_style_theme3);

			pad1.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad2.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad3.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad4.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad5.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad6.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad7.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad8.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad9.setBackgroundResource(R.drawable.num_button_bg_theme3);
			pad0.setBackgroundResource(R.drawable.num_button_bg_theme3);
			padStar.setBackgroundResource(R.drawable.num_button_bg_theme3);
			padHash.setBackgroundResource(R.drawable.num_button_bg_theme3);
		} else if (themeIndex == 3) {
			backgroundLayout.setBackgroundResource(R.drawable.background_four);
			this.baseBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.base_black, this.decodeOptions);
			this.selectorBitmap = BitmapFactory.decodeResource(
					this.getResources(), R.drawable.base_selector_black,
					this.decodeOptions);
			this.lockBitmap = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.lock_red, this.decodeOptions);

			numberField.setBackgroundResource(R.drawable.screen1);
			starButton.setBackgroundResource(R.drawable.star_style_theme2);
			hashButton.setBackgroundResource(R.drawable.hash_style_theme2);
			plusButton.setBackgroundResource(R.drawable.plus_style_theme2);
			plusButton2.setBackgroundResource(R.drawable.plus_style_theme2);
			searchButton.setBackgroundResource(R.drawable.search_style_theme2);
			contactButton
					.setBackgroundResource(R.drawable.add_contact_style_theme2);
			smsButton.setBackgroundResource(R.drawable.send_sms_style_theme2);
			backspaceButton
					.setBackgroundResource(R.drawable.backspace_style_theme2);
			settingsButton
					.setBackgroundResource(R.drawable.setting_style_theme2);
			callToggle.setBackgroundResource(R.drawable.padcall_style_theme2);

			pad1.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad2.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad3.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad4.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad5.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad6.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad7.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad8.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad9.setBackgroundResource(R.drawable.num_button_bg_theme2);
			pad0.setBackgroundResource(R.drawable.num_button_bg_theme2);
			padStar.setBackgroundResource(R.drawable.num_button_bg_theme2);
			padHash.setBackgroundResource(R.drawable.num_button_bg_theme2);
		}

		// Placed after the theme branches so that the images show that theme's bitmaps.
		this.lockImage.setImageBitmap(this.lockBitmap);
		this.baseImage.setImageBitmap(this.baseBitmap);

		starButton.setOnClickListener(new DialStarSilentListener(this));
		hashButton.setOnClickListener(new DialHashSilentListener(this));
		plusButton.setOnClickListener(new DialPlusListener(this));
		plusButton2.setOnClickListener(new DialPlusSilentListener(this));
		searchButton.setOnClickListener(new OpenTestActivityListener(this));
		contactButton.setOnClickListener(new AddContactListener(this));
		smsButton.setOnClickListener(new SendSmsListener(this));
		backspaceButton.setOnClickListener(new BackspaceListener(this));
		backspaceButton.setOnLongClickListener(new ClearLongClickListener(this));
		// The four layouts must be looked up before toggleKeypad, which dereferences all of them.
		centerLayout = (RelativeLayout) findViewById(R.id.center);
		keypadLayout = (RelativeLayout) findViewById(R.id.center_pad);
		callLayout = (LinearLayout) findViewById(R.id.botton_left_call_layout);
		buttonsLayout = (LinearLayout) findViewById(R.id.botton_left_buttons_layout);
		// Because keypadShowing starts false, this first call shows the center layout and the
		// buttons layout and sets the flag to true.
		toggleKeypad();
		keypadToggle.setOnClickListener(new DialerActionListener(this));
		callToggle.setOnClickListener(new CallListener(this));

		// Themes 1 and 3 share the same tone; an unmatched index leaves dialTonePlayer null.
		if (themeIndex == 0)
			dialTonePlayer = MediaPlayer.create(getBaseContext(),
					R.raw.dailpad_tone4);// orange
		if (themeIndex == 1)
			dialTonePlayer = MediaPlayer.create(getBaseContext(),
					R.raw.dailpad_tone5);// matellic
		if (themeIndex == 2)
			dialTonePlayer = MediaPlayer.create(getBaseContext(),
					R.raw.dailpad_tone6);// wood
		if (themeIndex == 3)
			dialTonePlayer = MediaPlayer.create(getBaseContext(),
					R.raw.dailpad_tone5);// black

		pad1.setOnClickListener(new Dial1Listener(this));
		pad2.setOnClickListener(new DialerDigit2Listener(this));
		pad3.setOnClickListener(new DialerDigit3Listener(this));
		pad4.setOnClickListener(new DialerDigit4Listener(this));
		pad5.setOnClickListener(new DialerDigit5Listener(this));
		pad6.setOnClickListener(new DialKey6Listener(this));
		pad7.setOnClickListener(new DialKey7Listener(this));
		pad8.setOnClickListener(new DialKey8Listener(this));
		pad9.setOnClickListener(new DialKey9Listener(this));
		pad0.setOnClickListener(new DialKey0Listener(this));
		padStar.setOnClickListener(new DialStarListener(this));
		padHash.setOnClickListener(new DialHashListener(this));

		// Both branches decode the current theme's wheel, so a bitmap left by an earlier instance,
		// possibly from another theme, is replaced.
		if (dialerBitmap == null) {
			if (themeIndex == 0)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_orange);
			else if (themeIndex == 1)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_matel);

			else if (themeIndex == 2)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_wood);
			else if (themeIndex == 3)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.dialler_black);
		} else {

			if (themeIndex == 0)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_orange);
			else if (themeIndex == 1)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_matel);
			else if (themeIndex == 2)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.diallers_wood);
			else if (themeIndex == 3)
				dialerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.dialler_black);
		}

		// The static matrix is reset rather than replaced when it exists, so every new instance
		// starts with an unrotated wheel.
		if (rotationMatrix == null) {
			rotationMatrix = new Matrix();
		} else {
			rotationMatrix.reset();
		}

		pressedButtons = new boolean[5];
		dialerImage = (ImageView) findViewById(R.id.imgdialler);
		// The wheel's touch listener and layout listener get this activity; width, height and the
		// percents must be set before touches reach dialIfInside.
		dialerImage.setOnTouchListener(new DialWheelTouchListener(this));
		dialerImage.getViewTreeObserver().addOnGlobalLayoutListener(
				new DialImageLayoutListener(this));

		// These values define the dialIfInside hit box; larger percents shrink it, because the
		// insets are cut from both sides.
		this.verticalPercent = 35;
		this.horizontalPercent = 33;

		this.vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// dialTonePlayer is null when the theme index matched none of 0 to 3, hence the check
		// before release.
		if (dialTonePlayer != null)
			dialTonePlayer.release();
	}

	/**
	 * Volume keys adjust the music stream with the system volume UI shown and return true, so the
	 * event is consumed. The back key and any other key return false, leaving them to default
	 * handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = true;

		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			onBackPressed();
			// the back key is reported as not handled
		default:
			handled = false;
			break;

		case KeyEvent.KEYCODE_VOLUME_UP:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);

			break;

		case KeyEvent.KEYCODE_VOLUME_DOWN:
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);

			break;
		}

		return handled;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the settings screen with request code 1, whose result arrives in onActivityResult.
		// It returns true for any item, including ones not matched here.
		switch (item.getItemId()) {
		case R.id.menu_settings:
			Intent i = new Intent(this, Setting.class);
			startActivityForResult(i, 1);
			break;

		}

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.h();
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.g();
	}
}
