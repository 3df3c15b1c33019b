/*
 * Opens a color picker seeded with the current TestActivity.listColor; the chosen color goes to
 * ListColorSelectedListener, which receives this listener as its owner.
 */
package unnamed;

import android.view.View;

import com.norsavo.app6.TestActivity;

public final class ColorPickerClickListener implements View.OnClickListener
{
  TestActivity activity;
  
  public ColorPickerClickListener(TestActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(View view)
  {
    new ColorPickerDialog(TestActivity.context, new ListColorSelectedListener(this), TestActivity.listColor).show();
  }
}
