package com.melvivo.studycat;

/**
 * Ids of the data-binding variables used in this module's layouts. 0 (_all) stands for every
 * variable at once; the names follow in alphabetical order, as DataBinderMapperImpl lists them.
 */
public class BR {
  /**
   * Passing 0 to notifyPropertyChanged refreshes every bound variable of the layout, not one.
   */
  public static final int _all = 0;

  /**
   * Each id is one above the previous, so a new name in its alphabetical place shifts all later
   * ids.
   */
  public static final int itemBean = 1;

  public static final int itemChildModel = 2;

  public static final int itemModel = 3;

  public static final int stageModel = 4;

  public static final int toolbarVM = 5;

  public static final int viewModel = 6;
}
