/*
 * Binds notification messages to RecyclerView rows and deletes one after the user confirms in a
 * dialog. The adapter keeps the list reference it is given, so entries it removes vanish from the
 * caller's list too. On confirmation it deletes the database row by the message's id through a new
 * DBHelper, removes the entry from the list and notifies the view.
 */
package com.galravo.notifications;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galravo.R;
import com.galravo.pojo.notificationsrespo.NotificationsMessage;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyMessageHolder> {
    private Context context;
    List<NotificationsMessage> listNotifications;
    DeleteNotifications deleteNotifications;

    public NotificationAdapter(Context context, List<NotificationsMessage> listNotifications) {
        this.context = context;
        this.listNotifications = listNotifications;
    }
    /**
     * Callback for a host that handles a delete, given the row position and the list it indexes.
     */
    public interface DeleteNotifications{
        public void deleteMessage(int position, List<NotificationsMessage> listNotifications);
    }
    public void setNotificationListener(DeleteNotifications listener) {
        this.deleteNotifications = listener;

    }


   @NonNull
    @Override
    public MyMessageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView attaches rows itself; passing parent still
        // applies the row layout's params.
        View itemView=inflater.inflate(R.layout.layout_notifiations,parent,false);
        return new MyMessageHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyMessageHolder holder, final int position ) {
        holder.text_title.setText(listNotifications.get(position).getTitle());
        holder.text_message.setText(listNotifications.get(position).getMessage());
        holder.text_date.setText(listNotifications.get(position).getDate());
        // Holders are reused, so each bind sets a fresh listener that replaces the one from the
        // row's earlier item.
        holder.image_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder deleteDialog = new AlertDialog.Builder(context);
                deleteDialog.setTitle("Delete Notification");
                deleteDialog.setMessage("Are you sure to delete the notification?");
                deleteDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row id is the _ID read back by getAllNotifications; the database row
                        // goes first, then the list entry at the same position.
                        DBHelper db = new DBHelper(context);
                        db.deletePerticularNotification(listNotifications.get(position).getId());
                        listNotifications.remove(position);
                        notifyItemRemoved(position);
                        // Rebinds rows from position on so their click listeners capture their
                        // shifted positions; e.g. removing index 1 of 4 leaves 3 items, and the
                        // rows now at 1 and 2 are rebound.
                        notifyItemRangeChanged(position, listNotifications.size());
                        dialog.dismiss();

                    }
                });
                deleteDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                deleteDialog.create();
                deleteDialog.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return listNotifications.size();
    }

    /**
     * Looks up the four row views once per holder so binding does not repeat findViewById.
     */
    public class MyMessageHolder extends  RecyclerView.ViewHolder{
        TextView text_title,text_message,text_date;
        ImageView image_delete;
        public MyMessageHolder(View itemView) {
            super(itemView);
            text_title=itemView.findViewById(R.id.text_title);
            text_message=itemView.findViewById(R.id.text_Message1);
            text_date=itemView.findViewById(R.id.text_date1);
            image_delete=itemView.findViewById(R.id.image_delete1);
        }

    }
}
