/*
 * Runs on every global layout of the dial image until that view has a real size, then does a
 * one-time setup and unregisters itself. It writes the size into the activity, a scaled square
 * copy of the dial bitmap into the cached bitmap, and a fresh centring translation into the shared
 * rotation matrix.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.norsavo.app6.DialerActivity;

public final class DialImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
  private DialerActivity activity;
  
  /**
   * Once the dial view has a size, stores it, scales the dial bitmap to fit it and shows the
   * dial centred and unturned.
   */
  public DialImageLayoutListener(DialerActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onGlobalLayout()
  {
    ImageView dial = DialerActivity.getDialerImage(activity);
    int width = dial.getWidth();
    int height = dial.getHeight();
    // Before layout both sizes are 0; returning without removing the listener waits for the next
    // pass.
    if (width == 0 || height == 0)
      return;
    dial.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    DialerActivity.setWidth(activity, width);
    DialerActivity.setHeight(activity, height);
    // A square of the smaller side keeps the dial round: a 400 by 600 view gets 400 by 400,
    // shifted down by 100.
    int size = Math.min(width, height);
    DialerActivity.setCachedBitmap(Bitmap.createScaledBitmap(DialerActivity.getDialerBitmap(), size, size, true));
    dial.setImageBitmap(DialerActivity.getCachedBitmap());
    Matrix matrix = DialerActivity.getRotationMatrix();
    // reset drops any earlier turn, so the dial starts unturned.
    matrix.reset();
    matrix.postTranslate((width - size) / 2f, (height - size) / 2f);
    dial.setImageMatrix(matrix);
  }
}
