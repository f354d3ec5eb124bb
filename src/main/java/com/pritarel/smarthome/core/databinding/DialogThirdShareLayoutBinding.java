/*
 * Exposes the dialog_third_share_layout views — five LinearLayout share rows and a TextView —
 * through one binding object over a FrameLayout root. inflate inflates the layout and passes its
 * root to bind. bind looks up the six views in order and builds the binding only when all of them
 * are present. The first missing view ends bind with a NullPointerException that names its
 * resource. Callers then attach listeners through the public fields and use getRoot as the dialog
 * content.
 */
package com.pritarel.smarthome.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pritarel.smarthome.core.R;

public final class DialogThirdShareLayoutBinding implements ViewBinding {
  /**
   * Private and typed FrameLayout. getRoot returns it with that type, and bind's cast requires it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The five row fields are typed LinearLayout, so each row in the layout must be a LinearLayout
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout bottomShareQqFriend;

  @NonNull
  public final LinearLayout bottomShareQzone;

  @NonNull
  public final LinearLayout bottomShareSina;

  @NonNull
  public final LinearLayout bottomShareWeChatTimeline;

  @NonNull
  public final LinearLayout bottomShareWxFriend;

  @NonNull
  public final TextView shareCancel;

  private DialogThirdShareLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomShareQqFriend, @NonNull LinearLayout bottomShareQzone,
      @NonNull LinearLayout bottomShareSina, @NonNull LinearLayout bottomShareWeChatTimeline,
      @NonNull LinearLayout bottomShareWxFriend, @NonNull TextView shareCancel) {
    this.rootView = rootView;
    this.bottomShareQqFriend = bottomShareQqFriend;
    this.bottomShareQzone = bottomShareQzone;
    this.bottomShareSina = bottomShareSina;
    this.bottomShareWeChatTimeline = bottomShareWeChatTimeline;
    this.bottomShareWxFriend = bottomShareWxFriend;
    this.shareCancel = shareCancel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the inflater cannot generate LayoutParams and the root's layout_
   * attributes are lost.
   */
  @NonNull
  public static DialogThirdShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Supplying the parent while always passing false makes the inflater build parent-typed
   * LayoutParams yet return the root itself. The explicit addView then gives the attach behavior
   * without handing the parent to bind.
   */
  @NonNull
  public static DialogThirdShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_third_share_layout, parent, false);
    // The caller must pass a non-null parent with true, otherwise addView is invoked on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThirdShareLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // findChildViewById is generic, so its result is cast to the declared type when assigned. A
      // view that has this id but is not a LinearLayout throws ClassCastException rather than
      // taking the missing-view path.
      id = R.id.bottom_share_qq_friend;
      LinearLayout bottomShareQqFriend = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareQqFriend == null) {
        break missingId;
      }

      id = R.id.bottom_share_qzone;
      LinearLayout bottomShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareQzone == null) {
        break missingId;
      }

      id = R.id.bottom_share_sina;
      LinearLayout bottomShareSina = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareSina == null) {
        break missingId;
      }

      id = R.id.bottom_share_we_chat_timeline;
      LinearLayout bottomShareWeChatTimeline = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareWeChatTimeline == null) {
        break missingId;
      }

      id = R.id.bottom_share_wx_friend;
      LinearLayout bottomShareWxFriend = ViewBindings.findChildViewById(rootView, id);
      if (bottomShareWxFriend == null) {
        break missingId;
      }

      // Checked last. If the five rows are present but share_cancel is absent, id holds
      // R.id.share_cancel and that name is reported.
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException.
      return new DialogThirdShareLayoutBinding((FrameLayout) rootView, bottomShareQqFriend,
          bottomShareQzone, bottomShareSina, bottomShareWeChatTimeline, bottomShareWxFriend,
          shareCancel);
    }
    // getResourceName gives "package:id/entry", so the exception points at the exact entry in the
    // layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
