/*
 * Drives the rotary dial of a started dialer with synthetic touch events and reads the results
 * from the number field and from the rotation kept in the dial image's matrix. touchRing turns an
 * angle into a point on a circle inside the dial, turn sweeps the finger clockwise in 10-degree
 * steps, and dialTurn reads the turn back from the matrix.
 */
package com.norsavo.app6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The rotary dial: holes of 1 to 9 at 30 to 270 degrees, 0 at 300, the finger stop at 330. */
@RunWith(RobolectricTestRunner.class)
public class DialWheelTest {

	private DialerActivity dialer;
	private ImageView dial;

	@Before
	public void launch() {
		dialer = Host.startDialer();
		dial = dialer.findViewById(R.id.imgdialler);
	}

	private void touch(int action, float x, float y) {
		// Down time, event time and meta state are all 0; dispatchTouchEvent delivers the event to
		// the dial's touch listener.
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		dial.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Touches the ring, where the holes are, at an angle counter-clockwise from 3 o'clock. */
	private void touchRing(int action, double degrees) {
		// 0.4 of the smaller side keeps the point inside the dial and well away from the centre,
		// where the last test presses to call.
		float radius = Math.min(dial.getWidth(), dial.getHeight()) * 0.4f;
		// Screen y grows downward, so the sine is subtracted: 90 degrees lands straight above the
		// centre.
		touch(action, (float) (dial.getWidth() / 2 + radius * Math.cos(Math.toRadians(degrees))),
				(float) (dial.getHeight() / 2 - radius * Math.sin(Math.toRadians(degrees))));
	}

	/** Puts the finger down at one angle and moves it clockwise in small steps to another. */
	private void turn(double from, double to) {
		touchRing(MotionEvent.ACTION_DOWN, from);
		// Steps of 10 stay far below 180, so the listener never reads a step as going the other
		// way round.
		for (double angle = from; angle > to; angle -= 10)
			touchRing(MotionEvent.ACTION_MOVE, angle);
		touchRing(MotionEvent.ACTION_MOVE, to);
	}

	/** How far the dial stands turned clockwise, in degrees. */
	private double dialTurn() {
		float[] values = new float[9];
		dial.getImageMatrix().getValues(values);
		// atan2 of the matrix's sine and cosine terms gives the angle in -180 to 180, positive
		// clockwise on screen; the translation plays no part.
		return Math.toDegrees(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]));
	}

	private String field() {
		return dialer.numberField.getText().toString();
	}

	@Test
	public void dialling5ToTheStopAppendsItAndTheDialReturnsToRest() {
		// Starts on hole 5 at 150 and sweeps past 0 to -30, which is 180 degrees and exactly its
		// stop.
		turn(150, -30);
		// abs, because a half turn may read as either 180 or -180.
		assertEquals(180, Math.abs(dialTurn()), 0.5);
		touchRing(MotionEvent.ACTION_UP, -30);
		assertEquals("5", field());
		assertEquals(0, dialTurn(), 0.01);
	}

	@Test
	public void zeroTurnsPastZeroDegreesAndCounts() {
		turn(300, -40);
		assertEquals(-30, dialTurn(), 0.5); // 330 degrees clockwise
		touchRing(MotionEvent.ACTION_UP, -40);
		assertEquals("0", field());
	}

	@Test
	public void theDialStopsAtTheFingerStopAndNeverTurnsBackPastRest() {
		// Hole 1 stops at 60 although the finger travels 120.
		turn(30, -90);
		assertEquals(60, dialTurn(), 0.5);
		// Moving back to 60 leaves the finger 30 counter-clockwise of its start, and the turn is
		// clamped at rest.
		touchRing(MotionEvent.ACTION_MOVE, 60);
		assertEquals(0, dialTurn(), 0.5);
		touchRing(MotionEvent.ACTION_UP, 60);
		// A turn of 0 is short of the 45 needed, so nothing is appended.
		assertEquals("", field());
	}

	@Test
	public void aShortTurnOrATouchAtTheFingerStopAppendsNothing() {
		// 90 of hole 5's 180 degrees falls short of the stop.
		turn(150, 60);
		touchRing(MotionEvent.ACTION_UP, 60);
		assertEquals(0, dialTurn(), 0.01);
		// 330 is the finger stop, hole 11, so no drag starts and the dial stays still.
		turn(330, 200);
		assertEquals(0, dialTurn(), 0.01);
		touchRing(MotionEvent.ACTION_UP, 200);
		assertEquals("", field());
	}

	@Test
	public void pressingTheCentreCallsTheNumberOrSaysThereIsNone() {
		ImageView base = dialer.findViewById(R.id.imgBase);
		float x = dial.getWidth() / 2 + 5, y = dial.getHeight() / 2 + 5;
		touch(MotionEvent.ACTION_DOWN, x, y);
		assertEquals("Please dial Number First", ShadowToast.getTextOfLatestToast());
		// While the centre is held, the base shows a different bitmap; the up puts baseBitmap
		// back.
		assertNotSame(dialer.baseBitmap, ((BitmapDrawable) base.getDrawable()).getBitmap());
		touch(MotionEvent.ACTION_UP, x, y);
		assertSame(dialer.baseBitmap, ((BitmapDrawable) base.getDrawable()).getBitmap());

		dialer.numberField.setText("5551234");
		touch(MotionEvent.ACTION_DOWN, x, y);
		Intent call = shadowOf(dialer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:5551234", call.getDataString());
		// Calling leaves the entered number in the field.
		assertEquals("5551234", field());
	}
}
