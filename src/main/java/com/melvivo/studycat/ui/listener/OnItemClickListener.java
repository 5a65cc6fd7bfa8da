/*
 * Callback that receives both the clicked View and its position.
 */
package com.melvivo.studycat.ui.listener;

import android.view.View;

public interface OnItemClickListener {
  void onItemClickListener(View v, int position);
}
