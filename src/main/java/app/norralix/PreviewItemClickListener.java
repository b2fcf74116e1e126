package app.norralix;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.scanlibrary.MyCreation_Activity;

public class PreviewItemClickListener implements AdapterView.OnItemClickListener {
    public final MyCreation_Activity activity;

    public PreviewItemClickListener(MyCreation_Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        this.activity.gridAdapter.getItemId(i);
        // The index goes into the shared static imageCount, and the dialog reads the path back
        // through it. imagePaths must hold an entry at i.
        MyCreation_Activity.imageCount = i;
        Dialog dialog = new Dialog(this.activity, 16973840);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setFlags(1024, 1024);
        dialog.setContentView(R.layout.activity_custom_dialog);
        // Touching outside the image closes the dialog.
        dialog.setCanceledOnTouchOutside(true);
        ((ImageView) dialog.findViewById(R.id.image)).setImageURI(Uri.parse(MyCreation_Activity.imagePaths.get(MyCreation_Activity.imageCount)));
        dialog.show();
    }
}
