/*
 * Closes its dialog through cancel whenever the button is pressed, whatever the id.
 */
package unnamed;

import android.content.DialogInterface;

final class ContactDeleteNegativeListener implements DialogInterface.OnClickListener
{
    ContactDeleteNegativeListener(ContactOptionsClickListener contactOptionsClickListener) { }
    
    @Override
    public final void onClick(DialogInterface dialog, int id)
    {
        // No: the contact stays.
        dialog.cancel();
    }
}
