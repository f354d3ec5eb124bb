/*
 * Binds Device1103RankingRecordFragment's ranking screen to the fragment. Three period radio
 * buttons, avatar, name and count views for the first three places, the ranking list, its refresh
 * layout and a top container are found in the root view and stored in fifteen fields. unbind nulls
 * exactly those fields once, and a second call throws because target is already cleared.
 * Construction and unbind are marked for the UI thread.
 */
package com.pritarel.smarthome.core.ui.home.fragment.wp1103;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.pritarel.smarthome.core.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Device1103RankingRecordFragment_ViewBinding implements Unbinder {
  private Device1103RankingRecordFragment target;

  @UiThread
  public Device1103RankingRecordFragment_ViewBinding(Device1103RankingRecordFragment target,
      View source) {
    this.target = target;

    // The three radio buttons are bound as RadioButton, so a layout that swaps them for another
    // widget type fails here with an exception naming the field.
    target.mRbMonth1103Ranking = Utils.findRequiredViewAsType(source, R.id.rb_month_1103_ranking, "field 'mRbMonth1103Ranking'", RadioButton.class);
    target.mRbWeek1103Ranking = Utils.findRequiredViewAsType(source, R.id.rb_week_1103_ranking, "field 'mRbWeek1103Ranking'", RadioButton.class);
    target.mRbDay1103Ranking = Utils.findRequiredViewAsType(source, R.id.rb_day_1103_ranking, "field 'mRbDay1103Ranking'", RadioButton.class);
    // Avatars are looked up second, first, then third. mCirAvatarFirst1103Ranking is fed from
    // civ_avatar_first_1103_ranking, so renaming either side means editing that line and the
    // matching one in unbind.
    target.mCivAvatarSecond1103Ranking = Utils.findRequiredViewAsType(source, R.id.civ_avatar_second_1103_ranking, "field 'mCivAvatarSecond1103Ranking'", CircleImageView.class);
    target.mCirAvatarFirst1103Ranking = Utils.findRequiredViewAsType(source, R.id.civ_avatar_first_1103_ranking, "field 'mCirAvatarFirst1103Ranking'", CircleImageView.class);
    target.mCivAvatarThird1103Ranking = Utils.findRequiredViewAsType(source, R.id.civ_avatar_third_1103_ranking, "field 'mCivAvatarThird1103Ranking'", CircleImageView.class);
    target.mTvSecondName1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_second_name_1103_ranking, "field 'mTvSecondName1103Ranking'", TextView.class);
    target.mTvSecondCount1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_second_count_1103_ranking, "field 'mTvSecondCount1103Ranking'", TextView.class);
    target.mTvFirstName1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_first_name_1103_ranking, "field 'mTvFirstName1103Ranking'", TextView.class);
    target.mTvFirstCount1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_first_count_1103_ranking, "field 'mTvFirstCount1103Ranking'", TextView.class);
    target.mTvThirdName1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_third_name_1103_ranking, "field 'mTvThirdName1103Ranking'", TextView.class);
    target.mTvThirdCount1103Ranking = Utils.findRequiredViewAsType(source, R.id.tv_third_count_1103_ranking, "field 'mTvThirdCount1103Ranking'", TextView.class);
    target.mRv1103Ranking = Utils.findRequiredViewAsType(source, R.id.rv_1103_ranking, "field 'mRv1103Ranking'", RecyclerView.class);
    target.mSrl1103Ranking = Utils.findRequiredViewAsType(source, R.id.srl_1103_ranking, "field 'mSrl1103Ranking'", SmartRefreshLayout.class);
    // The top container is fetched with findRequiredView, with no type check or cast, so any View
    // the layout places under that id is accepted.
    target.mLlTop1103Ranking = Utils.findRequiredView(source, R.id.ll_top_1103_ranking, "field 'mLlTop1103Ranking'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Device1103RankingRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound. Order has no effect here, but keeping
    // it aligned makes it easy to check that each bound field is also released.
    target.mRbMonth1103Ranking = null;
    target.mRbWeek1103Ranking = null;
    target.mRbDay1103Ranking = null;
    target.mCivAvatarSecond1103Ranking = null;
    target.mCirAvatarFirst1103Ranking = null;
    target.mCivAvatarThird1103Ranking = null;
    target.mTvSecondName1103Ranking = null;
    target.mTvSecondCount1103Ranking = null;
    target.mTvFirstName1103Ranking = null;
    target.mTvFirstCount1103Ranking = null;
    target.mTvThirdName1103Ranking = null;
    target.mTvThirdCount1103Ranking = null;
    target.mRv1103Ranking = null;
    target.mSrl1103Ranking = null;
    target.mLlTop1103Ranking = null;
  }
}
