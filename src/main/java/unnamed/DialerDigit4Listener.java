/*
 * On a tap, plays the dial tone and appends the digit 4 through DialerActivity's static helpers
 * for the stored activity.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialerDigit4Listener implements View.OnClickListener
{
  private DialerActivity activity;
  
  public DialerDigit4Listener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.getDialTonePlayer(activity).start();
    DialerActivity.appendDigit(activity, "4");
  }
}
