/*
 * Builds a row of square colour swatches in code, one for each COLORS entry, and ticks the entry
 * equal to initialColor. A swatch tap hands its colour to the ColorSelectedListener first and only
 * then dismisses, so the listener runs while the dialog still shows.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Offers a few light colours, the current one ticked; tapping one reports it and closes. */
public final class ColorPickerDialog extends Dialog
{
    private static final int[] COLORS = { Color.WHITE, 0xFFFFF59D, 0xFFB3E5FC, 0xFFC8E6C9, 0xFFF8BBD0, Color.LTGRAY };
    
    public ColorPickerDialog(final Context context, final ColorSelectedListener listener, final int initialColor)
    {
        super(context);
        setTitle("List colour");
        LinearLayout swatches = new LinearLayout(context);
        // Converts 48 density-independent pixels to screen pixels: at density 2.0 each swatch is
        // 96 by 96.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (final int color : COLORS)
        {
            TextView swatch = new TextView(context);
            swatch.setBackgroundColor(color);
            swatch.setGravity(Gravity.CENTER);
            swatch.setTextColor(Color.BLACK);
            // Only an exact match is ticked; a colour not in COLORS leaves every swatch blank.
            swatch.setText(color == initialColor ? "\u2713" : "");
            swatch.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    listener.onColorSelected(color);
                    dismiss();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels and are not scaled by density.
            params.setMargins(4, 4, 4, 4);
            swatches.addView(swatch, params);
        }
        setContentView(swatches);
    }
}
