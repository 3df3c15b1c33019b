/*
 * Click handler that hands every click to DialerActivity.toggleKeypadFor, so a second click undoes
 * the first.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class DialerActionListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Swaps the keypad and the dial.
   */
  public DialerActionListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    DialerActivity.toggleKeypadFor(activity);
  }
}
