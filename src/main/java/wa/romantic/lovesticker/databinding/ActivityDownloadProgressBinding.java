/*
 * Holds direct references to the views of the R.layout.activity_download_progress layout, whose
 * root is a ConstraintLayout. Callers either use inflate, which then calls bind, or pass an
 * already inflated root to bind. bind looks up each required child by id in a fixed order and
 * throws as soon as one is missing, so a returned instance has every field set.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import wa.romantic.lovesticker.R;

public final class ActivityDownloadProgressBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and it is the same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final FrameLayout flAdContainer2;

  @NonNull
  public final HorizontalScrollView horizatalScroll;

  @NonNull
  public final LinearLayout linearLayout12;

  @NonNull
  public final LinearLayout llPages;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Not looked up by id: bind casts the root itself into this field.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final TextView progressText;

  /**
   * Private, so only bind creates instances, after it has checked every child for null.
   */
  private ActivityDownloadProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull FrameLayout flAdContainer2,
      @NonNull HorizontalScrollView horizatalScroll, @NonNull LinearLayout linearLayout12,
      @NonNull LinearLayout llPages, @NonNull LottieAnimationView lottieAnimation,
      @NonNull ConstraintLayout main, @NonNull TextView pageIndicator,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.flAdContainer2 = flAdContainer2;
    this.horizatalScroll = horizatalScroll;
    this.linearLayout12 = linearLayout12;
    this.llPages = llPages;
    this.lottieAnimation = lottieAnimation;
    this.main = main;
    this.pageIndicator = pageIndicator;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params built by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, and parent must be non-null when attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadProgressBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it still holds the
    // id that failed.
    int id;
    missingId: {
      id = R.id.flAdContainer;
      // A null result means no view with this id was found under rootView, which ends the block.
      FrameLayout flAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.flAdContainer2;
      FrameLayout flAdContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (flAdContainer2 == null) {
        break missingId;
      }

      id = R.id.horizatalScroll;
      HorizontalScrollView horizatalScroll = ViewBindings.findChildViewById(rootView, id);
      if (horizatalScroll == null) {
        break missingId;
      }

      id = R.id.linearLayout12;
      LinearLayout linearLayout12 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout12 == null) {
        break missingId;
      }

      id = R.id.llPages;
      LinearLayout llPages = ViewBindings.findChildViewById(rootView, id);
      if (llPages == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.progressText;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      return new ActivityDownloadProgressBinding((ConstraintLayout) rootView, flAdContainer,
          flAdContainer2, horizatalScroll, linearLayout12, llPages, lottieAnimation, main,
          pageIndicator, progressText);
    }
    // Example: if flAdContainer and flAdContainer2 are found but horizatalScroll is not, id equals
    // R.id.horizatalScroll here, later views are never looked up, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
