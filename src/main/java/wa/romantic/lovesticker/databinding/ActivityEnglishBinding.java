/*
 * Gives typed access to the views of the R.layout.activity_english layout: a toolbar with a back
 * ImageView, two title TextViews, a RecyclerView rvLanguages and a native ad frame. inflate builds
 * the view tree and delegates to bind, which finds seven children by id and reuses the root as
 * main. If any child is absent, bind throws before creating the binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ActivityEnglishBinding implements ViewBinding {
  /**
   * Same object as main; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as a TextView; whatever view holds R.id.iv_checked must be a TextView or bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivChecked;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvLanguages;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Only bind calls this, with every argument already checked for null.
   */
  private ActivityEnglishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdNative, @NonNull ImageView ivBack, @NonNull TextView ivChecked,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvLanguages, @NonNull TextView title,
      @NonNull TextView title1, @NonNull ConstraintLayout toolbar) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
    this.ivBack = ivBack;
    this.ivChecked = ivChecked;
    this.main = main;
    this.rvLanguages = rvLanguages;
    this.title = title;
    this.title1 = title1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnglishBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnglishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a given parent only shapes layout params, and the root is
    // added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_english, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnglishBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the error path below knows which id was missing.
    int id;
    missingId: {
      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_checked;
      TextView ivChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivChecked == null) {
        break missingId;
      }

      // No lookup for main: the root is cast, which cannot break out of the block but can throw
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_languages;
      RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguages == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEnglishBinding((ConstraintLayout) rootView, flAdNative, ivBack, ivChecked,
          main, rvLanguages, title, title1, toolbar);
    }
    // Example: with toolbar absent but the other six present, control falls out of the block with
    // id equal to R.id.toolbar, and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
