/*
 * Empties the dialer's number field on a long press.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class ClearLongClickListener implements View.OnLongClickListener
{
  private DialerActivity activity;
  
  /**
   * Empties the entry and consumes the long press.
   */
  public ClearLongClickListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final boolean onLongClick(View view)
  {
    activity.numberField.setText("");
    // Returning true marks the long press as handled, so the view sends no click for the same
    // press.
    return true;
  }
}
