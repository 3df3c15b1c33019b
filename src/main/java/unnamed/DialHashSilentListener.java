/*
 * Click handler that passes "#" to DialerActivity.appendDigit and never touches the tone player,
 * unlike DialHashListener.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialHashSilentListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Appends a hash to the entry, with no tone.
   */
  public DialHashSilentListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.appendDigit(activity, "#");
  }
}
