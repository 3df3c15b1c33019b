/*
 * Click handler for the 8 key that calls two DialerActivity helpers in order: it starts the shared
 * tone player, then appends the digit through appendDigit.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialKey8Listener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Starts the activity's dial tone player, then appends digit 8 to the entry.
   */
  public DialKey8Listener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.getDialTonePlayer(activity).start();
    DialerActivity.appendDigit(activity, "8");
  }
}
