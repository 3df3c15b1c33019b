/*
 * Handles the Yes button of the delete dialog: it deletes the contact whose number is held in
 * TestActivity.number, shows a toast and closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.norsavo.app6.TestActivity;

final class ContactDeleteConfirmListener implements DialogInterface.OnClickListener
{
    ContactDeleteConfirmListener(ContactOptionsClickListener contactOptionsClickListener) { }
    
    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        TestActivity.deleteContact(TestActivity.context, TestActivity.number);
        Toast.makeText(TestActivity.context, "Contact Deleted", Toast.LENGTH_LONG).show();
        dialog.cancel();
    }
}
