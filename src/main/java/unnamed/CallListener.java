/*
 * Turns a click into a direct ACTION_CALL on a tel: URI built from the number field, or into a
 * toast when the field is empty.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norsavo.app6.DialerActivity;

public final class CallListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Calls the entered number, as the dial's centre does; with no number it says so.
   */
  public CallListener(DialerActivity activity)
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
      return;
    }
    Intent intent = new Intent(Intent.ACTION_CALL);
    // The text goes in unchanged, so "5551234" becomes "tel:5551234".
    intent.setData(Uri.parse("tel:" + phone));
    activity.startActivity(intent);
  }
}
