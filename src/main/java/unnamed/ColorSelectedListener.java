/*
 * Callback through which ColorPickerDialog reports the picked colour as an int.
 */
package unnamed;

/** Told the colour that the user picks in a ColorPickerDialog. */
public interface ColorSelectedListener
{
    void onColorSelected(int color);
}
