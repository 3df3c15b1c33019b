/*
 * Binds each ContactEntry to a row view. It reuses the recycled view or inflates list_item, then
 * fills in the name, the number, a shared default photo and the current TestActivity.listColor
 * background. It also attaches SMS and call listeners that keep the row position. Errors while
 * inflating or binding are caught, so getView hands back the old view or a partly filled one
 * instead of throwing.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norsavo.app6.R;
import com.norsavo.app6.TestActivity;

import java.util.ArrayList;

// For customized contact listview
public final class ContactListAdapter extends ArrayAdapter
{
    Context context;
    private final Drawable defaultPhoto;
    
    public ContactListAdapter(final Context context, final ArrayList values)
    {
        super(context, 0, values);
        this.context = context;
        // Loaded once and shared by every row, so no row shows a photo of its own.
        defaultPhoto = context.getResources().getDrawable(R.drawable.contact);
    }
    
    @Override
    @SuppressLint("CutPasteId")
    public final View getView(final int position, View convertView, final ViewGroup parent)
    {
        View customlistview = convertView;
        // A fresh row is inflated only when the list has none to recycle.
        if (customlistview == null)
        {
            try
            {
                customlistview = LayoutInflater.from(this.getContext()).inflate(R.layout.list_item, null);
            }
            
            catch (IndexOutOfBoundsException ex) { return convertView; }
            catch (RuntimeException ex) { return convertView; }
        }
        
        try
        {
            RelativeLayout layout = (RelativeLayout) customlistview.findViewById(R.id.layout_row);
            // The static color is read on every bind, so a new color reaches each row when that
            // row is bound again.
            layout.setBackgroundColor(TestActivity.listColor);
            
            TextView name_item = (TextView) customlistview.findViewById(R.id.contact_name);
            TextView number_item = (TextView) customlistview.findViewById(R.id.contact_number);
            ImageView photo_item = (ImageView) customlistview.findViewById(R.id.contact_photo);
            name_item.setText(((ContactEntry) getItem(position)).name);
            number_item.setText(((ContactEntry) getItem(position)).number);
            photo_item.setImageDrawable(defaultPhoto);
            
            // define  listeners for sms and call
            ImageView sms = (ImageView) customlistview.findViewById(R.id.msgs);
            // The call listener goes on the photo image, so tapping the photo places the call.
            ImageView call = (ImageView) customlistview.findViewById(R.id.contact_photo);
            sms.setOnClickListener(new SmsClickListener(this, position));
            call.setOnClickListener(new CallClickListener(this, position));
        }
        
        catch (IndexOutOfBoundsException ex) { }
        
        catch (RuntimeException ex) { }
        
        return customlistview;
    }
}
