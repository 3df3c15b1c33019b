/*
 * Builds an smsto: URI from the number at the stored position in TestActivity.contacts. It
 * launches that URI with ACTION_SENDTO through the adapter's context, and the index is resolved at
 * tap time.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norsavo.app6.TestActivity;

// opens the SMS app for the contact at the given position
final class SmsClickListener implements View.OnClickListener
{
    private ContactListAdapter adapter;
    private final int position;
    
    SmsClickListener(final ContactListAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    @Override
    public final void onClick(final View v)
    {
        final Uri uri = Uri.parse("smsto:" + TestActivity.contacts.get(position).number);
        final Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        adapter.context.startActivity(it);
    } // onClick method
}
