/*
 * Caches the views of one notification row, so binding code reads fields instead of searching the
 * layout on every bind.
 */
package app.notifications;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.zendetro.R;

// Row of item_notification.
public final class NotificationViewHolder extends RecyclerView.ViewHolder {
    public final View actionsRow;
    public final View btnAccept;
    public final View btnReject;
    public final Chip chipCategory;
    public final View iconBackground;
    public final ImageView ivIcon;
    public final TextView tvMessage;
    public final TextView tvStatus;
    public final TextView tvTimestamp;
    public final TextView tvTitle;

    /**
     * Every lookup runs once here; findViewById returns null for an id that the inflated layout
     * lacks, and that field then stays null.
     */
    public NotificationViewHolder(View itemView) {
        super(itemView);
        // Several fields differ from their ids: actionsRow is actionButtons, tvStatus is
        // tvStatusBadge, tvTimestamp is tvDateTime, and ivIcon is ivNotificationIcon.
        this.actionsRow = itemView.findViewById(R.id.actionButtons);
        this.btnAccept = itemView.findViewById(R.id.btnAccept);
        this.btnReject = itemView.findViewById(R.id.btnReject);
        this.chipCategory = itemView.findViewById(R.id.chipCategory);
        this.iconBackground = itemView.findViewById(R.id.iconBackground);
        this.ivIcon = itemView.findViewById(R.id.ivNotificationIcon);
        this.tvMessage = itemView.findViewById(R.id.tvMessage);
        this.tvStatus = itemView.findViewById(R.id.tvStatusBadge);
        this.tvTimestamp = itemView.findViewById(R.id.tvDateTime);
        this.tvTitle = itemView.findViewById(R.id.tvTitle);
    }
}
