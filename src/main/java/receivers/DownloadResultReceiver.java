/*
 * Maps DownloadService results onto a ProgressDialog: progress values move its bar, and 100 or a
 * failure closes it with a done or failed toast.
 */
package receivers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.widget.Toast;

import com.evvatia.holyquran.R;
import com.evvatia.holyquran.services.DownloadService;

/**
 * Shows DownloadService's progress on the screen's dialog and closes it, with a toast, at the end
 * or on a failure.
 */
@SuppressWarnings("deprecation")
public class DownloadResultReceiver extends ResultReceiver {
    private final Context context;
    private final ProgressDialog dialog;

    public DownloadResultReceiver(Context context, ProgressDialog dialog, Handler handler) {
        // With a non-null Handler, onReceiveResult runs on that handler's thread rather than the
        // sender's.
        super(handler);
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        if (resultCode == DownloadService.UPDATE_PROGRESS) {
            int progress = resultData.getInt("progress");
            dialog.setProgress(progress);
            // DownloadService sends 100 only after the file stands under its final name, so the
            // done toast means the file is in place.
            if (progress == 100) {
                dialog.dismiss();
                Toast.makeText(context, R.string.download_done, Toast.LENGTH_LONG).show();
            }
        } else if (resultCode == DownloadService.DOWNLOAD_FAILED) {
            dialog.dismiss();
            Toast.makeText(context, R.string.download_failed, Toast.LENGTH_LONG).show();
        }
    }
}
