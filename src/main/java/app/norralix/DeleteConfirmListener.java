/*
 * Deletes the chosen image file from storage and from the grid's list of paths, then refreshes the
 * grid.
 */
package app.norralix;

import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteOptionListener owner;

    public DeleteConfirmListener(DeleteOptionListener deleteOptionListener) {
        this.owner = deleteOptionListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        File file = new File(owner.adapter.items.get(owner.position));
        if (file.exists()) {
            file.delete();
        }
        // The entry is removed even if the file was already gone or the delete failed, so the grid
        // never keeps a missing path.
        owner.adapter.items.remove(owner.position);
        owner.adapter.notifyDataSetChanged();
        // Once the last image is removed, a toast tells the user that none are left.
        if (owner.adapter.items.size() == 0) {
            Toast.makeText(owner.adapter.activity, "No Image Found..", Toast.LENGTH_LONG).show();
        }
    }

}
