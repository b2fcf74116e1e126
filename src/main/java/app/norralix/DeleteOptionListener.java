/*
 * Asks for confirmation before deleting the grid image at the captured position. Yes runs
 * DeleteConfirmListener and No runs DeleteCancelListener. Both get this listener so they can reach
 * the adapter and position.
 */
package app.norralix;

import android.app.AlertDialog;
import android.view.View;

public class DeleteOptionListener implements View.OnClickListener {

    public final WallpaperGridAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is created.
     */
    public final int position;

    public DeleteOptionListener(WallpaperGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
        builder.setTitle("Delete");
        // The dialog cannot be cancelled by touching outside it or pressing back, so the user must
        // choose Yes or No.
        builder.setMessage("Do You Want to Delete ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DeleteConfirmListener(this))
                .setNegativeButton("No", new DeleteCancelListener(this));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

}
