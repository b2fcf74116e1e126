// Stands in for the colour-picker library: a dialog of colour swatches built in code.
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.GridLayout;

public class ColorPickerDialog {
    /** The swatches offered, in grid order. */
    public static final int[] COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFF795548, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFFFF5722};

    private final Context context;
    private final ColorSelectListener listener;

    /** Told which swatch was picked, or that the dialog was cancelled. */
    public interface ColorSelectListener {
        void onColorSelected(int position, int color);

        void onCancel();
    }

    public ColorPickerDialog(Context context, ColorSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Shows the swatches; a tap reports its position and colour and closes the dialog. */
    public AlertDialog show() {
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(4);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(grid)
                .setNegativeButton(android.R.string.cancel, new CancelClickListener())
                .setOnCancelListener(new CancelListener(listener)).create();
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            View swatch = new View(context);
            swatch.setBackgroundColor(COLORS[i]);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(size / 8, size / 8, size / 8, size / 8);
            swatch.setOnClickListener(new SwatchClickListener(listener, dialog, i));
            grid.addView(swatch, params);
        }
        dialog.show();
        return dialog;
    }

    /** The cancel button: cancels the dialog. */
    public static class CancelClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
        }
    }

    /** Tells the listener the dialog was cancelled. */
    public static class CancelListener implements DialogInterface.OnCancelListener {
        public final ColorSelectListener listener;

        public CancelListener(ColorSelectListener listener) {
            this.listener = listener;
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onCancel();
        }
    }

    /** A tapped swatch: reports its position and colour and closes the dialog. */
    public static class SwatchClickListener implements View.OnClickListener {
        public final ColorSelectListener listener;
        public final AlertDialog dialog;
        public final int position;

        public SwatchClickListener(ColorSelectListener listener, AlertDialog dialog, int position) {
            this.listener = listener;
            this.dialog = dialog;
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            listener.onColorSelected(position, COLORS[position]);
            dialog.dismiss();
        }
    }
}
