/*
 * Runs as an activity that, on creation, loads every stored notification through DBHelper and
 * shows them in a vertical list, or shows a message view instead when there are none. The action
 * bar's up arrow acts as back. Its deleteMessage callback removes a notification's database row by
 * id and asks the adapter to redraw.
 */
package com.galravo.notifications;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojo.notificationsrespo.NotificationsMessage;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends AppCompatActivity implements NotificationAdapter.DeleteNotifications {
    public List<NotificationsMessage> listNotifications = new ArrayList<>();
    Context mContext;
    View view;
    NotificationAdapter notificationAdapter;
    DBHelper db;
    private RecyclerView view_notification_list;
    private TextView text_Message;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_notification);
        bindview();
    }

    private void bindview() {
        mContext = this;
        // Needs a theme that supplies an action bar; otherwise getSupportActionBar returns null
        // and this line throws.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle("Notifications");

        view_notification_list = findViewById(R.id.view_notification_list);
        text_Message = findViewById(R.id.text_Message);

        view_notification_list.setLayoutManager(new LinearLayoutManager(mContext));
        // An exception from opening or reading the database is printed, leaving both views with
        // their layout's initial visibility.
        try {
            db = new DBHelper(mContext);
            listNotifications = db.getAllNotifications();
            NotificationsFragment notificationsFragment =new NotificationsFragment();

            // With no rows, no adapter is created and only the message view is shown.
            if (!listNotifications.isEmpty()) {
                notificationAdapter = new NotificationAdapter(mContext, listNotifications);
                view_notification_list.setAdapter(notificationAdapter);
                notificationAdapter.setNotificationListener(notificationsFragment);
                view_notification_list.setVisibility(View.VISIBLE);
                text_Message.setVisibility(View.GONE);
            } else {
                view_notification_list.setVisibility(View.GONE);
                text_Message.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back, and returning true marks the event handled.
        onBackPressed();
        return true;

    }

    @Override
    public void deleteMessage(int position, List<NotificationsMessage> listNotifications) {
        db.deletePerticularNotification(listNotifications.get(position).getId());
        notificationAdapter.notifyItemRemoved(position);
        notificationAdapter.notifyDataSetChanged();
    }
}
