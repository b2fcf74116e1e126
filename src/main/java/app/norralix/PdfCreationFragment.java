/*
 * Shows a scanned page and lets the user filter, reset, save or name it. onCreateView loads the
 * bitmap from the "scannedResult" Uri in the arguments, deletes that content entry, and wires the
 * buttons. Each filter listener shows a progress dialog and hands a task to AsyncTask's executor.
 * The tasks read originalBitmap, write processedBitmap and close the dialog from the UI thread
 * through the static accessors. Both save paths fall back to the original when nothing was
 * filtered, write a timestamped JPEG and ask the media scanner to index it.
 */
package app.norralix;

import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import imaging.BitmapUtils;

public class PdfCreationFragment extends Fragment {
    /**
     * Static, so a single dialog reference is shared by every instance; showProgress replaces it
     * and dismissProgress closes whichever is current.
     */
    public static ProgressDialogFragment progressFragment;
    public Button bwButton;
    public Button editButton;
    public ImageView imageView;
    public Button magicColorButton;
    public Button grayButton;
    /**
     * Page as loaded in onCreateView and null if loading failed; the filter tasks convert from it.
     */
    public Bitmap originalBitmap;
    /**
     * Last filter result, or originalBitmap itself after a reset or an out-of-memory fallback;
     * while null, the save paths use the original.
     */
    public Bitmap processedBitmap;
    public Button resetButton;
    public Button saveButton;
    public View rootView;
    /**
     * Bitmap picked by the most recent save or edit; set by OpenCreationRunnable and
     * EditDialogClickListener.
     */
    public Bitmap workingBitmap;

    class BwClickListener implements View.OnClickListener {
        /**
         * The outer fragment is held as a field so the tasks and UI callbacks, which get only the
         * listener, can reach it.
         */
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public BwClickListener() {
        }

        @Override
        public void onClick(View view) {
            fragment.showProgress(fragment.getResources().getString(R.string.applying_filter));
            // The dialog is shown before the task is queued, so the task's later dismissProgress
            // finds it. AsyncTask.execute uses the serial default executor, so repeated filter
            // clicks run one after another.
            AsyncTask.execute(new BwBitmapTask(this, view));


        }
    }

    /**
     * Same flow as the black-and-white listener, with GrayBitmapTask doing the conversion.
     */
    class GrayClickListener implements View.OnClickListener {
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public GrayClickListener() {
        }

        @Override
        public void onClick(View view) {
            fragment.showProgress(fragment.getResources().getString(R.string.applying_filter));
            AsyncTask.execute(new GrayBitmapTask(this, view));



        }
    }

    /**
     * Same flow as the black-and-white listener, with MagicColorBitmapTask doing the conversion.
     */
    class MagicColorClickListener implements View.OnClickListener {
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public MagicColorClickListener() {
        }

        @Override
        public void onClick(View view) {
            fragment.showProgress(fragment.getResources().getString(R.string.applying_filter));
            AsyncTask.execute(new MagicColorBitmapTask(this, view));


        }
    }

    /**
     * Restores the original synchronously on the UI thread, opening and closing the dialog in the
     * same call.
     */
    private class ResetClickListener implements View.OnClickListener {
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public ResetClickListener() {
        }

        @Override
        public void onClick(View view) {
            try {
                fragment.showProgress(fragment.getResources().getString(R.string.applying_filter));
                // Sharing the original's reference lets the out-of-memory handlers' identity check
                // see the page as already reset.
                processedBitmap = originalBitmap;
                imageView.setImageBitmap(originalBitmap);
                fragment.dismissProgress();
            } catch (OutOfMemoryError oom) {
                oom.printStackTrace();
                fragment.dismissProgress();
            }
        }
    }

    /**
     * Shows the saving dialog and queues OpenCreationRunnable, which writes the file off the UI
     * thread.
     */
    class SaveClickListener implements View.OnClickListener {
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public SaveClickListener() {
        }

        @Override
        public void onClick(View view) {
            fragment.showProgress(fragment.getResources().getString(R.string.saving));
            AsyncTask.execute(new OpenCreationRunnable(this));
        }
    }

    /**
     * Saves the current page to the secondary folder on the UI thread, which also sets
     * AppConstants.currentPdfPath. It then shows a non-cancelable naming dialog and hands its name
     * field and the dialog to SavePdfListener on the save button.
     */
    class EditDialogClickListener implements View.OnClickListener {
        PdfCreationFragment fragment = PdfCreationFragment.this;

        public EditDialogClickListener() {
        }

        @Override
        public void onClick(final View view) {
            // Same fallback as the save runnable: the original is used while no filter result
            // exists.
            fragment.workingBitmap = fragment.processedBitmap;
            if (fragment.workingBitmap == null) {
                fragment.workingBitmap = fragment.originalBitmap;
            }
            saveBitmapToSecondaryFolder(fragment.workingBitmap);
            Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.pdf_name_dialog);
            // Back presses and outside touches do not close this dialog.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            EditText nameInput = dialog.findViewById(R.id.pdfNameInput);
            dialog.findViewById(R.id.btnSavePdf).setOnClickListener(new SavePdfListener(this, nameInput, dialog));
            dialog.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.result_layout, null);
        imageView = rootView.findViewById(R.id.scannedImage);
        resetButton = rootView.findViewById(R.id.original);
        resetButton.setOnClickListener(new ResetClickListener());
        magicColorButton = rootView.findViewById(R.id.magicColor);
        magicColorButton.setOnClickListener(new MagicColorClickListener());
        grayButton = rootView.findViewById(R.id.grayMode);
        grayButton.setOnClickListener(new GrayClickListener());
        bwButton = rootView.findViewById(R.id.BWMode);
        bwButton.setOnClickListener(new BwClickListener());
        // The fragment must be created with arguments holding a Uri under "scannedResult".
        Uri selectedImage = getArguments().getParcelable("scannedResult");
        Bitmap bitmap = null;
        try {
            originalBitmap = BitmapUtils.loadBitmap(getActivity(), selectedImage);
            // Runs only after a successful load; if loading throws, the entry is kept.
            getActivity().getContentResolver().delete(selectedImage, null, null);
            bitmap = originalBitmap;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // After an IOException, bitmap and originalBitmap stay null, so the view shows nothing.
        imageView.setImageBitmap(bitmap);
        saveButton = rootView.findViewById(R.id.doneButton);
        saveButton.setOnClickListener(new SaveClickListener());
        editButton = rootView.findViewById(R.id.editButton);
        editButton.setOnClickListener(new EditDialogClickListener());
        return rootView;
    }

    // Static accessors used by the background tasks and their UI callbacks.
    public static Bitmap getProcessedBitmap(PdfCreationFragment fragment) {
        return fragment.processedBitmap;
    }

    /**
     * Returns the stored bitmap so a caller can assign and use it in one expression.
     */
    public static Bitmap setProcessedBitmap(PdfCreationFragment fragment, Bitmap bitmap) {
        fragment.processedBitmap = bitmap;
        return bitmap;
    }

    public static Bitmap getOriginalBitmap(PdfCreationFragment fragment) {
        return fragment.originalBitmap;
    }

    public static void saveToPrimaryFolder(PdfCreationFragment fragment, Bitmap bitmap) {
        fragment.saveBitmapToPrimaryFolder(bitmap);
    }

    public static ImageView getImageView(PdfCreationFragment fragment) {
        return fragment.imageView;
    }

    public static void saveToSecondaryFolder(PdfCreationFragment fragment, Bitmap bitmap) {
        fragment.saveBitmapToSecondaryFolder(bitmap);
    }

    /**
     * Dismisses the tracked dialog only when it is visible, then replaces the reference and shows
     * a new dialog tagged with the class's toString.
     */
    public synchronized void showProgress(String msg) {
        if (progressFragment != null && progressFragment.isVisible()) {
            progressFragment.dismissAllowingStateLoss();
        }
        progressFragment = null;
        progressFragment = new ProgressDialogFragment(msg);
        progressFragment.show(getFragmentManager(), ProgressDialogFragment.class.toString());
    }

    /**
     * Requires an earlier showProgress call, because the static reference starts null. Allowing
     * state loss lets this run after the activity has saved its state.
     */
    public synchronized void dismissProgress() {
        progressFragment.dismissAllowingStateLoss();
    }

   
    /**
     * Writes a quality-100 JPEG named yyyyMMdd_HHmmss.jpeg from the local time into the
     * DOCS_PDF_NAME folder on external storage. Two saves in the same second share a name, and the
     * later one overwrites the earlier. The path goes into AppConstants.currentPdfPath before the
     * write, so it is set even when writing fails. Errors are printed and not passed on.
     */
    public final void saveBitmapToSecondaryFolder(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File storageRoot = Environment.getExternalStorageDirectory();
        File dir = new File(storageRoot.getAbsolutePath() + "/" + AppConstants.DOCS_PDF_NAME);
        // The result of mkdirs is ignored; if the folder cannot be made, opening the stream throws
        // and the catch below handles it.
        dir.mkdirs();
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        String cachePath = "file://" + storageRoot.getAbsolutePath() + "/" + AppConstants.DOCS_PDF_NAME + "/" + fileName;
        AppConstants.currentPdfPath = storageRoot.getAbsolutePath() + "/" + AppConstants.DOCS_PDF_NAME + "/" + fileName;
        Log.d("cache uri=", cachePath);
        // Try-with-resources closes the stream on success and failure alike.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // Sent only after compress and flush return, asking the media scanner to index the new
            // file.
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

  
    /**
     * Same steps as the secondary save, but under AppConstants.APP_TITLE, and it leaves
     * currentPdfPath untouched. A failed write throws IllegalStateException.
     */
    public final void saveBitmapToPrimaryFolder(Bitmap bitmap) {
        Log.v("TAG", "saveImageInCache is called");
        File storageRoot = Environment.getExternalStorageDirectory();
        File dir = new File(storageRoot.getAbsolutePath() + "/" + AppConstants.APP_TITLE);
        dir.mkdirs();
        // Uses the same timestamp pattern, so a primary and a secondary save in the same second
        // differ only by folder.
        String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpeg";
        File file = new File(dir, fileName);
        file.renameTo(file);
        String cachePath = "file://" + storageRoot.getAbsolutePath() + "/" + AppConstants.APP_TITLE + "/" + fileName;
        Log.d("cache uri=", cachePath);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            getActivity().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } catch (Exception e) {
            e.printStackTrace();
            // Handed on, so the caller does not go on as if the page were saved.
            throw new IllegalStateException(e);
        }
    }
}
