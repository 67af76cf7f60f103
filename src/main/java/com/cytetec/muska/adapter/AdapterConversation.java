/*
 * Shows one chat thread as a list of four row kinds: date headers, a load-more spinner, messages
 * sent by the signed-in user and messages received from the other user. The adapter owns
 * messageArrayList; callers add rows through addItem and drop them through remove, and each call
 * redraws the whole list. getItemViewType picks a type code from the row's date and load-more
 * flags and from its sender, compared with the signed-in user read from the local database at
 * construction. onCreateViewHolder turns that code into a holder class, and onBindViewHolder
 * repeats the same tests to cast the holder back. Sent and received bubbles look at the next row's
 * sender to choose between a joined shape and the background they were inflated with.
 */
package com.cytetec.muska.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.ConversationActivity;
import com.cytetec.muska.R;
import com.cytetec.muska.dataBaseHandler.DatabaseHandler;
import com.cytetec.muska.databinding.RowDateChatBinding;
import com.cytetec.muska.databinding.RowLoadMoreBinding;
import com.cytetec.muska.databinding.RowMessagesReceivedBinding;
import com.cytetec.muska.databinding.RowMessagesRigthBinding;
import com.cytetec.muska.object.Message;
import com.cytetec.muska.object.Utilizador;
import com.cytetec.muska.util.App;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Objects;

public class AdapterConversation extends RecyclerView.Adapter {
    /**
     * View type codes handed from getItemViewType to onCreateViewHolder; any code without its own
     * case in that switch, such as TYPE_IS_MORE, inflates the load-more row.
     */
    private static final int TYPE_MESSAGE_SENT = 0;
    private static final int TYPE_MESSAGE_RECEIVED = 1;
    private static final int TYPE_IMAGE_SENT = 2;
    private static final int TYPE_IMAGE_RECEIVED = 3;
    private static final int TYPE_IS_MORE = 4;

    private static final int TYPE_IS_DATE = 5;
    /**
     * Rows in display order, index 0 at the top; date headers and the load-more marker are Message
     * entries flagged by isDate and isLoadMore, kept in the same list as real messages.
     */
    public ArrayList<Message> messageArrayList = new ArrayList<>();
    private Activity context;
    /**
     * Shared by both image branches: the back_blur drawable shows while loading and on failure,
     * the transformed resource is cached on disk, and images are center-cropped with corners
     * rounded by 20 pixels.
     */
    RequestOptions requestOptions;

    private App app;

    /**
     * utilizador is the signed-in user, whose id decides which rows are sent; otherUser is bound
     * into every received row.
     */
    private Utilizador utilizador, otherUser;

    public AdapterConversation(Activity context, Utilizador otherUser) {
        this.context = context;
        this.otherUser = otherUser;
        app = (App) context.getApplication();
        DatabaseHandler databaseHandler = new DatabaseHandler(this.context);
        // Read once here, so every later type decision compares senders against this snapshot of
        // the signed-in user.
        utilizador = databaseHandler.getUserInfoDecoded();
        requestOptions = new RequestOptions().
                centerCrop()
                .placeholder(R.drawable.back_blur)
                .error(R.drawable.back_blur)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(new CenterCrop(), new RoundedCorners(20));
    }

    /**
     * Keeps hours and minutes from a timestamp: it takes the text after the first T and joins its
     * first two colon-separated fields, so a part after the T of 09:15:30.000Z gives 09:15. A
     * value with no T, or with no colon after it, throws inside the try and is returned unchanged.
     */
    private String formatHour(String value) {
        try {
            String[] raw = value.split("T")[1].split(":");
            return raw[0] + ":" + raw[1];
        } catch (Exception e) {
            e.printStackTrace();
            return value;
        }

    }

    /**
     * isInitial puts the row at index 0, otherwise it is appended. The full notifyDataSetChanged
     * rebinds every row, which also refreshes the joined or default bubble of the row before the
     * new one, since that shape depends on the next row's sender.
     */
    public void addItem(Message message, boolean isInitial) {
        if (isInitial)
            messageArrayList.add(0, message);
        else
            messageArrayList.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messageArrayList.size();
    }


    @Override
    public long getItemId(int i) {
        // Derived from the hash code of the message's _id string.
        return messageArrayList.get(i).get_id().hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // isDate is tested before isLoadMore, and the sender test ignores case, so a sender id
        // that differs from the user id only in case still counts as sent.
        if (messageArrayList.get(position).isDate()) {
            return TYPE_IS_DATE;
        } else if (messageArrayList.get(position).isLoadMore()) {
            return TYPE_IS_MORE;
        } else if (messageArrayList.get(position).getSender().equalsIgnoreCase(utilizador.getIdutilizador())) {
            return TYPE_MESSAGE_SENT;
        } else {
            return TYPE_MESSAGE_RECEIVED;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Log.e("*************", messageArrayList.get(i).getType());
        // Any failure while binding, such as a failed holder cast, a date that does not parse or
        // an unknown type name, is caught below; the row is logged as JSON and keeps whatever the
        // holder already showed.
        try {
            if (messageArrayList.get(i).isLoadMore()) {
                LoadMoreViewHolder loadMoreViewHolder = (LoadMoreViewHolder) holder;
                // Loads the loading drawable resource through Glide into the row's loading view.
                Glide.with(context)
                        .load(R.drawable.muska_loading2)
                        .into(LoadMoreViewHolder.getBinding(loadMoreViewHolder).loading);
            } else if (messageArrayList.get(i).isDate()) {
                DateViewHolder dateViewHolder = (DateViewHolder) holder;
                // Only the part before the T is used and is expected as year-month-day separated
                // by hyphens.
                String date = messageArrayList.get(i).getCreatedAt().split("T")[0];
                // Both branches build the same text: the day without a leading zero, the full
                // month name in the app.lingua language, then the year. API 26 and above parse
                // with LocalDate; older versions fill a GregorianCalendar.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDate localDate = LocalDate.parse(date);
                    DateViewHolder.getBinding(dateViewHolder).setDate(localDate.getDayOfMonth() + " "
                            + localDate.getMonth().getDisplayName(TextStyle.FULL, java.util.Locale.forLanguageTag(app.lingua))
                            + " " + localDate.getYear());
                } else {
                    String[] dateL = date.split("-");
                    Calendar calendar = new GregorianCalendar(Locale.forLanguageTag(app.lingua));
                    // Calendar months count from zero, so the parsed month is lowered by one; the
                    // time fields left from creation do not reach the output.
                    calendar.set(Integer.parseInt(dateL[0]),
                            Integer.parseInt(dateL[1]) - 1,
                            Integer.parseInt(dateL[2]));
                    DateViewHolder.getBinding(dateViewHolder).setDate(calendar.get(Calendar.DAY_OF_MONTH) +
                            " " + calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.forLanguageTag(app.lingua)) +
                            " " + calendar.get(Calendar.YEAR)
                    );
                }
            } else if (messageArrayList.get(i).getSender().equalsIgnoreCase(utilizador.getIdutilizador())) {
                // Rows whose sender equals the signed-in user's id, ignoring case.
                MessageSentViewHolder sentViewHolder = (MessageSentViewHolder) holder;
                MessageSentViewHolder.getBinding(sentViewHolder).tvMessage
                        .setText(
                                messageArrayList.get(i).getMessage()
                        );
                // With no creation time the time view is not set, so a recycled holder keeps the
                // previous row's time.
                if (messageArrayList.get(i).getCreatedAt() != null)
                    MessageSentViewHolder.getBinding(sentViewHolder).sendTime
                            .setText(
                                    formatHour(messageArrayList.get(i).getCreatedAt())
                            );
                // A seen value of 1 hides the seen view; any other value shows it.
                if (messageArrayList.get(i).getSeen() == 1)
                    MessageSentViewHolder.getBinding(sentViewHolder).seen
                            .setVisibility(View.GONE);
                else
                    MessageSentViewHolder.getBinding(sentViewHolder).seen
                            .setVisibility(View.VISIBLE);
                // The joined bubble shape is used when the next row is also from the signed-in
                // user. Here the comparison is exact, while the type check ignores case. Otherwise
                // the background the row was inflated with is set back.
                if ((i + 1) < messageArrayList.size() &&
                        Objects.equals(
                                messageArrayList.get(i + 1)
                                        .getSender(), utilizador.getIdutilizador())
                )
                    MessageSentViewHolder.getBinding(sentViewHolder).lnMessage.setBackground(context.getDrawable(R.drawable.shape_message_rigth_join));
                else
                    MessageSentViewHolder.getBinding(sentViewHolder).lnMessage.setBackground(sentViewHolder.defaultBackground);
                // valueOf throws for a type name that is not a MessageType constant; the outer
                // catch then takes over after the text, time, seen flag and background have
                // already been set.
                if (ConversationActivity.MessageType.IMAGE == ConversationActivity.MessageType.valueOf(messageArrayList.get(i).getType())) {
                    // Both views are set on every bind because holders are reused between text and
                    // image rows.
                    MessageSentViewHolder.getBinding(sentViewHolder).tvMessage.setVisibility(View.GONE);
                    MessageSentViewHolder.getBinding(sentViewHolder).image.setVisibility(View.VISIBLE);
                    if (messageArrayList.get(i).getFilePath() != null) {
                        // Only the last path segment is sent to the server: for a file path
                        // a/b/pic.jpg the request goes to the server_url string followed by
                        // chat/getFile/pic.jpg.
                        String[] raw = messageArrayList.get(i).getFilePath().split("/");
                        Glide
                                .with(context)
                                .load(context.getString(R.string.server_url) + "chat/getFile/" + raw[raw.length - 1])
                                .apply(requestOptions)
                                .into(MessageSentViewHolder.getBinding(sentViewHolder).image);
                    }
                } else {
                    MessageSentViewHolder.getBinding(sentViewHolder).tvMessage.setVisibility(View.VISIBLE);
                    MessageSentViewHolder.getBinding(sentViewHolder).image.setVisibility(View.GONE);
                }
            } else {
                // Every remaining row, that is any sender other than the signed-in user.
                MessageReceivedViewHolder receivedViewHolder = (MessageReceivedViewHolder) holder;
                // Binds otherUser to the layout's user variable on every received row, whoever
                // sent it.
                MessageReceivedViewHolder.getBinding(receivedViewHolder).setUser(otherUser);
                // When the next row is not from the signed-in user, this hides the avatar and
                // joins the bubble. Otherwise both are set back, for recycled holders.
                if ((i + 1) < messageArrayList.size() &&
                        !Objects.equals(
                                messageArrayList.get(i + 1)
                                        .getSender(), utilizador.getIdutilizador())
                ) {
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).userImage
                            .setVisibility(View.GONE);
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).userImage
                            .setVisibility(View.GONE);
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).lnMessage.setBackground(context.getDrawable(R.drawable.shape_message_received_join));
                } else {
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).userImage
                            .setVisibility(View.VISIBLE);
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).lnMessage.setBackground(receivedViewHolder.defaultBackground);
                }

                // Text and time are set after the shape so the same holder shows this row's
                // content whichever branch ran above.
                MessageReceivedViewHolder.getBinding(receivedViewHolder).message
                        .setText(
                                messageArrayList.get(i).getMessage()
                        );
                // With no creation time the time view keeps its previous text.
                if (messageArrayList.get(i).getCreatedAt() != null)
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).sendTime
                            .setText(
                                    formatHour(messageArrayList.get(i).getCreatedAt())
                            );
                // Same image handling as the sent branch, with the same requestOptions and file
                // URL built from the last path segment.
                if (ConversationActivity.MessageType.IMAGE == ConversationActivity.MessageType.valueOf(messageArrayList.get(i).getType())) {
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).message.setVisibility(View.GONE);
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).image.setVisibility(View.VISIBLE);
                    if (messageArrayList.get(i).getFilePath() != null) {
                        String[] raw = messageArrayList.get(i).getFilePath().split("/");
                        Glide
                                .with(context)
                                .load(context.getString(R.string.server_url) + "chat/getFile/" + raw[raw.length - 1])
                                .apply(requestOptions)
                                .into(MessageReceivedViewHolder.getBinding(receivedViewHolder).image);
                    }
                } else {
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).message.setVisibility(View.VISIBLE);
                    MessageReceivedViewHolder.getBinding(receivedViewHolder).image.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Logs the failing row serialized by Gson so its fields can be inspected next to the
            // stack trace.
            Log.e("@@@@@", new Gson().toJson(messageArrayList.get(i)));
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RowMessagesRigthBinding rigthBinding;
        RowMessagesReceivedBinding leftBinding;
        RowDateChatBinding dateBinding;
        RowLoadMoreBinding moreBinding;
        // Maps each type code to its layout; the holder class chosen here is the one
        // onBindViewHolder casts to for that row.
        switch (i) {
            case TYPE_MESSAGE_SENT:
                rigthBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.row_messages_rigth,
                        viewGroup,
                        false
                );
                return new MessageSentViewHolder(rigthBinding);
            case TYPE_MESSAGE_RECEIVED:
                leftBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.row_messages_received,
                        viewGroup,
                        false
                );
                return new MessageReceivedViewHolder(leftBinding);
            case TYPE_IS_DATE:
                dateBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.row_date_chat,
                        viewGroup,
                        false
                );
                return new DateViewHolder(dateBinding);
            default:
                moreBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.getContext()),
                        R.layout.row_load_more,
                        viewGroup,
                        false
                );
                return new LoadMoreViewHolder(moreBinding);
        }
    }

    /**
     * Removes the first entry equal to value; if none matches the list stays as it is, but all
     * rows are still redrawn.
     */
    public void remove(Message value) {
        messageArrayList.remove(value);
        notifyDataSetChanged();
    }

    private class ImageSentViewHolder extends RecyclerView.ViewHolder {
        private RowMessagesRigthBinding binding;

        public ImageSentViewHolder(RowMessagesRigthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * defaultBackground is captured at inflation, before any bind, so later binds can restore it
     * after a recycled holder was given the joined shape.
     */
    private class MessageSentViewHolder extends RecyclerView.ViewHolder {
        private RowMessagesRigthBinding binding;
        private Drawable defaultBackground;

        public MessageSentViewHolder(RowMessagesRigthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.lnMessage.getBackground();
        }

        static RowMessagesRigthBinding getBinding(MessageSentViewHolder viewHolder) {
            return viewHolder.binding;
        }

    }

    private class ImageReceivedViewHolder extends RecyclerView.ViewHolder {
        private RowMessagesRigthBinding binding;

        public ImageReceivedViewHolder(RowMessagesRigthBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    /**
     * Like the sent holder, it keeps the inflated background so rows that end a run of received
     * messages can get it back.
     */
    private class MessageReceivedViewHolder extends RecyclerView.ViewHolder {
        private RowMessagesReceivedBinding binding;
        private Drawable defaultBackground;

        public MessageReceivedViewHolder(RowMessagesReceivedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultBackground = binding.lnMessage.getBackground();
        }

        static RowMessagesReceivedBinding getBinding(MessageReceivedViewHolder viewHolder) {
            return viewHolder.binding;
        }

    }

    /**
     * Holds the binding for a date header row, whose text is set through setDate.
     */
    private class DateViewHolder extends RecyclerView.ViewHolder {
        private RowDateChatBinding binding;

        public DateViewHolder(RowDateChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowDateChatBinding getBinding(DateViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

    /**
     * Holds the binding for the load-more row, whose loading view Glide fills on each bind.
     */
    private class LoadMoreViewHolder extends RecyclerView.ViewHolder {
        private RowLoadMoreBinding binding;

        public LoadMoreViewHolder(RowLoadMoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        static RowLoadMoreBinding getBinding(LoadMoreViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }
}
