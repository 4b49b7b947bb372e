/*
 * Connects the home page fragment to the views of its layout and sends taps on many of those views
 * to the fragment's single onClick method. The constructor finds each view under the root view by
 * id, casts it to the type the fragment field expects and assigns it. Views that react to taps are
 * also kept in this binder's own fields and get a DebouncingOnClickListener that forwards to
 * target.onClick. unbind reverses all of this: it clears the fragment's fields, removes every
 * listener and drops the fragment. The binder is valid from construction until its first unbind,
 * and a second unbind throws.
 */
package com.fenlelia.ikindergarten.view.home.fragement;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.NoticeScrollView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so whoever builds this binder keeps it and calls unbind when
 * the fragment's views are to be released. The type parameter lets a subclass of HomePageFragment
 * be bound with the same code, since only fields and onClick are touched.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment>
  implements Unbinder
{
  /**
   * Non-null from the constructor until unbind, which also uses null here to detect a second call.
   * Each click listener captures the constructor's target parameter, not this field.
   */
  protected T target;
  /**
   * Each of these 25 fields holds one view that received a click listener, in the order the
   * constructor binds them. Some of these views are stored nowhere else (the ones bound from the
   * notice and shop icons onward), so these fields are the only way unbind can reach them to
   * remove their listeners.
   */
  private View view2131296713;
  private View view2131296708;
  private View view2131296710;
  private View view2131296712;
  private View view2131296711;
  private View view2131296720;
  private View view2131296709;
  private View view2131296766;
  private View view2131297036;
  private View view2131296757;
  private View view2131297373;
  private View view2131297031;
  private View view2131296571;
  private View view2131296859;
  private View view2131297497;
  private View view2131296707;
  private View view2131296703;
  private View view2131296730;
  private View view2131296729;
  private View view2131296731;
  private View view2131296742;
  private View view2131296702;
  private View view2131296704;
  private View view2131296719;
  private View view2131296743;
  
  /**
   * source is the root of the inflated layout and every id is looked up beneath it. If any lookup
   * or cast throws, the fields already assigned on target stay set and no binder is returned, so
   * nothing can unbind that partial state.
   */
  public HomePageFragment_ViewBinding(final T target, View source)
  {
    this.target = target;
    // The description string is used only in the error message when the view is missing. For
    // clickable views the lookup and the cast are separate steps so that the same View object can
    // be both assigned to the field and kept for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_homepage_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_homepage_head, "field 'ivHead'", CircleImageView.class);
    this.view2131296713 = view;
    // Each clickable view gets its own listener instance, but all of them call the same method on
    // the fragment. The debouncing listener from ButterKnife drops rapid repeated taps before
    // doClick is reached.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        // The clicked view is passed through unchanged, so onClick must tell the buttons apart by
        // the view it receives, typically by its id.
        target.onClick(clicked);
      }
    });
    // The top bar is only looked up and cast in one call, because it gets no listener and so needs
    // no binder field.
    target.layoutTopbar = Utils.findRequiredViewAsType(source, R.id.layout_home_topbar, "field 'layoutTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_home_growTime, "field 'ivGrowTime' and method 'onClick'");
    target.ivGrowTime = Utils.castView(view, R.id.iv_home_growTime, "field 'ivGrowTime'", ImageView.class);
    this.view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_schoolCook, "field 'iv_home_schoolCook' and method 'onClick'");
    target.iv_home_schoolCook = Utils.castView(view, R.id.iv_home_schoolCook, "field 'iv_home_schoolCook'", ImageView.class);
    this.view2131296710 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_teachPlan, "field 'iv_home_teachPlan' and method 'onClick'");
    target.iv_home_teachPlan = Utils.castView(view, R.id.iv_home_teachPlan, "field 'iv_home_teachPlan'", ImageView.class);
    this.view2131296712 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_study, "field 'iv_home_study' and method 'onClick'");
    target.iv_home_study = Utils.castView(view, R.id.iv_home_study, "field 'iv_home_study'", ImageView.class);
    this.view2131296711 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_parent_class, "field 'iv_parent_class' and method 'onClick'");
    target.iv_parent_class = Utils.castView(view, R.id.iv_parent_class, "field 'iv_parent_class'", ImageView.class);
    this.view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The unread counter is display only, so it has no listener and no matching binder field.
    target.tv_unreadNum = Utils.findRequiredViewAsType(source, R.id.tv_unreadNum, "field 'tv_unreadNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_home_more, "field 'iv_home_more' and method 'onClick'");
    target.iv_home_more = Utils.castView(view, R.id.iv_home_more, "field 'iv_home_more'", ImageView.class);
    this.view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The name, age, height and weight text views and the photo, video, work and evaluation
    // layouts are bound for display only. Of the layouts nearby, only the resource layout below
    // gets a click listener here.
    target.tvHomepageName = Utils.findRequiredViewAsType(source, R.id.tv_homepage_name, "field 'tvHomepageName'", TextView.class);
    target.tvHomepageAgeCotent = Utils.findRequiredViewAsType(source, R.id.tv_homepage_age_cotent, "field 'tvHomepageAgeCotent'", TextView.class);
    target.tvHomepageTallContent = Utils.findRequiredViewAsType(source, R.id.tv_homepage_tall_content, "field 'tvHomepageTallContent'", TextView.class);
    target.tvHomepageWeightContent = Utils.findRequiredViewAsType(source, R.id.tv_homepage_weight_content, "field 'tvHomepageWeightContent'", TextView.class);
    target.layoutHomepagePhoto = Utils.findRequiredViewAsType(source, R.id.layout_homepage_photo, "field 'layoutHomepagePhoto'", RelativeLayout.class);
    target.layoutHomepageVideo = Utils.findRequiredViewAsType(source, R.id.layout_homepage_video, "field 'layoutHomepageVideo'", RelativeLayout.class);
    target.layoutHomepageWork = Utils.findRequiredViewAsType(source, R.id.layout_homepage_work, "field 'layoutHomepageWork'", RelativeLayout.class);
    target.layoutHomepageEvaluation = Utils.findRequiredViewAsType(source, R.id.layout_homepage_evaluation, "field 'layoutHomepageEvaluation'", RelativeLayout.class);
    // The resource entry is cast to LinearLayout, unlike the RelativeLayout cards above it, so a
    // layout change to its type would make castView throw.
    view = Utils.findRequiredView(source, R.id.layout_homepage_resource, "field 'layoutHomepageResource' and method 'onClick'");
    target.layoutHomepageResource = Utils.castView(view, R.id.layout_homepage_resource, "field 'layoutHomepageResource'", LinearLayout.class);
    this.view2131296766 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.tvHomeSchoolName = Utils.findRequiredViewAsType(source, R.id.home_school_name, "field 'tvHomeSchoolName'", TextView.class);
    // castView and findRequiredViewAsType check the found view against the given class, so the
    // view under refreshLayout must implement the RefreshLayout interface.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.layout_home_notice = Utils.findRequiredViewAsType(source, R.id.layout_home_notice, "field 'layout_home_notice'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_prizes_view, "field 'rl_prizes_view' and method 'onClick'");
    // The scrolling notice view is a custom NoticeScrollView and is also clickable, so a tap
    // anywhere on it reaches onClick with this view.
    target.rl_prizes_view = Utils.castView(view, R.id.rl_prizes_view, "field 'rl_prizes_view'", NoticeScrollView.class);
    this.view2131297036 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activityBanner, "field 'activityBanner'", Banner.class);
    // Called without a type, so the field receives the found view as a plain View.
    target.layout_home_activity_banner = Utils.findRequiredView(source, R.id.layout_home_activity_banner, "field 'layout_home_activity_banner'");
    view = Utils.findRequiredView(source, R.id.layout_home_activity, "field 'layout_home_activity' and method 'onClick'");
    // Assigned directly without castView, so the field takes the found view as a plain View while
    // the same object is kept for the listener.
    target.layout_home_activity = view;
    this.view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.layout_home_news = Utils.findRequiredView(source, R.id.layout_home_news, "field 'layout_home_news'");
    // The notice text and its close area are separate clickable views, so onClick can tell opening
    // a notice from dismissing it.
    view = Utils.findRequiredView(source, R.id.tv_notice_msg, "field 'tv_notice_msg' and method 'onClick'");
    target.tv_notice_msg = Utils.castView(view, R.id.tv_notice_msg, "field 'tv_notice_msg'", TextView.class);
    this.view2131297373 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice_close, "field 'rl_notice_close' and method 'onClick'");
    target.rl_notice_close = Utils.castView(view, R.id.rl_notice_close, "field 'rl_notice_close'", RelativeLayout.class);
    this.view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_scan_code, "field 'im_scan_code' and method 'onClick'");
    target.im_scan_code = Utils.castView(view, R.id.im_scan_code, "field 'im_scan_code'", ImageView.class);
    this.view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // The advertising banner is display only, while the activity banner's container above is
    // clickable.
    target.advertisingBanner = Utils.findRequiredViewAsType(source, R.id.advertisingBanner, "field 'advertisingBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.logo, "field 'logo' and method 'onClick'");
    target.logo = Utils.castView(view, R.id.logo, "field 'logo'", ImageView.class);
    this.view2131296859 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.view_unread = Utils.findRequiredViewAsType(source, R.id.view_unread, "field 'view_unread'", RelativeLayout.class);
    // The id here is unread_msg_status while the field is ivUnreadMsg; the string only names the
    // field in the error message.
    view = Utils.findRequiredView(source, R.id.unread_msg_status, "field 'ivUnreadMsg' and method 'onClick'");
    target.ivUnreadMsg = Utils.castView(view, R.id.unread_msg_status, "field 'ivUnreadMsg'", ImageView.class);
    this.view2131297497 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_attendance_management, "field 'iv_home_attendance_management' and method 'onClick'");
    target.iv_home_attendance_management = Utils.castView(view, R.id.iv_home_attendance_management, "field 'iv_home_attendance_management'", ImageView.class);
    this.view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // From here on the views are bound only for clicks: the description names just the method, the
    // fragment gets no field, and the binder field is the sole reference kept.
    view = Utils.findRequiredView(source, R.id.iv_class_notice, "method 'onClick'");
    this.view2131296703 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_school_notice, "method 'onClick'");
    this.view2131296730 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_school_news, "method 'onClick'");
    this.view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_school_web, "method 'onClick'");
    this.view2131296731 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wormhole_shop, "method 'onClick'");
    this.view2131296742 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_class_circle, "method 'onClick'");
    this.view2131296702 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onClick'");
    this.view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_online_pay, "method 'onClick'");
    this.view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    // Last view bound; it is stored in the last of the 25 binder fields, and unbind clears that
    // field last among the views.
    view = Utils.findRequiredView(source, R.id.iv_xxsc, "method 'onClick'");
    this.view2131296743 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  /**
   * Must run at most once after the constructor has returned. The order is: clear the fragment's
   * fields, remove every listener, then drop the fragment.
   */
  @Override
  public void unbind()
  {
    // A local copy lets the method clear fields through it while this.target is reset only at the
    // very end.
    T target = this.target;
    // A second call finds target already null and fails here instead of calling setOnClickListener
    // on the already cleared view fields.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing these fields stops the fragment from holding views after its layout is released, so
    // the fragment can outlive its views without keeping them in memory.
    target.ivHead = null;
    target.layoutTopbar = null;
    target.ivGrowTime = null;
    target.iv_home_schoolCook = null;
    target.iv_home_teachPlan = null;
    target.iv_home_study = null;
    target.iv_parent_class = null;
    target.tv_unreadNum = null;
    target.iv_home_more = null;
    target.tvHomepageName = null;
    target.tvHomepageAgeCotent = null;
    target.tvHomepageTallContent = null;
    target.tvHomepageWeightContent = null;
    target.layoutHomepagePhoto = null;
    target.layoutHomepageVideo = null;
    target.layoutHomepageWork = null;
    target.layoutHomepageEvaluation = null;
    target.layoutHomepageResource = null;
    target.tvHomeSchoolName = null;
    target.refreshLayout = null;
    target.layout_home_notice = null;
    target.rl_prizes_view = null;
    target.activityBanner = null;
    target.layout_home_activity_banner = null;
    target.layout_home_activity = null;
    target.layout_home_news = null;
    target.tv_notice_msg = null;
    target.rl_notice_close = null;
    target.im_scan_code = null;
    target.advertisingBanner = null;
    target.logo = null;
    target.view_unread = null;
    target.ivUnreadMsg = null;
    target.iv_home_attendance_management = null;
    // Each listener captured the fragment, so leaving it on a view would keep the fragment
    // reachable from that view. Every view is cleared before its field is set to null, because
    // after that it can no longer be reached.
    this.view2131296713.setOnClickListener(null);
    this.view2131296713 = null;
    this.view2131296708.setOnClickListener(null);
    this.view2131296708 = null;
    this.view2131296710.setOnClickListener(null);
    this.view2131296710 = null;
    this.view2131296712.setOnClickListener(null);
    this.view2131296712 = null;
    this.view2131296711.setOnClickListener(null);
    this.view2131296711 = null;
    this.view2131296720.setOnClickListener(null);
    this.view2131296720 = null;
    this.view2131296709.setOnClickListener(null);
    this.view2131296709 = null;
    this.view2131296766.setOnClickListener(null);
    this.view2131296766 = null;
    this.view2131297036.setOnClickListener(null);
    this.view2131297036 = null;
    this.view2131296757.setOnClickListener(null);
    this.view2131296757 = null;
    this.view2131297373.setOnClickListener(null);
    this.view2131297373 = null;
    this.view2131297031.setOnClickListener(null);
    this.view2131297031 = null;
    this.view2131296571.setOnClickListener(null);
    this.view2131296571 = null;
    this.view2131296859.setOnClickListener(null);
    this.view2131296859 = null;
    this.view2131297497.setOnClickListener(null);
    this.view2131297497 = null;
    this.view2131296707.setOnClickListener(null);
    this.view2131296707 = null;
    // These views have no field on the fragment, so this is the only place their listeners are
    // removed.
    this.view2131296703.setOnClickListener(null);
    this.view2131296703 = null;
    this.view2131296730.setOnClickListener(null);
    this.view2131296730 = null;
    this.view2131296729.setOnClickListener(null);
    this.view2131296729 = null;
    this.view2131296731.setOnClickListener(null);
    this.view2131296731 = null;
    this.view2131296742.setOnClickListener(null);
    this.view2131296742 = null;
    this.view2131296702.setOnClickListener(null);
    this.view2131296702 = null;
    this.view2131296704.setOnClickListener(null);
    this.view2131296704 = null;
    this.view2131296719.setOnClickListener(null);
    this.view2131296719 = null;
    this.view2131296743.setOnClickListener(null);
    this.view2131296743 = null;
    // Set last so that the check at the top of this method sees null on any later call and throws.
    this.target = null;
  }
}
