/*
 * Binds the activity_single_sticker layout. bind looks up six required children by id in a fixed
 * order and throws for the first one missing, and inflate builds the layout and passes its root to
 * bind.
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
import androidx.viewpager2.widget.ViewPager2;

import wa.romantic.lovesticker.R;

/**
 * View binding for activity_single_sticker: the sticker pager, its counter and the buttons.
 */
public final class ActivitySingleStickerBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 SingleSticImage;

  @NonNull
  public final LinearLayout addToWhatsappButton;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView openDrawerIcon;

  @NonNull
  public final TextView pageIndicator;

  @NonNull
  public final ImageView shareButton;

  /**
   * Private: a binding is made only by bind, after every view was found, so no field is ever null.
   */
  private ActivitySingleStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 SingleSticImage, @NonNull LinearLayout addToWhatsappButton,
      @NonNull FrameLayout frAds, @NonNull ImageView openDrawerIcon,
      @NonNull TextView pageIndicator, @NonNull ImageView shareButton) {
    this.rootView = rootView;
    this.SingleSticImage = SingleSticImage;
    this.addToWhatsappButton = addToWhatsappButton;
    this.frAds = frAds;
    this.openDrawerIcon = openDrawerIcon;
    this.pageIndicator = pageIndicator;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with attachToRoot true would return the parent, so attachment is done by addView
    // below and bind still receives the layout root.
    View root = inflater.inflate(R.layout.activity_single_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order matters only for the message: with both pageIndicator and shareButton missing, id is
    // R.id.pageIndicator at the break, so only pageIndicator is named.
    missingId: {
      id = R.id.SingleSticImage;
      ViewPager2 SingleSticImage = ViewBindings.findChildViewById(rootView, id);
      if (SingleSticImage == null) {
        break missingId;
      }

      id = R.id.add_to_whatsapp_button;
      // Each lookup is typed by its variable; a view found with the id but of another type fails
      // with ClassCastException rather than the missing-view error.
      LinearLayout addToWhatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (addToWhatsappButton == null) {
        break missingId;
      }

      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.open_drawer_icon;
      ImageView openDrawerIcon = ViewBindings.findChildViewById(rootView, id);
      if (openDrawerIcon == null) {
        break missingId;
      }

      id = R.id.pageIndicator;
      TextView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.shareButton;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      return new ActivitySingleStickerBinding((ConstraintLayout) rootView, SingleSticImage,
          addToWhatsappButton, frAds, openDrawerIcon, pageIndicator, shareButton);
    }
    // Reached only after a break; id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
