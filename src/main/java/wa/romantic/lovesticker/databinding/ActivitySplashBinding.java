/*
 * Holds typed references to the views of the activity_splash layout, so callers need no casts or
 * repeated ID searches. The inflate overloads create the view tree and hand it to bind, and bind
 * can also take a tree inflated elsewhere. bind searches for nine children by ID and uses the root
 * itself for main. It builds the instance only when every search succeeds; otherwise it throws an
 * exception naming the absent ID.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import wa.romantic.lovesticker.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes this same object as main.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnclick;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ShapeableImageView imageView5;

  /**
   * Filled by casting the root rather than by a search, so it always refers to the same view as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * Private, so instances come only from bind, which has already checked that each child argument
   * was found before calling this.
   */
  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnclick,
      @NonNull ConstraintLayout constraintLayout3, @NonNull FrameLayout flAdNative,
      @NonNull ImageView imageView4, @NonNull ShapeableImageView imageView5,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull TextView textView12, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.btnclick = btnclick;
    this.constraintLayout3 = constraintLayout3;
    this.flAdNative = flAdNative;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.main = main;
    this.progressBar = progressBar;
    this.textView12 = textView12;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created without layout parameters from any container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off inside the inflater, even when the caller asks for it. The parent
    // is still passed so the root gets layout parameters that fit it, and addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed search breaks out of this labelled block with id still set to the ID just tried,
    // which skips the return. Searches go in field order: with btnclick and textView7 both absent,
    // the exception names btnclick and textView7 is never looked up.
    missingId: {
      id = R.id.btnclick;
      TextView btnclick = ViewBindings.findChildViewById(rootView, id);
      if (btnclick == null) {
        break missingId;
      }

      id = R.id.constraintLayout3;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ShapeableImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // main needs no search and no null check. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, before progressBar is looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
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

      return new ActivitySplashBinding((ConstraintLayout) rootView, btnclick, constraintLayout3,
          flAdNative, imageView4, imageView5, main, progressBar, textView12, textView6, textView7);
    }
    // Turns the numeric ID left by the failed search into its resource name, so the message says
    // which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
