/*
 * Binds the banner views of AppNextBannerManager.ViewHolder from a parent view and releases them
 * again. The constructor looks up each of the seven view ids under source and assigns it to the
 * matching holder field. It throws if a view is absent or of the wrong type. unbind clears those
 * fields and the stored target, so it succeeds only once per binding object.
 */
package gallenia.spikdeb.com.freebitcoincash.advertising.manager.banner;

import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gallenia.spikdeb.com.freebitcoincash.R;

public class AppNextBannerManager$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, and that null is how a second unbind call is
   * detected.
   */
  private AppNextBannerManager.ViewHolder target;

  public AppNextBannerManager$ViewHolder_ViewBinding(AppNextBannerManager.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception whose message names the field when the id is
    // missing from source or the view has another type.
    target.icon = Utils.findRequiredViewAsType(source, R.id.banner_icon, "field 'icon'", ImageView.class);
    target.policyIcon = Utils.findRequiredView(source, R.id.policy_icon, "field 'policyIcon'");
    target.title = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.banner_description, "field 'description'", TextView.class);
    target.button = Utils.findRequiredViewAsType(source, R.id.banner_button, "field 'button'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.downloadsCount = Utils.findRequiredViewAsType(source, R.id.downloads_count, "field 'downloadsCount'", TextView.class);
  }

  @Override
  public void unbind() {
    AppNextBannerManager.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.policyIcon = null;
    target.title = null;
    target.description = null;
    target.button = null;
    target.ratingBar = null;
    target.downloadsCount = null;
  }
}
