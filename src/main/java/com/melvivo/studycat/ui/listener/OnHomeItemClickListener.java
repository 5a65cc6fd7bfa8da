/*
 * Callback that receives the position of a clicked home item.
 */
package com.melvivo.studycat.ui.listener;

public interface OnHomeItemClickListener {
  void onHomeItemClickListener(int position);
}
