// Small replacement, in stubs/, for a notification-compat builder library's big-text style,
// written for this app.
package notifications;

public class NotificationBigText {
    public CharSequence bigText;
}
