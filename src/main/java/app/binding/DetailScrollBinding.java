/*
 * Inflates or binds a scrolling detail layout: a ScrollView root holding one included section and
 * fifteen text labels. Both inflate methods end in bind. bind looks up the included section first,
 * wraps it with EmptyBinding.bind, then finds label1 through label15 in numeric order. The first
 * absent view stops the lookup and raises an error naming its resource. Only when all sixteen are
 * found is a holder built, keeping the root and every view in public fields for the caller to
 * read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailScrollBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the result of EmptyBinding.bind on the included view rather than the raw View.
   */
  @NonNull
  public final EmptyBinding includedSection;

  @NonNull
  public final AppCompatTextView label1;

  @NonNull
  public final AppCompatTextView label2;

  @NonNull
  public final AppCompatTextView label3;

  @NonNull
  public final AppCompatTextView label4;

  @NonNull
  public final AppCompatTextView label5;

  @NonNull
  public final AppCompatTextView label6;

  @NonNull
  public final AppCompatTextView label7;

  @NonNull
  public final AppCompatTextView label8;

  @NonNull
  public final AppCompatTextView label9;

  @NonNull
  public final AppCompatTextView label10;

  @NonNull
  public final AppCompatTextView label11;

  @NonNull
  public final AppCompatTextView label12;

  @NonNull
  public final AppCompatTextView label13;

  @NonNull
  public final AppCompatTextView label14;

  @NonNull
  public final AppCompatTextView label15;

  /**
   * Private. bind supplies all sixteen views in the order it looked them up, each already checked
   * for null.
   */
  private DetailScrollBinding(@NonNull ScrollView rootView,
      @NonNull EmptyBinding includedSection, @NonNull AppCompatTextView label1,
      @NonNull AppCompatTextView label2, @NonNull AppCompatTextView label3,
      @NonNull AppCompatTextView label4, @NonNull AppCompatTextView label5,
      @NonNull AppCompatTextView label6, @NonNull AppCompatTextView label7,
      @NonNull AppCompatTextView label8, @NonNull AppCompatTextView label9,
      @NonNull AppCompatTextView label10, @NonNull AppCompatTextView label11,
      @NonNull AppCompatTextView label12, @NonNull AppCompatTextView label13,
      @NonNull AppCompatTextView label14, @NonNull AppCompatTextView label15) {
    this.rootView = rootView;
    this.includedSection = includedSection;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shorthand with no parent: the root gets no layout parameters from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A non-null parent only supplies layout parameters,
    // and attaching is done by addView below, so the value passed to bind is the inflated layout
    // itself rather than the parent.
    View root = inflater.inflate(LayoutIds.layoutDetailScroll, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailScrollBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The included section is checked and bound before any label. If it is absent, the error
      // names it even when labels are also absent.
      id = ResourceIds.detailScrollIncludedSection;
      View includedSection = ViewBindings.findChildViewById(rootView, id);
      if (includedSection == null) {
        break missingId;
      }
      // The raw included view is passed to EmptyBinding.bind, and only its result is kept for the
      // holder.
      EmptyBinding binding_includedSection = EmptyBinding.bind(includedSection);

      // Labels follow in numeric order. If, for example, label4 is absent, label1 to label3 were
      // found, label5 onward are never looked up, and id holds ResourceIds.detailScrollLabel4 at
      // the error path.
      id = ResourceIds.detailScrollLabel1;
      AppCompatTextView label1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel2;
      AppCompatTextView label2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel3;
      AppCompatTextView label3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel4;
      AppCompatTextView label4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel5;
      AppCompatTextView label5 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel6;
      AppCompatTextView label6 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label6 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel7;
      AppCompatTextView label7 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label7 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel8;
      AppCompatTextView label8 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label8 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel9;
      AppCompatTextView label9 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label9 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel10;
      AppCompatTextView label10 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label10 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel11;
      AppCompatTextView label11 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label11 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel12;
      AppCompatTextView label12 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label12 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel13;
      AppCompatTextView label13 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label13 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel14;
      AppCompatTextView label14 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label14 == null) {
        break missingId;
      }

      id = ResourceIds.detailScrollLabel15;
      AppCompatTextView label15 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (label15 == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all sixteen lookups succeed.
      return new DetailScrollBinding((ScrollView) rootView, binding_includedSection, label1, label2,
          label3, label4, label5, label6, label7, label8, label9, label10, label11, label12, label13,
          label14, label15);
    }
    // Reached only through a break. getResourceName turns the numeric id left in id into the
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
