/*
 * Shows a vertical list of comment lines, each a TextView built from a CommentsBean: the
 * commenter's name, an optional reply-target name, then the content. A caller stores the list with
 * setList and the listener with setOnItemClickListener, then calls render, which rebuilds every
 * child from the current list. Names and content are ClickableSpans handled by a
 * CommentsMovementMethod. A click on the content span, or a click on the TextView that the
 * movement method lets pass, reaches the listener with that row's bean.
 */
package com.pritarel.smarthome.core.view.commentsview;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.bean.CommentsBean;
import com.pritarel.smarthome.core.bean.UserBean;

import java.util.List;

public class CommentsView extends LinearLayout {


    /**
     * Context given to the constructor, used to build each TextView and to resolve colors and
     * strings.
     */
    private Context context;

    /**
     * Comments shown by render; setList only stores the reference, so the view keeps showing the
     * old rows until render runs again.
     */
    private List<CommentsBean> commentsList;

    private OnItemClickListener itemClickListener;


    public CommentsView(Context context) {
        this(context,null);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CommentsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
    }

    /**
     * Removes every child, then adds one TextView per comment at the matching index if the list is
     * non-null and non-empty; a null or empty list leaves the view with no children.
     */
    public void render() {
        removeAllViews();

        if (commentsList != null && commentsList.size() > 0) {

            LinearLayout.LayoutParams params = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are in pixels: 10 above and below each line.
            params.setMargins(0, 10, 0, 10);

            for (int i = 0; i < commentsList.size(); i++) {
                View view = createCommentView(i);
                if (view != null) {
                    addView(view, i, params);
                } else {
                    throw new NullPointerException("listview item layout is null, please check getView()...");
                }
            }
        }
    }

    /**
     * For commenter "userA" replying to "userB" with content "hi", the text becomes "userA" + the
     * reply-to string resource + "userB" + " : hi ". Without a reply user it is "userA : hi ".
     */
    private View createCommentView(int position) {
        final CommentsBean bean = commentsList.get(position);
        UserBean replayUser = bean.getReplyUser();
        boolean hasReplay = replayUser != null;

        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_686868));

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        String commentNickName = bean.getCommentsUser().getNickName();
        if (hasReplay) {
            ssb.append(createUserSpan(commentNickName, bean.getCommentsUser()));
            ssb.append(context.getResources().getString(R.string.info_notice_comment_review_to));

            ssb.append(createUserSpan(replayUser.getNickName(), bean.getReplyUser()));
        } else {
            ssb.append(createUserSpan(commentNickName, bean.getCommentsUser()));
        }
        ssb.append(" : ");

        ssb.append(createContentSpan(bean.getContent(), position));

        ssb.append(" ");
        textView.setText(ssb);
        // A transparent highlight means pressing a span leaves no colored background behind.
        textView.setHighlightColor(ContextCompat.getColor(context,android.R.color.transparent));

        CommentsMovementMethod movementMethod = new CommentsMovementMethod(ContextCompat.getColor(context,R.color.color_cccccc),ContextCompat.getColor(context,R.color.color_cccccc));
        textView.setMovementMethod(movementMethod);
        // This listener captures this row's bean, while the content span looks up its bean by
        // position at click time.
        textView.setOnClickListener(v -> handleCommentClick(movementMethod, bean, v));
        return textView;
    }

    private void handleCommentClick(CommentsMovementMethod movementMethod, CommentsBean bean, View view) {
        // Only a click outside the spans counts as a click on the whole item
        if (movementMethod.shouldPassClick()) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(bean);
            }
        }

    }

    /**
     * Wraps the given text in a span drawn in color_1482d2 without underline. Its onClick body is
     * empty, so this span does not forward a tap on a name to itemClickListener.
     */
    public SpannableString createUserSpan(String phoneNum, final UserBean user) {
        SpannableString sp = new SpannableString(phoneNum);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(context.getResources().getColor(R.color.color_1482d2));
                ds.setUnderlineText(false); //去掉下划线
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        sp.setSpan(clickableSpan, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Wraps content in a span that keeps the normal color_686868 text color without underline, so
     * it reads as plain text but still reports a click. The bean is read from commentsList by
     * position at click time, so after setList without render the index points into the new list.
     */
    public SpannableString createContentSpan(String content, final int position) {
        SpannableString sp = new SpannableString(content);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // These checks keep a click from throwing after the listener or the list has been
                // set to null.
                if (itemClickListener != null && commentsList != null) {
                    CommentsBean bean = commentsList.get(position);
                    itemClickListener.onItemClick(bean);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(context,R.color.color_686868));
                ds.setUnderlineText(false); //去掉下划线
            }
        };
        sp.setSpan(clickableSpan, 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }

    /**
     * Callback for a click on one comment line, receiving that line's bean.
     */
    public interface OnItemClickListener {
        void onItemClick(CommentsBean bean);
    }

    public void setList(List<CommentsBean> commentsList) {
        this.commentsList = commentsList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
