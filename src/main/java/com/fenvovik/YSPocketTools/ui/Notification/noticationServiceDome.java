/*
 * Posts three kinds of local notification: big-picture, plain and big-text. Each opens an app
 * activity when tapped. Each public method first registers its channel through channel, then
 * builds a launcher intent wrapped in a PendingIntent, fills a NotificationCompat builder and
 * posts it through NotificationManager. The boolean flags map onto builder settings:
 * superNotification sets auto-cancel, vibrate sets public visibility and lights picks maximum
 * priority. notificationCancellable chooses between a fixed id per kind, which replaces the
 * previous notification, and a time-based id, which adds a new one.
 */
package com.fenvovik.YSPocketTools.ui.Notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.fenvovik.YSPocketTools.MainActivity;
import com.fenvovik.YSPocketTools.R;
import com.fenvovik.YSPocketTools.activity.WakeupAppActivity;

/**
 * Holds only static helpers and keeps no state, so each call stands alone.
 */
public class noticationServiceDome {

    /** From API 26 a notification shows only on a channel that exists. */
    private static void channel(String channelID, Context context) {
        // Below API 26 channels do not exist and NotificationCompat ignores the channel id. The
        // channel's visible name is the app name, with default importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channelID, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    public static void bigPicture(String NotificationChannelID, int largePictureId, String title, String ticker, String GroupKey, int smallIcon, String channelID, Context context, boolean sound, boolean vibrate, boolean lights, boolean superNotification, boolean notificationCancellable) {
        channel(channelID, context);
        // Used only when notificationCancellable is true, so repeated calls then replace one
        // big-picture notification.
        final int NOTIFICATION_ID = 4; //通知的ID号，相同时会覆盖
        // The collapsed large icon is decoded from the smallIcon resource, and largePictureId
        // feeds only the expanded picture.
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), smallIcon);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelID);
        NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
        style.bigPicture(BitmapFactory.decodeResource(context.getResources(), largePictureId));
        style.setBigContentTitle(title);
        // GroupKey is shown as summary text here and as content text below; it is not set as a
        // notification group.
        style.setSummaryText(GroupKey);
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        // NEW_TASK lets the activity start from a non-activity context.
        intent.setClass(context, WakeupAppActivity.class);

        // CANCEL_CURRENT drops any earlier matching PendingIntent before creating this one.
        // FLAG_IMMUTABLE only exists from API 23.
        int piFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // The request code is uptime in milliseconds truncated to int, so calls made at different
        // milliseconds get different codes.
        PendingIntent pi = PendingIntent.getActivity(
                context, (int) SystemClock.uptimeMillis(), intent, piFlags);

        //在Ticker中显示的文字
        notification.setLargeIcon(largeBitmap).setSmallIcon(smallIcon).setTicker(context.getString(R.string.app_name)).
                setWhen(System.currentTimeMillis()).setContentTitle(title).setContentText(GroupKey).setStyle(style)
                .setAutoCancel(superNotification).setSubText(ticker);
        notification.setContentIntent(pi);//设置通知的点击响应PendingIntent对象
        // DEFAULT_ALL turns on sound, vibration and lights whatever the flags say. From API 26 the
        // channel settings decide these instead.
        notification.setDefaults(NotificationCompat.DEFAULT_ALL);//使用默认的声音、震动和灯光
        // The vibrate flag only makes the content visible on the lock screen; it does not control
        // vibration.
        if (vibrate) notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        // Priority affects only devices below API 26. From API 26 the channel's default importance
        // applies.
        notification.setPriority(lights ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // For example, with notificationCancellable true every call posts id 4 and replaces the
        // last one. With false, the id is the wall-clock time cast to int, which may be negative
        // and differs on each call.
        notificationManager.notify(notificationCancellable ? NOTIFICATION_ID : (int) System.currentTimeMillis(), notification.build());
    }

    /**
     * Shows ticker as the title, content as the text and GroupKey as the sub-text. A tap opens
     * MainActivity rather than WakeupAppActivity.
     */
    public static void normal(String ticker, String GroupKey, String content, int smallIcon, String channelID, Context context, boolean sound, boolean vibrate, boolean lights, boolean superNotification, boolean notificationCancellable) {
        channel(channelID, context);
        // This is a separate id from the other kinds, so a plain notification never replaces a
        // big-picture or big-text one.
        final int NOTIFICATION_ID = 1; //通知的ID号，相同时会覆盖
        // As in bigPicture, the large icon comes from the smallIcon resource.
        Bitmap largeBitmap = BitmapFactory.decodeResource(context.getResources(), smallIcon);
        Intent intent2 = new Intent(Intent.ACTION_MAIN);
        intent2.addCategory(Intent.CATEGORY_LAUNCHER);
        intent2.setClass(context, MainActivity.class);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

        int piFlags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            piFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pi = PendingIntent.getActivity(
                context, (int) SystemClock.uptimeMillis(), intent2, piFlags);

        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelID);
        //在Ticker中显示的文字
        notification.setLargeIcon(largeBitmap).setSmallIcon(smallIcon).setTicker(context.getString(R.string.app_name)).
                setWhen(System.currentTimeMillis()).setContentTitle(ticker).setContentText(content)
                .setAutoCancel(superNotification).setContentIntent(pi).setSubText(GroupKey);
        notification.setDefaults(NotificationCompat.DEFAULT_ALL);//使用默认的声音、震动和灯光
        if (vibrate) notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notification.setPriority(lights ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(notificationCancellable ? NOTIFICATION_ID : (int) System.currentTimeMillis(), notification.build());
    }

    /**
     * The largeIcon bitmap serves as both the large icon and, through IconCompat, the small icon.
     */
    public static void bigText(String content, Bitmap largeIcon, String subText, String title, String ticker, String channelID, Context context, boolean sound, boolean vibrate, boolean lights, boolean superNotification, boolean notificationCancellable) {
        channel(channelID, context);
        final int NOTIFICATION_ID = 2; //通知的ID号，相同时会覆盖
        NotificationCompat.Builder notification = new NotificationCompat.Builder(context, channelID);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        intent.setClass(context, WakeupAppActivity.class);
        // Unlike the other two methods, FLAG_IMMUTABLE is added only from API 31; below that the
        // PendingIntent keeps the default mutability.
        PendingIntent pi = null;
        // Android 12 起必须指定 PendingIntent 的可变性
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pi = PendingIntent.getActivity(
                    context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pi = PendingIntent.getActivity(
                    context, (int) SystemClock.uptimeMillis(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // subText becomes both the expanded and the collapsed title, while the title parameter
        // ends up as the sub-text line.
        style.setBigContentTitle(subText);
        style.bigText(content);
        style.setSummaryText(context.getString(R.string.app_name));

        int build_ver = Build.VERSION.SDK_INT;
        // A small icon built from a bitmap needs API 23, so on older devices this method returns
        // without posting anything.
        if (build_ver >= Build.VERSION_CODES.M) {
            notification.setLargeIcon(largeIcon).setSmallIcon(IconCompat.createWithBitmap(largeIcon)).setTicker(context.getString(R.string.app_name)).
                    //在Ticker中显示的文字
                            setWhen(System.currentTimeMillis()).setContentTitle(subText).setContentText(ticker).setStyle(style)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE).setAutoCancel(superNotification).setContentIntent(pi).setSubText(title);
            notification.setContentIntent(pi);//设置通知的点击响应PendingIntent对象
            notification.setDefaults(NotificationCompat.DEFAULT_ALL);//使用默认的声音、震动和灯光
            if (vibrate) notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
            notification.setPriority(lights ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Id 2 is used when notificationCancellable is true, so a new big-text notification
            // replaces the previous one.
            notificationManager.notify(notificationCancellable ? NOTIFICATION_ID : (int) System.currentTimeMillis(), notification.build());

        }
    }
}
