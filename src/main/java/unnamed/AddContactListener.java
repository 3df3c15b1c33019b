/*
 * Reads the number field on a click and, if it holds anything, passes it to
 * DialerActivity.addContact with a null name; an empty field only shows a toast.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norsavo.app6.DialerActivity;

public final class AddContactListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Saves the entered number as a new device contact with no name; with no number it says so.
   */
  public AddContactListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    String phone = activity.numberField.getText().toString();
    if (TextUtils.isEmpty(phone))
    {
      Toast.makeText(activity, "Please dial Number First", Toast.LENGTH_SHORT).show();
      // Returning here keeps an empty number away from addContact.
      return;
    }
    DialerActivity.addContact(activity, null, phone);
  }
}
