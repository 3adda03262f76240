package listeners;

import com.evvatia.holyquran.activities.ListenReadActivity;

import tutorial.TutorialHelper;

/**
 * Listener of the download tutorial: a tap on its target does what the download menu item does, a
 * tap outside closes it, and leaving it any way starts the chain of the other tutorials.
 */
public class TutorialListener implements TutorialHelper.TutorialListener {
    private final ListenReadActivity activity;

    public TutorialListener(ListenReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTargetClick(TutorialHelper helper) {
        helper.dismiss(true);
        if (!activity.isStoragePermitted()) {
            activity.requestStoragePermission();
        } else {
            activity.startDownload();
        }
    }

    @Override
    public void onOuterClick(TutorialHelper helper) {
        helper.dismiss(true);
    }

    @Override
    public void onDismissed() {
        activity.showNotificationTutorial();
    }
}
