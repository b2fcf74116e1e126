/*
 * Handles the Delete button of the PDF action dialog by removing the entry at the stored position
 * from disk and from the shared static pdfFiles list. It then starts a fresh PDF_Creation_activity
 * so the list is rebuilt, and finishes the old one.
 */
package app.norralix;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.scanlibrary.PDF_Creation_activity;

import java.io.File;

public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final PdfItemClickListener itemListener;

    public final int position;

    public DeleteClickListener(PdfItemClickListener listener, int position) {
        this.itemListener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // String.valueOf turns the list entry into a path string; position must still index
        // pdfFiles, or get throws.
        File file = new File(String.valueOf(PDF_Creation_activity.pdfFiles.get(this.position)));
        if (file.exists()) {
            file.delete();
        }
        // Removal by int index shifts later entries down, and it runs even when the file was
        // already gone from disk.
        PDF_Creation_activity.pdfFiles.remove(this.position);
        if (PDF_Creation_activity.pdfFiles.size() == 0) {
            Toast.makeText(this.itemListener.activity, "No PDF File Found..", Toast.LENGTH_LONG).show();
        }
        Activity activity = this.itemListener.activity;
        activity.startActivity(new Intent(activity, PDF_Creation_activity.class));
        this.itemListener.activity.finish();
        dialogInterface.cancel();
    }
}
