/*
 * Shows the tapped image of the creation screen full screen, in a translucent, title-less dialog
 * that closes on an outside tap. The image is loaded from the path string stored in
 * MyCreation_Activity.imagePaths.
 */
package app.norralix;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.scanlibrary.MyCreation_Activity;

public class PreviewItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreation_Activity activity;

    public PreviewItemClickListener(MyCreation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The index goes into the shared static selectedPosition, and the dialog reads the path back
        // through it. imagePaths must hold an entry at position.
        MyCreation_Activity.selectedPosition = position;
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Translucent_NoTitleBar);
        // requestWindowFeature must run before setContentView, otherwise the framework throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow() is available here because the Dialog constructor creates the window.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // activity_custom_dialog must contain an ImageView with id image, or the lookup or cast
        // below fails.
        dialog.setContentView(R.layout.activity_custom_dialog);
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.image)).setImageURI(Uri.parse(MyCreation_Activity.imagePaths.get(MyCreation_Activity.selectedPosition)));
        dialog.show();
    }
}
