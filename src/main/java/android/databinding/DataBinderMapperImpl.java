/*
 * Resolves Android data-binding classes for this app's layouts. getDataBinder takes an inflated
 * view and its layout id, checks that the view's tag reads "layout/" plus that layout's name plus
 * "_0", and returns a new binding of the matching class. getLayoutId runs the other way, turning
 * such a tag back into the layout id. convertBrIdToString turns a numeric binding-field id into
 * its name by indexing a static table. That static table is the only shared state; the methods
 * need no call order, though an id from getLayoutId can be passed straight on to getDataBinder.
 */
package android.databinding;

import com.bikevo.R;
import com.galnenix.bikevo.lib.blog.databinding.ComponentToolbarWebBlogBinding;
import com.galnenix.bikevo.lib.blog.databinding.FragmentBlogBinding;
import com.galnenix.bikevo.lib.blog.databinding.ItemBlogNewsBinding;
import com.galnenix.bikevo.lib.commons.databinding.ItemCountryBinding;
import com.galnenix.bikevo.lib.commons.databinding.ItemGenderBinding;
import com.galnenix.bikevo.lib.commons.databinding.ItemTrainingBinding;
import com.galnenix.bikevo.lib.places.databinding.ActivityPoiDetailBinding;
import com.galnenix.bikevo.lib.places.databinding.ActivityPoiFiltersBinding;
import com.galnenix.bikevo.lib.places.databinding.ActivitySegmentDetailBinding;
import com.galnenix.bikevo.lib.places.databinding.ActivitySegmentFiltersBinding;
import com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesBinding;
import com.galnenix.bikevo.lib.places.databinding.ComponentToolbarPlacesFiltersBinding;
import com.galnenix.bikevo.lib.places.databinding.FragmentItemPoiBinding;
import com.galnenix.bikevo.lib.places.databinding.FragmentItemSegmentBinding;
import com.galnenix.bikevo.lib.places.databinding.FragmentMainPoiBinding;
import com.galnenix.bikevo.lib.places.databinding.FragmentMainSegmentBinding;
import com.galnenix.bikevo.lib.places.databinding.ItemPoiFeedItemBinding;
import com.galnenix.bikevo.lib.places.databinding.ItemPoiFilterBinding;
import com.galnenix.bikevo.lib.places.databinding.ItemSegmentFeedItemBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityCheckMicroCycleBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityConnectionTypeBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityDistrubutionVolumesBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityInfoVolumesBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityQualityDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityRaceDistributionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivitySensorsScannerBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTestFlowBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTestResultBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTrainingDataBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ActivityTrainingTableContainerBinding;
import com.galnenix.bikevo.lib.sensors.databinding.AddRaceDialogBinding;
import com.galnenix.bikevo.lib.sensors.databinding.DynamicDateFieldBinding;
import com.galnenix.bikevo.lib.sensors.databinding.DynamicFormFieldBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentBiomechanicsBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentCheckMicroCycleBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentDashboardBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentDataRecapBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentPersonalDataEditBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowChooseTestBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowExecutionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowSensorsSelectionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTestFlowUserDataBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep1Binding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep2Binding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingDataStep3Binding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingTableBinding;
import com.galnenix.bikevo.lib.sensors.databinding.FragmentTrainingVolumesBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemConnectionTypeSelectionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemDayDistributionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemLegendVolumesInfoBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemMicroCycleTrainingBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemPeriodTrainingBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityDescriptionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityHeaderBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemQualitySpaceBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityTrainingBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemQualityValueBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapDataBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemRecapSectionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable1Binding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemResultTable2Binding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemScanResultBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemSensorSelectionBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTestAvailableBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableFooterBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableHeaderBinding;
import com.galnenix.bikevo.lib.sensors.databinding.ItemTrainingTableStepBinding;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentChart1Binding;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentChart2Binding;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable1Binding;
import com.galnenix.bikevo.lib.sensors.databinding.PagerResultsFragmentTable2Binding;
import com.galnenix.bikevo.lib.sensors.databinding.TestFlowExecutionRowViewBinding;
import com.galnenix.bikevo.lib.sensors.databinding.TrainingHeaderBinding;
import com.galnenix.bikevo.lib.ui.databinding.ActivityWebViewBinding;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarBinding;
import com.galnenix.bikevo.lib.ui.databinding.ComponentToolbarWebViewBinding;
import com.galnenix.bikevo.lib.ui.databinding.LoadingDialogBinding;
import com.galnenix.bikevo.lib.user.databinding.ActivityUserBinding;
import com.galnenix.bikevo.lib.user.databinding.ComponentToolbarProfileBinding;
import com.galnenix.bikevo.lib.user.databinding.FragmentPrivacyAcceptBinding;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserLoginBinding;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserPrivacyAcceptBinding;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserProfileBinding;
import com.galnenix.bikevo.lib.user.databinding.FragmentUserSignupBinding;
import com.galnenix.bikevo.lib.video.databinding.ActivityVideoPlayBinding;
import com.galnenix.bikevo.lib.video.databinding.ComponentToolbarStreamingBinding;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoDownloadedDetailBinding;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoDownloadedVideosBinding;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineDetailBinding;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineProductsBinding;
import com.galnenix.bikevo.lib.video.databinding.FragmentTrainingVideoOnlineVideosBinding;
import com.galnenix.bikevo.lib.video.databinding.ItemLocalVideoBinding;
import com.galnenix.bikevo.lib.video.databinding.ItemProductBinding;
import com.galnenix.bikevo.lib.video.databinding.ItemSubscriptionBinding;
import com.galnenix.bikevo.lib.video.databinding.ItemVideoBinding;
import com.galnenix.bikevo.lib.weather.databinding.FragmentWeatherBinding;
import com.galnenix.bikevo.lib.weather.databinding.ItemWeatherDayBinding;
import com.galnenix.bikevo.lib.weather.databinding.ItemWeatherHourBinding;
import com.galnenix.bikevo.outdoor.databinding.ActivityHomeBinding;
import com.galnenix.bikevo.outdoor.databinding.FragmentHomeOldBinding;
import com.galnenix.bikevo.outdoor.databinding.ActivitySplashBinding;
import com.galnenix.bikevo.outdoor.databinding.AppMenuAccountViewHolderBinding;
import com.galnenix.bikevo.outdoor.databinding.AppMenuItemViewHolderBinding;
import com.galnenix.bikevo.outdoor.databinding.AppMenuSubitemViewHolderBinding;

/**
 * Overrides the lookups that the Android data-binding library's DataBinderMapper declares, for
 * layouts whose binding classes are imported from the blog, commons, places, sensors, ui, user,
 * video, weather and outdoor binding packages. Every layout id in the switches is a field of the
 * app's single R class, even when the binding class lives in one of those library packages. The
 * class has no instance fields, so any two instances answer every call the same way.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  /**
   * Nothing is set up here: the lookups read only their arguments, the R constants and the static
   * name table, so constructing a mapper has no side effects.
   */
  public DataBinderMapperImpl() {
  }
  
  /**
   * Builds a binding for a view already inflated from layoutId. The switch picks a branch by id;
   * inside it the view's tag is read and compared with the one string that layout's view must
   * carry, and only on a match is the binding constructed around bindingComponent and view. A view
   * tagged for a different layout is rejected rather than handed to a binding class made for
   * another layout. An id with no case falls out of the switch and yields null.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent,
      android.view.View view, int layoutId) {
    // Case labels must be compile-time constants, so these R.layout ids are final values of the
    // app's R class, and two layouts sharing one id would not compile; the order of the cases
    // therefore has no effect on which branch runs.
    switch(layoutId) {
        // Each branch takes the same three steps. For example, a view tagged
        // "layout/activity_check_micro_cycle_0" passes both checks and comes back wrapped in
        // ActivityCheckMicroCycleBinding; an untagged view stops at the RuntimeException, and one
        // tagged "layout/fragment_check_micro_cycle_0" stops at the IllegalArgumentException,
        // whose message quotes that received tag.
        case R.layout.activity_check_micro_cycle: {
          // getTag returns Object, so the tag stays untyped; the comparison below calls equals on
          // the string literal, so a tag of any other type simply fails to match instead of
          // raising a ClassCastException.
          Object tag = view.getTag();
          // Checked before the comparison so an untagged view raises a RuntimeException of its
          // own; without this line a null tag would still fail the equals test, but would surface
          // as the IllegalArgumentException ending in "Received: null".
          if (tag == null) throw new RuntimeException("view must have a tag");
          // The match is exact and case-sensitive: "layout/activity_check_micro_cycle_0" passes,
          // while the same text without the "_0" suffix, with other trailing characters, or with
          // different capitals is rejected.
          if (!"layout/activity_check_micro_cycle_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_check_micro_cycle is invalid. Received: " + tag);
          // The new binding receives both the component passed in and the view; nothing is cached
          // in this class, so each call constructs a fresh binding object.
          return new ActivityCheckMicroCycleBinding(bindingComponent, view);
        }
        // Accepts only a view tagged "layout/activity_connection_type_0" and wraps it in
        // ActivityConnectionTypeBinding from the sensors package; the list-item layout
        // item_connection_type_selection further down has its own id and tag, so a view of one is
        // rejected by the branch of the other.
        case R.layout.activity_connection_type: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_connection_type_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_connection_type is invalid. Received: " + tag);
          return new ActivityConnectionTypeBinding(bindingComponent, view);
        }
        // The literal repeats the layout name exactly as spelled in R.layout, "distrubution"
        // included; renaming this layout means changing the case label, this tag literal, the
        // error message and the matching getLayoutId case together, or views of it will be
        // rejected or not found.
        case R.layout.activity_distrubution_volumes: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_distrubution_volumes_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_distrubution_volumes is invalid. Received: " + tag);
          return new ActivityDistrubutionVolumesBinding(bindingComponent, view);
        }
        // Builds ActivityHomeBinding from the outdoor package. Like every branch in this switch it
        // ends in a return or a throw inside its own block, so control never falls through into
        // the next case.
        case R.layout.activity_home: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_home_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
          return new ActivityHomeBinding(bindingComponent, view);
        }
        // The view is only read through getTag here, never modified, so a view rejected by this
        // branch is left as it was and can be passed again with the layout id its tag names.
        case R.layout.activity_info_volumes: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_info_volumes_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_info_volumes is invalid. Received: " + tag);
          return new ActivityInfoVolumesBinding(bindingComponent, view);
        }
        // layoutId alone selects the branch, and beyond its tag the view is not inspected, so any
        // view tagged "layout/activity_poi_detail_0" reaches the ActivityPoiDetailBinding
        // constructor whatever its children are.
        case R.layout.activity_poi_detail: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_poi_detail_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_poi_detail is invalid. Received: " + tag);
          return new ActivityPoiDetailBinding(bindingComponent, view);
        }
        // activity_poi_filters and activity_segment_filters below are separate cases with separate
        // tags, both binding classes from the places package; a segment-filters view passed with
        // this id fails the tag comparison.
        case R.layout.activity_poi_filters: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_poi_filters_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_poi_filters is invalid. Received: " + tag);
          return new ActivityPoiFiltersBinding(bindingComponent, view);
        }
        // Not to be confused with item_quality_description further down: the activity tag
        // "layout/activity_quality_description_0" and the item tag differ in their prefix, so each
        // is accepted only by its own branch.
        case R.layout.activity_quality_description: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_quality_description_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_quality_description is invalid. Received: " + tag);
          return new ActivityQualityDescriptionBinding(bindingComponent, view);
        }
        // Only the full literal counts: a view tagged "layout/add_race_dialog_0" is turned away
        // here with an IllegalArgumentException, though the same view passes the add_race_dialog
        // branch below.
        case R.layout.activity_race_distribution: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_race_distribution_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_race_distribution is invalid. Received: " + tag);
          return new ActivityRaceDistributionBinding(bindingComponent, view);
        }
        // activity_segment_detail pairs with activity_poi_detail above; both bindings come from
        // the places package, and each branch accepts only the tag built from its own layout name.
        case R.layout.activity_segment_detail: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_segment_detail_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_segment_detail is invalid. Received: " + tag);
          return new ActivitySegmentDetailBinding(bindingComponent, view);
        }
        // A view tagged "layout/activity_segment_filters_0" yields ActivitySegmentFiltersBinding;
        // given layoutId R.layout.activity_poi_filters instead, the same view is rejected by that
        // branch's comparison.
        case R.layout.activity_segment_filters: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_segment_filters_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_segment_filters is invalid. Received: " + tag);
          return new ActivitySegmentFiltersBinding(bindingComponent, view);
        }
        // Both exceptions thrown in these branches are unchecked, so callers are not forced to
        // catch them; a bad or absent tag propagates straight out of getDataBinder to whoever
        // asked for the binding.
        case R.layout.activity_sensors_scanner: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_sensors_scanner_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_sensors_scanner is invalid. Received: " + tag);
          return new ActivitySensorsScannerBinding(bindingComponent, view);
        }
        // ActivitySplashBinding comes from the outdoor package, alongside the home and app-menu
        // bindings; a splash view inflated without its tag fails at the null check before any
        // binding object is created.
        case R.layout.activity_splash: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_splash_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
          return new ActivitySplashBinding(bindingComponent, view);
        }
        // The activity tag "layout/activity_test_flow_0" is distinct from the fragment_test_flow_*
        // tags further down, each of which has its own branch, so a test-flow fragment view cannot
        // be bound through this activity case.
        case R.layout.activity_test_flow: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_test_flow_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_test_flow is invalid. Received: " + tag);
          return new ActivityTestFlowBinding(bindingComponent, view);
        }
        // A view tagged "layout/activity_test_result_0" yields ActivityTestResultBinding from the
        // sensors package; the pager_results_fragment_* layouts near the end are separate ids with
        // their own checks.
        case R.layout.activity_test_result: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_test_result_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_test_result is invalid. Received: " + tag);
          return new ActivityTestResultBinding(bindingComponent, view);
        }
        // activity_training_data and the three fragment_training_data_step_* layouts are separate
        // ids; this branch accepts only "layout/activity_training_data_0" and builds
        // ActivityTrainingDataBinding.
        case R.layout.activity_training_data: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_training_data_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_training_data is invalid. Received: " + tag);
          return new ActivityTrainingDataBinding(bindingComponent, view);
        }
        // The container layout and fragment_training_table below carry different tags, so a table
        // fragment view passed with this container id is rejected rather than wrapped in
        // ActivityTrainingTableContainerBinding.
        case R.layout.activity_training_table_container: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_training_table_container_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_training_table_container is invalid. Received: " + tag);
          return new ActivityTrainingTableContainerBinding(bindingComponent, view);
        }
        // Binds the user screen through ActivityUserBinding from the user package; the login,
        // signup, profile and privacy fragments of the same package each have their own branch and
        // tag.
        case R.layout.activity_user: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_user_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_user is invalid. Received: " + tag);
          return new ActivityUserBinding(bindingComponent, view);
        }
        // ActivityVideoPlayBinding comes from the video package; like every branch it returns a
        // new object per call, so two views of this layout never share one binding.
        case R.layout.activity_video_play: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_video_play_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
          return new ActivityVideoPlayBinding(bindingComponent, view);
        }
        // ActivityWebViewBinding comes from the ui package, as does the component_toolbar_web_view
        // binding below; the two layouts have distinct tags and are never matched by each other's
        // branch.
        case R.layout.activity_web_view: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/activity_web_view_0".equals(tag)) throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
          return new ActivityWebViewBinding(bindingComponent, view);
        }
        // Dialog layouts go through the same check as activities and fragments: the tag
        // requirement applies to whatever view is passed, so a dialog view inflated without
        // "layout/add_race_dialog_0" fails here.
        case R.layout.add_race_dialog: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/add_race_dialog_0".equals(tag)) throw new IllegalArgumentException("The tag for add_race_dialog is invalid. Received: " + tag);
          return new AddRaceDialogBinding(bindingComponent, view);
        }
        // The three app_menu_* view-holder layouts each have their own branch; a holder view
        // tagged "layout/app_menu_item_view_holder_0" passes only the item branch and is rejected
        // by the account and subitem branches.
        case R.layout.app_menu_account_view_holder: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/app_menu_account_view_holder_0".equals(tag)) throw new IllegalArgumentException("The tag for app_menu_account_view_holder is invalid. Received: " + tag);
          return new AppMenuAccountViewHolderBinding(bindingComponent, view);
        }
        case R.layout.app_menu_item_view_holder: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/app_menu_item_view_holder_0".equals(tag)) throw new IllegalArgumentException("The tag for app_menu_item_view_holder is invalid. Received: " + tag);
          return new AppMenuItemViewHolderBinding(bindingComponent, view);
        }
        case R.layout.app_menu_subitem_view_holder: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/app_menu_subitem_view_holder_0".equals(tag)) throw new IllegalArgumentException("The tag for app_menu_subitem_view_holder is invalid. Received: " + tag);
          return new AppMenuSubitemViewHolderBinding(bindingComponent, view);
        }
        // component_toolbar and the variants after it (places, places_filters, profile, streaming,
        // web_blog, web_view) are separate layout ids, each with its own tag and binding class,
        // drawn from the ui, places, user, video and blog packages.
        case R.layout.component_toolbar: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar is invalid. Received: " + tag);
          return new ComponentToolbarBinding(bindingComponent, view);
        }
        case R.layout.component_toolbar_places: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_places_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_places is invalid. Received: " + tag);
          return new ComponentToolbarPlacesBinding(bindingComponent, view);
        }
        case R.layout.component_toolbar_places_filters: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_places_filters_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_places_filters is invalid. Received: " + tag);
          return new ComponentToolbarPlacesFiltersBinding(bindingComponent, view);
        }
        case R.layout.component_toolbar_profile: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_profile_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_profile is invalid. Received: " + tag);
          return new ComponentToolbarProfileBinding(bindingComponent, view);
        }
        case R.layout.component_toolbar_streaming: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_streaming_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_streaming is invalid. Received: " + tag);
          return new ComponentToolbarStreamingBinding(bindingComponent, view);
        }
        // The web_blog toolbar binds through the blog package while the web_view toolbar in the
        // next case binds through the ui package; their tags differ only in the last word of the
        // layout name, and the comparison still tells them apart.
        case R.layout.component_toolbar_web_blog: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_web_blog_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_web_blog is invalid. Received: " + tag);
          return new ComponentToolbarWebBlogBinding(bindingComponent, view);
        }
        case R.layout.component_toolbar_web_view: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/component_toolbar_web_view_0".equals(tag)) throw new IllegalArgumentException("The tag for component_toolbar_web_view is invalid. Received: " + tag);
          return new ComponentToolbarWebViewBinding(bindingComponent, view);
        }
        // dynamic_date_field and dynamic_form_field are separate layouts with their own binding
        // classes from the sensors package; a form-field view passed with the date-field id is
        // rejected.
        case R.layout.dynamic_date_field: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/dynamic_date_field_0".equals(tag)) throw new IllegalArgumentException("The tag for dynamic_date_field is invalid. Received: " + tag);
          return new DynamicDateFieldBinding(bindingComponent, view);
        }
        case R.layout.dynamic_form_field: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/dynamic_form_field_0".equals(tag)) throw new IllegalArgumentException("The tag for dynamic_form_field is invalid. Received: " + tag);
          return new DynamicFormFieldBinding(bindingComponent, view);
        }
        // A view tagged "layout/fragment_biomechanics_0" yields FragmentBiomechanicsBinding;
        // passing a layoutId with no case at all would skip every check and return null instead.
        case R.layout.fragment_biomechanics: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_biomechanics_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_biomechanics is invalid. Received: " + tag);
          return new FragmentBiomechanicsBinding(bindingComponent, view);
        }
        // FragmentBlogBinding comes from the blog package, which also supplies the item_blog_news
        // and component_toolbar_web_blog bindings handled elsewhere in this switch.
        case R.layout.fragment_blog: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_blog_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_blog is invalid. Received: " + tag);
          return new FragmentBlogBinding(bindingComponent, view);
        }
        case R.layout.fragment_check_micro_cycle: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_check_micro_cycle_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_check_micro_cycle is invalid. Received: " + tag);
          return new FragmentCheckMicroCycleBinding(bindingComponent, view);
        }
        // The dashboard fragment follows the same pattern: missing tag gives a RuntimeException,
        // wrong tag an IllegalArgumentException quoting it, matching tag a new
        // FragmentDashboardBinding.
        case R.layout.fragment_dashboard: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_dashboard_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
          return new FragmentDashboardBinding(bindingComponent, view);
        }
        case R.layout.fragment_data_recap: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_data_recap_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_data_recap is invalid. Received: " + tag);
          return new FragmentDataRecapBinding(bindingComponent, view);
        }
        // This branch still requires the exact tag and throws on an absent or wrong one, yet ends
        // by returning null instead of a binding, so a caller passing R.layout.fragment_home with
        // a correctly tagged view gets the same null as for an id with no case.
        case R.layout.fragment_home: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_home_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
          // fragment_home is the newer version's layout, bound by its view binding: no data binding.
          return null;
        }
        // Of the two home fragment layouts, only this one yields a binding object,
        // FragmentHomeOldBinding from the outdoor package, and only for a view tagged
        // "layout/fragment_home_old_0".
        case R.layout.fragment_home_old: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_home_old_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_home_old is invalid. Received: " + tag);
          return new FragmentHomeOldBinding(bindingComponent, view);
        }
        // fragment_item_poi and fragment_item_segment are single-item layouts and
        // fragment_main_poi and fragment_main_segment their list screens; all four bind classes
        // from the places package, each under its own tag.
        case R.layout.fragment_item_poi: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_item_poi_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_item_poi is invalid. Received: " + tag);
          return new FragmentItemPoiBinding(bindingComponent, view);
        }
        case R.layout.fragment_item_segment: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_item_segment_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_item_segment is invalid. Received: " + tag);
          return new FragmentItemSegmentBinding(bindingComponent, view);
        }
        case R.layout.fragment_main_poi: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_main_poi_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_main_poi is invalid. Received: " + tag);
          return new FragmentMainPoiBinding(bindingComponent, view);
        }
        case R.layout.fragment_main_segment: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_main_segment_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_main_segment is invalid. Received: " + tag);
          return new FragmentMainSegmentBinding(bindingComponent, view);
        }
        // A view tagged "layout/fragment_personal_data_edit_0" yields
        // FragmentPersonalDataEditBinding from the sensors package, not from the user package that
        // holds the profile and signup bindings.
        case R.layout.fragment_personal_data_edit: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_personal_data_edit_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_personal_data_edit is invalid. Received: " + tag);
          return new FragmentPersonalDataEditBinding(bindingComponent, view);
        }
        // fragment_privacy_accept and fragment_user_privacy_accept further down are two distinct
        // layouts, both bound from the user package; their tags differ by the "user_" segment, and
        // each branch accepts only its own.
        case R.layout.fragment_privacy_accept: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_privacy_accept_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_privacy_accept is invalid. Received: " + tag);
          return new FragmentPrivacyAcceptBinding(bindingComponent, view);
        }
        case R.layout.fragment_test_flow_choose_test: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_test_flow_choose_test_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_test_flow_choose_test is invalid. Received: " + tag);
          return new FragmentTestFlowChooseTestBinding(bindingComponent, view);
        }
        case R.layout.fragment_test_flow_description: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_test_flow_description_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_test_flow_description is invalid. Received: " + tag);
          return new FragmentTestFlowDescriptionBinding(bindingComponent, view);
        }
        // fragment_test_flow_execution and test_flow_execution_row_view near the end are separate
        // ids; the fragment tag starts with "layout/fragment_", which the row-view tag lacks, so
        // neither branch accepts the other's view.
        case R.layout.fragment_test_flow_execution: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_test_flow_execution_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_test_flow_execution is invalid. Received: " + tag);
          return new FragmentTestFlowExecutionBinding(bindingComponent, view);
        }
        case R.layout.fragment_test_flow_sensors_selection: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_test_flow_sensors_selection_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_test_flow_sensors_selection is invalid. Received: " + tag);
          return new FragmentTestFlowSensorsSelectionBinding(bindingComponent, view);
        }
        case R.layout.fragment_test_flow_user_data: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_test_flow_user_data_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_test_flow_user_data is invalid. Received: " + tag);
          return new FragmentTestFlowUserDataBinding(bindingComponent, view);
        }
        // The three training-data step layouts differ only by their number, which is part of the
        // layout name inside the tag: "layout/fragment_training_data_step_2_0" is rejected here
        // and accepted only by the step 2 branch.
        case R.layout.fragment_training_data_step_1: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_data_step_1_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_data_step_1 is invalid. Received: " + tag);
          return new FragmentTrainingDataStep1Binding(bindingComponent, view);
        }
        case R.layout.fragment_training_data_step_2: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_data_step_2_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_data_step_2 is invalid. Received: " + tag);
          return new FragmentTrainingDataStep2Binding(bindingComponent, view);
        }
        case R.layout.fragment_training_data_step_3: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_data_step_3_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_data_step_3 is invalid. Received: " + tag);
          return new FragmentTrainingDataStep3Binding(bindingComponent, view);
        }
        case R.layout.fragment_training_table: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_table_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_table is invalid. Received: " + tag);
          return new FragmentTrainingTableBinding(bindingComponent, view);
        }
        // The five fragment_training_video_* layouts (downloaded detail and videos, online detail,
        // products and videos) each bind a class from the video package and each demand the tag
        // spelled from their own full name.
        case R.layout.fragment_training_video_downloaded_detail: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_video_downloaded_detail_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_video_downloaded_detail is invalid. Received: " + tag);
          return new FragmentTrainingVideoDownloadedDetailBinding(bindingComponent, view);
        }
        case R.layout.fragment_training_video_downloaded_videos: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_video_downloaded_videos_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_video_downloaded_videos is invalid. Received: " + tag);
          return new FragmentTrainingVideoDownloadedVideosBinding(bindingComponent, view);
        }
        case R.layout.fragment_training_video_online_detail: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_video_online_detail_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_video_online_detail is invalid. Received: " + tag);
          return new FragmentTrainingVideoOnlineDetailBinding(bindingComponent, view);
        }
        case R.layout.fragment_training_video_online_products: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_video_online_products_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_video_online_products is invalid. Received: " + tag);
          return new FragmentTrainingVideoOnlineProductsBinding(bindingComponent, view);
        }
        case R.layout.fragment_training_video_online_videos: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_video_online_videos_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_video_online_videos is invalid. Received: " + tag);
          return new FragmentTrainingVideoOnlineVideosBinding(bindingComponent, view);
        }
        case R.layout.fragment_training_volumes: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_training_volumes_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_training_volumes is invalid. Received: " + tag);
          return new FragmentTrainingVolumesBinding(bindingComponent, view);
        }
        // FragmentUserLoginBinding comes from the user package; a login view without its tag stops
        // at the null check, before any binding exists.
        case R.layout.fragment_user_login: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_user_login_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
          return new FragmentUserLoginBinding(bindingComponent, view);
        }
        case R.layout.fragment_user_privacy_accept: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_user_privacy_accept_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_user_privacy_accept is invalid. Received: " + tag);
          return new FragmentUserPrivacyAcceptBinding(bindingComponent, view);
        }
        case R.layout.fragment_user_profile: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_user_profile_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
          return new FragmentUserProfileBinding(bindingComponent, view);
        }
        case R.layout.fragment_user_signup: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_user_signup_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_user_signup is invalid. Received: " + tag);
          return new FragmentUserSignupBinding(bindingComponent, view);
        }
        // FragmentWeatherBinding comes from the weather package, together with the day and hour
        // list-item bindings handled near the end of this switch.
        case R.layout.fragment_weather: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/fragment_weather_0".equals(tag)) throw new IllegalArgumentException("The tag for fragment_weather is invalid. Received: " + tag);
          return new FragmentWeatherBinding(bindingComponent, view);
        }
        case R.layout.item_blog_news: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_blog_news_0".equals(tag)) throw new IllegalArgumentException("The tag for item_blog_news is invalid. Received: " + tag);
          return new ItemBlogNewsBinding(bindingComponent, view);
        }
        case R.layout.item_connection_type_selection: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_connection_type_selection_0".equals(tag)) throw new IllegalArgumentException("The tag for item_connection_type_selection is invalid. Received: " + tag);
          return new ItemConnectionTypeSelectionBinding(bindingComponent, view);
        }
        // item_country and item_gender below bind classes from the commons package rather than
        // from the feature packages around them; the package has no effect on matching, which uses
        // only layoutId and the tag.
        case R.layout.item_country: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_country_0".equals(tag)) throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
          return new ItemCountryBinding(bindingComponent, view);
        }
        case R.layout.item_day_distribution: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_day_distribution_0".equals(tag)) throw new IllegalArgumentException("The tag for item_day_distribution is invalid. Received: " + tag);
          return new ItemDayDistributionBinding(bindingComponent, view);
        }
        case R.layout.item_gender: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_gender_0".equals(tag)) throw new IllegalArgumentException("The tag for item_gender is invalid. Received: " + tag);
          return new ItemGenderBinding(bindingComponent, view);
        }
        case R.layout.item_legend_volumes_info: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_legend_volumes_info_0".equals(tag)) throw new IllegalArgumentException("The tag for item_legend_volumes_info is invalid. Received: " + tag);
          return new ItemLegendVolumesInfoBinding(bindingComponent, view);
        }
        case R.layout.item_local_video: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_local_video_0".equals(tag)) throw new IllegalArgumentException("The tag for item_local_video is invalid. Received: " + tag);
          return new ItemLocalVideoBinding(bindingComponent, view);
        }
        // The *_training item layouts are easy to mix up: item_micro_cycle_training,
        // item_period_training and item_quality_training bind from the sensors package, while
        // item_training binds from the commons package, and each accepts only its own tag.
        case R.layout.item_micro_cycle_training: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_micro_cycle_training_0".equals(tag)) throw new IllegalArgumentException("The tag for item_micro_cycle_training is invalid. Received: " + tag);
          return new ItemMicroCycleTrainingBinding(bindingComponent, view);
        }
        case R.layout.item_period_training: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_period_training_0".equals(tag)) throw new IllegalArgumentException("The tag for item_period_training is invalid. Received: " + tag);
          return new ItemPeriodTrainingBinding(bindingComponent, view);
        }
        case R.layout.item_poi_feed_item: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_poi_feed_item_0".equals(tag)) throw new IllegalArgumentException("The tag for item_poi_feed_item is invalid. Received: " + tag);
          return new ItemPoiFeedItemBinding(bindingComponent, view);
        }
        case R.layout.item_poi_filter: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_poi_filter_0".equals(tag)) throw new IllegalArgumentException("The tag for item_poi_filter is invalid. Received: " + tag);
          return new ItemPoiFilterBinding(bindingComponent, view);
        }
        // item_product and item_subscription bind classes from the video package; a subscription
        // item view passed with this id is rejected because its tag reads
        // "layout/item_subscription_0".
        case R.layout.item_product: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_product_0".equals(tag)) throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
          return new ItemProductBinding(bindingComponent, view);
        }
        case R.layout.item_quality_description: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_quality_description_0".equals(tag)) throw new IllegalArgumentException("The tag for item_quality_description is invalid. Received: " + tag);
          return new ItemQualityDescriptionBinding(bindingComponent, view);
        }
        // item_quality_header, item_quality_space and item_quality_value are three list-item
        // layouts with separate branches, so a single list holding all three needs each view bound
        // with the id its tag names.
        case R.layout.item_quality_header: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_quality_header_0".equals(tag)) throw new IllegalArgumentException("The tag for item_quality_header is invalid. Received: " + tag);
          return new ItemQualityHeaderBinding(bindingComponent, view);
        }
        case R.layout.item_quality_space: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_quality_space_0".equals(tag)) throw new IllegalArgumentException("The tag for item_quality_space is invalid. Received: " + tag);
          return new ItemQualitySpaceBinding(bindingComponent, view);
        }
        case R.layout.item_quality_training: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_quality_training_0".equals(tag)) throw new IllegalArgumentException("The tag for item_quality_training is invalid. Received: " + tag);
          return new ItemQualityTrainingBinding(bindingComponent, view);
        }
        case R.layout.item_quality_value: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_quality_value_0".equals(tag)) throw new IllegalArgumentException("The tag for item_quality_value is invalid. Received: " + tag);
          return new ItemQualityValueBinding(bindingComponent, view);
        }
        case R.layout.item_recap_data: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_recap_data_0".equals(tag)) throw new IllegalArgumentException("The tag for item_recap_data is invalid. Received: " + tag);
          return new ItemRecapDataBinding(bindingComponent, view);
        }
        case R.layout.item_recap_section: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_recap_section_0".equals(tag)) throw new IllegalArgumentException("The tag for item_recap_section is invalid. Received: " + tag);
          return new ItemRecapSectionBinding(bindingComponent, view);
        }
        // The digit in item_result_table_1 and item_result_table_2 is part of the name, followed
        // by "_0": "layout/item_result_table_1_0" selects table 1 here, and table 2's view is
        // rejected by this branch.
        case R.layout.item_result_table_1: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_result_table_1_0".equals(tag)) throw new IllegalArgumentException("The tag for item_result_table_1 is invalid. Received: " + tag);
          return new ItemResultTable1Binding(bindingComponent, view);
        }
        case R.layout.item_result_table_2: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_result_table_2_0".equals(tag)) throw new IllegalArgumentException("The tag for item_result_table_2 is invalid. Received: " + tag);
          return new ItemResultTable2Binding(bindingComponent, view);
        }
        // A view tagged "layout/item_scan_result_0" yields ItemScanResultBinding from the sensors
        // package, where the sensors scanner activity's binding also lives.
        case R.layout.item_scan_result: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_scan_result_0".equals(tag)) throw new IllegalArgumentException("The tag for item_scan_result is invalid. Received: " + tag);
          return new ItemScanResultBinding(bindingComponent, view);
        }
        case R.layout.item_segment_feed_item: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_segment_feed_item_0".equals(tag)) throw new IllegalArgumentException("The tag for item_segment_feed_item is invalid. Received: " + tag);
          return new ItemSegmentFeedItemBinding(bindingComponent, view);
        }
        case R.layout.item_sensor_selection: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_sensor_selection_0".equals(tag)) throw new IllegalArgumentException("The tag for item_sensor_selection is invalid. Received: " + tag);
          return new ItemSensorSelectionBinding(bindingComponent, view);
        }
        case R.layout.item_subscription: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_subscription_0".equals(tag)) throw new IllegalArgumentException("The tag for item_subscription is invalid. Received: " + tag);
          return new ItemSubscriptionBinding(bindingComponent, view);
        }
        case R.layout.item_test_available: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_test_available_0".equals(tag)) throw new IllegalArgumentException("The tag for item_test_available is invalid. Received: " + tag);
          return new ItemTestAvailableBinding(bindingComponent, view);
        }
        // ItemTrainingBinding comes from the commons package, unlike the other *_training item
        // bindings above, which come from the sensors package.
        case R.layout.item_training: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_training_0".equals(tag)) throw new IllegalArgumentException("The tag for item_training is invalid. Received: " + tag);
          return new ItemTrainingBinding(bindingComponent, view);
        }
        case R.layout.item_training_table_footer: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_training_table_footer_0".equals(tag)) throw new IllegalArgumentException("The tag for item_training_table_footer is invalid. Received: " + tag);
          return new ItemTrainingTableFooterBinding(bindingComponent, view);
        }
        case R.layout.item_training_table_header: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_training_table_header_0".equals(tag)) throw new IllegalArgumentException("The tag for item_training_table_header is invalid. Received: " + tag);
          return new ItemTrainingTableHeaderBinding(bindingComponent, view);
        }
        case R.layout.item_training_table_step: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_training_table_step_0".equals(tag)) throw new IllegalArgumentException("The tag for item_training_table_step is invalid. Received: " + tag);
          return new ItemTrainingTableStepBinding(bindingComponent, view);
        }
        // item_video and item_local_video are separate layouts, both bound from the video package;
        // a local-video item view passed with this id fails the tag comparison.
        case R.layout.item_video: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_video_0".equals(tag)) throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
          return new ItemVideoBinding(bindingComponent, view);
        }
        // item_weather_day and item_weather_hour are twin list-item layouts from the weather
        // package; their tags differ only in the last word of the layout name, which is enough for
        // the comparison to keep them apart.
        case R.layout.item_weather_day: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_weather_day_0".equals(tag)) throw new IllegalArgumentException("The tag for item_weather_day is invalid. Received: " + tag);
          return new ItemWeatherDayBinding(bindingComponent, view);
        }
        case R.layout.item_weather_hour: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/item_weather_hour_0".equals(tag)) throw new IllegalArgumentException("The tag for item_weather_hour is invalid. Received: " + tag);
          return new ItemWeatherHourBinding(bindingComponent, view);
        }
        // LoadingDialogBinding comes from the ui package; the dialog's view must carry
        // "layout/loading_dialog_0" like any other view bound here.
        case R.layout.loading_dialog: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/loading_dialog_0".equals(tag)) throw new IllegalArgumentException("The tag for loading_dialog is invalid. Received: " + tag);
          return new LoadingDialogBinding(bindingComponent, view);
        }
        // The four pager_results_fragment_* layouts (chart_1, chart_2, table_1, table_2) each bind
        // a separate class from the sensors package, selected by the kind and number inside the
        // layout name.
        case R.layout.pager_results_fragment_chart_1: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/pager_results_fragment_chart_1_0".equals(tag)) throw new IllegalArgumentException("The tag for pager_results_fragment_chart_1 is invalid. Received: " + tag);
          return new PagerResultsFragmentChart1Binding(bindingComponent, view);
        }
        case R.layout.pager_results_fragment_chart_2: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/pager_results_fragment_chart_2_0".equals(tag)) throw new IllegalArgumentException("The tag for pager_results_fragment_chart_2 is invalid. Received: " + tag);
          return new PagerResultsFragmentChart2Binding(bindingComponent, view);
        }
        case R.layout.pager_results_fragment_table_1: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/pager_results_fragment_table_1_0".equals(tag)) throw new IllegalArgumentException("The tag for pager_results_fragment_table_1 is invalid. Received: " + tag);
          return new PagerResultsFragmentTable1Binding(bindingComponent, view);
        }
        case R.layout.pager_results_fragment_table_2: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/pager_results_fragment_table_2_0".equals(tag)) throw new IllegalArgumentException("The tag for pager_results_fragment_table_2 is invalid. Received: " + tag);
          return new PagerResultsFragmentTable2Binding(bindingComponent, view);
        }
        // The row-view layout binds TestFlowExecutionRowViewBinding from the sensors package; its
        // tag has no "fragment_" prefix, so it is never confused with
        // fragment_test_flow_execution.
        case R.layout.test_flow_execution_row_view: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/test_flow_execution_row_view_0".equals(tag)) throw new IllegalArgumentException("The tag for test_flow_execution_row_view is invalid. Received: " + tag);
          return new TestFlowExecutionRowViewBinding(bindingComponent, view);
        }
        // The last case; any layoutId not matched by this or an earlier label leaves the switch
        // and reaches the return below.
        case R.layout.training_header: {
          Object tag = view.getTag();
          if (tag == null) throw new RuntimeException("view must have a tag");
          if (!"layout/training_header_0".equals(tag)) throw new IllegalArgumentException("The tag for training_header is invalid. Received: " + tag);
          return new TrainingHeaderBinding(bindingComponent, view);
        }
    }
    // Reached only when layoutId matches no case, for example 0, which getLayoutId returns for an
    // unknown tag; the caller then receives null instead of an exception, unlike a known id paired
    // with a bad tag.
    return null;
  }

  /**
   * The overload for a layout spread over several views returns null whatever the arguments; the
   * array and the id are not read, so no layout in this mapper is bound from an array of views.
   */
  @Override
  public android.databinding.ViewDataBinding getDataBinder(
      android.databinding.DataBindingComponent bindingComponent, android.view.View[] views,
      int layoutId) {
    return null;
  }
  /**
   * Given a tag string, returns the layout id whose getDataBinder branch checks for that same tag,
   * or 0 when the tag is null or not listed. For example "layout/item_video_0" yields
   * R.layout.item_video, and passing that id with a view carrying the same tag to getDataBinder
   * yields an ItemVideoBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // This guard is needed because a switch on a null String throws NullPointerException; without
    // it a null tag would crash instead of returning 0.
    if (tag == null) {
      return 0;
    }
    // A Java switch on String compares hash codes and then equals, so matching is exact and
    // case-sensitive: "Layout/item_video_0", or the tag with trailing spaces, falls through to the
    // final return 0. Duplicate labels would not compile, so each tag maps to exactly one id.
    switch(tag) {
        case "layout/activity_check_micro_cycle_0": {
          return R.layout.activity_check_micro_cycle;
        }
        case "layout/activity_connection_type_0": {
          return R.layout.activity_connection_type;
        }
        case "layout/activity_distrubution_volumes_0": {
          return R.layout.activity_distrubution_volumes;
        }
        // "layout/activity_home_0" maps to R.layout.activity_home, the id whose getDataBinder
        // branch builds ActivityHomeBinding; the tag and the id name always share the layout name
        // between "layout/" and "_0" in the cases shown.
        case "layout/activity_home_0": {
          return R.layout.activity_home;
        }
        case "layout/activity_info_volumes_0": {
          return R.layout.activity_info_volumes;
        }
        case "layout/activity_poi_detail_0": {
          return R.layout.activity_poi_detail;
        }
        case "layout/activity_poi_filters_0": {
          return R.layout.activity_poi_filters;
        }
        case "layout/activity_quality_description_0": {
          return R.layout.activity_quality_description;
        }
        case "layout/activity_race_distribution_0": {
          return R.layout.activity_race_distribution;
        }
        case "layout/activity_segment_detail_0": {
          return R.layout.activity_segment_detail;
        }
        case "layout/activity_segment_filters_0": {
          return R.layout.activity_segment_filters;
        }
        case "layout/activity_sensors_scanner_0": {
          return R.layout.activity_sensors_scanner;
        }
        case "layout/activity_splash_0": {
          return R.layout.activity_splash;
        }
        case "layout/activity_test_flow_0": {
          return R.layout.activity_test_flow;
        }
        case "layout/activity_test_result_0": {
          return R.layout.activity_test_result;
        }
        case "layout/activity_training_data_0": {
          return R.layout.activity_training_data;
        }
        case "layout/activity_training_table_container_0": {
          return R.layout.activity_training_table_container;
        }
        case "layout/activity_user_0": {
          return R.layout.activity_user;
        }
        case "layout/activity_video_play_0": {
          return R.layout.activity_video_play;
        }
        case "layout/activity_web_view_0": {
          return R.layout.activity_web_view;
        }
        case "layout/add_race_dialog_0": {
          return R.layout.add_race_dialog;
        }
        case "layout/app_menu_account_view_holder_0": {
          return R.layout.app_menu_account_view_holder;
        }
        case "layout/app_menu_item_view_holder_0": {
          return R.layout.app_menu_item_view_holder;
        }
        case "layout/app_menu_subitem_view_holder_0": {
          return R.layout.app_menu_subitem_view_holder;
        }
        case "layout/component_toolbar_0": {
          return R.layout.component_toolbar;
        }
        case "layout/component_toolbar_places_0": {
          return R.layout.component_toolbar_places;
        }
        case "layout/component_toolbar_places_filters_0": {
          return R.layout.component_toolbar_places_filters;
        }
        case "layout/component_toolbar_profile_0": {
          return R.layout.component_toolbar_profile;
        }
        case "layout/component_toolbar_streaming_0": {
          return R.layout.component_toolbar_streaming;
        }
        case "layout/component_toolbar_web_blog_0": {
          return R.layout.component_toolbar_web_blog;
        }
        case "layout/component_toolbar_web_view_0": {
          return R.layout.component_toolbar_web_view;
        }
        case "layout/dynamic_date_field_0": {
          return R.layout.dynamic_date_field;
        }
        case "layout/dynamic_form_field_0": {
          return R.layout.dynamic_form_field;
        }
        case "layout/fragment_biomechanics_0": {
          return R.layout.fragment_biomechanics;
        }
        case "layout/fragment_blog_0": {
          return R.layout.fragment_blog;
        }
        case "layout/fragment_check_micro_cycle_0": {
          return R.layout.fragment_check_micro_cycle;
        }
        case "layout/fragment_dashboard_0": {
          return R.layout.fragment_dashboard;
        }
        case "layout/fragment_data_recap_0": {
          return R.layout.fragment_data_recap;
        }
        // The old home tag is listed before the plain one here while getDataBinder lists them the
        // other way round; order in a String switch does not affect the result, since each label
        // is matched on its own.
        case "layout/fragment_home_old_0": {
          return R.layout.fragment_home_old;
        }
        // "layout/fragment_home_0" still resolves to an id here, and getDataBinder answers that id
        // with null, so a lookup that turns this tag into an id and passes it on ends in null
        // rather than in a binding.
        case "layout/fragment_home_0": {
          return R.layout.fragment_home;
        }
        case "layout/fragment_item_poi_0": {
          return R.layout.fragment_item_poi;
        }
        case "layout/fragment_item_segment_0": {
          return R.layout.fragment_item_segment;
        }
        case "layout/fragment_main_poi_0": {
          return R.layout.fragment_main_poi;
        }
        case "layout/fragment_main_segment_0": {
          return R.layout.fragment_main_segment;
        }
        case "layout/fragment_personal_data_edit_0": {
          return R.layout.fragment_personal_data_edit;
        }
        case "layout/fragment_privacy_accept_0": {
          return R.layout.fragment_privacy_accept;
        }
        case "layout/fragment_test_flow_choose_test_0": {
          return R.layout.fragment_test_flow_choose_test;
        }
        case "layout/fragment_test_flow_description_0": {
          return R.layout.fragment_test_flow_description;
        }
        case "layout/fragment_test_flow_execution_0": {
          return R.layout.fragment_test_flow_execution;
        }
        case "layout/fragment_test_flow_sensors_selection_0": {
          return R.layout.fragment_test_flow_sensors_selection;
        }
        case "layout/fragment_test_flow_user_data_0": {
          return R.layout.fragment_test_flow_user_data;
        }
        // The step number sits between "step_" and the closing "_0", so
        // "layout/fragment_training_data_step_1_0" maps to step 1 and a tag without the trailing
        // "_0" matches no label and yields 0.
        case "layout/fragment_training_data_step_1_0": {
          return R.layout.fragment_training_data_step_1;
        }
        case "layout/fragment_training_data_step_2_0": {
          return R.layout.fragment_training_data_step_2;
        }
        case "layout/fragment_training_data_step_3_0": {
          return R.layout.fragment_training_data_step_3;
        }
        case "layout/fragment_training_table_0": {
          return R.layout.fragment_training_table;
        }
        case "layout/fragment_training_video_downloaded_detail_0": {
          return R.layout.fragment_training_video_downloaded_detail;
        }
        case "layout/fragment_training_video_downloaded_videos_0": {
          return R.layout.fragment_training_video_downloaded_videos;
        }
        case "layout/fragment_training_video_online_detail_0": {
          return R.layout.fragment_training_video_online_detail;
        }
        case "layout/fragment_training_video_online_products_0": {
          return R.layout.fragment_training_video_online_products;
        }
        case "layout/fragment_training_video_online_videos_0": {
          return R.layout.fragment_training_video_online_videos;
        }
        case "layout/fragment_training_volumes_0": {
          return R.layout.fragment_training_volumes;
        }
        case "layout/fragment_user_login_0": {
          return R.layout.fragment_user_login;
        }
        case "layout/fragment_user_privacy_accept_0": {
          return R.layout.fragment_user_privacy_accept;
        }
        case "layout/fragment_user_profile_0": {
          return R.layout.fragment_user_profile;
        }
        case "layout/fragment_user_signup_0": {
          return R.layout.fragment_user_signup;
        }
        case "layout/fragment_weather_0": {
          return R.layout.fragment_weather;
        }
        case "layout/item_blog_news_0": {
          return R.layout.item_blog_news;
        }
        case "layout/item_connection_type_selection_0": {
          return R.layout.item_connection_type_selection;
        }
        case "layout/item_country_0": {
          return R.layout.item_country;
        }
        case "layout/item_day_distribution_0": {
          return R.layout.item_day_distribution;
        }
        case "layout/item_gender_0": {
          return R.layout.item_gender;
        }
        case "layout/item_legend_volumes_info_0": {
          return R.layout.item_legend_volumes_info;
        }
        case "layout/item_local_video_0": {
          return R.layout.item_local_video;
        }
        case "layout/item_micro_cycle_training_0": {
          return R.layout.item_micro_cycle_training;
        }
        case "layout/item_period_training_0": {
          return R.layout.item_period_training;
        }
        case "layout/item_poi_feed_item_0": {
          return R.layout.item_poi_feed_item;
        }
        case "layout/item_poi_filter_0": {
          return R.layout.item_poi_filter;
        }
        case "layout/item_product_0": {
          return R.layout.item_product;
        }
        case "layout/item_quality_description_0": {
          return R.layout.item_quality_description;
        }
        case "layout/item_quality_header_0": {
          return R.layout.item_quality_header;
        }
        case "layout/item_quality_space_0": {
          return R.layout.item_quality_space;
        }
        case "layout/item_quality_training_0": {
          return R.layout.item_quality_training;
        }
        case "layout/item_quality_value_0": {
          return R.layout.item_quality_value;
        }
        case "layout/item_recap_data_0": {
          return R.layout.item_recap_data;
        }
        case "layout/item_recap_section_0": {
          return R.layout.item_recap_section;
        }
        case "layout/item_result_table_1_0": {
          return R.layout.item_result_table_1;
        }
        case "layout/item_result_table_2_0": {
          return R.layout.item_result_table_2;
        }
        case "layout/item_scan_result_0": {
          return R.layout.item_scan_result;
        }
        case "layout/item_segment_feed_item_0": {
          return R.layout.item_segment_feed_item;
        }
        case "layout/item_sensor_selection_0": {
          return R.layout.item_sensor_selection;
        }
        case "layout/item_subscription_0": {
          return R.layout.item_subscription;
        }
        case "layout/item_test_available_0": {
          return R.layout.item_test_available;
        }
        case "layout/item_training_0": {
          return R.layout.item_training;
        }
        case "layout/item_training_table_footer_0": {
          return R.layout.item_training_table_footer;
        }
        case "layout/item_training_table_header_0": {
          return R.layout.item_training_table_header;
        }
        case "layout/item_training_table_step_0": {
          return R.layout.item_training_table_step;
        }
        case "layout/item_video_0": {
          return R.layout.item_video;
        }
        case "layout/item_weather_day_0": {
          return R.layout.item_weather_day;
        }
        case "layout/item_weather_hour_0": {
          return R.layout.item_weather_hour;
        }
        case "layout/loading_dialog_0": {
          return R.layout.loading_dialog;
        }
        case "layout/pager_results_fragment_chart_1_0": {
          return R.layout.pager_results_fragment_chart_1;
        }
        case "layout/pager_results_fragment_chart_2_0": {
          return R.layout.pager_results_fragment_chart_2;
        }
        case "layout/pager_results_fragment_table_1_0": {
          return R.layout.pager_results_fragment_table_1;
        }
        case "layout/pager_results_fragment_table_2_0": {
          return R.layout.pager_results_fragment_table_2;
        }
        case "layout/test_flow_execution_row_view_0": {
          return R.layout.test_flow_execution_row_view;
        }
        // The last label; any other tag, including ones for layouts that have no case in
        // getDataBinder, reaches the return 0 below.
        case "layout/training_header_0": {
          return R.layout.training_header;
        }
    }
    // 0 is returned for any unlisted tag; Android resource ids are never 0, so this result cannot
    // be mistaken for a layout, and passing it into getDataBinder matches no case and yields null.
    return 0;
  }
  /**
   * Maps a binding-field id to its name by using it directly as an index into InnerBrLookup.sKeys:
   * 0 gives "_all", 1 gives "activityType", and 122, the last index, gives "wheelCircumference".
   */
  @Override
  public String convertBrIdToString(int localId) {
  	// Both bounds are checked so a negative id or one at or past the table length, such as -1 or
  	// 123, returns null instead of throwing ArrayIndexOutOfBoundsException.
  	if (localId >= 0 && localId < InnerBrLookup.sKeys.length) {
  	    return InnerBrLookup.sKeys[localId];
  	}
  	// null marks an id outside the table; callers receive no exception and must handle the null
  	// themselves.
  	return null;
  }
    /**
     * Keeping the table in a nested static class means the array is built when that class is first
     * used, which here is the first convertBrIdToString call, not when the mapper itself is loaded
     * or constructed.
     */
    private static class InnerBrLookup {
    /**
     * The position of each name is its id, with "_all" at index 0 and the remaining names in ASCII
     * order up to "wheelCircumference" at index 122, so inserting or removing a name shifts the id
     * of every name after it. The array is static and shared by all mapper instances.
     */
    static String[] sKeys = new String[]{
        "_all",
        "activityType",
        "address",
        "athleteCount",
        "avgGrade",
        "bioData",
        "category",
        "checked",
        "cityName",
        "climbCategory",
        "climbCategoryDesc",
        "countNextDays",
        "countNextHours",
        "criteria",
        "currentVideoTraining",
        "data",
        "dateBirth",
        "description",
        "distance",
        "distanceKmCenter",
        "effortCount",
        "elevDifference",
        "elevationGainTotal",
        "elevationHigh",
        "elevationLow",
        "enableConfirmButton",
        "filtersCategoryExpanded",
        "filtersClimbCategoryExpanded",
        "filtersClimbCategoryMax",
        "filtersClimbCategoryMin",
        "filtersElevationDifferenceExpanded",
        "filtersElevationDifferenceMax",
        "filtersElevationDifferenceMin",
        "filtersGradeAvgExpanded",
        "filtersGradeAvgMax",
        "filtersGradeAvgMin",
        "filtersLengthExpanded",
        "filtersLengthMax",
        "filtersLengthMin",
        "filtersRadiusExpanded",
        "filtersRadiusVal",
        "gender",
        "gradeAvg",
        "gradeMax",
        "hasItems",
        "hasOpeningHours",
        "hasPhone",
        "hasPhotos",
        "hasPower",
        "hasSensor",
        "hasUrl",
        "hazardous",
        "headerTitle",
        "height",
        "icon",
        "iconRes",
        "id",
        "isBack",
        "isNext",
        "isValid",
        "item",
        "itemClickListener",
        "itemsCount",
        "key",
        "keywordsCategory",
        "keywordsSearch",
        "loading",
        "name",
        "nameField",
        "networkError",
        "openingHours",
        "pedal",
        "phone",
        "photos",
        "poi",
        "pointEnd",
        "pointStart",
        "points",
        "posEnd",
        "posStart",
        "position",
        "profiles",
        "required",
        "resIcon",
        "resLabel",
        "resourceState",
        "segment",
        "sensor",
        "showEmptyLabel",
        "showMore",
        "snippet",
        "starred",
        "subtitle",
        "temperature",
        "temperatureMax",
        "temperatureMin",
        "testState",
        "timestamp",
        "timestampFormattedDay",
        "timestampFormattedHour",
        "title",
        "url",
        "userData",
        "valueField",
        "videoHq",
        "videoLw",
        "videoMd",
        "visibilityConfirmPassword",
        "visibilityHeightError",
        "visibilityNameFirstError",
        "visibilityNameLastError",
        "visibilityPasswordConfirmError",
        "visibilityPasswordError",
        "visibilityPedalError",
        "visibilityUsernameError",
        "visibilityWeightError",
        "visibilityWheelError",
        "weatherCurrentIcon",
        "weatherCurrentTemp",
        "weatherCurrentTempMax",
        "weatherCurrentTempMin",
        "weight",
        "wheelCircumference"
    };
  }
}
