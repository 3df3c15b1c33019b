/*
 * Acts on the contact actions list by item position. 0 opens the system insert-contact screen
 * empty. 1 opens the same screen filled with the selected TestActivity.name and number. 2 asks to
 * confirm a delete, and 3 acts like the back button. Both insert intents use request code 2, so
 * the activity's result handler gets the same code from either.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;

import com.norsavo.app6.TestActivity;

public final class ContactOptionsClickListener
implements AdapterView.OnItemClickListener
{
  private TestActivity activity;
  
  public ContactOptionsClickListener(TestActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  @SuppressLint("NewApi")
  public final void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Positions outside 0 to 3 match no branch and do nothing.
    if (position == 0)
    {
      Intent intent = new Intent(Intent.ACTION_INSERT);
      intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
      intent.putExtra(ContactsContract.Intents.Insert.NAME, "");
      intent.putExtra(ContactsContract.Intents.Insert.PHONE, "");
      activity.startActivityForResult(intent, 2);
    }
    if (position == 1)
    {
      Intent intent = new Intent(Intent.ACTION_INSERT);
      intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
      intent.putExtra(ContactsContract.Intents.Insert.NAME, TestActivity.name);
      intent.putExtra(ContactsContract.Intents.Insert.PHONE, TestActivity.number);
      activity.startActivityForResult(intent, 2);
    }
    if (position == 2)
    {
      // Yes deletes through ContactDeleteConfirmListener; because the dialog is cancelable, the
      // back key also dismisses it.
      AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.context);
      builder.setMessage("This Contact will be Deleted");
      builder.setCancelable(true);
      builder.setPositiveButton("Yes", new ContactDeleteConfirmListener(this));
      builder.setNegativeButton("No", new ContactDeleteNegativeListener(this));
      AlertDialog alert = builder.create();
      alert.show();
    }
    if (position == 3) {
        activity.onBackPressed();
    }
  }
}
