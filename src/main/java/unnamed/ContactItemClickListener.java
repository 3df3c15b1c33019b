/*
 * Stores the tapped contact's number and name in TestActivity's static fields, then shows the
 * actions menu.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.norsavo.app6.TestActivity;

public final class ContactItemClickListener implements AdapterView.OnItemClickListener
{
  private TestActivity activity;
  
  public ContactItemClickListener(TestActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The edit and delete actions read these fields, so they are set first.
    TestActivity.number = TestActivity.contacts.get(position).number;
    TestActivity.name = TestActivity.contacts.get(position).name;
    TestActivity.showContactActions(activity);
  }
}
