/*
 * Connects a ViewPagerForYouFragment to three inputs: retry actions, window insets and fragment
 * results. Retry asks the presenter to reload the feed. Insets resize the top bar mask. Fragment
 * results arrive as bundles keyed by "event_type". These events toggle immersive mode and the
 * search button, open the full episode list, save a favourite on a background pool, or drop a
 * drama page from the pager adapter. Each handler reads and writes the fragment's fields directly,
 * so it relies on those views and the adapter already existing.
 */
package app.drama.ui;

import actions.ActionListener;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.h1_2;

import app.lifecycle.ThreadPools;
import app.misc.DimensionUtils;

import com.telrazo.activities.DramaPlayActivity;
import com.telrazo.presenters.ViewPagerForYouPresenter;

import app.callback2.ForYouContextListener;

import app.model.DramaItem;

import graphics.InsetValues;

import insets.InsetsListener;
import insets.PointerInputNode;

import java.util.ArrayList;

import one.drama.shorts.R;

public final class ForYouFragmentListener implements ActionListener, h1_2, InsetsListener {
  public final ViewPagerForYouFragment fragment;

  @Override
  public void onAction() {
    ((ViewPagerForYouPresenter) fragment.presenter.S()).loadForYou();
  }

  @Override
  public PointerInputNode onApplyInsets(View view, PointerInputNode windowInsets) {
    // Only the top value of these insets is used below.
    InsetValues systemBarInsets = windowInsets.impl.getInsets(519);

    ViewGroup.LayoutParams paddingHelper = fragment.topBarMask.getLayoutParams();
    // The mask covers the status area, the search icon and a 10dp margin. For example, a 60 px top
    // inset, a 120 px icon and 30 px from dpToPx(10f) give 210 px. The insets are returned
    // unconsumed.
    paddingHelper.height = systemBarInsets.top + fragment.getView().findViewById(R.id.iv_search).getHeight() + DimensionUtils.dpToPx(10f);
    return windowInsets;
  }

  @Override
  public void k(Bundle bundle, String str) {
    String eventType;
    eventType = bundle.getString("event_type");
    if (eventType == null) {
      return;
    }
    switch (eventType) {
      case "enter_immersive":
        // 进入沉浸式播放
        fragment.shouldAutoPlay = true;
        fragment.searchButton.setVisibility(View.GONE);
        Bundle enterImmersiveBundle = new Bundle();
        enterImmersiveBundle.putString("event_type", "enter_immersive");
        // The same event is passed up under "result_for_you" so the parent fragment can react to
        // the immersive state change.
        fragment.getParentFragmentManager().setFragmentResult("result_for_you", enterImmersiveBundle);
        break;

      case "exit_immersive":
        // 离开沉浸式播放
        fragment.shouldAutoPlay = false;
        fragment.searchButton.setVisibility(View.VISIBLE);
        Bundle exitImmersiveBundle = new Bundle();
        exitImmersiveBundle.putString("event_type", "exit_immersive");
        fragment.getParentFragmentManager().setFragmentResult("result_for_you", exitImmersiveBundle);
        break;

      case "click_all_episodes":
        // 点击全集选集：拿到当前位置的DramaItem，然后跳转到DramaPlayActivity
        {
          DramaPagerAdapter adapter = fragment.adapter;
          // 获取当前位置的DramaItem
          DramaItem currentItem = null;
          ArrayList<DramaItem> list = adapter.alroLix;
          // A currentPosition outside the adapter list leaves currentItem null, so nothing is
          // paused or opened.
          if (fragment.currentPosition >= 0 && fragment.currentPosition < list.size()) {
            currentItem = list.get(fragment.currentPosition);
          }
          if (currentItem != null) {
            // 暂停播放
            fragment.pauseCurrentPlayer();
            DramaPlayActivity.startWithDrama(fragment.requireContext(), currentItem, "for_you");
          }
        }
        break;

      case "set_favorite":
        // 监听到了更新了喜欢这一事件，通知presenter处理
        boolean isFavorite = bundle.getBoolean("is_favorite");
        String dramaId = bundle.getString("drama_id");
        if (dramaId != null) {
          // 通知presenter在后台执行
          ViewPagerForYouPresenter presenter = (ViewPagerForYouPresenter) fragment.presenter.S();
          ForYouContextListener presenterView = (ForYouContextListener) presenter.view;
          // The task is queued only while the presenter has a view with a context, and it runs on
          // normalExecutor rather than the calling thread.
          if (presenterView != null && presenterView.getContext() != null) {
            androidx.fragment.app.f_2 task = new androidx.fragment.app.f_2(presenter, presenterView, isFavorite, dramaId, 16);
            ThreadPools.normalExecutor.execute(task);
          }
        }
        break;

      case "show_search":
        // 显示搜索按钮
        fragment.searchButton.setVisibility(View.VISIBLE);
        break;

      case "hide_search":
        // 隐藏搜索按钮
        fragment.searchButton.setVisibility(View.GONE);
        break;

      case "invalid_drama_data":
        // 失效数据, 删除竖版fragment对应数据的渲染界面
        {
          int removeIndex = -1;
          String invalidFragmentTag = bundle.getString("fragment_tag");
          String invalidDramaId = bundle.getString("drama_id");
          DramaPagerAdapter adapter1 = fragment.adapter;
          // If the adapter or the pager is null, the event is ignored without logging.
          if (adapter1 != null && fragment.viewPager != null) {
            ArrayList<DramaItem> list = adapter1.alroLix;
            // Primary strategy: Match by TAG
            if (invalidFragmentTag != null) {
              for (int i = 0; i < list.size(); i++) {
                if (invalidFragmentTag.equals("f" + list.get(i).getId().hashCode())) {
                  removeIndex = i;
                  break;
                }
              }
            }

            // Fallback: Match by Drama ID
            if (removeIndex < 0 && invalidDramaId != null) {
              for (int i = 0; i < list.size(); i++) {
                if (invalidDramaId.equals(list.get(i).getId())) {
                  removeIndex = i;
                  break;
                }
              }
            }

            if (removeIndex >= 0) {
              adapter1.alroLix.remove(removeIndex);
              adapter1.notifyDataSetChanged();
            }

            // If nothing matched, the list and the pager are left unchanged.
            if (removeIndex < 0) {
              ViewPagerForYouFragment.logger.error("removeInvalidDrama, unable to locate invalid drama page", null);
              return;
            }
            // If the list became empty after removal, show the no-connection UI
            int newSize = fragment.adapter.alroLix.size();
            if (newSize == 0) {
              fragment.currentPosition = 0;
              fragment.showNoConnection();
              return;
            }
            // Adjust currentPosition: if removed card was before current, shift back so user stays on same drama
            if (removeIndex < fragment.currentPosition) {
              fragment.currentPosition--;
            }
            // Clamp to valid range [0, newSize-1]
            fragment.currentPosition = Math.max(Math.min(fragment.currentPosition, newSize - 1), 0);
            // Passing false jumps to the item without a smooth scroll animation.
            fragment.viewPager.setCurrentItem(fragment.currentPosition, false);
          }
        }
        break;

      default:
        break;
    }
  }

  public ForYouFragmentListener(ViewPagerForYouFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
