/*
 * Click handler that passes "+" to DialerActivity.appendDigit and never touches the tone player,
 * unlike DialPlusListener.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialPlusSilentListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Appends a plus to the entry, with no tone.
   */
  public DialPlusSilentListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.appendDigit(activity, "+");
  }
}
