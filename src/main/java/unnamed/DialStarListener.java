/*
 * Click handler for the star key that calls two DialerActivity helpers in order: it starts the
 * shared tone player, then appends "*" through appendDigit.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialStarListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Starts the activity's dial tone player, then appends a star to the entry.
   */
  public DialStarListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.getDialTonePlayer(activity).start();
    DialerActivity.appendDigit(activity, "*");
  }
}
