/*
 * Turns an inflated layout's root view into its typed data-binding object, and answers the reverse
 * lookups that the data-binding runtime asks for. getDataBinder maps a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local constant from 1 to 24. It then checks that the root view's
 * tag equals "layout/<layout name>_0" and builds the matching *BindingImpl with the given
 * component. getLayoutId goes the other way, from such a tag string back to the R.layout id
 * through InnerLayoutIdLookup, and convertBrIdToString names the binding variables by their ids 0
 * to 6. collectDependencies returns the androidx base-adapters mapper as the single dependency,
 * and every table is static, filled once in a static initializer and only read afterwards.
 */
package com.melvivo.studycat;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melvivo.studycat.databinding.ActivityAnalysisBindingImpl;
import com.melvivo.studycat.databinding.ActivityAnswerPageBindingImpl;
import com.melvivo.studycat.databinding.ActivityKnowledgePointListBindingImpl;
import com.melvivo.studycat.databinding.ActivityLearnBindingImpl;
import com.melvivo.studycat.databinding.ActivityReportPageBindingImpl;
import com.melvivo.studycat.databinding.CommonToolbarBindingImpl;
import com.melvivo.studycat.databinding.DialogAllCourseBindingImpl;
import com.melvivo.studycat.databinding.DialogDraftBindingImpl;
import com.melvivo.studycat.databinding.DialogLoadingBindingImpl;
import com.melvivo.studycat.databinding.DialogTranslateBindingImpl;
import com.melvivo.studycat.databinding.FragmentAnalysisBindingImpl;
import com.melvivo.studycat.databinding.FragmentAnswerPageBindingImpl;
import com.melvivo.studycat.databinding.FragmentDetailedListBindingImpl;
import com.melvivo.studycat.databinding.FragmentDetailedTypeListBindingImpl;
import com.melvivo.studycat.databinding.FragmentHomeBindingImpl;
import com.melvivo.studycat.databinding.ItemAnswerCardBindingImpl;
import com.melvivo.studycat.databinding.ItemDetailedListBindingImpl;
import com.melvivo.studycat.databinding.ItemHomeExploreBindingImpl;
import com.melvivo.studycat.databinding.ItemHomeRecommendBindingImpl;
import com.melvivo.studycat.databinding.ItemKnowledgeBindingImpl;
import com.melvivo.studycat.databinding.ItemKnowledgeChildBindingImpl;
import com.melvivo.studycat.databinding.ItemParseBindingImpl;
import com.melvivo.studycat.databinding.ItemQuestionBindingImpl;
import com.melvivo.studycat.databinding.ItemStageSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every method reads the static tables, so any instance answers exactly
 * like any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as "not one of these layouts", so a constant of 0 would make its
   * layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYANALYSIS = 1;

  private static final int LAYOUT_ACTIVITYANSWERPAGE = 2;

  private static final int LAYOUT_ACTIVITYKNOWLEDGEPOINTLIST = 3;

  private static final int LAYOUT_ACTIVITYLEARN = 4;

  private static final int LAYOUT_ACTIVITYREPORTPAGE = 5;

  private static final int LAYOUT_COMMONTOOLBAR = 6;

  private static final int LAYOUT_DIALOGALLCOURSE = 7;

  private static final int LAYOUT_DIALOGDRAFT = 8;

  private static final int LAYOUT_DIALOGLOADING = 9;

  private static final int LAYOUT_DIALOGTRANSLATE = 10;

  private static final int LAYOUT_FRAGMENTANALYSIS = 11;

  private static final int LAYOUT_FRAGMENTANSWERPAGE = 12;

  private static final int LAYOUT_FRAGMENTDETAILEDLIST = 13;

  private static final int LAYOUT_FRAGMENTDETAILEDTYPELIST = 14;

  private static final int LAYOUT_FRAGMENTHOME = 15;

  private static final int LAYOUT_ITEMANSWERCARD = 16;

  private static final int LAYOUT_ITEMDETAILEDLIST = 17;

  private static final int LAYOUT_ITEMHOMEEXPLORE = 18;

  private static final int LAYOUT_ITEMHOMERECOMMEND = 19;

  private static final int LAYOUT_ITEMKNOWLEDGE = 20;

  private static final int LAYOUT_ITEMKNOWLEDGECHILD = 21;

  private static final int LAYOUT_ITEMPARSE = 22;

  private static final int LAYOUT_ITEMQUESTION = 23;

  private static final int LAYOUT_ITEMSTAGESELECT = 24;

  /**
   * Keys are R.layout resource ids and values are the local constants above, one entry per layout,
   * 24 in all.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    // A layout needs an entry here to be bindable. A layout id missing from this table reads back
    // as 0, and getDataBinder then returns null without looking at the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_analysis, LAYOUT_ACTIVITYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_page, LAYOUT_ACTIVITYANSWERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_knowledge_point_list, LAYOUT_ACTIVITYKNOWLEDGEPOINTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_learn, LAYOUT_ACTIVITYLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_report_page, LAYOUT_ACTIVITYREPORTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_toolbar, LAYOUT_COMMONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_all_course, LAYOUT_DIALOGALLCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_draft, LAYOUT_DIALOGDRAFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_translate, LAYOUT_DIALOGTRANSLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis, LAYOUT_FRAGMENTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_answer_page, LAYOUT_FRAGMENTANSWERPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_list, LAYOUT_FRAGMENTDETAILEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_type_list, LAYOUT_FRAGMENTDETAILEDTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer_card, LAYOUT_ITEMANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_detailed_list, LAYOUT_ITEMDETAILEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_explore, LAYOUT_ITEMHOMEEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_recommend, LAYOUT_ITEMHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knowledge, LAYOUT_ITEMKNOWLEDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_knowledge_child, LAYOUT_ITEMKNOWLEDGECHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_parse, LAYOUT_ITEMPARSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stage_select, LAYOUT_ITEMSTAGESELECT);
  }

  /**
   * Example: R.layout.fragment_home reads 15 from the table and selects case LAYOUT_FRAGMENTHOME.
   * If the view's tag is the string "layout/fragment_home_0", the method returns a new
   * FragmentHomeBindingImpl for that view; any layout id not in the table reads 0 and gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only known layouts go on to read the tag, so views of other layouts need no tag here at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is rejected with a RuntimeException instead
      // of a null result, so the caller gets no silent fallback.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The table stores only the values 1 to 24 and each has a case below, so every lookup that
      // passes the check above either returns a binding or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANALYSIS: {
          // Matching is exact string equality. A tag belonging to another layout, or a tag that is
          // not a String, falls through to the IllegalArgumentException, whose message includes
          // the received tag.
          if ("layout/activity_analysis_0".equals(tag)) {
            return new ActivityAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERPAGE: {
          if ("layout/activity_answer_page_0".equals(tag)) {
            return new ActivityAnswerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYKNOWLEDGEPOINTLIST: {
          if ("layout/activity_knowledge_point_list_0".equals(tag)) {
            return new ActivityKnowledgePointListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_knowledge_point_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEARN: {
          if ("layout/activity_learn_0".equals(tag)) {
            return new ActivityLearnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_learn is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTPAGE: {
          if ("layout/activity_report_page_0".equals(tag)) {
            return new ActivityReportPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_report_page is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONTOOLBAR: {
          if ("layout/common_toolbar_0".equals(tag)) {
            return new CommonToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGALLCOURSE: {
          if ("layout/dialog_all_course_0".equals(tag)) {
            return new DialogAllCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_all_course is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDRAFT: {
          if ("layout/dialog_draft_0".equals(tag)) {
            return new DialogDraftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_draft is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRANSLATE: {
          if ("layout/dialog_translate_0".equals(tag)) {
            return new DialogTranslateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_translate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANALYSIS: {
          if ("layout/fragment_analysis_0".equals(tag)) {
            return new FragmentAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTANSWERPAGE: {
          if ("layout/fragment_answer_page_0".equals(tag)) {
            return new FragmentAnswerPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_answer_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILEDLIST: {
          if ("layout/fragment_detailed_list_0".equals(tag)) {
            return new FragmentDetailedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDETAILEDTYPELIST: {
          if ("layout/fragment_detailed_type_list_0".equals(tag)) {
            return new FragmentDetailedTypeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detailed_type_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMANSWERCARD: {
          if ("layout/item_answer_card_0".equals(tag)) {
            return new ItemAnswerCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILEDLIST: {
          if ("layout/item_detailed_list_0".equals(tag)) {
            return new ItemDetailedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detailed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEEXPLORE: {
          if ("layout/item_home_explore_0".equals(tag)) {
            return new ItemHomeExploreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMEND: {
          if ("layout/item_home_recommend_0".equals(tag)) {
            return new ItemHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNOWLEDGE: {
          if ("layout/item_knowledge_0".equals(tag)) {
            return new ItemKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMKNOWLEDGECHILD: {
          if ("layout/item_knowledge_child_0".equals(tag)) {
            return new ItemKnowledgeChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_knowledge_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARSE: {
          if ("layout/item_parse_0".equals(tag)) {
            return new ItemParseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parse is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTION: {
          if ("layout/item_question_0".equals(tag)) {
            return new ItemQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
        }
        // Adding a layout takes four matching edits: a constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, a case here with its tag string, and the same tag string in
        // InnerLayoutIdLookup. If the strings differ, getLayoutId and this check disagree.
        case  LAYOUT_ITEMSTAGESELECT: {
          if ("layout/item_stage_select_0".equals(tag)) {
            return new ItemStageSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  /**
   * The array form reads the first view's tag only to throw when a known layout's first view has
   * no tag. Every other path, for a known layout or not, returns null, so no binding is built from
   * several root views here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read, since reading it would otherwise
    // throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check of getDataBinder: for example, "layout/item_parse_0" returns
   * R.layout.item_parse. A null tag, or a string not in the table, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get gives null for an unknown key, and that null is mapped to 0 instead of being
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup: 6 gives "viewModel" and 0 gives "_all". An id outside 0 to 6
   * gives null, as SparseArray.get does for absent keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list on each call holding one new androidx base-adapters DataBinderMapperImpl.
   * That class shares this class's simple name, which is why it is written fully qualified.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder, so the JVM's class-initialization rules build this table when it is first
   * read, not when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is "_all", and ids 1 to 6 are the variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemBean");
      sKeys.put(2, "itemChildModel");
      sKeys.put(3, "itemModel");
      sKeys.put(4, "stageModel");
      sKeys.put(5, "toolbarVM");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Built lazily like InnerBrLookup and read only by getLayoutId. It holds the same 24 tag strings
   * that getDataBinder compares against, each mapped to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      // Each key is "layout/" plus the layout name plus "_0", matching the literals in
      // getDataBinder one for one.
      sKeys.put("layout/activity_analysis_0", R.layout.activity_analysis);
      sKeys.put("layout/activity_answer_page_0", R.layout.activity_answer_page);
      sKeys.put("layout/activity_knowledge_point_list_0", R.layout.activity_knowledge_point_list);
      sKeys.put("layout/activity_learn_0", R.layout.activity_learn);
      sKeys.put("layout/activity_report_page_0", R.layout.activity_report_page);
      sKeys.put("layout/common_toolbar_0", R.layout.common_toolbar);
      sKeys.put("layout/dialog_all_course_0", R.layout.dialog_all_course);
      sKeys.put("layout/dialog_draft_0", R.layout.dialog_draft);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_translate_0", R.layout.dialog_translate);
      sKeys.put("layout/fragment_analysis_0", R.layout.fragment_analysis);
      sKeys.put("layout/fragment_answer_page_0", R.layout.fragment_answer_page);
      sKeys.put("layout/fragment_detailed_list_0", R.layout.fragment_detailed_list);
      sKeys.put("layout/fragment_detailed_type_list_0", R.layout.fragment_detailed_type_list);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/item_answer_card_0", R.layout.item_answer_card);
      sKeys.put("layout/item_detailed_list_0", R.layout.item_detailed_list);
      sKeys.put("layout/item_home_explore_0", R.layout.item_home_explore);
      sKeys.put("layout/item_home_recommend_0", R.layout.item_home_recommend);
      sKeys.put("layout/item_knowledge_0", R.layout.item_knowledge);
      sKeys.put("layout/item_knowledge_child_0", R.layout.item_knowledge_child);
      sKeys.put("layout/item_parse_0", R.layout.item_parse);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_stage_select_0", R.layout.item_stage_select);
    }
  }
}
