/*
 * Click handler that passes "*" to DialerActivity.appendDigit and never touches the tone player,
 * unlike DialStarListener.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialStarSilentListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Appends a star to the entry, with no tone.
   */
  public DialStarSilentListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.appendDigit(activity, "*");
  }
}
