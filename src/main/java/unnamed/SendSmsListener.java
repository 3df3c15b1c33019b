/*
 * Builds an ACTION_SENDTO intent on an smsto: URI of the raw field text, for example
 * "smsto:5551234", and starts it, leaving the message body to the messaging app.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsavo.app6.DialerActivity;

public final class SendSmsListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Opens a messaging app addressed to the entered number, sending nothing.
   */
  public SendSmsListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    Uri uri = Uri.parse("smsto:" + activity.numberField.getText().toString());
    activity.startActivity(new Intent(Intent.ACTION_SENDTO, uri));
  }
}
