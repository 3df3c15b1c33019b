/*
 * Click handler for the hash key that calls two DialerActivity helpers in order: it starts the
 * shared tone player, then appends "#" through appendDigit.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialHashListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Starts the activity's dial tone player, then appends a hash to the entry.
   */
  public DialHashListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.getDialTonePlayer(activity).start();
    DialerActivity.appendDigit(activity, "#");
  }
}
