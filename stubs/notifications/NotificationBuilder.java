// Small replacement, in stubs/, for a notification-compat builder library,
// written for this app. It builds a platform android.app.Notification.
package notifications;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

public class NotificationBuilder {
    private static final int MAX_TEXT_LENGTH = 5120;

    public CharSequence contentTitle, contentText;
    public PendingIntent contentIntent;
    public boolean showWhen = true;
    public int priority;
    public String channelId;
    public Notification notification = new Notification();

    private final Context context;
    private NotificationBigText style;
    private Bitmap largeIcon;
    private Uri sound;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitText(CharSequence cs) {
        if (cs != null && cs.length() > MAX_TEXT_LENGTH) {
            return cs.subSequence(0, MAX_TEXT_LENGTH);
        }
        return cs;
    }

    public void setStyle(NotificationBigText style) {
        this.style = style;
    }

    public void setLargeIcon(Bitmap b) {
        largeIcon = b;
    }

    public void addFlag(int flag) {
        notification.flags |= flag;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, channelId)
                : new Notification.Builder(context);
        builder.setContentTitle(contentTitle)
                .setContentText(contentText)
                .setContentIntent(contentIntent)
                .setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon)
                .setShowWhen(showWhen)
                .setPriority(priority)
                .setSound(sound)
                .setDefaults(notification.defaults)
                .setWhen(notification.when);
        if (style != null) {
            builder.setStyle(new Notification.BigTextStyle().bigText(style.bigText));
        }
        Notification result = builder.build();
        result.flags |= notification.flags;
        return result;
    }
}
