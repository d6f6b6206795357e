/*
 * Binds the JD product search layout onto fields of JDProductSearchActivity and sends clicks on
 * seven views to its onViewClicked. The constructor finds each id inside the source view and casts
 * it to the field's type. For each clickable view it also installs a DebouncingOnClickListener and
 * keeps the view so the listener can be detached later. The clickable ids are the four category
 * buttons, the search button, the reload button and the settings link, which match the cases
 * onViewClicked switches on. image_back is bound as a plain field, because the activity sets its
 * click listener itself. unbind clears the fields and then the listeners, and it can run once.
 */
package com.zenleno.app.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenleno.app.R;
import com.zenleno.app.widget.CategoryButton;
import com.zenleno.app.widget.CleanableEditText;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class JDProductSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, so a second unbind is detected and rejected.
   */
  private JDProductSearchActivity target;

  /**
   * Each stored view is used only by unbind to remove its click listener. The reload button and
   * the settings link have no activity field at all.
   */
  private View viewSearchDoSearch;

  private View viewCategobtn1;

  private View viewCategobtn2;

  private View viewCategobtn3;

  private View viewCategobtn4;

  private View viewNetErrorReload;

  private View viewGoNetSetting;

  @UiThread
  public JDProductSearchActivity_ViewBinding(final JDProductSearchActivity target, View source) {
    this.target = target;

    View view;
    // Several ids carry a "jd" part that the field names lack, for example rl_jd_search binds to
    // rl_search, so renaming an id in the layout requires matching changes to the R.id references
    // here.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_jd_search, "field 'rl_search'", RelativeLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.rv_jd_search, "field 'recycleview'", RecyclerView.class);
    // findRequiredView throws with this description if the id is missing, so every id bound in
    // this constructor must exist in the layout.
    view = Utils.findRequiredView(source, R.id.categobtn1, "field 'categobtn1' and method 'onViewClicked'");
    target.categobtn1 = Utils.castView(view, R.id.categobtn1, "field 'categobtn1'", CategoryButton.class);
    viewCategobtn1 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, and the
    // activity adds its own ClickThrottle check by id on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.vwiw = Utils.findRequiredViewAsType(source, R.id.vwiw, "field 'vwiw'", LinearLayout.class);
    target.zhezhaobuju = Utils.findRequiredViewAsType(source, R.id.zhezhaobuju, "field 'zhezhaobuju'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.categobtn2, "field 'categobtn2' and method 'onViewClicked'");
    target.categobtn2 = Utils.castView(view, R.id.categobtn2, "field 'categobtn2'", CategoryButton.class);
    viewCategobtn2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.categobtn3, "field 'categobtn3' and method 'onViewClicked'");
    target.categobtn3 = Utils.castView(view, R.id.categobtn3, "field 'categobtn3'", CategoryButton.class);
    viewCategobtn3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.categobtn4, "field 'categobtn4' and method 'onViewClicked'");
    target.categobtn4 = Utils.castView(view, R.id.categobtn4, "field 'categobtn4'", CategoryButton.class);
    viewCategobtn4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edt_search_keyword_input = Utils.findRequiredViewAsType(source, R.id.edt_search_keyword_input, "field 'edt_search_keyword_input'", CleanableEditText.class);
    // RefreshLayout is an interface, so the cast only checks that the found view implements it.
    target.refresh_layout_super_search = Utils.findRequiredViewAsType(source, R.id.refresh_layout_super_jd_search, "field 'refresh_layout_super_search'", RefreshLayout.class);
    target.cf_search_product = Utils.findRequiredViewAsType(source, R.id.cf_jd_search_product, "field 'cf_search_product'", ClassicsFooter.class);
    target.ch_search_product = Utils.findRequiredViewAsType(source, R.id.ch_jd_search_product, "field 'ch_search_product'", ClassicsHeader.class);
    // The search button's id is tv_search_do_jd_search, but it is stored in tv_search_do_search.
    // onViewClicked matches on the id.
    view = Utils.findRequiredView(source, R.id.tv_search_do_jd_search, "field 'tv_search_do_search' and method 'onViewClicked'");
    target.tv_search_do_search = Utils.castView(view, R.id.tv_search_do_jd_search, "field 'tv_search_do_search'", TextView.class);
    viewSearchDoSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.linear_net_error_reload = Utils.findRequiredViewAsType(source, R.id.linear_net_error_reload, "field 'linear_net_error_reload'", LinearLayout.class);
    target.linear_loading = Utils.findRequiredViewAsType(source, R.id.linear_loading, "field 'linear_loading'", LinearLayout.class);
    // The reload button is needed only for its click, so it is found without a cast and is not
    // stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_net_error_reload, "method 'onViewClicked'");
    viewNetErrorReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_net_error_go_net_setting, "method 'onViewClicked'");
    viewGoNetSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JDProductSearchActivity target = this.target;
    // Throws on a second call instead of dereferencing the stored views, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, and the listeners are detached through the private
    // view references, which stay valid after the fields are nulled.
    target.rl_search = null;
    target.image_back = null;
    target.recycleview = null;
    target.categobtn1 = null;
    target.vwiw = null;
    target.zhezhaobuju = null;
    target.categobtn2 = null;
    target.categobtn3 = null;
    target.categobtn4 = null;
    target.edt_search_keyword_input = null;
    target.refresh_layout_super_search = null;
    target.cf_search_product = null;
    target.ch_search_product = null;
    target.tv_search_do_search = null;
    target.linear_net_error_reload = null;
    target.linear_loading = null;

    // Removing each listener drops the reference that the anonymous listener holds on the activity
    // through target.
    viewCategobtn1.setOnClickListener(null);
    viewCategobtn1 = null;
    viewCategobtn2.setOnClickListener(null);
    viewCategobtn2 = null;
    viewCategobtn3.setOnClickListener(null);
    viewCategobtn3 = null;
    viewCategobtn4.setOnClickListener(null);
    viewCategobtn4 = null;
    viewSearchDoSearch.setOnClickListener(null);
    viewSearchDoSearch = null;
    viewNetErrorReload.setOnClickListener(null);
    viewNetErrorReload = null;
    viewGoNetSetting.setOnClickListener(null);
    viewGoNetSetting = null;
  }
}
