/*
 * Wraps the R.layout.activity_drawar layout, exposing its close button, native ad frame, image
 * views, text views and several ConstraintLayout rows (langauge, moreApp, moreApps, policy,
 * rateUs, sahreApp) as final fields. inflate parses the layout and hands its root to bind. bind
 * resolves seventeen children by id, in the order the fields are declared, and reuses the root as
 * main. A missing child makes bind throw NullPointerException naming that id, so no partly filled
 * binding is returned.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import wa.romantic.lovesticker.R;

public final class ActivityDrawarBinding implements ViewBinding {
  /**
   * Root of the inflated layout; getRoot hands it back and main refers to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.btn_close; the field name differs from the resource name.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageView2111;

  @NonNull
  public final ImageView imageView21113;

  @NonNull
  public final ImageView imageView2112;

  @NonNull
  public final ImageView imageView2w;

  /**
   * Typed as a ShapeableImageView, unlike the plain ImageView fields; the view carrying
   * R.id.imageView5 must be of that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageView5;

  @NonNull
  public final ConstraintLayout langauge;

  /**
   * Set from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout moreApp;

  @NonNull
  public final ConstraintLayout moreApps;

  @NonNull
  public final ConstraintLayout policy;

  @NonNull
  public final ConstraintLayout rateUs;

  @NonNull
  public final ConstraintLayout sahreApp;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private ActivityDrawarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
      @NonNull FrameLayout flAdNative, @NonNull ImageView imageView2,
      @NonNull ImageView imageView21, @NonNull ImageView imageView2111,
      @NonNull ImageView imageView21113, @NonNull ImageView imageView2112,
      @NonNull ImageView imageView2w, @NonNull ShapeableImageView imageView5,
      @NonNull ConstraintLayout langauge, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout moreApp, @NonNull ConstraintLayout moreApps,
      @NonNull ConstraintLayout policy, @NonNull ConstraintLayout rateUs,
      @NonNull ConstraintLayout sahreApp, @NonNull TextView textView6,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.flAdNative = flAdNative;
    this.imageView2 = imageView2;
    this.imageView21 = imageView21;
    this.imageView2111 = imageView2111;
    this.imageView21113 = imageView21113;
    this.imageView2112 = imageView2112;
    this.imageView2w = imageView2w;
    this.imageView5 = imageView5;
    this.langauge = langauge;
    this.main = main;
    this.moreApp = moreApp;
    this.moreApps = moreApps;
    this.policy = policy;
    this.rateUs = rateUs;
    this.sahreApp = sahreApp;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the inflated root is neither attached nor given layout params
    // built by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because attaching is done by hand
    // next; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_drawar, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawarBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up; on a break it names the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing only the first in this
      // order is reported.
      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21 == null) {
        break missingId;
      }

      id = R.id.imageView2111;
      ImageView imageView2111 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2111 == null) {
        break missingId;
      }

      id = R.id.imageView21113;
      ImageView imageView21113 = ViewBindings.findChildViewById(rootView, id);
      if (imageView21113 == null) {
        break missingId;
      }

      id = R.id.imageView2112;
      ImageView imageView2112 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2112 == null) {
        break missingId;
      }

      id = R.id.imageView2w;
      ImageView imageView2w = ViewBindings.findChildViewById(rootView, id);
      if (imageView2w == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ShapeableImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.langauge;
      ConstraintLayout langauge = ViewBindings.findChildViewById(rootView, id);
      if (langauge == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup; it throws ClassCastException when the layout root
      // is not a ConstraintLayout, and it never breaks out of the block.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.moreApp;
      ConstraintLayout moreApp = ViewBindings.findChildViewById(rootView, id);
      if (moreApp == null) {
        break missingId;
      }

      id = R.id.moreApps;
      ConstraintLayout moreApps = ViewBindings.findChildViewById(rootView, id);
      if (moreApps == null) {
        break missingId;
      }

      id = R.id.policy;
      ConstraintLayout policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      id = R.id.rateUs;
      ConstraintLayout rateUs = ViewBindings.findChildViewById(rootView, id);
      if (rateUs == null) {
        break missingId;
      }

      id = R.id.sahreApp;
      ConstraintLayout sahreApp = ViewBindings.findChildViewById(rootView, id);
      if (sahreApp == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the root is passed both
      // as rootView and as main.
      return new ActivityDrawarBinding((ConstraintLayout) rootView, btnClose, flAdNative, imageView2,
          imageView21, imageView2111, imageView21113, imageView2112, imageView2w, imageView5,
          langauge, main, moreApp, moreApps, policy, rateUs, sahreApp, textView6, textView7);
    }
    // Example: if the layout lacks R.id.policy, the block breaks after moreApps is found, id still
    // holds R.id.policy, and getResourceName turns it into the full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
