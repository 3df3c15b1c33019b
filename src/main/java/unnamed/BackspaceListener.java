/*
 * Shortens the dialer's number field by one character per click.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class BackspaceListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Removes the last character of the entry; an empty entry stays empty.
   */
  public BackspaceListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    String text = activity.numberField.getText().toString();
    // The length check keeps substring from being given an end of -1 on an empty field.
    if (text.length() > 0)
      activity.numberField.setText(text.substring(0, text.length() - 1));
  }
}
