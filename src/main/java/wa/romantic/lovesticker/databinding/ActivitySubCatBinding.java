/*
 * Gives typed access to the views of the activity_sub_cat layout. inflate builds the tree and
 * delegates to bind, which searches for six children by ID and uses the root itself for
 * drawerLayout. It constructs the binding only when all six are found; a missing one ends in an
 * exception carrying its resource name.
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

public final class ActivitySubCatBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes this same object as drawerLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bannerFrameLayout;

  @NonNull
  public final ConstraintLayout clToolbar;

  /**
   * Typed as ConstraintLayout and set by casting the root rather than by a search, so it is the
   * root view itself.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ImageView openDrawerIcon;

  @NonNull
  public final RecyclerView stickerPackList;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  private ActivitySubCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bannerFrameLayout, @NonNull ConstraintLayout clToolbar,
      @NonNull ConstraintLayout drawerLayout, @NonNull ImageView openDrawerIcon,
      @NonNull RecyclerView stickerPackList, @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.bannerFrameLayout = bannerFrameLayout;
    this.clToolbar = clToolbar;
    this.drawerLayout = drawerLayout;
    this.openDrawerIcon = openDrawerIcon;
    this.stickerPackList = stickerPackList;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubCatBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by addView when
    // attachToParent is true, never by the inflater.
    View root = inflater.inflate(R.layout.activity_sub_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubCatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Any null search result breaks out of this block with id still holding that ID, so the code
    // after the block can name the absent view.
    missingId: {
      id = R.id.bannerFrameLayout;
      FrameLayout bannerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerFrameLayout == null) {
        break missingId;
      }

      id = R.id.clToolbar;
      ConstraintLayout clToolbar = ViewBindings.findChildViewById(rootView, id);
      if (clToolbar == null) {
        break missingId;
      }

      // Cast rather than searched for, so a root of another class throws ClassCastException before
      // open_drawer_icon is checked.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      // The ID is written in snake case while the field is camel case, so a text search for one
      // will not find the other.
      id = R.id.open_drawer_icon;
      ImageView openDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDrawerIcon == null) {
        break missingId;
      }

      id = R.id.sticker_pack_list;
      RecyclerView stickerPackList = ViewBindings.findChildViewById(rootView, id);
      if (stickerPackList == null) {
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

      return new ActivitySubCatBinding((ConstraintLayout) rootView, bannerFrameLayout, clToolbar,
          drawerLayout, openDrawerIcon, stickerPackList, title, title1);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
