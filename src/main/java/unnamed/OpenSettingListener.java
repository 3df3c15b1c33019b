/*
 * Click handler that starts the Setting screen with an explicit intent and leaves the dialer
 * running beneath it, where Setting's CLEAR_TOP later finds it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.norsavo.app6.DialerActivity;
import com.norsavo.app6.Setting;

public final class OpenSettingListener implements View.OnClickListener
{
  private DialerActivity activity;
  
  /**
   * Opens the theme screen.
   */
  public OpenSettingListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    activity.startActivity(new Intent(activity, Setting.class));
  }
}
