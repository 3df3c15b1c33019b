/*
 * Drives the rotary dial from raw touches. The state of each gesture lives in this listener's
 * fields, and the shared flags live in DialerActivity. A down first goes to dialIfInside, then
 * starts a drag only if it lands on a hole while no centre press is active. Each move turns the
 * dial by the finger's clockwise travel, clamped between rest and that hole's stop. An up or
 * cancel ends a centre press, appends the digit only for an up near the stop, and turns the dial
 * back to rest.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialWheelTouchListener implements View.OnTouchListener
{
  /** The finger stop stands at 330 degrees; the hole of digit 1 at 30, each next one 30 further. */
  private static final int HOLE_SPACING = 30;
  /**
   * Half the spacing: a down counts on a hole within 15 degrees of its centre, and an up up to 15
   * degrees short of the stop still dials.
   */
  private static final int HOLE_REACH = 15;
  
  private DialerActivity activity;
  private double lastAngle;
  // How far the finger has gone clockwise since it went down, and how far the dial follows it.
  private double fingerTurn;
  private float dialTurn;
  
  /**
   * Presses the call box in the dial's centre, or turns the dial from the hole under the finger
   * to the finger stop and appends that hole's digit when the finger lifts there.
   */
  public DialWheelTouchListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    double angle = DialerActivity.getAngle(activity, event.getX(), event.getY());
    switch (event.getActionMasked())
    {
    case MotionEvent.ACTION_DOWN:
      DialerActivity.setTouchX(activity, event.getX());
      DialerActivity.setTouchY(activity, event.getY());
      DialerActivity.dialIfInside(activity, activity.numberField.getText().toString());
      // Holes 1 to 9, and 10 for digit 0; 11 would be the finger stop itself.
      int hole = (int) Math.round(angle / HOLE_SPACING);
      // A down at 148 degrees rounds to hole 5, 2 degrees off its centre, so 5 is dialled; a down
      // at 330 rounds to 11 and starts nothing.
      if (!DialerActivity.isDialed(activity) && hole >= 1 && hole <= 10
          && Math.abs(angle - hole * HOLE_SPACING) <= HOLE_REACH)
      {
        DialerActivity.setDialPosition(activity, hole);
        DialerActivity.setDragging(activity, true);
        lastAngle = angle;
        fingerTurn = 0;
      }
      return true;
    case MotionEvent.ACTION_MOVE:
      if (DialerActivity.isDragging(activity))
      {
        // Clockwise lowers the angle; a step across 0 degrees is taken the short way round.
        double step = lastAngle - angle;
        // If the angle jumps from 10 to 350, the raw step of -340 is taken as +20, so crossing 0
        // still counts as clockwise.
        fingerTurn += step > 180 ? step - 360 : step < -180 ? step + 360 : step;
        lastAngle = angle;
        // fingerTurn may go below 0 or past the stop; only the clamped value moves the dial, so
        // for hole 1 a 120-degree sweep shows 60.
        float turn = (float) Math.max(0, Math.min(fingerTurn, stopTurn()));
        // rotateDial is given the change since the last move, which is why dialTurn keeps the
        // total and the reset below turns back by -dialTurn.
        DialerActivity.rotateDial(activity, turn - dialTurn);
        dialTurn = turn;
      }
      return true;
    case MotionEvent.ACTION_UP:
    case MotionEvent.ACTION_CANCEL:
      if (DialerActivity.isDialed(activity))
      {
        DialerActivity.resetDialed(activity, false);
        DialerActivity.getBaseImage(activity).setImageBitmap(activity.baseBitmap);
      }
      if (DialerActivity.isDragging(activity))
      {
        // A cancel never dials; for hole 5 the turn must reach 165 of its 180 degrees.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && dialTurn >= stopTurn() - HOLE_REACH)
        {
          DialerActivity.getDialTonePlayer(activity).start();
          // Position 10 gives digit 0 through the modulo.
          DialerActivity.appendDigit(activity, String.valueOf(DialerActivity.getDialPosition(activity) % 10));
        }
        DialerActivity.rotateDial(activity, -dialTurn);
        dialTurn = 0;
        DialerActivity.setDragging(activity, false);
      }
      return true;
    default:
      return true;
    }
  }
  
  /** The turn that brings the hole being dialled to the finger stop: 60 for 1, 330 for 0. */
  private int stopTurn()
  {
    return (DialerActivity.getDialPosition(activity) + 1) * HOLE_SPACING;
  }
}
