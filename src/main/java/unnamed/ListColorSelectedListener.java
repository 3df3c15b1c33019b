/*
 * Applies a picked color. It stores the color in TestActivity.listColor and reruns the contact
 * filter with an empty query. It then saves the color under the listColor preference key with a
 * synchronous commit.
 */
package unnamed;

import android.content.SharedPreferences;

import com.norsavo.app6.TestActivity;

final class ListColorSelectedListener implements ColorSelectedListener
{
    private ColorPickerClickListener owner;
    
    ListColorSelectedListener(ColorPickerClickListener owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void onColorSelected(final int listColor)
    {
        TestActivity.listColor = listColor;
        TestActivity.filterContacts(owner.activity, "");
        SharedPreferences.Editor prefs = owner.activity.prefs.edit();
        prefs.putInt("listColor", listColor);
        prefs.commit();
    }
}
