/*
 * Posts a daily-challenge notification when it receives a broadcast, unless the stored daily
 * status already equals today's date as dd/MM/yyyy text. On Android O and later it first registers
 * the notification channel. It builds a tap intent that opens DailyChallengesActivity with its
 * parent stack and picks the image through findRandomLogo. findRandomLogo saves the chosen level
 * and question with the date in LocalStorageManager, so every call on the same day returns the
 * same logo. findRandomLogo reads localStorageManager, which is only assigned in onReceive, so
 * onReceive must run first.
 */
package com.valrovex.justriddles;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class Notification_reciever extends BroadcastReceiver {
    LocalStorageManager localStorageManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        localStorageManager = new LocalStorageManager(context);

        // Date text in the device's default locale and time zone, so all comparisons are made per
        // calendar day.
        String dateString = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        String lastStatus = localStorageManager.getDailyStatusString();

        if (!dateString.equals(lastStatus)) {

            //Channel Setup
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Must match the channel id given to the builder below, or the notification is not
                // tied to this channel.
                String channelId = "logoQuizMultiplayer";
                String channelName = "Daily Challenges";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
                notificationChannel.setDescription("Reminder of daily challenges");

                NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                // Creating a channel again with the same id does not add a duplicate channel.
                notificationManager.createNotificationChannel(notificationChannel);
            }

            //Intent for clicking the banner
            Intent resultIntent = new Intent(context, DailyChallengesActivity.class);
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(resultIntent);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across posts and
            // updates its extras.
            PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0,PendingIntent.FLAG_UPDATE_CURRENT);

            //Notification Setup
            Integer logo = findRandomLogo(context);
            // The same drawable resource serves as the small icon and, once decoded, as the large
            // and expanded pictures.
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), logo);
            Notification notification = new NotificationCompat.Builder(context, "logoQuizMultiplayer")
                    .setSmallIcon(logo)
                    .setContentTitle("Daily Challenge")
                    .setContentText("Can you guess the logo?")
                    .setLargeIcon(logoBitmap)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(logoBitmap).bigLargeIcon(null))
                    .setContentIntent(resultPendingIntent)
                    .build();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The fixed id 100 makes each new post replace the previous one instead of stacking.
            notificationManager.notify(100, notification);
        }
    }

    Integer findRandomLogo(Context context){
        Holder holder = new Holder(context);
        int totalLevels = holder.TOTAL_LEVELS;
        int randomLevel;
        int randomQuestion;

        String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        String questionCreated = localStorageManager.getQuestionCreatedString();
        if (currentDate.equals(questionCreated)) {
            randomLevel = localStorageManager.getDailyLevelInt();
            randomQuestion = localStorageManager.getDailyQueInt();
        }else{
            //Create new question and store it
            randomLevel = (int) (Math.random() * totalLevels + 1);
            randomQuestion = (int) (Math.random() * 25);
            localStorageManager.setDailyLevelInt(randomLevel);
            localStorageManager.setDailyQueInt(randomQuestion);
            // The date is saved with the pick so that later calls today take the stored branch
            // above.
            localStorageManager.setQuestionCreatedString(currentDate);
        }

        return holder.lockedQuestions[randomLevel][randomQuestion];
    }
}
