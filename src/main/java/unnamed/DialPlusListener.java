/*
 * Click handler for the plus key that calls two DialerActivity helpers in order: it starts the
 * shared tone player, then appends "+" through appendDigit.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialPlusListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Starts the activity's dial tone player, then appends a plus to the entry.
   */
  public DialPlusListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.getDialTonePlayer(activity).start();
    DialerActivity.appendDigit(activity, "+");
  }
}
