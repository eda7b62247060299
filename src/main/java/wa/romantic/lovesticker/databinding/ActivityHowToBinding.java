/*
 * Binds the views of the activity_how_to layout. inflate builds the layout and passes its root to
 * bind, which looks up each required child by id and throws on the first one missing, so a binding
 * exists only with all of its views found.
 */
package wa.romantic.lovesticker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import wa.romantic.lovesticker.R;

/**
 * View binding for activity_how_to, the interests screen: its grid reccc, the skip button and
 * the native ad slot flAdNative.
 */
public final class ActivityHowToBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind fails with ClassCastException if the layout root is not
   * a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAdNative;

  @NonNull
  public final RecyclerView reccc;

  @NonNull
  public final TextView skip;

  private ActivityHowToBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAdNative,
      @NonNull RecyclerView reccc, @NonNull TextView skip) {
    this.rootView = rootView;
    this.flAdNative = flAdNative;
    this.reccc = reccc;
    this.skip = skip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below through addView rather than in inflate, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Trace: if reccc is absent, id holds R.id.reccc at the break, so the exception names reccc
    // and skip is never looked up.
    missingId: {
      id = R.id.flAdNative;
      FrameLayout flAdNative = ViewBindings.findChildViewById(rootView, id);
      if (flAdNative == null) {
        break missingId;
      }

      id = R.id.reccc;
      RecyclerView reccc = ViewBindings.findChildViewById(rootView, id);
      if (reccc == null) {
        break missingId;
      }

      id = R.id.skip;
      TextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      return new ActivityHowToBinding((ConstraintLayout) rootView, flAdNative, reccc, skip);
    }
    // Reached only after a break; the id of the failed lookup becomes the resource name in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
