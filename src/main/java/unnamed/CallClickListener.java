/*
 * Builds a tel: URI from the number found at the stored position in TestActivity.contacts, shows a
 * toast and launches ACTION_CALL through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.norsavo.app6.TestActivity;

// calls the contact at the given position
final class CallClickListener implements View.OnClickListener
{
    private ContactListAdapter adapter;
    private final int position;

    CallClickListener(final ContactListAdapter adapter, final int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v)
    {
        Toast.makeText(TestActivity.context, "Calling...", Toast.LENGTH_LONG).show();
        // The lookup happens at tap time, so it uses whatever entry sits at that index when the
        // row is tapped.
        final String uri = "tel:" + TestActivity.contacts.get(position).number;
        final Intent IntentCallContact = new Intent(Intent.ACTION_CALL);
        IntentCallContact.setData(Uri.parse(uri));
        adapter.context.startActivity(IntentCallContact);
    } // onClick method
}
