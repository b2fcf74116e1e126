package app.norralix;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.scanlibrary.PDF_Creation_activity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import com.lowagie.text.BadElementException;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Image;
import com.lowagie.text.pdf.PdfWriter;

/**
 * Save button of the name dialog. Writes the image at AppConstants.currentPdfPath into a PDF named
 * after the input, then opens PDF_Creation_activity.
 */
public class SavePdfListener implements View.OnClickListener {
    public final EditText nameInput;
    public final Dialog dialog;
    public final PdfCreationFragment.EditDialogClickListener owner;

    public SavePdfListener(PdfCreationFragment.EditDialogClickListener owner, EditText nameInput, Dialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty name, or one with a folder separator that would lead out of the PDF folder, is
        // refused. The dialog then stays open, so the user can correct the name.
        if (nameInput.getText().toString().equals("") || nameInput.getText().toString().contains("/")) {
            Toast.makeText(owner.fragment.getActivity(), "Please Enter Valid Name", Toast.LENGTH_LONG).show();
            return;
        }

        // Stored before the path is built, because the path reads it back. For example, the name
        // "scan1" gives <external storage>/<FINAL_PDF_NAME>/scan1.pdf.
        AppConstants.currentPdfName = nameInput.getText().toString();
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.FINAL_PDF_NAME);
        // The result is ignored; a directory that already exists is fine.
        dir.mkdirs();

        Document document = new Document();
        String pdfPath = Environment.getExternalStorageDirectory().toString() + "/" + AppConstants.FINAL_PDF_NAME + "/" + AppConstants.currentPdfName + ".pdf";

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(pdfPath);
            PdfWriter.getInstance(document, out);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(owner.fragment.getActivity(), "PDF could not be saved.", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            return;
        }

        document.open();
        boolean written = false;
        try {
            try {
                Image image = Image.getInstance(AppConstants.currentPdfPath);
                try {
                    document.add(image);
                } catch (DocumentException e) {
                    e.printStackTrace();
                }
                document.close();
                written = true;
            } catch (BadElementException e) {
                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // A page that could not be read leaves an unfinished PDF: it is closed and removed, and
        // the user stays on the editor.
        if (!written) {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            new File(pdfPath).delete();
            Toast.makeText(owner.fragment.getActivity(), "PDF could not be saved.", Toast.LENGTH_LONG).show();
            dialog.dismiss();
            return;
        }
        owner.fragment.startActivity(new Intent(owner.fragment.getActivity(), PDF_Creation_activity.class));
        owner.fragment.getActivity().finish();
        dialog.dismiss();
    }
}
