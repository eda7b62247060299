/*
 * Binds the views of the R.layout.activity_exit layout, whose root is a ConstraintLayout, to final
 * fields: six TextViews, an ImageView, five LinearLayouts, an inner ConstraintLayout and the
 * FrameLayout flAdNative. inflate parses the layout and passes its root to bind. bind looks up
 * fourteen children by id and stops at the first missing one with a NullPointerException, so
 * callers receive either a complete binding or an exception.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

public final class ActivityExitBinding implements ViewBinding {
  /**
   * The layout root; also stored as main and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aaa;

  /**
   * Field for R.id.back_btn_conversation_activity in camel case; the view must be an ImageView.
   */
  @NonNull
  public final ImageView backBtnConversationActivity;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView counti;

  @NonNull
  public final TextView exitApp;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  /**
   * Holds the root itself rather than a child found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView texta;

  @NonNull
  public final TextView textb;

  @NonNull
  public final TextView usernameTv;

  /**
   * Private; bind builds the only instances, after every lookup succeeded.
   */
  private ActivityExitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aaa,
      @NonNull ImageView backBtnConversationActivity,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView counti,
      @NonNull TextView exitApp, @NonNull FrameLayout flAdNative,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout6,
      @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLayout9, @NonNull ConstraintLayout main, @NonNull TextView texta,
      @NonNull TextView textb, @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.backBtnConversationActivity = backBtnConversationActivity;
    this.constraintLayout2 = constraintLayout2;
    this.counti = counti;
    this.exitApp = exitApp;
    this.flAdNative = flAdNative;
    this.linearLayout10 = linearLayout10;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.main = main;
    this.texta = texta;
    this.textb = textb;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // adding the view; the manual addView below does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExitBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the code after the labelled block can report it.
    int id;
    missingId: {
      // Each step assigns id, looks the view up under rootView and breaks out on null; later steps
      // are then skipped.
      id = R.id.aaa;
      TextView aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.back_btn_conversation_activity;
      ImageView backBtnConversationActivity = ViewBindings.findChildViewById(rootView, id);
      if (backBtnConversationActivity == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.counti;
      TextView counti = ViewBindings.findChildViewById(rootView, id);
      if (counti == null) {
        break missingId;
      }

      id = R.id.exitApp;
      TextView exitApp = ViewBindings.findChildViewById(rootView, id);
      if (exitApp == null) {
        break missingId;
      }

      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      // Lookups follow field order, not numeric suffix order: linearLayout10 is checked before
      // linearLayout6.
      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      // Cast instead of lookup; a root that is not a ConstraintLayout throws ClassCastException
      // here, not the missing-view exception.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.texta;
      TextView texta = ViewBindings.findChildViewById(rootView, id);
      if (texta == null) {
        break missingId;
      }

      id = R.id.textb;
      TextView textb = ViewBindings.findChildViewById(rootView, id);
      if (textb == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; rootView is passed twice, as the root
      // and as main.
      return new ActivityExitBinding((ConstraintLayout) rootView, aaa, backBtnConversationActivity,
          constraintLayout2, counti, exitApp, flAdNative, linearLayout10, linearLayout6,
          linearLayout7, linearLayout8, linearLayout9, main, texta, textb, usernameTv);
    }
    // Example: if usernameTv is absent, the thirteen earlier views are found, id holds
    // R.id.username_tv on exit from the block, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
