package app.norralix;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.core.content.FileProvider;

import com.scanlibrary.PDF_Creation_activity;

/**
 * View button of the PDF action dialog: opens the PDF at position in a viewer, through the
 * FileProvider with read permission.
 */
public class ViewPdfClickListener implements DialogInterface.OnClickListener {
    public final PdfItemClickListener itemListener;
    public final int position;

    public ViewPdfClickListener(PdfItemClickListener listener, int position) {
        this.itemListener = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PDF_Creation_activity activity = this.itemListener.activity;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(activity, "com.scanlibrary.provider", PDF_Creation_activity.pdfFiles.get(this.position)), "application/pdf");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
