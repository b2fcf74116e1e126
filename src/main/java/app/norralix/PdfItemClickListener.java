/*
 * Opens a three-button action dialog when a PDF row is tapped. View and Delete hand the row
 * position to ViewPdfClickListener and DeleteClickListener, and Cancel closes the dialog.
 */
package app.norralix;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.scanlibrary.PDF_Creation_activity;

public class PdfItemClickListener implements AdapterView.OnItemClickListener {
    public final PDF_Creation_activity activity;

    public PdfItemClickListener(PDF_Creation_activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The activity is the dialog's context, and DeleteClickListener later restarts and
        // finishes that same activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setTitle("Take Action");
        // Each button captures the tapped position, so the list must not change before a button is
        // pressed.
        builder.setMessage("Do You Want Take Action ?").setPositiveButton("View", new ViewPdfClickListener(this, position)).setNegativeButton("Delete", new DeleteClickListener(this, position)).setNeutralButton("Cancel", new CancelClickListener(this));
        builder.create().show();
    }
}
