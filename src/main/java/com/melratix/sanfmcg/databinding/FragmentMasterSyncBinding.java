/*
 * Wraps one inflated layout, R.layout.fragment_master_sync, and hands out typed references to its
 * views, so callers need no findViewById calls of their own. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up every required id under that root in a
 * fixed order and stops at the first one it cannot find. When all are found, bind hands them to
 * the private constructor, which stores them in final fields; otherwise it throws, so no instance
 * ever holds a null view. By name, the views form a button and two cards, fail text views, GIF
 * image views, linear layouts and tv text views, with the root kept privately.
 */
package com.melratix.sanfmcg.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melratix.sanfmcg.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Final and built only through the static factories, since the constructor is private. Once built,
 * an instance never changes which views it points to, because every field is final. Implementing
 * ViewBinding lets code that only knows that interface still reach the root through getRoot.
 */
public final class FragmentMasterSyncBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot. Its type is
   * RelativeLayout because bind casts the view it receives to that class. A root of any other
   * class makes that cast throw ClassCastException, and it does so only after all the lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnClearData;

  /**
   * An androidx CardView found under R.id.cv_head_quarters. Nothing in this class links it to
   * llHeadquarters or tvHeadquarters; any relation between them comes from the layout and from
   * code that reads the binding.
   */
  @NonNull
  public final CardView cvHeadQuarters;

  /**
   * Found under R.id.cv_sync_all_data as the third lookup in bind, after the button and the other
   * card.
   */
  @NonNull
  public final CardView cvSyncAllData;

  /**
   * First of the TextView fields whose names start with fail. bind finds them under the matching
   * R.id.fail_* ids, in the same alphabetical order as these declarations. A null from any one of
   * them aborts the whole binding, so a layout that lacks even one of these ids cannot be bound at
   * all.
   */
  @NonNull
  public final TextView failCategory;

  @NonNull
  public final TextView failCategoryRates;

  @NonNull
  public final TextView failChannel;

  @NonNull
  public final TextView failClaimType;

  @NonNull
  public final TextView failClass;

  @NonNull
  public final TextView failCompetitorName;

  @NonNull
  public final TextView failDevRemTemplates;

  @NonNull
  public final TextView failDistributors;

  @NonNull
  public final TextView failGiftClaim;

  @NonNull
  public final TextView failGiftClaimProducts;

  /**
   * Unlike most fail fields, failGroup has no giv or ll field with the same suffix. The nearest
   * names, givProductGroup and givSlideGroup, pair with their own fail fields or stand alone, so
   * the three groups cannot be matched to each other by suffix alone.
   */
  @NonNull
  public final TextView failGroup;

  @NonNull
  public final TextView failInputs;

  @NonNull
  public final TextView failJointWork;

  @NonNull
  public final TextView failLeaveType;

  @NonNull
  public final TextView failMarginRate;

  @NonNull
  public final TextView failMissedDate;

  @NonNull
  public final TextView failMyDayPlan;

  /**
   * Read from R.id.fail_new_retailer_rate. It is a separate view from failRetailerRates and
   * failRetailerRatecardRate, each with its own id and its own null check in bind.
   */
  @NonNull
  public final TextView failNewRetailerRate;

  @NonNull
  public final TextView failPendingBills;

  @NonNull
  public final TextView failPrimaryPiece;

  @NonNull
  public final TextView failPrimarySchemes;

  @NonNull
  public final TextView failProduct;

  @NonNull
  public final TextView failProductBrands;

  @NonNull
  public final TextView failProductCategory;

  @NonNull
  public final TextView failProductGroup;

  @NonNull
  public final TextView failProductRate;

  /**
   * Its layout counterpart by topic is llProductwise, which drops the TaxDetails part of the name,
   * while the GIF field keeps the full name as givProductwiseTaxDetails.
   */
  @NonNull
  public final TextView failProductwiseTaxDetails;

  @NonNull
  public final TextView failQualification;

  /**
   * Kept apart from failRetailerRatecardRate; the two ids differ only by the retailer part, so a
   * typo between them in the layout makes bind report the other one as absent.
   */
  @NonNull
  public final TextView failRatecardRate;

  @NonNull
  public final TextView failRetailer;

  @NonNull
  public final TextView failRetailerRatecardRate;

  /**
   * Named in the plural, while the GIF and layout fields on the same topic are singular:
   * givRetailerRate and llRetailerRate, read from R.id.giv_retailer_rate and
   * R.id.ll_retailer_rate.
   */
  @NonNull
  public final TextView failRetailerRates;

  @NonNull
  public final TextView failRoute;

  @NonNull
  public final TextView failSchemes;

  @NonNull
  public final TextView failSlab;

  /**
   * One fail field sits beside three slide entries in each of the GIF and layout groups:
   * SlideDetails, SlideDownload and SlideGroup. Nothing in this class ties this field to any one
   * of them.
   */
  @NonNull
  public final TextView failSlide;

  /**
   * The name is used as it stands; bind reads it from R.id.fail_ss_rate, and givSsRate and
   * llSsRate share the same suffix.
   */
  @NonNull
  public final TextView failSsRate;

  @NonNull
  public final TextView failStateList;

  @NonNull
  public final TextView failStockistRate;

  @NonNull
  public final TextView failStockistSchemes;

  @NonNull
  public final TextView failTaxDetails;

  /**
   * Singular Template here and in givTemplate, but the layout field is llTemplates, read from
   * R.id.ll_templates.
   */
  @NonNull
  public final TextView failTemplate;

  /**
   * Read from R.id.fail_vansales_rate, one of the later fail lookups; only failWorkType is checked
   * after it in this group.
   */
  @NonNull
  public final TextView failVansalesRate;

  @NonNull
  public final TextView failWorkType;

  /**
   * First of the GifImageView fields, from the pl.droidsonroids.gif library, an ImageView subclass
   * that can show animated GIFs. bind looks them up under R.id.giv_* ids right after the last fail
   * lookup, in the order they are declared here.
   */
  @NonNull
  public final GifImageView givCategory;

  @NonNull
  public final GifImageView givCategoryRates;

  @NonNull
  public final GifImageView givChannel;

  @NonNull
  public final GifImageView givClaimType;

  @NonNull
  public final GifImageView givClass;

  @NonNull
  public final GifImageView givCompetitorName;

  @NonNull
  public final GifImageView givDevRemTemplates;

  @NonNull
  public final GifImageView givDistributors;

  @NonNull
  public final GifImageView givGiftClaim;

  @NonNull
  public final GifImageView givGiftClaimProducts;

  @NonNull
  public final GifImageView givInputs;

  @NonNull
  public final GifImageView givJointWork;

  @NonNull
  public final GifImageView givLeaveType;

  @NonNull
  public final GifImageView givMarginRate;

  @NonNull
  public final GifImageView givMissedDate;

  @NonNull
  public final GifImageView givMyDayPlan;

  @NonNull
  public final GifImageView givNewRetailerRate;

  @NonNull
  public final GifImageView givPendingBills;

  @NonNull
  public final GifImageView givPrimaryPiece;

  @NonNull
  public final GifImageView givPrimarySchemes;

  @NonNull
  public final GifImageView givProduct;

  @NonNull
  public final GifImageView givProductBrands;

  @NonNull
  public final GifImageView givProductCategory;

  @NonNull
  public final GifImageView givProductGroup;

  @NonNull
  public final GifImageView givProductRate;

  @NonNull
  public final GifImageView givProductwiseTaxDetails;

  @NonNull
  public final GifImageView givQualification;

  @NonNull
  public final GifImageView givRatecardRate;

  @NonNull
  public final GifImageView givRetailer;

  /**
   * Singular RetailerRate, while the matching fail field is failRetailerRates; the two are
   * separate lookups with differently spelled ids.
   */
  @NonNull
  public final GifImageView givRetailerRate;

  @NonNull
  public final GifImageView givRetailerRatecardRate;

  @NonNull
  public final GifImageView givRoute;

  @NonNull
  public final GifImageView givSchemes;

  @NonNull
  public final GifImageView givSlab;

  /**
   * First of the three slide GIF fields; all three are required by bind, while there is only one
   * fail field for slides.
   */
  @NonNull
  public final GifImageView givSlideDetails;

  @NonNull
  public final GifImageView givSlideDownload;

  @NonNull
  public final GifImageView givSlideGroup;

  @NonNull
  public final GifImageView givSsRate;

  @NonNull
  public final GifImageView givStateList;

  @NonNull
  public final GifImageView givStockistRate;

  @NonNull
  public final GifImageView givStockistSchemes;

  @NonNull
  public final GifImageView givTaxDetails;

  @NonNull
  public final GifImageView givTemplate;

  @NonNull
  public final GifImageView givVansalesRate;

  @NonNull
  public final GifImageView givWorkType;

  /**
   * First of the LinearLayout fields, found under R.id.ll_* ids after all GIF lookups. Because
   * bind checks them after the fail and giv groups, a layout lacking both a fail view and an ll
   * view reports only the fail view.
   */
  @NonNull
  public final LinearLayout llCategory;

  @NonNull
  public final LinearLayout llCategoryRates;

  @NonNull
  public final LinearLayout llChannel;

  @NonNull
  public final LinearLayout llClaimType;

  @NonNull
  public final LinearLayout llClass;

  @NonNull
  public final LinearLayout llCompetitorName;

  @NonNull
  public final LinearLayout llDevRemTemplates;

  @NonNull
  public final LinearLayout llDistributors;

  @NonNull
  public final LinearLayout llGiftClaim;

  @NonNull
  public final LinearLayout llGiftClaimProducts;

  /**
   * Has neither a fail nor a giv field of the same name. It is looked up between
   * llGiftClaimProducts and llInputs, following the alphabetical order of the ids.
   */
  @NonNull
  public final LinearLayout llHeadquarters;

  @NonNull
  public final LinearLayout llInputs;

  @NonNull
  public final LinearLayout llJointWork;

  @NonNull
  public final LinearLayout llLeaveType;

  @NonNull
  public final LinearLayout llMarginRate;

  @NonNull
  public final LinearLayout llMissedDate;

  @NonNull
  public final LinearLayout llMyDayPlan;

  @NonNull
  public final LinearLayout llNewRetailerRate;

  @NonNull
  public final LinearLayout llPendingBills;

  @NonNull
  public final LinearLayout llPrimaryPiece;

  @NonNull
  public final LinearLayout llPrimarySchemes;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llProductBrands;

  @NonNull
  public final LinearLayout llProductCategory;

  @NonNull
  public final LinearLayout llProductGroup;

  @NonNull
  public final LinearLayout llProductRate;

  /**
   * Read from R.id.ll_productwise, a shorter id than the ones the fail and giv fields for
   * product-wise tax details use.
   */
  @NonNull
  public final LinearLayout llProductwise;

  @NonNull
  public final LinearLayout llQualification;

  @NonNull
  public final LinearLayout llRatecardRate;

  @NonNull
  public final LinearLayout llRetailer;

  /**
   * Matches givRetailerRate in the singular; the fail field on the same topic is the plural
   * failRetailerRates.
   */
  @NonNull
  public final LinearLayout llRetailerRate;

  @NonNull
  public final LinearLayout llRetailerRatecardRate;

  @NonNull
  public final LinearLayout llRoute;

  @NonNull
  public final LinearLayout llSchemes;

  @NonNull
  public final LinearLayout llSlab;

  /**
   * First of the three slide layout fields, mirroring the three slide GIF fields; bind requires
   * each of them.
   */
  @NonNull
  public final LinearLayout llSlideDetails;

  @NonNull
  public final LinearLayout llSlideDownload;

  @NonNull
  public final LinearLayout llSlideGroup;

  @NonNull
  public final LinearLayout llSsRate;

  @NonNull
  public final LinearLayout llStateList;

  @NonNull
  public final LinearLayout llStockistRate;

  @NonNull
  public final LinearLayout llStockistSchemes;

  @NonNull
  public final LinearLayout llTaxDetails;

  /**
   * Plural, unlike failTemplate and givTemplate; its id in bind is R.id.ll_templates.
   */
  @NonNull
  public final LinearLayout llTemplates;

  @NonNull
  public final LinearLayout llVansalesRate;

  @NonNull
  public final LinearLayout llWorkType;

  /**
   * First of the tv TextView fields, looked up last in bind. tvDistributorLabel, tvRetailerLabel
   * and tvRouteLabel share words with the Distributors, Retailer and Route entries of the other
   * groups, but nothing in this class connects them.
   */
  @NonNull
  public final TextView tvDistributorLabel;

  /**
   * Shares a word with llHeadquarters and cvHeadQuarters; each has its own id and its own null
   * check in bind.
   */
  @NonNull
  public final TextView tvHeadquarters;

  @NonNull
  public final TextView tvRetailerLabel;

  @NonNull
  public final TextView tvRouteLabel;

  /**
   * Looked up under R.id.tv_sync_count, second to last in bind.
   */
  @NonNull
  public final TextView tvSyncCount;

  /**
   * Found under R.id.tv_sync_message, the last lookup, so an error naming this id means every
   * earlier view was found.
   */
  @NonNull
  public final TextView tvSyncMessage;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a view. Parameters are positional and many share a type. A reordering here that
   * is not matched in the call in bind still compiles but wires a view into the wrong field, so
   * the two lists must change together.
   */
  private FragmentMasterSyncBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClearData,
      @NonNull CardView cvHeadQuarters, @NonNull CardView cvSyncAllData,
      @NonNull TextView failCategory, @NonNull TextView failCategoryRates,
      @NonNull TextView failChannel, @NonNull TextView failClaimType, @NonNull TextView failClass,
      @NonNull TextView failCompetitorName, @NonNull TextView failDevRemTemplates,
      @NonNull TextView failDistributors, @NonNull TextView failGiftClaim,
      @NonNull TextView failGiftClaimProducts, @NonNull TextView failGroup,
      @NonNull TextView failInputs, @NonNull TextView failJointWork, @NonNull TextView failLeaveType,
      @NonNull TextView failMarginRate, @NonNull TextView failMissedDate,
      @NonNull TextView failMyDayPlan, @NonNull TextView failNewRetailerRate,
      @NonNull TextView failPendingBills, @NonNull TextView failPrimaryPiece,
      @NonNull TextView failPrimarySchemes, @NonNull TextView failProduct,
      @NonNull TextView failProductBrands, @NonNull TextView failProductCategory,
      @NonNull TextView failProductGroup, @NonNull TextView failProductRate,
      @NonNull TextView failProductwiseTaxDetails, @NonNull TextView failQualification,
      @NonNull TextView failRatecardRate, @NonNull TextView failRetailer,
      @NonNull TextView failRetailerRatecardRate, @NonNull TextView failRetailerRates,
      @NonNull TextView failRoute, @NonNull TextView failSchemes, @NonNull TextView failSlab,
      @NonNull TextView failSlide, @NonNull TextView failSsRate, @NonNull TextView failStateList,
      @NonNull TextView failStockistRate, @NonNull TextView failStockistSchemes,
      @NonNull TextView failTaxDetails, @NonNull TextView failTemplate,
      @NonNull TextView failVansalesRate, @NonNull TextView failWorkType,
      @NonNull GifImageView givCategory, @NonNull GifImageView givCategoryRates,
      @NonNull GifImageView givChannel, @NonNull GifImageView givClaimType,
      @NonNull GifImageView givClass, @NonNull GifImageView givCompetitorName,
      @NonNull GifImageView givDevRemTemplates, @NonNull GifImageView givDistributors,
      @NonNull GifImageView givGiftClaim, @NonNull GifImageView givGiftClaimProducts,
      @NonNull GifImageView givInputs, @NonNull GifImageView givJointWork,
      @NonNull GifImageView givLeaveType, @NonNull GifImageView givMarginRate,
      @NonNull GifImageView givMissedDate, @NonNull GifImageView givMyDayPlan,
      @NonNull GifImageView givNewRetailerRate, @NonNull GifImageView givPendingBills,
      @NonNull GifImageView givPrimaryPiece, @NonNull GifImageView givPrimarySchemes,
      @NonNull GifImageView givProduct, @NonNull GifImageView givProductBrands,
      @NonNull GifImageView givProductCategory, @NonNull GifImageView givProductGroup,
      @NonNull GifImageView givProductRate, @NonNull GifImageView givProductwiseTaxDetails,
      @NonNull GifImageView givQualification, @NonNull GifImageView givRatecardRate,
      @NonNull GifImageView givRetailer, @NonNull GifImageView givRetailerRate,
      @NonNull GifImageView givRetailerRatecardRate, @NonNull GifImageView givRoute,
      @NonNull GifImageView givSchemes, @NonNull GifImageView givSlab,
      @NonNull GifImageView givSlideDetails, @NonNull GifImageView givSlideDownload,
      @NonNull GifImageView givSlideGroup, @NonNull GifImageView givSsRate,
      @NonNull GifImageView givStateList, @NonNull GifImageView givStockistRate,
      @NonNull GifImageView givStockistSchemes, @NonNull GifImageView givTaxDetails,
      @NonNull GifImageView givTemplate, @NonNull GifImageView givVansalesRate,
      @NonNull GifImageView givWorkType, @NonNull LinearLayout llCategory,
      @NonNull LinearLayout llCategoryRates, @NonNull LinearLayout llChannel,
      @NonNull LinearLayout llClaimType, @NonNull LinearLayout llClass,
      @NonNull LinearLayout llCompetitorName, @NonNull LinearLayout llDevRemTemplates,
      @NonNull LinearLayout llDistributors, @NonNull LinearLayout llGiftClaim,
      @NonNull LinearLayout llGiftClaimProducts, @NonNull LinearLayout llHeadquarters,
      @NonNull LinearLayout llInputs, @NonNull LinearLayout llJointWork,
      @NonNull LinearLayout llLeaveType, @NonNull LinearLayout llMarginRate,
      @NonNull LinearLayout llMissedDate, @NonNull LinearLayout llMyDayPlan,
      @NonNull LinearLayout llNewRetailerRate, @NonNull LinearLayout llPendingBills,
      @NonNull LinearLayout llPrimaryPiece, @NonNull LinearLayout llPrimarySchemes,
      @NonNull LinearLayout llProduct, @NonNull LinearLayout llProductBrands,
      @NonNull LinearLayout llProductCategory, @NonNull LinearLayout llProductGroup,
      @NonNull LinearLayout llProductRate, @NonNull LinearLayout llProductwise,
      @NonNull LinearLayout llQualification, @NonNull LinearLayout llRatecardRate,
      @NonNull LinearLayout llRetailer, @NonNull LinearLayout llRetailerRate,
      @NonNull LinearLayout llRetailerRatecardRate, @NonNull LinearLayout llRoute,
      @NonNull LinearLayout llSchemes, @NonNull LinearLayout llSlab,
      @NonNull LinearLayout llSlideDetails, @NonNull LinearLayout llSlideDownload,
      @NonNull LinearLayout llSlideGroup, @NonNull LinearLayout llSsRate,
      @NonNull LinearLayout llStateList, @NonNull LinearLayout llStockistRate,
      @NonNull LinearLayout llStockistSchemes, @NonNull LinearLayout llTaxDetails,
      @NonNull LinearLayout llTemplates, @NonNull LinearLayout llVansalesRate,
      @NonNull LinearLayout llWorkType, @NonNull TextView tvDistributorLabel,
      @NonNull TextView tvHeadquarters, @NonNull TextView tvRetailerLabel,
      @NonNull TextView tvRouteLabel, @NonNull TextView tvSyncCount,
      @NonNull TextView tvSyncMessage) {
    // Plain reference assignments follow: each field points at the same View object that sits in
    // the inflated tree, so text or visibility set through a field shows in that tree. No view is
    // copied or wrapped.
    this.rootView = rootView;
    this.btnClearData = btnClearData;
    this.cvHeadQuarters = cvHeadQuarters;
    this.cvSyncAllData = cvSyncAllData;
    // The fail fields are assigned in declaration order. The order has no effect on behavior,
    // since each assignment is independent, but keeping it aligned with the parameter list makes a
    // mismatched name easy to spot.
    this.failCategory = failCategory;
    this.failCategoryRates = failCategoryRates;
    this.failChannel = failChannel;
    this.failClaimType = failClaimType;
    this.failClass = failClass;
    this.failCompetitorName = failCompetitorName;
    this.failDevRemTemplates = failDevRemTemplates;
    this.failDistributors = failDistributors;
    this.failGiftClaim = failGiftClaim;
    this.failGiftClaimProducts = failGiftClaimProducts;
    this.failGroup = failGroup;
    this.failInputs = failInputs;
    this.failJointWork = failJointWork;
    this.failLeaveType = failLeaveType;
    this.failMarginRate = failMarginRate;
    this.failMissedDate = failMissedDate;
    this.failMyDayPlan = failMyDayPlan;
    this.failNewRetailerRate = failNewRetailerRate;
    this.failPendingBills = failPendingBills;
    this.failPrimaryPiece = failPrimaryPiece;
    this.failPrimarySchemes = failPrimarySchemes;
    this.failProduct = failProduct;
    this.failProductBrands = failProductBrands;
    this.failProductCategory = failProductCategory;
    this.failProductGroup = failProductGroup;
    this.failProductRate = failProductRate;
    this.failProductwiseTaxDetails = failProductwiseTaxDetails;
    this.failQualification = failQualification;
    this.failRatecardRate = failRatecardRate;
    this.failRetailer = failRetailer;
    this.failRetailerRatecardRate = failRetailerRatecardRate;
    this.failRetailerRates = failRetailerRates;
    this.failRoute = failRoute;
    this.failSchemes = failSchemes;
    this.failSlab = failSlab;
    this.failSlide = failSlide;
    this.failSsRate = failSsRate;
    this.failStateList = failStateList;
    this.failStockistRate = failStockistRate;
    this.failStockistSchemes = failStockistSchemes;
    this.failTaxDetails = failTaxDetails;
    this.failTemplate = failTemplate;
    this.failVansalesRate = failVansalesRate;
    this.failWorkType = failWorkType;
    // GIF views are stored next. The constructor does not touch their drawables or start any
    // animation; it only keeps the references.
    this.givCategory = givCategory;
    this.givCategoryRates = givCategoryRates;
    this.givChannel = givChannel;
    this.givClaimType = givClaimType;
    this.givClass = givClass;
    this.givCompetitorName = givCompetitorName;
    this.givDevRemTemplates = givDevRemTemplates;
    this.givDistributors = givDistributors;
    this.givGiftClaim = givGiftClaim;
    this.givGiftClaimProducts = givGiftClaimProducts;
    this.givInputs = givInputs;
    this.givJointWork = givJointWork;
    this.givLeaveType = givLeaveType;
    this.givMarginRate = givMarginRate;
    this.givMissedDate = givMissedDate;
    this.givMyDayPlan = givMyDayPlan;
    this.givNewRetailerRate = givNewRetailerRate;
    this.givPendingBills = givPendingBills;
    this.givPrimaryPiece = givPrimaryPiece;
    this.givPrimarySchemes = givPrimarySchemes;
    this.givProduct = givProduct;
    this.givProductBrands = givProductBrands;
    this.givProductCategory = givProductCategory;
    this.givProductGroup = givProductGroup;
    this.givProductRate = givProductRate;
    this.givProductwiseTaxDetails = givProductwiseTaxDetails;
    this.givQualification = givQualification;
    this.givRatecardRate = givRatecardRate;
    this.givRetailer = givRetailer;
    this.givRetailerRate = givRetailerRate;
    this.givRetailerRatecardRate = givRetailerRatecardRate;
    this.givRoute = givRoute;
    this.givSchemes = givSchemes;
    this.givSlab = givSlab;
    this.givSlideDetails = givSlideDetails;
    this.givSlideDownload = givSlideDownload;
    this.givSlideGroup = givSlideGroup;
    this.givSsRate = givSsRate;
    this.givStateList = givStateList;
    this.givStockistRate = givStockistRate;
    this.givStockistSchemes = givStockistSchemes;
    this.givTaxDetails = givTaxDetails;
    this.givTemplate = givTemplate;
    this.givVansalesRate = givVansalesRate;
    this.givWorkType = givWorkType;
    // Layout fields follow; the constructor does not change their visibility or their children.
    this.llCategory = llCategory;
    this.llCategoryRates = llCategoryRates;
    this.llChannel = llChannel;
    this.llClaimType = llClaimType;
    this.llClass = llClass;
    this.llCompetitorName = llCompetitorName;
    this.llDevRemTemplates = llDevRemTemplates;
    this.llDistributors = llDistributors;
    this.llGiftClaim = llGiftClaim;
    this.llGiftClaimProducts = llGiftClaimProducts;
    this.llHeadquarters = llHeadquarters;
    this.llInputs = llInputs;
    this.llJointWork = llJointWork;
    this.llLeaveType = llLeaveType;
    this.llMarginRate = llMarginRate;
    this.llMissedDate = llMissedDate;
    this.llMyDayPlan = llMyDayPlan;
    this.llNewRetailerRate = llNewRetailerRate;
    this.llPendingBills = llPendingBills;
    this.llPrimaryPiece = llPrimaryPiece;
    this.llPrimarySchemes = llPrimarySchemes;
    this.llProduct = llProduct;
    this.llProductBrands = llProductBrands;
    this.llProductCategory = llProductCategory;
    this.llProductGroup = llProductGroup;
    this.llProductRate = llProductRate;
    this.llProductwise = llProductwise;
    this.llQualification = llQualification;
    this.llRatecardRate = llRatecardRate;
    this.llRetailer = llRetailer;
    this.llRetailerRate = llRetailerRate;
    this.llRetailerRatecardRate = llRetailerRatecardRate;
    this.llRoute = llRoute;
    this.llSchemes = llSchemes;
    this.llSlab = llSlab;
    this.llSlideDetails = llSlideDetails;
    this.llSlideDownload = llSlideDownload;
    this.llSlideGroup = llSlideGroup;
    this.llSsRate = llSsRate;
    this.llStateList = llStateList;
    this.llStockistRate = llStockistRate;
    this.llStockistSchemes = llStockistSchemes;
    this.llTaxDetails = llTaxDetails;
    this.llTemplates = llTemplates;
    this.llVansalesRate = llVansalesRate;
    this.llWorkType = llWorkType;
    // Label and message text views come last, matching the end of both the parameter list and the
    // argument list in bind.
    this.tvDistributorLabel = tvDistributorLabel;
    this.tvHeadquarters = tvHeadquarters;
    this.tvRetailerLabel = tvRetailerLabel;
    this.tvRouteLabel = tvRouteLabel;
    this.tvSyncCount = tvSyncCount;
    this.tvSyncMessage = tvSyncMessage;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout return type, which Java allows
   * for an overriding method, so callers get the root without a cast. Each call returns the same
   * object stored at construction.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root is detached. With a null
   * parent, LayoutInflater does not build layout params from the root element's layout_
   * attributes. Callers that need those params should use the three-argument overload with a
   * parent.
   */
  @NonNull
  public static FragmentMasterSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument overload, so it fails the same way, with the exception
    // thrown from bind, when a required view is absent.
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding whose root is inflated against parent, so the root's layout_ attributes are
   * turned into layout params suited to that parent. When attachToParent is true, parent must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentMasterSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller asked to attach. With true,
    // LayoutInflater.inflate returns the parent rather than the inflated root, and bind needs the
    // layout's own root both to search from and to cast to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_master_sync, parent, false);
    // Attaching is done by hand instead, which keeps a reference to the inflated root in hand for
    // bind.
    if (attachToParent) {
      // addView adds the root as the last child of parent, using the layout params the inflater
      // already set on it from parent.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required view is absent, the root is already a child of
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Binds a view tree that was already inflated to a new instance; it does no inflation itself.
   * Lookups look below rootView, and the first absent id ends the search. Example: if the tree
   * lacks R.id.fail_slab, the lookups from btn_clear_data through fail_schemes succeed and the
   * fail_slab lookup returns null. Control then breaks out with id still holding R.id.fail_slab,
   * so the exception names that id, and no later view is looked up.
   */
  @NonNull
  public static FragmentMasterSyncBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block used as a single exit: each failed check breaks to the code after the block,
    // skipping the return. Java keeps labels apart from variable names, so the label and the
    // String variable declared after the block can both be called missingId.
    missingId: {
      // id is set before the lookup, not after, so that when this lookup fails the break leaves id
      // naming this view. Setting it after the lookup would leave the previous id in place, and
      // the error would name the wrong view.
      id = R.id.btn_clear_data;
      // ViewBindings.findChildViewById is generic and returns the type the variable asks for, so
      // the cast to Button happens here. A view of another class under this id throws
      // ClassCastException instead of breaking out.
      Button btnClearData = ViewBindings.findChildViewById(rootView, id);
      // A null means no view with this id was found below rootView; breaking here skips every
      // later lookup.
      if (btnClearData == null) {
        break missingId;
      }

      id = R.id.cv_head_quarters;
      CardView cvHeadQuarters = ViewBindings.findChildViewById(rootView, id);
      if (cvHeadQuarters == null) {
        break missingId;
      }

      id = R.id.cv_sync_all_data;
      CardView cvSyncAllData = ViewBindings.findChildViewById(rootView, id);
      if (cvSyncAllData == null) {
        break missingId;
      }

      // Start of the fail lookups, which follow the two cards. Each one checks for null right
      // after its lookup, so the first absent view in this fixed order is the one reported.
      id = R.id.fail_category;
      TextView failCategory = ViewBindings.findChildViewById(rootView, id);
      if (failCategory == null) {
        break missingId;
      }

      id = R.id.fail_category_rates;
      TextView failCategoryRates = ViewBindings.findChildViewById(rootView, id);
      if (failCategoryRates == null) {
        break missingId;
      }

      id = R.id.fail_channel;
      TextView failChannel = ViewBindings.findChildViewById(rootView, id);
      if (failChannel == null) {
        break missingId;
      }

      id = R.id.fail_claim_type;
      TextView failClaimType = ViewBindings.findChildViewById(rootView, id);
      if (failClaimType == null) {
        break missingId;
      }

      id = R.id.fail_class;
      TextView failClass = ViewBindings.findChildViewById(rootView, id);
      if (failClass == null) {
        break missingId;
      }

      id = R.id.fail_competitor_name;
      TextView failCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (failCompetitorName == null) {
        break missingId;
      }

      id = R.id.fail_dev_rem_templates;
      TextView failDevRemTemplates = ViewBindings.findChildViewById(rootView, id);
      if (failDevRemTemplates == null) {
        break missingId;
      }

      id = R.id.fail_distributors;
      TextView failDistributors = ViewBindings.findChildViewById(rootView, id);
      if (failDistributors == null) {
        break missingId;
      }

      id = R.id.fail_gift_claim;
      TextView failGiftClaim = ViewBindings.findChildViewById(rootView, id);
      if (failGiftClaim == null) {
        break missingId;
      }

      id = R.id.fail_gift_claim_products;
      TextView failGiftClaimProducts = ViewBindings.findChildViewById(rootView, id);
      if (failGiftClaimProducts == null) {
        break missingId;
      }

      // fail_group is required here even though no giv_group or ll_group lookup follows later, so
      // this id must exist on its own.
      id = R.id.fail_group;
      TextView failGroup = ViewBindings.findChildViewById(rootView, id);
      if (failGroup == null) {
        break missingId;
      }

      id = R.id.fail_inputs;
      TextView failInputs = ViewBindings.findChildViewById(rootView, id);
      if (failInputs == null) {
        break missingId;
      }

      id = R.id.fail_joint_work;
      TextView failJointWork = ViewBindings.findChildViewById(rootView, id);
      if (failJointWork == null) {
        break missingId;
      }

      id = R.id.fail_leave_type;
      TextView failLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (failLeaveType == null) {
        break missingId;
      }

      id = R.id.fail_margin_rate;
      TextView failMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (failMarginRate == null) {
        break missingId;
      }

      id = R.id.fail_missed_date;
      TextView failMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (failMissedDate == null) {
        break missingId;
      }

      id = R.id.fail_my_day_plan;
      TextView failMyDayPlan = ViewBindings.findChildViewById(rootView, id);
      if (failMyDayPlan == null) {
        break missingId;
      }

      id = R.id.fail_new_retailer_rate;
      TextView failNewRetailerRate = ViewBindings.findChildViewById(rootView, id);
      if (failNewRetailerRate == null) {
        break missingId;
      }

      id = R.id.fail_pending_bills;
      TextView failPendingBills = ViewBindings.findChildViewById(rootView, id);
      if (failPendingBills == null) {
        break missingId;
      }

      id = R.id.fail_primary_piece;
      TextView failPrimaryPiece = ViewBindings.findChildViewById(rootView, id);
      if (failPrimaryPiece == null) {
        break missingId;
      }

      id = R.id.fail_primary_schemes;
      TextView failPrimarySchemes = ViewBindings.findChildViewById(rootView, id);
      if (failPrimarySchemes == null) {
        break missingId;
      }

      id = R.id.fail_product;
      TextView failProduct = ViewBindings.findChildViewById(rootView, id);
      if (failProduct == null) {
        break missingId;
      }

      id = R.id.fail_product_brands;
      TextView failProductBrands = ViewBindings.findChildViewById(rootView, id);
      if (failProductBrands == null) {
        break missingId;
      }

      id = R.id.fail_product_category;
      TextView failProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (failProductCategory == null) {
        break missingId;
      }

      id = R.id.fail_product_group;
      TextView failProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (failProductGroup == null) {
        break missingId;
      }

      id = R.id.fail_product_rate;
      TextView failProductRate = ViewBindings.findChildViewById(rootView, id);
      if (failProductRate == null) {
        break missingId;
      }

      id = R.id.fail_productwise_tax_details;
      TextView failProductwiseTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (failProductwiseTaxDetails == null) {
        break missingId;
      }

      id = R.id.fail_qualification;
      TextView failQualification = ViewBindings.findChildViewById(rootView, id);
      if (failQualification == null) {
        break missingId;
      }

      id = R.id.fail_ratecard_rate;
      TextView failRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (failRatecardRate == null) {
        break missingId;
      }

      id = R.id.fail_retailer;
      TextView failRetailer = ViewBindings.findChildViewById(rootView, id);
      if (failRetailer == null) {
        break missingId;
      }

      id = R.id.fail_retailer_ratecard_rate;
      TextView failRetailerRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (failRetailerRatecardRate == null) {
        break missingId;
      }

      id = R.id.fail_retailer_rates;
      TextView failRetailerRates = ViewBindings.findChildViewById(rootView, id);
      if (failRetailerRates == null) {
        break missingId;
      }

      id = R.id.fail_route;
      TextView failRoute = ViewBindings.findChildViewById(rootView, id);
      if (failRoute == null) {
        break missingId;
      }

      id = R.id.fail_schemes;
      TextView failSchemes = ViewBindings.findChildViewById(rootView, id);
      if (failSchemes == null) {
        break missingId;
      }

      id = R.id.fail_slab;
      TextView failSlab = ViewBindings.findChildViewById(rootView, id);
      if (failSlab == null) {
        break missingId;
      }

      // One fail_slide id stands beside three slide ids in each of the giv and ll groups further
      // down, and bind requires all of them.
      id = R.id.fail_slide;
      TextView failSlide = ViewBindings.findChildViewById(rootView, id);
      if (failSlide == null) {
        break missingId;
      }

      id = R.id.fail_ss_rate;
      TextView failSsRate = ViewBindings.findChildViewById(rootView, id);
      if (failSsRate == null) {
        break missingId;
      }

      id = R.id.fail_state_list;
      TextView failStateList = ViewBindings.findChildViewById(rootView, id);
      if (failStateList == null) {
        break missingId;
      }

      id = R.id.fail_stockist_rate;
      TextView failStockistRate = ViewBindings.findChildViewById(rootView, id);
      if (failStockistRate == null) {
        break missingId;
      }

      id = R.id.fail_stockist_schemes;
      TextView failStockistSchemes = ViewBindings.findChildViewById(rootView, id);
      if (failStockistSchemes == null) {
        break missingId;
      }

      id = R.id.fail_tax_details;
      TextView failTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (failTaxDetails == null) {
        break missingId;
      }

      id = R.id.fail_template;
      TextView failTemplate = ViewBindings.findChildViewById(rootView, id);
      if (failTemplate == null) {
        break missingId;
      }

      id = R.id.fail_vansales_rate;
      TextView failVansalesRate = ViewBindings.findChildViewById(rootView, id);
      if (failVansalesRate == null) {
        break missingId;
      }

      id = R.id.fail_work_type;
      TextView failWorkType = ViewBindings.findChildViewById(rootView, id);
      if (failWorkType == null) {
        break missingId;
      }

      // GIF lookups begin once every fail view is found. The generic call casts each result to
      // GifImageView, so a plain ImageView placed under one of these ids throws ClassCastException
      // here.
      id = R.id.giv_category;
      GifImageView givCategory = ViewBindings.findChildViewById(rootView, id);
      if (givCategory == null) {
        break missingId;
      }

      id = R.id.giv_category_rates;
      GifImageView givCategoryRates = ViewBindings.findChildViewById(rootView, id);
      if (givCategoryRates == null) {
        break missingId;
      }

      id = R.id.giv_channel;
      GifImageView givChannel = ViewBindings.findChildViewById(rootView, id);
      if (givChannel == null) {
        break missingId;
      }

      id = R.id.giv_claim_type;
      GifImageView givClaimType = ViewBindings.findChildViewById(rootView, id);
      if (givClaimType == null) {
        break missingId;
      }

      id = R.id.giv_class;
      GifImageView givClass = ViewBindings.findChildViewById(rootView, id);
      if (givClass == null) {
        break missingId;
      }

      id = R.id.giv_competitor_name;
      GifImageView givCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (givCompetitorName == null) {
        break missingId;
      }

      id = R.id.giv_dev_rem_templates;
      GifImageView givDevRemTemplates = ViewBindings.findChildViewById(rootView, id);
      if (givDevRemTemplates == null) {
        break missingId;
      }

      id = R.id.giv_distributors;
      GifImageView givDistributors = ViewBindings.findChildViewById(rootView, id);
      if (givDistributors == null) {
        break missingId;
      }

      id = R.id.giv_gift_claim;
      GifImageView givGiftClaim = ViewBindings.findChildViewById(rootView, id);
      if (givGiftClaim == null) {
        break missingId;
      }

      id = R.id.giv_gift_claim_products;
      GifImageView givGiftClaimProducts = ViewBindings.findChildViewById(rootView, id);
      if (givGiftClaimProducts == null) {
        break missingId;
      }

      id = R.id.giv_inputs;
      GifImageView givInputs = ViewBindings.findChildViewById(rootView, id);
      if (givInputs == null) {
        break missingId;
      }

      id = R.id.giv_joint_work;
      GifImageView givJointWork = ViewBindings.findChildViewById(rootView, id);
      if (givJointWork == null) {
        break missingId;
      }

      id = R.id.giv_leave_type;
      GifImageView givLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (givLeaveType == null) {
        break missingId;
      }

      id = R.id.giv_margin_rate;
      GifImageView givMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (givMarginRate == null) {
        break missingId;
      }

      id = R.id.giv_missed_date;
      GifImageView givMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (givMissedDate == null) {
        break missingId;
      }

      id = R.id.giv_my_day_plan;
      GifImageView givMyDayPlan = ViewBindings.findChildViewById(rootView, id);
      if (givMyDayPlan == null) {
        break missingId;
      }

      id = R.id.giv_new_retailer_rate;
      GifImageView givNewRetailerRate = ViewBindings.findChildViewById(rootView, id);
      if (givNewRetailerRate == null) {
        break missingId;
      }

      id = R.id.giv_pending_bills;
      GifImageView givPendingBills = ViewBindings.findChildViewById(rootView, id);
      if (givPendingBills == null) {
        break missingId;
      }

      id = R.id.giv_primary_piece;
      GifImageView givPrimaryPiece = ViewBindings.findChildViewById(rootView, id);
      if (givPrimaryPiece == null) {
        break missingId;
      }

      id = R.id.giv_primary_schemes;
      GifImageView givPrimarySchemes = ViewBindings.findChildViewById(rootView, id);
      if (givPrimarySchemes == null) {
        break missingId;
      }

      id = R.id.giv_product;
      GifImageView givProduct = ViewBindings.findChildViewById(rootView, id);
      if (givProduct == null) {
        break missingId;
      }

      id = R.id.giv_product_brands;
      GifImageView givProductBrands = ViewBindings.findChildViewById(rootView, id);
      if (givProductBrands == null) {
        break missingId;
      }

      id = R.id.giv_product_category;
      GifImageView givProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (givProductCategory == null) {
        break missingId;
      }

      id = R.id.giv_product_group;
      GifImageView givProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (givProductGroup == null) {
        break missingId;
      }

      id = R.id.giv_product_rate;
      GifImageView givProductRate = ViewBindings.findChildViewById(rootView, id);
      if (givProductRate == null) {
        break missingId;
      }

      id = R.id.giv_productwise_tax_details;
      GifImageView givProductwiseTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (givProductwiseTaxDetails == null) {
        break missingId;
      }

      id = R.id.giv_qualification;
      GifImageView givQualification = ViewBindings.findChildViewById(rootView, id);
      if (givQualification == null) {
        break missingId;
      }

      id = R.id.giv_ratecard_rate;
      GifImageView givRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (givRatecardRate == null) {
        break missingId;
      }

      id = R.id.giv_retailer;
      GifImageView givRetailer = ViewBindings.findChildViewById(rootView, id);
      if (givRetailer == null) {
        break missingId;
      }

      id = R.id.giv_retailer_rate;
      GifImageView givRetailerRate = ViewBindings.findChildViewById(rootView, id);
      if (givRetailerRate == null) {
        break missingId;
      }

      id = R.id.giv_retailer_ratecard_rate;
      GifImageView givRetailerRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (givRetailerRatecardRate == null) {
        break missingId;
      }

      id = R.id.giv_route;
      GifImageView givRoute = ViewBindings.findChildViewById(rootView, id);
      if (givRoute == null) {
        break missingId;
      }

      id = R.id.giv_schemes;
      GifImageView givSchemes = ViewBindings.findChildViewById(rootView, id);
      if (givSchemes == null) {
        break missingId;
      }

      id = R.id.giv_slab;
      GifImageView givSlab = ViewBindings.findChildViewById(rootView, id);
      if (givSlab == null) {
        break missingId;
      }

      // The three slide GIF views are looked up one after another, in alphabetical order of their
      // ids: details, download, then group.
      id = R.id.giv_slide_details;
      GifImageView givSlideDetails = ViewBindings.findChildViewById(rootView, id);
      if (givSlideDetails == null) {
        break missingId;
      }

      id = R.id.giv_slide_download;
      GifImageView givSlideDownload = ViewBindings.findChildViewById(rootView, id);
      if (givSlideDownload == null) {
        break missingId;
      }

      id = R.id.giv_slide_group;
      GifImageView givSlideGroup = ViewBindings.findChildViewById(rootView, id);
      if (givSlideGroup == null) {
        break missingId;
      }

      id = R.id.giv_ss_rate;
      GifImageView givSsRate = ViewBindings.findChildViewById(rootView, id);
      if (givSsRate == null) {
        break missingId;
      }

      id = R.id.giv_state_list;
      GifImageView givStateList = ViewBindings.findChildViewById(rootView, id);
      if (givStateList == null) {
        break missingId;
      }

      id = R.id.giv_stockist_rate;
      GifImageView givStockistRate = ViewBindings.findChildViewById(rootView, id);
      if (givStockistRate == null) {
        break missingId;
      }

      id = R.id.giv_stockist_schemes;
      GifImageView givStockistSchemes = ViewBindings.findChildViewById(rootView, id);
      if (givStockistSchemes == null) {
        break missingId;
      }

      id = R.id.giv_tax_details;
      GifImageView givTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (givTaxDetails == null) {
        break missingId;
      }

      id = R.id.giv_template;
      GifImageView givTemplate = ViewBindings.findChildViewById(rootView, id);
      if (givTemplate == null) {
        break missingId;
      }

      id = R.id.giv_vansales_rate;
      GifImageView givVansalesRate = ViewBindings.findChildViewById(rootView, id);
      if (givVansalesRate == null) {
        break missingId;
      }

      id = R.id.giv_work_type;
      GifImageView givWorkType = ViewBindings.findChildViewById(rootView, id);
      if (givWorkType == null) {
        break missingId;
      }

      // LinearLayout lookups start here. A view under an ll_ id that is some other ViewGroup, such
      // as a FrameLayout, throws ClassCastException at this assignment instead of being reported
      // as absent.
      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      id = R.id.ll_category_rates;
      LinearLayout llCategoryRates = ViewBindings.findChildViewById(rootView, id);
      if (llCategoryRates == null) {
        break missingId;
      }

      id = R.id.ll_channel;
      LinearLayout llChannel = ViewBindings.findChildViewById(rootView, id);
      if (llChannel == null) {
        break missingId;
      }

      id = R.id.ll_claim_type;
      LinearLayout llClaimType = ViewBindings.findChildViewById(rootView, id);
      if (llClaimType == null) {
        break missingId;
      }

      id = R.id.ll_class;
      LinearLayout llClass = ViewBindings.findChildViewById(rootView, id);
      if (llClass == null) {
        break missingId;
      }

      id = R.id.ll_competitor_name;
      LinearLayout llCompetitorName = ViewBindings.findChildViewById(rootView, id);
      if (llCompetitorName == null) {
        break missingId;
      }

      id = R.id.ll_dev_rem_templates;
      LinearLayout llDevRemTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llDevRemTemplates == null) {
        break missingId;
      }

      id = R.id.ll_distributors;
      LinearLayout llDistributors = ViewBindings.findChildViewById(rootView, id);
      if (llDistributors == null) {
        break missingId;
      }

      id = R.id.ll_gift_claim;
      LinearLayout llGiftClaim = ViewBindings.findChildViewById(rootView, id);
      if (llGiftClaim == null) {
        break missingId;
      }

      id = R.id.ll_gift_claim_products;
      LinearLayout llGiftClaimProducts = ViewBindings.findChildViewById(rootView, id);
      if (llGiftClaimProducts == null) {
        break missingId;
      }

      // ll_headquarters is required here even though bind looks up no fail or giv view for it;
      // cv_head_quarters was already required at the start.
      id = R.id.ll_headquarters;
      LinearLayout llHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (llHeadquarters == null) {
        break missingId;
      }

      id = R.id.ll_inputs;
      LinearLayout llInputs = ViewBindings.findChildViewById(rootView, id);
      if (llInputs == null) {
        break missingId;
      }

      id = R.id.ll_joint_work;
      LinearLayout llJointWork = ViewBindings.findChildViewById(rootView, id);
      if (llJointWork == null) {
        break missingId;
      }

      id = R.id.ll_leave_type;
      LinearLayout llLeaveType = ViewBindings.findChildViewById(rootView, id);
      if (llLeaveType == null) {
        break missingId;
      }

      id = R.id.ll_margin_rate;
      LinearLayout llMarginRate = ViewBindings.findChildViewById(rootView, id);
      if (llMarginRate == null) {
        break missingId;
      }

      id = R.id.ll_missed_date;
      LinearLayout llMissedDate = ViewBindings.findChildViewById(rootView, id);
      if (llMissedDate == null) {
        break missingId;
      }

      id = R.id.ll_my_day_plan;
      LinearLayout llMyDayPlan = ViewBindings.findChildViewById(rootView, id);
      if (llMyDayPlan == null) {
        break missingId;
      }

      id = R.id.ll_new_retailer_rate;
      LinearLayout llNewRetailerRate = ViewBindings.findChildViewById(rootView, id);
      if (llNewRetailerRate == null) {
        break missingId;
      }

      id = R.id.ll_pending_bills;
      LinearLayout llPendingBills = ViewBindings.findChildViewById(rootView, id);
      if (llPendingBills == null) {
        break missingId;
      }

      id = R.id.ll_primary_piece;
      LinearLayout llPrimaryPiece = ViewBindings.findChildViewById(rootView, id);
      if (llPrimaryPiece == null) {
        break missingId;
      }

      id = R.id.ll_primary_schemes;
      LinearLayout llPrimarySchemes = ViewBindings.findChildViewById(rootView, id);
      if (llPrimarySchemes == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_product_brands;
      LinearLayout llProductBrands = ViewBindings.findChildViewById(rootView, id);
      if (llProductBrands == null) {
        break missingId;
      }

      id = R.id.ll_product_category;
      LinearLayout llProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (llProductCategory == null) {
        break missingId;
      }

      id = R.id.ll_product_group;
      LinearLayout llProductGroup = ViewBindings.findChildViewById(rootView, id);
      if (llProductGroup == null) {
        break missingId;
      }

      id = R.id.ll_product_rate;
      LinearLayout llProductRate = ViewBindings.findChildViewById(rootView, id);
      if (llProductRate == null) {
        break missingId;
      }

      // Renaming this id in the layout requires renaming R.id.ll_productwise here; the fail and
      // giv ids for product-wise tax details are separate lookups.
      id = R.id.ll_productwise;
      LinearLayout llProductwise = ViewBindings.findChildViewById(rootView, id);
      if (llProductwise == null) {
        break missingId;
      }

      id = R.id.ll_qualification;
      LinearLayout llQualification = ViewBindings.findChildViewById(rootView, id);
      if (llQualification == null) {
        break missingId;
      }

      id = R.id.ll_ratecard_rate;
      LinearLayout llRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (llRatecardRate == null) {
        break missingId;
      }

      id = R.id.ll_retailer;
      LinearLayout llRetailer = ViewBindings.findChildViewById(rootView, id);
      if (llRetailer == null) {
        break missingId;
      }

      id = R.id.ll_retailer_rate;
      LinearLayout llRetailerRate = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerRate == null) {
        break missingId;
      }

      id = R.id.ll_retailer_ratecard_rate;
      LinearLayout llRetailerRatecardRate = ViewBindings.findChildViewById(rootView, id);
      if (llRetailerRatecardRate == null) {
        break missingId;
      }

      id = R.id.ll_route;
      LinearLayout llRoute = ViewBindings.findChildViewById(rootView, id);
      if (llRoute == null) {
        break missingId;
      }

      id = R.id.ll_schemes;
      LinearLayout llSchemes = ViewBindings.findChildViewById(rootView, id);
      if (llSchemes == null) {
        break missingId;
      }

      id = R.id.ll_slab;
      LinearLayout llSlab = ViewBindings.findChildViewById(rootView, id);
      if (llSlab == null) {
        break missingId;
      }

      id = R.id.ll_slide_details;
      LinearLayout llSlideDetails = ViewBindings.findChildViewById(rootView, id);
      if (llSlideDetails == null) {
        break missingId;
      }

      id = R.id.ll_slide_download;
      LinearLayout llSlideDownload = ViewBindings.findChildViewById(rootView, id);
      if (llSlideDownload == null) {
        break missingId;
      }

      id = R.id.ll_slide_group;
      LinearLayout llSlideGroup = ViewBindings.findChildViewById(rootView, id);
      if (llSlideGroup == null) {
        break missingId;
      }

      id = R.id.ll_ss_rate;
      LinearLayout llSsRate = ViewBindings.findChildViewById(rootView, id);
      if (llSsRate == null) {
        break missingId;
      }

      id = R.id.ll_state_list;
      LinearLayout llStateList = ViewBindings.findChildViewById(rootView, id);
      if (llStateList == null) {
        break missingId;
      }

      id = R.id.ll_stockist_rate;
      LinearLayout llStockistRate = ViewBindings.findChildViewById(rootView, id);
      if (llStockistRate == null) {
        break missingId;
      }

      id = R.id.ll_stockist_schemes;
      LinearLayout llStockistSchemes = ViewBindings.findChildViewById(rootView, id);
      if (llStockistSchemes == null) {
        break missingId;
      }

      id = R.id.ll_tax_details;
      LinearLayout llTaxDetails = ViewBindings.findChildViewById(rootView, id);
      if (llTaxDetails == null) {
        break missingId;
      }

      id = R.id.ll_templates;
      LinearLayout llTemplates = ViewBindings.findChildViewById(rootView, id);
      if (llTemplates == null) {
        break missingId;
      }

      id = R.id.ll_vansales_rate;
      LinearLayout llVansalesRate = ViewBindings.findChildViewById(rootView, id);
      if (llVansalesRate == null) {
        break missingId;
      }

      id = R.id.ll_work_type;
      LinearLayout llWorkType = ViewBindings.findChildViewById(rootView, id);
      if (llWorkType == null) {
        break missingId;
      }

      // Text view lookups come last; once they pass, every required view is present and the return
      // below is reached.
      id = R.id.tv_distributor_label;
      TextView tvDistributorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistributorLabel == null) {
        break missingId;
      }

      id = R.id.tv_headquarters;
      TextView tvHeadquarters = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadquarters == null) {
        break missingId;
      }

      id = R.id.tv_retailer_label;
      TextView tvRetailerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailerLabel == null) {
        break missingId;
      }

      id = R.id.tv_route_label;
      TextView tvRouteLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRouteLabel == null) {
        break missingId;
      }

      id = R.id.tv_sync_count;
      TextView tvSyncCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncCount == null) {
        break missingId;
      }

      // If this final lookup fails, the error names tv_sync_message, and every view looked up
      // before it was found.
      id = R.id.tv_sync_message;
      TextView tvSyncMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSyncMessage == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast to RelativeLayout happens only
      // now, so a root of the wrong class is reported by ClassCastException after all the lookups,
      // not as an absent view. Arguments go in the same order as the constructor parameters.
      return new FragmentMasterSyncBinding((RelativeLayout) rootView, btnClearData, cvHeadQuarters,
          cvSyncAllData, failCategory, failCategoryRates, failChannel, failClaimType, failClass,
          failCompetitorName, failDevRemTemplates, failDistributors, failGiftClaim,
          failGiftClaimProducts, failGroup, failInputs, failJointWork, failLeaveType,
          failMarginRate, failMissedDate, failMyDayPlan, failNewRetailerRate, failPendingBills,
          failPrimaryPiece, failPrimarySchemes, failProduct, failProductBrands, failProductCategory,
          failProductGroup, failProductRate, failProductwiseTaxDetails, failQualification,
          failRatecardRate, failRetailer, failRetailerRatecardRate, failRetailerRates, failRoute,
          failSchemes, failSlab, failSlide, failSsRate, failStateList, failStockistRate,
          failStockistSchemes, failTaxDetails, failTemplate, failVansalesRate, failWorkType,
          givCategory, givCategoryRates, givChannel, givClaimType, givClass, givCompetitorName,
          givDevRemTemplates, givDistributors, givGiftClaim, givGiftClaimProducts, givInputs,
          givJointWork, givLeaveType, givMarginRate, givMissedDate, givMyDayPlan,
          givNewRetailerRate, givPendingBills, givPrimaryPiece, givPrimarySchemes, givProduct,
          givProductBrands, givProductCategory, givProductGroup, givProductRate,
          givProductwiseTaxDetails, givQualification, givRatecardRate, givRetailer, givRetailerRate,
          givRetailerRatecardRate, givRoute, givSchemes, givSlab, givSlideDetails,
          givSlideDownload, givSlideGroup, givSsRate, givStateList, givStockistRate,
          givStockistSchemes, givTaxDetails, givTemplate, givVansalesRate, givWorkType, llCategory,
          llCategoryRates, llChannel, llClaimType, llClass, llCompetitorName, llDevRemTemplates,
          llDistributors, llGiftClaim, llGiftClaimProducts, llHeadquarters, llInputs, llJointWork,
          llLeaveType, llMarginRate, llMissedDate, llMyDayPlan, llNewRetailerRate, llPendingBills,
          llPrimaryPiece, llPrimarySchemes, llProduct, llProductBrands, llProductCategory,
          llProductGroup, llProductRate, llProductwise, llQualification, llRatecardRate, llRetailer,
          llRetailerRate, llRetailerRatecardRate, llRoute, llSchemes, llSlab, llSlideDetails,
          llSlideDownload, llSlideGroup, llSsRate, llStateList, llStockistRate, llStockistSchemes,
          llTaxDetails, llTemplates, llVansalesRate, llWorkType, tvDistributorLabel, tvHeadquarters,
          tvRetailerLabel, tvRouteLabel, tvSyncCount, tvSyncMessage);
    }
    // Reached only through a break, so id is the id of the view that failed. getResourceName turns
    // it into its full package:type/name form for the message. If id were not a resource of this
    // app, getResourceName would itself throw Resources.NotFoundException. Every value assigned
    // above comes from R.id, so the name is found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so bind and both inflate overloads either return a
    // complete binding or throw, and callers need no null check on the result. The message is the
    // fixed prefix followed by the package:type/name string that getResourceName produced for the
    // id held when the break was taken.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
