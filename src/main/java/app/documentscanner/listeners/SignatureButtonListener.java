package app.documentscanner.listeners;

import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.quavivel.documentscanner.AppContent.ActivityHome;

/**
 * Signature button on the home screen. Each click requests storage and camera through Dexter.
 */
public class SignatureButtonListener implements View.OnClickListener {
    public final ActivityHome activity;

    public SignatureButtonListener(ActivityHome activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        DexterBuilder.Permission permissionManager = Dexter.withContext(this.activity);
        // The result goes to SignatureOpenPermissionListener, which opens ActivitySignature.
        permissionManager.withPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA").withListener(new SignatureOpenPermissionListener(this)).check();
    }
}
